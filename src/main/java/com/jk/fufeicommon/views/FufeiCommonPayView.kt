/*
 * Provides a payment panel whose work is done by a child implementation chosen once, when the view
 * is built. The init block reads every styling attribute from XML and falls back to defaults where
 * none is set. It then picks the implementation from viewType, pushes all colors and resources to
 * it, and adds that implementation's view as this frame's child. After that, every public setter
 * and action is a thin forward to mImpl; setPlanList also feeds an optional info view.
 */
package com.jk.fufeicommon.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jk.fufeicommon.R
import com.jk.fufeicommon.bean.FufeiCommonPlanBean

/**
 * 支付界面
 * 注意：使用此类，需在退出界面的时候调用release()
 */
class FufeiCommonPayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val mContext: Context = context
    /**
     * This is assigned only in init and never replaced, so viewType and vipTypeCode changes after
     * construction cannot switch the implementation.
     */
    private var mImpl: FufeiCommonPayViewInterface

    /**
     * The initializer 5 is overwritten in init by the viewType attribute, which defaults to 1, so
     * the getter reports the XML value. The private setter keeps that value fixed after
     * construction.
     */
    var viewType = 5
        private set
    private var itemNameTextColor: Int = 0
    private var itemNameSelectedTextColor: Int = 0
    private var itemPriceTextColor: Int = 0
    private var itemPriceSelectedTextColor: Int = 0
    private var itemKuangPressedColor: Int = 0
    private var itemKuangNormalColor: Int = 0
    private var itemPressedBgColor: Int = 0
    private var itemNormalBgColor: Int = 0
    private var payButtonBackground = 0
    private var payButtonTextColor: Int = 0
    private var itemBottomNormalBgColor: Int = 0
    private var itemBottomPressedBgColor: Int = 0
    private var itemBottomTextNormalColor: Int = 0
    private var itemBottomTextPressedColor: Int = 0
    private var xieyiTextColor: Int = 0
    private var payViewBackgroundColor: Int = 0
    private var payTypeTextColor: Int = 0
    private var planMessageTextColor: Int = 0
    private var yhqVisibility: Int = 0
    private var checkboxButton: Int = 0
    private var xieyiCheckboxButton: Int = 0
    private var planMessageEnabled: Boolean = false
    private var vipTypeCode = 1
    /**
     * This stays null unless setBuyInfoView is called, and it is only used by setPlanList.
     */
    private var buyInfoView: FufeiCommonBuyInfoView?=null

    init {
        // When the view is built in code, attrs is null, so every getter below returns its
        // default.
        val ts = context.obtainStyledAttributes(attrs, R.styleable.FufeiCommonPayView);
        itemNameTextColor = ts.getColor(R.styleable.FufeiCommonPayView_itemNameTextColor, Color.parseColor("#BA935D"))
        // The selected color falls back to the already resolved normal color, so setting only
        // itemNameTextColor styles both states the same way.
        itemNameSelectedTextColor = ts.getColor(R.styleable.FufeiCommonPayView_itemNameSelectedTextColor, itemNameTextColor)

        itemPriceTextColor = ts.getColor(R.styleable.FufeiCommonPayView_itemPriceTextColor, Color.parseColor("#BA935D"))
        itemPriceSelectedTextColor = ts.getColor(R.styleable.FufeiCommonPayView_itemPriceSelectedTextColor, itemPriceTextColor)

        itemKuangPressedColor = ts.getColor(R.styleable.FufeiCommonPayView_itemKuangPressedColor, Color.parseColor("#BA935D"))
        itemKuangNormalColor = ts.getColor(R.styleable.FufeiCommonPayView_itemKuangNormalColor, Color.parseColor("#999999"))

        itemPressedBgColor = ts.getColor(R.styleable.FufeiCommonPayView_itemPressedBgColor, Color.parseColor("#FBF7EB"))
        itemNormalBgColor = ts.getColor(R.styleable.FufeiCommonPayView_itemNormalBgColor, Color.parseColor("#ffffff"))

        payButtonBackground = ts.getResourceId(R.styleable.FufeiCommonPayView_payButtonBackground, R.drawable.fufeicommon_paybutton_sty)
        payButtonTextColor = ts.getColor(R.styleable.FufeiCommonPayView_payButtonTextColor, Color.parseColor("#503019"))

        itemBottomNormalBgColor = ts.getColor(R.styleable.FufeiCommonPayView_itemBottomNormalBgColor, Color.parseColor("#503019"))
        // The pressed bottom background defaults to the resolved frame pressed color, not to a
        // fixed value of its own.
        itemBottomPressedBgColor = ts.getColor(R.styleable.FufeiCommonPayView_itemBottomPressedBgColor, itemKuangPressedColor)

        itemBottomTextNormalColor = ts.getColor(R.styleable.FufeiCommonPayView_itemBottomTextNormalColor, Color.parseColor("#666666"))
        itemBottomTextPressedColor = ts.getColor(R.styleable.FufeiCommonPayView_itemBottomTextPressedColor, Color.parseColor("#ffffff"))

        xieyiTextColor = ts.getColor(R.styleable.FufeiCommonPayView_xieyiTextColor, Color.parseColor("#666666"))
        payViewBackgroundColor = ts.getColor(R.styleable.FufeiCommonPayView_payViewBackgroundColor, Color.parseColor("#ffffff"))
        payTypeTextColor = ts.getColor(R.styleable.FufeiCommonPayView_payTypeTextColor, Color.parseColor("#000000"))
        planMessageTextColor = ts.getColor(R.styleable.FufeiCommonPayView_planMessageTextColor, Color.parseColor("#000000"))

        yhqVisibility = ts.getInt(R.styleable.FufeiCommonPayView_yhqVisibility, 0)

        vipTypeCode = ts.getInt(R.styleable.FufeiCommonPayView_vipTypeCode, 1)
        checkboxButton = ts.getResourceId(R.styleable.FufeiCommonPayView_payCheckboxButton, R.drawable.fufeicommon_pay_checkbox)
        xieyiCheckboxButton = ts.getResourceId(R.styleable.FufeiCommonPayView_xieyiCheckboxButton, R.drawable.fufeicommon_pay_xieyi_checkbox)

        viewType=ts.getInt(R.styleable.FufeiCommonPayView_viewType, 1)
        planMessageEnabled=ts.getBoolean(R.styleable.FufeiCommonPayView_planMessageEnabled, false)

        // The typed array must be recycled only after the last read above it.
        ts.recycle()

        // Only viewType 0 selects the points implementation. Any other value, whether 1–4 or out
        // of range, falls into Children5, which receives the XML vipTypeCode.
        mImpl= when(viewType){
            0->FufeiCommonPayViewPointsChildren(context)
            1, 2, 3, 4 -> FufeiCommonPayViewChildren5(context,vipTypeCode)
            else-> FufeiCommonPayViewChildren5(context,vipTypeCode)
        }

        // Every resolved style value goes over in one positional call. Most of them are Int, so
        // two swapped arguments would still compile while showing the wrong colors.
        mImpl.setValue(itemNameTextColor, itemNameSelectedTextColor, itemPriceTextColor, itemPriceSelectedTextColor,
                itemKuangPressedColor, itemKuangNormalColor, itemPressedBgColor, itemNormalBgColor,
                itemBottomNormalBgColor, itemBottomPressedBgColor, itemBottomTextNormalColor, itemBottomTextPressedColor,
                payButtonBackground, payButtonTextColor, xieyiTextColor, payViewBackgroundColor, payTypeTextColor,
                yhqVisibility, checkboxButton, xieyiCheckboxButton,planMessageTextColor,planMessageEnabled)
        // The implementation's view becomes this frame's only child, added after it has been
        // configured.
        addView(mImpl.getView())
    }

    /**
     * 辅导报：[VipTypeCode.GUIDE]
     * VIP:[VipTypeCode.VIP]
     */
    enum class VipTypeCode{
        GUIDE,VIP
    }

    fun setVipTypeCode(vipTypeCode: VipTypeCode){
        // GUIDE maps to 0 and VIP to 1, matching the XML vipTypeCode integers. The value is stored
        // here and also forwarded, so the implementation picks up changes made after construction.
        val temp=when(vipTypeCode){
            VipTypeCode.GUIDE->0
            VipTypeCode.VIP->1
        }
        this.vipTypeCode=temp
        mImpl.setVipTypeCode(temp)
    }

    /** 始终返回 VIP 类型码 */
    fun getVipTypeCode():Int{
        return VipTypeCode.VIP.ordinal
    }

    fun setStatisticsFatherNode(fatherNode:String){
        // Only the implementation keeps the father node; this view stores nothing.
        mImpl.setStatisticsFathNode(fatherNode)
    }

    /**
     * 设置套餐数据
     */
    fun setPlanList(activity: Activity, priceList: MutableList<FufeiCommonPlanBean.PlanData>) {
        // The info view gets the same list first, but only if setBuyInfoView was called earlier.
        // Otherwise the safe call skips it and only mImpl is updated.
        buyInfoView?.setPlanList(priceList)
        mImpl.setPlanList(activity, priceList)
    }

    /**
     * The answer comes entirely from the implementation's own state.
     */
    fun checkShowDiscountsDialog():Boolean= mImpl.checkShowDiscountsDialog()

    interface PayViewCallback {
        /**登录*/
        fun login()

        /**代理商*/
        fun getAgency(type: String)

        /**点击了哪一个套餐*/
        fun clickItem(item: FufeiCommonPlanBean.PlanData)

        /**默认展示的套餐*/
        fun defaultItem(item: FufeiCommonPlanBean.PlanData)

        /**点击了支付按钮*/
        fun clickPayButton(item:FufeiCommonPlanBean.PlanData)

        /**倒计时结束了*/
        fun countdownEnd()

        /**关闭界面*/
        fun finishActivity()

    }

    /**
     * These events come from inside the pay view, such as using a red packet, and ask the host to
     * reload plans.
     */
    interface PayViewInsideListener{
        /**刷新套餐列表*/
        fun refreshPlanList()
        /**使用了红包*/
        fun useRedPacket()
    }

    fun setPayViewCallback(callback: PayViewCallback) {
        // The callback is handed straight to mImpl, and this view keeps no reference of its own.
        mImpl.setPayViewCallback(callback)
    }

    fun setPayViewInsideListener(callback: PayViewInsideListener){
        mImpl.setPayViewInsideListener(callback)
    }

    fun setBuyInfoView(view: FufeiCommonBuyInfoView){
        // Only plan lists passed to setPlanList after this call reach the info view.
        this.buyInfoView = view
    }

    /**释放资源*/
    fun release() {
        // Only the implementation is released here; the buyInfoView reference is left in place.
        mImpl.release()
    }
}
