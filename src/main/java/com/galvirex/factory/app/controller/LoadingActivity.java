/*
 * Startup page that asks once for privacy consent, sets up analytics, loads remote config and
 * login state, and then opens the main page or the pay guide. Consent is remembered under the
 * "privacy_msg" key, and init does not run until it is given. Routing waits 1.5 seconds after the
 * login check reports back, or after the config or login request reports an error. The OK button
 * can also step through pager pages 0 to 3 and then route at once.
 */
package com.galvirex.factory.app.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.app.statistics.AppStatistics;
import com.jk.fufeicommon.dialog.FufeiCommonXYDialog;
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityLoadingBinding;
import com.galvirex.factory.app.model.IsVIPBean;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.JsonUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.Storage;
import com.galvirex.factory.app.util.Utils;
import com.qxq.utils.QxqLogUtil;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

public class LoadingActivity extends BaseActivity {
    private ActivityLoadingBinding binding;
    List<View> list = new ArrayList<>();
    /**
     * Counts OK button presses, not pager swipes.
     */
    int currentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //被重新带到前台时直接关闭，不重复启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        Utils.setTranslucentStatus2(this);
        binding = ActivityLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        boolean privacy_msg = Storage.getBoolean(App.mContext, "privacy_msg");
        // Until consent is stored, the dialog gates all setup; choosing exit closes this page
        // without initializing anything.
        if (!privacy_msg) {
            new FufeiCommonXYDialog(this).setCallBack(new FufeiCommonXYDialog.XYDialogCallback() {
                @Override
                public void exit() {
                    finish();
                }

                @Override
                public void yes() {
                    Storage.saveBoolean(App.mContext, "privacy_msg", true);
                    // initApp is called from this page only on first consent, before init.
                    App.mContext.initApp();
                    init();
                }
            }).show();
        } else {
            init();
        }
    }

    protected void init() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        initCommon();
        initTjConfig();
        toClick();
    }

    private void initCommon() {
        // ViewModel scoped to this activity. Observers use the activity as lifecycle owner, so
        // callbacks stop once it is destroyed.
        FufeiCommonHttpRequest httpRequest = new ViewModelProvider(this).get(FufeiCommonHttpRequest.class);
        FufeiCommonDataUtil.INSTANCE.saveHuaweiIsEnvReady(this, -1);
        // Observers are attached before getConfig fires. Parsed config sets App.isVipState, while
        // a null parse keeps the earlier value, and checkLogin is chained next.
        httpRequest.getConfigData().observe(this, json -> {
            LogUtil.show("json==" + json);
            IsVIPBean isVIPBean = JsonUtil.parseJsonToBean(json, IsVIPBean.class);
            if (isVIPBean != null) {
                App.isVipState = isVIPBean.vip;
                LogUtil.show("json==" + App.isVipState);
            }
            httpRequest.checkLogin(LoadingActivity.this);
        });
        httpRequest.getConfig(LoadingActivity.this);
        httpRequest.getErrorEvent().observe(this, fufeiCommonHttpErrorBean -> {
            // A failure of either request still moves on, so startup does not hang on the network.
            if (fufeiCommonHttpErrorBean.getMethodName().equals("getConfig") || fufeiCommonHttpErrorBean.getMethodName().equals("checkLogin")) {
                toMainActivity();
            }
        });
        // Any login check result, true or false, continues to routing.
        httpRequest.getCheckLoginData().observe(this, aBoolean -> toMainActivity());
    }

    private void initTjConfig() {
        AppStatistics.init(getApplication(), getResources().getString(R.string.ad_soft), Utils.getAppMetaData(this), false, "123456");
        QxqLogUtil.e(getResources().getString(R.string.ad_soft), getResources().getString(R.string.soft) + ";" + Utils.getAppMetaData(this));
    }

    private void toMainActivity() {
        // Directories are created before the next page opens; the 1500 ms wait then runs on
        // App.mHandler.
        FileUtil.createAllDir();
        App.mHandler.postDelayed(() -> {
            toMainActivity2();
        }, 1500);
    }

    private void toClick() {
        binding.okBtn.setOnClickListener(v -> {
            // Presses at positions 0 to 2 advance one page, and a press at position 3 or later
            // routes out. Because currentPosition counts presses, swipes do not move it.
            if (currentPosition == 0) {
                binding.viewpager.setCurrentItem(1);
            } else if (currentPosition == 1) {
                binding.viewpager.setCurrentItem(2);
            } else if (currentPosition == 2) {
                binding.viewpager.setCurrentItem(3);
            } else {
                toMainActivity2();
            }
            currentPosition++;
        });
    }


    private void toMainActivity2() {

        // The main page opens when the user is VIP, when getTimeLimitIndexPay returns false, or
        // when getUserIsRenew returns true; otherwise the pay guide opens. Both are tagged with
        // the "application" source.
        if (Utils.isVip() || !FufeiCommonDataUtil.getTimeLimitIndexPay(this) || FufeiCommonDataUtil.getUserIsRenew(this)) {
            ActivityUtil.intentActivity(this, MainActivity.class, "application");
        } else {
            ActivityUtil.intentPayGuideActivity(this, "application");
        }
        // The startup page closes in either case, so Back does not return to it.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * PagerAdapter over a fixed list of pre-built views, where each page's key object is the view
     * itself.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view at that position when the pager drops the page.
            container.removeView(mListViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is added at child index 0 and returned as the key, so isViewFromObject can
            // match by identity.
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
