/*
 * Shows local files as list rows and picks each row's layout from the bean's type. Type 1 gets a
 * thumbnail with a play badge, 2 an audio block with the suffix, 3 a document icon chosen from the
 * name's suffix, and any other value a plain image thumbnail. setList swaps in the caller's list
 * by reference, while clear and addItem change that list in place and post the matching notice.
 * Tapping a row logs a statistics event and opens DocLocalActivity for documents or
 * PlayLocalActivity for every other type, passing the bean as the "data" extra. openFile hands a
 * path to another app through an ACTION_VIEW intent.
 */
package com.galvirex.factory.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.controller.DocLocalActivity;
import com.galvirex.factory.app.controller.PlayLocalActivity;
import com.galvirex.factory.app.databinding.LocalItemBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.GlideUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.LocalMoreDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class LocalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * After setList this is the caller's own list, so clear and addItem change the caller's list
     * as well.
     */
    private List<VoiceBean> imageBeans = new ArrayList<>();
    private BaseActivity activity;
    private LayoutInflater mInflater;


    private SimpleDateFormat playFormat = new SimpleDateFormat("HH:mm:ss");

    private String fatherNode = "";

    public LocalAdapter(Context context) {
        // The context is cast, so it must be a BaseActivity; any other Context throws
        // ClassCastException here.
        activity = (BaseActivity) context;
        mInflater = LayoutInflater.from(context);
        // With GMT+0, a millisecond count formats as elapsed time with no zone offset, e.g.
        // 3,723,000 ms gives 01:02:03.
        playFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
    }

    public void setList(List<VoiceBean> imageBeans) {
        this.imageBeans = imageBeans;
        notifyDataSetChanged();
    }

    public void clear() {
        imageBeans.clear();
        notifyDataSetChanged();
    }

    public void addItem(VoiceBean imageBean) {
        imageBeans.add(imageBean);
        // Only the new last position is announced, so existing rows are not rebound; a list of 4
        // becomes 5 and position 4 is inserted.
        notifyItemInserted(imageBeans.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LocalItemBinding binding = LocalItemBinding.inflate(mInflater, parent, false);
        return new HolderScanView(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        VoiceBean item = imageBeans.get(position);
        // onCreateViewHolder only returns HolderScanView, so this cast always matches.
        HolderScanView holder = (HolderScanView) holder1;
        initScanView(holder, item, position);
    }

    /*
根据类型，展示对应布局
*/
    private void initScanView(HolderScanView holder, VoiceBean bean, int position) {
        if (bean == null) return;
        // Every branch sets all four views' visibility, because a recycled holder keeps whatever
        // an earlier type left visible.
        if (bean.type == 1) {
            //视频
            holder.binding.loIv.setVisibility(View.VISIBLE);
            holder.binding.loPlay.setVisibility(View.VISIBLE);
            holder.binding.docEnd.setVisibility(View.GONE);
            holder.binding.loAudio.setVisibility(View.GONE);
            GlideUtil.loadRoundImage(activity, bean.filePath, holder.binding.loIv);
        } else if (bean.type == 2) {
            //音频
            holder.binding.loIv.setVisibility(View.GONE);
            holder.binding.loPlay.setVisibility(View.GONE);
            holder.binding.docEnd.setVisibility(View.GONE);
            holder.binding.loAudio.setVisibility(View.VISIBLE);
            holder.binding.audioEnd.setText(bean.suffix);
        } else if (bean.type == 3) {
            //文档
            holder.binding.loIv.setVisibility(View.GONE);
            holder.binding.loPlay.setVisibility(View.GONE);
            holder.binding.docEnd.setVisibility(View.VISIBLE);
            holder.binding.loAudio.setVisibility(View.GONE);
            String surc = Utils.getFileSuffix(bean.name);
            // Spreadsheet is the default icon, and the suffix is matched by prefix: "doc" and
            // "docx" both start with "do" and get the word icon, while "xls" or any unknown suffix
            // keeps the default.
            int surc_s = R.mipmap.excel_iv;
            if (surc.startsWith("do")) {
                surc_s = R.mipmap.word_iv;
            } else if (surc.startsWith("pdf")) {
                surc_s = R.mipmap.pdf_iv;
            } else if (surc.startsWith("ppt")) {
                surc_s = R.mipmap.ppt_iv;
            } else if (surc.startsWith("txt")) {
                surc_s = R.mipmap.txt_iv;
            }
            holder.binding.docEnd.setImageResource(surc_s);
        } else {
            //图片
            holder.binding.loIv.setVisibility(View.VISIBLE);
            holder.binding.loPlay.setVisibility(View.GONE);
            holder.binding.docEnd.setVisibility(View.GONE);
            holder.binding.loAudio.setVisibility(View.GONE);
            GlideUtil.loadRoundImage2(activity, bean.filePath, holder.binding.loIv);
        }

        holder.binding.tvTitle.setText(bean.name);
        // The subtitle joins suffix, formatted size and formatted date with two spaces between
        // each.
        holder.binding.tvSize.setText(bean.suffix + "  " + Utils.formatFileSize(bean.size) + "  " + Utils.formatDate(bean.time));

        // Listeners are set again on every bind and capture this bind's bean, so a recycled row
        // acts on its current item, not an old one.
        holder.binding.localMore.setOnClickListener(view -> {
            // Repeated taps within Utils.isFastClick's window are dropped, so one tap opens one
            // dialog.
            if (Utils.isFastClick()) {
                return;
            }
            StatisticsManager.INSTANCE.statistics("main","file_edit");
            new LocalMoreDialog(activity, bean);
        });
        holder.binding.layout.setOnClickListener(view -> {
            if (Utils.isFastClick()) {
                return;
            }
            StatisticsManager.INSTANCE.statistics("main","file_edit");
            //浏览文档
            if (bean.type == 3) {
                Intent intent = new Intent(activity, DocLocalActivity.class);
                intent.putExtra("data", bean);
                intent.putExtra("isPdf", false);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, PlayLocalActivity.class);
                intent.putExtra("data", bean);
                activity.startActivity(intent);
            }
        });

    }


    private void openView(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        //声明一个Uri，该Uri指向一个多媒体资源
        Uri data = Uri.parse(path);
        // 注意：该字符串是用于指定数据的MIME类型
        intent.setDataAndType(data, "video/*");
        activity.startActivity(intent);
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up only after a notify call.
     */
    public List<VoiceBean> getList() {
        return imageBeans;
    }


    @Override
    public int getItemCount() {
        return imageBeans.size();
    }

    class HolderScanView extends RecyclerView.ViewHolder {

        LocalItemBinding binding;

        public HolderScanView(LocalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * 文件的分享打开
     *
     * @param filePath
     * @param context
     */
    public void openFile(String filePath, Context context) {
        // Any exception is caught and reported with a toast. Examples are
        // FileProvider.getUriForFile rejecting a path outside the provider's configured paths, or
        // startActivity finding no app for the MIME type.
        try {
            File file = new File(filePath);
            if (file.exists()) {
                String type = Utils.getMIMEType(filePath);
                LogUtil.show("mimeType==" + type);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= 24) {
                    //第二个参数为应用包名+".fileprovider"
                    Uri contentUri = FileProvider.getUriForFile(context,
                            App.mContext.getPackageName() + ".fileprovider", file);
                    intent.setDataAndType(contentUri, type);
                } else {
                    Uri uri = Uri.fromFile(file);
                    intent.setDataAndType(uri, type);
                }
                // NEW_TASK lets the intent start from a context that is not an Activity; setFlags
                // replaces any flags already on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // A missing file opens nothing and only shows a toast.
                ToastUtils.showToast("分享文件文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("分享功能异常");
        }

    }


}
