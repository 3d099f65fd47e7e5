/*
 * Lists documents as rows with a type icon and a check mark, in one of two modes set by
 * setSelectListener. In batch mode a tap toggles the bean's isSelect flag and adds it to or
 * removes it from the shared App.slist. In single mode a tap stores the bean in App.curBean and
 * redraws only the check marks of all rows through a "gou" payload. In both modes onOK runs after
 * the state has changed. Selection lives on the beans and in App, so changes made elsewhere show
 * here only after a rebind.
 */
package com.galvirex.factory.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.DocSnItemBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ScanDAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<VoiceBean> imageBeans = new ArrayList<>();
    private Context mContext = null;
    private BaseActivity activity;
    private LayoutInflater mInflater;

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    private int flag = 0x000DB;


    private String fatherNode = "";

    private boolean isBatch = false;

    private selectListener selectListener;

    public ScanDAdapter(Context context) {
        mContext = context;
        // The context is cast, so it must be a BaseActivity or construction throws
        // ClassCastException.
        activity = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);

    }


    public void setList(List<VoiceBean> imageBeans) {
        this.imageBeans = imageBeans;
        notifyDataSetChanged();
    }

    /**
     * This does not notify, so a mode change only affects rows bound afterwards unless the caller
     * refreshes the list.
     */
    public void setSelectListener(ScanDAdapter.selectListener selectListener, boolean isBatch) {
        this.selectListener = selectListener;
        this.isBatch = isBatch;
    }

    public void setEventFlag(int flag) {
        this.flag = flag;
    }

    public void setFatherNode(String fatherNode) {
        this.fatherNode = fatherNode;
    }

    public void clear() {
        imageBeans.clear();
        notifyDataSetChanged();
    }

    public void addItem(VoiceBean imageBean) {
        imageBeans.add(imageBean);
        notifyItemInserted(imageBeans.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DocSnItemBinding binding = DocSnItemBinding.inflate(mInflater, parent, false);
        return new HolderScanView(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        VoiceBean item = imageBeans.get(position);
        HolderScanView holder = (HolderScanView) holder1;
        initScanView(holder, item, position);
    }

    /**
     * 根据区分刷新
     *
     * @param holder
     * @param bean
     */
    private void refreshGou(HolderScanView holder, VoiceBean bean) {
        // Batch mode reads the bean's own flag. Single mode compares filePath with App.curBean, so
        // another object with the same path also shows checked, and a null curBean leaves every
        // row unchecked.
        if (isBatch) {
            holder.binding.rightGou.setImageResource(bean.isSelect ? R.mipmap.gou_pre : R.mipmap.gou_null);
        } else {
            holder.binding.rightGou.setImageResource((App.curBean == null
                    || !TextUtils.equals(App.curBean.filePath, bean.filePath))
                    ? R.mipmap.gou_null : R.mipmap.gou_pre);
        }
    }

    private void initScanView(HolderScanView holder, VoiceBean bean, int position) {
        if (bean == null) return;

        holder.binding.tvTitle.setText(bean.name);
        holder.binding.tvSize.setText(Utils.formatFileSize(bean.size) + "   " + dateFormat.format(new Date(bean.time)));


        //展示文档类型
        String surc = Utils.getFileSuffix(bean.name);
        // Spreadsheet is the default icon, matched by suffix prefix: "doc" and "docx" both get the
        // word icon. There is no txt branch here, so a txt suffix keeps the default.
        int surc_s = R.mipmap.excel_iv;
        if (surc.startsWith("do")) {
            surc_s = R.mipmap.word_iv;
        } else if (surc.startsWith("pdf")) {
            surc_s = R.mipmap.pdf_iv;
        } else if (surc.startsWith("ppt")) {
            surc_s = R.mipmap.ppt_iv;
        }
        holder.binding.tIv.setImageResource(surc_s);


        //判断刷新
        refreshGou(holder, bean);

        holder.binding.layout.setOnClickListener(view -> {
            if (isBatch) {
                //多选module
                if (bean.isSelect) {
                    // App.slist.remove matches by equals. The list and the isSelect flag are
                    // updated together so they stay in step.
                    App.slist.remove(bean);
                    bean.isSelect = false;
                } else {
                    App.slist.add(bean);
                    bean.isSelect = true;
                }
                // In batch mode only this row's mark is redrawn, since no other row's state
                // changed.
                holder.binding.rightGou.setImageResource(bean.isSelect ? R.mipmap.gou_pre : R.mipmap.gou_null);
            } else {
                //单选module
                App.curBean = bean;
                // Every row is refreshed because the previously chosen row can sit at any position
                // and must lose its mark.
                notifyDataItemCount2();
            }
            //事件通知
            if (selectListener != null) {
                selectListener.onOK();
            }

        });
    }

    /****

     使用利用payload来刷新/局部刷新

     ****/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. Any payload, whatever its value, only redraws
        // the check mark, and RecyclerView may merge several payloads into one list.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String payload = payloads.get(0).toString();
            VoiceBean item = imageBeans.get(position);
            HolderScanView holder2 = (HolderScanView) holder;
            initLineCountView2(holder2, item, position);
        }
    }

    private void initLineCountView2(HolderScanView holder, VoiceBean bean, int position) {
        //刷新
        refreshGou(holder, bean);
    }


    public void notifyDataItemCount2() {
        // The "gou" payload sends each row through the payload overload above, which skips
        // rebinding title, size and icon.
        notifyItemRangeChanged(0, getItemCount(), "gou");
    }



    public void removeDataByPosition(int position) {
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1), are ignored.
        if (position >= 0 && position < imageBeans.size()) {
            imageBeans.remove(position);
            notifyDataSetChanged();
        }
    }

    public List<VoiceBean> getList() {
        return imageBeans;
    }


    @Override
    public int getItemCount() {
        return imageBeans.size();
    }

    class HolderScanView extends RecyclerView.ViewHolder {

        DocSnItemBinding binding;

        public HolderScanView(DocSnItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Called after each tap, once the selection state has been updated.
     */
    public interface selectListener {
        public void onOK();
    }


}
