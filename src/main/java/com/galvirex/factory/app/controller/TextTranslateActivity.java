/*
 * Translates text typed into contentEdit into contentEditTranslate via
 * ApiService.getTextTranslate, using language codes picked from two lists. Tapping leftTv or
 * rightTv opens the shared lanLay panel and loads it with source entries (lanBeans1) or target
 * entries (lanBeans2). It also installs a selection listener that writes from_lan or to_lan and
 * closes the panel. Each text box has a copy button and an export button. Export writes the text
 * to a timestamped .txt file in FileUtil.cachePath on a ThreadManager worker, then passes the path
 * to Utils.shareTXT on the UI thread. The initial text arrives in the "msg" intent extra.
 */
package com.galvirex.factory.app.controller;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityTextTranslateBinding;
import com.galvirex.factory.app.model.ApiService;
import com.galvirex.factory.app.model.LanBean;
import com.galvirex.factory.app.model.TranslateBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.JsonUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.UIUtils;
import com.galvirex.factory.app.util.Utils;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class TextTranslateActivity extends BaseActivity {
    /**
     * These codes are sent with each translate request. The defaults match the first source entry
     * (auto) and the second target entry (en).
     */
    private String from_lan = "auto";
    private String to_lan = "en";
    private ActivityTextTranslateBinding binding;
    private String msg;
    private List<LanBean> lanBeans1 = new ArrayList<>();
    private List<LanBean> lanBeans2 = new ArrayList<>();
    /**
     * Index of the last chosen entry in each list, updated alongside from_lan and to_lan.
     */
    private int position1 = 0;
    private int position2 = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityTextTranslateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        // A missing extra gives null, which setText shows as empty text.
        msg = getIntent().getStringExtra("msg");
        binding.contentEdit.setText(msg);
        initLan();
        toClick();
    }

    private void toClick() {
        binding.backBtn.setOnClickListener(view -> finish());
        // Tapping the open panel dismisses it and resets both arrows and both label colours,
        // whichever side opened it.
        binding.lanLay.setOnClickListener(view -> {
            binding.lanLay.setVisibility(View.GONE);
            binding.cenFlag2.setImageResource(R.mipmap.text_translate_bottom);
            binding.cenFlag.setImageResource(R.mipmap.text_translate_bottom);
            binding.leftTv.setTextColor(Color.parseColor("#333333"));
            binding.rightTv.setTextColor(Color.parseColor("#333333"));
        });
        binding.leftTv.setOnClickListener(view -> {
            binding.lanLay.setVisibility(View.VISIBLE);
            binding.cenFlag2.setImageResource(R.mipmap.text_translate_bottom2);
            binding.leftTv.setTextColor(Color.parseColor("#3E77F6"));
            // The panel is placed by padding: 65dp from the top and 60dp from the right for the
            // source list.
            binding.lanLay.setPadding(0, UIUtils.dp2px(TextTranslateActivity.this, 65),
                    UIUtils.dp2px(TextTranslateActivity.this, 60), 0);
            binding.lanView.setRecycleList(lanBeans1);
            // The listener is set after the list on every open, so a pick updates whichever side
            // opened the panel most recently.
            binding.lanView.adapter.setListener((bean, position) -> {
                position1 = position;
                from_lan = bean.type;
                binding.leftTv.setText(bean.name);
                binding.lanLay.setVisibility(View.GONE);
                binding.cenFlag2.setImageResource(R.mipmap.text_translate_bottom);
                binding.leftTv.setTextColor(Color.parseColor("#333333"));
            });
        });
        binding.rightTv.setOnClickListener(view -> {
            binding.lanLay.setVisibility(View.VISIBLE);
            binding.cenFlag.setImageResource(R.mipmap.text_translate_bottom2);
            binding.rightTv.setTextColor(Color.parseColor("#3E77F6"));
            // For the target list, the panel is shifted 150dp from the left instead, keeping the
            // same 65dp top offset.
            binding.lanLay.setPadding(UIUtils.dp2px(TextTranslateActivity.this, 150),
                    UIUtils.dp2px(TextTranslateActivity.this, 65),
                    0, 0);
            binding.lanView.setRecycleList(lanBeans2);
            binding.lanView.adapter.setListener((bean, position) -> {
                position2 = position;
                to_lan = bean.type;
                binding.rightTv.setText(bean.name);
                binding.lanLay.setVisibility(View.GONE);
                binding.cenFlag.setImageResource(R.mipmap.text_translate_bottom);
                binding.rightTv.setTextColor(Color.parseColor("#333333"));
            });
        });
        //复制
        binding.copy1.setOnClickListener(view -> {
            // Reads the box's current text, which may differ from the msg field filled from the
            // intent.
            String msg = binding.contentEdit.getText().toString();
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showToast("文本内容为空！");
                return;
            }
            Utils.copyTextView(this, msg);
            ToastUtils.showToast("已复制成功");
        });
        //导出
        binding.dao1.setOnClickListener(view -> {
            String msg = binding.contentEdit.getText().toString();
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showToast("文本内容为空！");
                return;
            }
            shareFile(msg);
        });
        //复制
        binding.copy2.setOnClickListener(view -> {
            String msg = binding.contentEditTranslate.getText().toString();
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showToast("翻译内容为空！");
                return;
            }
            Utils.copyTextView(this, msg);
            ToastUtils.showToast("已复制成功");
        });
        //导出
        binding.dao2.setOnClickListener(view -> {
            String msg = binding.contentEditTranslate.getText().toString();
            if (TextUtils.isEmpty(msg)) {
                ToastUtils.showToast("翻译内容为空！");
                return;
            }
            shareFile(msg);
        });
        binding.okBtn.setOnClickListener(view -> {
            // Passes the codes selected at click time.
            loadTextTranslate(from_lan, to_lan);
        });
        binding.homeBtn.setOnClickListener(view -> {
            ActivityUtil.intentActivity(this, MainActivity.class);
            finish();
        });
    }

    /**
     * Empty input returns before the dialog is shown, so no request is sent. Every callback path
     * calls dismissDialog, so the dialog closes on success, on a bad response and on failure
     * alike.
     */
    private void loadTextTranslate(String lan1, String lan2) {
        final String content = binding.contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("需要翻译内容为空！");
            return;
        }
        showLoadingDialog("翻译中...");
        ApiService.getTextTranslate(content, lan1, lan2, new ApiService.ApiListener() {
            @Override
            public void onSuccess(String json, int code) {
                final TranslateBean bean = JsonUtil.parseJsonToBean(json, TranslateBean.class);
                // A response counts as successful only with code 200 and non-null data. In that
                // case data.translation replaces the translated text.
                if (bean != null && bean.code == 200 && bean.data != null) {
                    binding.contentEditTranslate.setText(bean.data.translation);
                } else {
                    ToastUtils.showToast("翻译失败");
                }
                dismissDialog();
            }

            @Override
            public void onFailure(String msg, int code) {
                ToastUtils.showToast("请检查网络状态！");
                dismissDialog();
            }
        });
    }

    /**
     * Both fields are replaced with new lists here. lanBeans2 is lanBeans1 without the leading
     * auto entry, so a language at index i in lanBeans2 sits at i + 1 in lanBeans1. For example,
     * en is at 1 and 2 respectively, giving 28 targets and 29 sources.
     */
    private void initLan() {
        lanBeans1 = new ArrayList<>();
        lanBeans1.add(new LanBean("自动检测", "auto"));
        lanBeans1.add(new LanBean("中文", "zh"));
        lanBeans1.add(new LanBean("英语", "en"));
        lanBeans1.add(new LanBean("日语", "jp"));
        lanBeans1.add(new LanBean("韩语", "kor"));
        lanBeans1.add(new LanBean("法语", "fra"));
        lanBeans1.add(new LanBean("西班牙语", "spa"));
        lanBeans1.add(new LanBean("泰语", "th"));
        lanBeans1.add(new LanBean("阿拉伯语", "ara"));
        lanBeans1.add(new LanBean("俄语", "ru"));
        lanBeans1.add(new LanBean("葡萄牙语", "pt"));
        lanBeans1.add(new LanBean("德语", "de"));
        lanBeans1.add(new LanBean("意大利语", "it"));
        lanBeans1.add(new LanBean("希腊语", "el"));
        lanBeans1.add(new LanBean("荷兰语", "nl"));
        lanBeans1.add(new LanBean("波兰语", "pl"));
        lanBeans1.add(new LanBean("保加利亚语", "bul"));
        lanBeans1.add(new LanBean("爱沙尼亚语", "est"));
        lanBeans1.add(new LanBean("丹麦语", "dan"));
        lanBeans1.add(new LanBean("芬兰语", "fin"));
        lanBeans1.add(new LanBean("捷克语", "cs"));
        lanBeans1.add(new LanBean("罗马尼亚语", "rom"));
        lanBeans1.add(new LanBean("斯洛文尼亚语", "slo"));
        lanBeans1.add(new LanBean("瑞典语", "swe"));
        lanBeans1.add(new LanBean("匈牙利语", "hu"));
        lanBeans1.add(new LanBean("繁体中文", "cht"));
        lanBeans1.add(new LanBean("越南语", "vie"));
        lanBeans1.add(new LanBean("粤语", "yue"));
        lanBeans1.add(new LanBean("文言文", "wyw"));
        lanBeans2 = new ArrayList<>();
        lanBeans2.add(new LanBean("中文", "zh"));
        lanBeans2.add(new LanBean("英语", "en"));
        lanBeans2.add(new LanBean("日语", "jp"));
        lanBeans2.add(new LanBean("韩语", "kor"));
        lanBeans2.add(new LanBean("法语", "fra"));
        lanBeans2.add(new LanBean("西班牙语", "spa"));
        lanBeans2.add(new LanBean("泰语", "th"));
        lanBeans2.add(new LanBean("阿拉伯语", "ara"));
        lanBeans2.add(new LanBean("俄语", "ru"));
        lanBeans2.add(new LanBean("葡萄牙语", "pt"));
        lanBeans2.add(new LanBean("德语", "de"));
        lanBeans2.add(new LanBean("意大利语", "it"));
        lanBeans2.add(new LanBean("希腊语", "el"));
        lanBeans2.add(new LanBean("荷兰语", "nl"));
        lanBeans2.add(new LanBean("波兰语", "pl"));
        lanBeans2.add(new LanBean("保加利亚语", "bul"));
        lanBeans2.add(new LanBean("爱沙尼亚语", "est"));
        lanBeans2.add(new LanBean("丹麦语", "dan"));
        lanBeans2.add(new LanBean("芬兰语", "fin"));
        lanBeans2.add(new LanBean("捷克语", "cs"));
        lanBeans2.add(new LanBean("罗马尼亚语", "rom"));
        lanBeans2.add(new LanBean("斯洛文尼亚语", "slo"));
        lanBeans2.add(new LanBean("瑞典语", "swe"));
        lanBeans2.add(new LanBean("匈牙利语", "hu"));
        lanBeans2.add(new LanBean("繁体中文", "cht"));
        lanBeans2.add(new LanBean("越南语", "vie"));
        lanBeans2.add(new LanBean("粤语", "yue"));
        lanBeans2.add(new LanBean("文言文", "wyw"));
    }

    /**
     * Path of the last exported file. It is written on the worker thread and read in the UI-thread
     * runnable queued after the write.
     */
    String dePath;

    /**
     * 分享文件
     */
    private void shareFile(String strTxt) {
        showLoadingDialog("loading...");
        ThreadManager.getInstance().execute(() -> {
            try {
                // The name joins cachePath, a fixed prefix and the formatted current time. Two
                // exports whose times format the same share one file, which PrintStream truncates
                // before writing.
                String name = FileUtil.cachePath + "转文字_" + FormatUtils.formatDate(System.currentTimeMillis()) + ".txt";
                dePath = name;
                File deFile = new File(dePath);
                if (!deFile.exists()) {
                    // Throws IOException if the cache directory does not exist, which sends
                    // control to the failure branch below.
                    deFile.createNewFile();
                }
                PrintStream print = new PrintStream(deFile);
                print.println(strTxt);
                print.close();
                // PrintStream swallows IOExceptions, so checking checkError after close is the
                // only way a failed write is seen here. This line turns that failure into the
                // exception path.
                if (print.checkError()) {
                    throw new IOException("write failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure dismisses the dialog on the UI thread and shows a toast instead of
                // sharing.
                runOnUiThread(() -> {
                    dismissDialog();
                    ToastUtils.showToast("导出失败");
                });
                return;
            }
            // Reached only after a successful write. The dialog closes before the share starts.
            runOnUiThread(() -> {
                dismissDialog();
                Utils.shareTXT(TextTranslateActivity.this, dePath);
            });
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view binding once the activity is gone.
        binding = null;
    }

}
