/*
 * Converts an audio file, passed in the intent as a VoiceBean, to text and shows it with search,
 * copy, translate and share actions. init either shows the text cached in Storage for this file
 * path or runs ToTextRunnable on the ThreadManager pool. That runnable's callback, getAiToText,
 * submits a job or reuses a stored task id, and queryData then starts queryRunnable, which polls
 * on App.mHandler until Storage holds a value under the task id. Keyword search builds colour
 * spans on a worker thread and applies them on the UI thread. The search and the previous/next
 * buttons share flist, index and len.
 */
package com.galvirex.factory.app.controller;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityAudioTextBinding;
import com.galvirex.factory.app.model.ApiService;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.service.ToTextRunnable;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.Storage;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.LoadingDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class AudioTextActivity extends BaseActivity {
    private ActivityAudioTextBinding binding;
    private VoiceBean vbean;

    private String finalResult = "";
    private LoadingDialog dialog;
    String dePath, taskid = "";
    /**
     * Polls for the conversion result stored in Storage under taskid. While nothing is stored, it
     * asks the server again and re-posts itself every 5 s. A stored value equal to taskid followed
     * by the failure text ends polling as a failure. Any other value is the recognised text.
     */
    Runnable queryRunnable = new Runnable() {
        @Override
        public void run() {
            // onDestroy nulls binding, so a run that is already queued stops here instead of
            // touching released views.
            if (binding == null) return;
            String tstr = Storage.getString(App.mContext, taskid);
            LogUtil.show("------------------queryRunnable----------" + tstr);
            if (TextUtils.isEmpty(tstr)) {
                ApiService.CheckAiToText(taskid);
                App.mHandler.postDelayed(this, 5000);
            } else {
                if (TextUtils.equals(taskid + "转换失败", tstr)) {
                    // Clearing the saved task id makes the next open submit a new job instead of
                    // polling a failed one.
                    Storage.saveString(App.mContext, "taskId" + vbean.filePath, "");
                    ToastUtils.showToast("转换失败，请稍后重试或联系客服");
                    dialog.dismiss();
                } else {
                    finalResult = tstr;
                    // init shows this cached text when the file is opened again.
                    Storage.saveString(App.mContext, "at" + vbean.filePath, tstr);
                    dialog.LoadDone();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityAudioTextBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        StatisticsManager.INSTANCE.statistics("music", "music_word_show");
        vbean = (VoiceBean) getIntent().getSerializableExtra("data");
        // 60 * 120 * 1000 = 7,200,000 ms, which is two hours; longer recordings are refused before
        // any work starts.
        if (vbean.playtime > 60 * 120 * 1000) {
            ToastUtils.showToast("转换音频不能超过2小时！");
            finish();
            return;
        }
        binding.playView.init(vbean.filePath);
        // toClick creates the LoadingDialog, so it must run before the branch below, which shows
        // that dialog.
        toClick();
        String tstr = Storage.getString(this, "at" + vbean.filePath);
        String tid = Storage.getString(App.mContext, "taskId" + vbean.filePath);
        // Cached text is shown only when Storage also holds a value under the saved task id.
        // Otherwise conversion runs again from the start.
        if (!TextUtils.isEmpty(Storage.getString(App.mContext, tid))) {
            finalResult = tstr;
            binding.contentTv.setText(finalResult);
            binding.tvNum.setText(finalResult.length() + "字");
        } else {
            if (dialog != null)
                dialog.show("音频转文字中....");
            ThreadManager.getInstance().execute(new ToTextRunnable(vbean.filePath, vbean.playtime, text -> getAiToText(text)));
        }
    }

    private void toClick() {
        binding.backBtn.setOnClickListener(v -> back());
        // The dialog's completion callback is what copies finalResult into contentTv and the
        // character count once queryRunnable reports success.
        dialog = new LoadingDialog(this, vbean.size + 2024000L, 10, () -> {
            binding.contentTv.setText(finalResult);
            binding.tvNum.setText(finalResult.length() + "字");
            dialog.cancel();
        });
        binding.name.setText(vbean.name);

        // Opening the search bar reruns the search if a keyword is still typed, so the highlights
        // come back.
        binding.at1.setOnClickListener(v -> {
            if (finalResult != null) {
                binding.searchLay.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(binding.searchEdit.getText().toString()))
                    updateSearchTextView();
            }
        });
        // Closing search clears the keyword and restores the plain text, dropping all highlight
        // spans.
        binding.chaIv.setOnClickListener(v -> {
            binding.searchLay.setVisibility(View.GONE);
            binding.searchEdit.setText("");
            binding.contentTv.view.setText(finalResult);
            binding.numTv.setText("0/0");
        });
        binding.at3.setOnClickListener(v -> {
            if (finalResult != null) {
                Utils.copyTextView(this, finalResult);
                ToastUtils.showToast("已复制成功");
            }
        });
        binding.at2.setOnClickListener(v -> {
            if (finalResult != null) {
                ActivityUtil.intentExtraActivity(this, TextTranslateActivity.class, "msg", finalResult);
            }
        });
        binding.at4.setOnClickListener(v -> {
            if (finalResult != null)
                shareFile(finalResult);
        });
        // Only the IME search action is consumed. It hides the keyboard and runs the search, and
        // other actions fall through to the default handling.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                updateSearchTextView();
                return true;
            }
            return false;
        });
        binding.topIv.setOnClickListener(v -> updateSearchTextView2(false));
        binding.botIv.setOnClickListener(v -> updateSearchTextView2(true));
    }

    /**
     * An existing task id for this file means a job was already submitted, so polling resumes
     * without sending the text again.
     */
    private void getAiToText(String text) {
        taskid = Storage.getString(App.mContext, "taskId" + vbean.filePath);
        LogUtil.show("------------------getAiToText----------" + taskid);
        if (!TextUtils.isEmpty(taskid)) {
            queryData();
        } else {
            ApiService.getAiToText(text, new ApiService.ApiListener() {
                @Override
                public void onSuccess(String taskId, int code) {
                    taskid = taskId;
                    Storage.saveString(App.mContext, "taskId" + vbean.filePath, taskid);
                    queryData();
                }

                @Override
                public void onFailure(String msg, int code) {
                    ToastUtils.showToast("转换失败，网络异常！");
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Removing any pending run first keeps only one polling chain alive, even when this is called
     * again.
     */
    private void queryData() {
        App.mHandler.removeCallbacks(queryRunnable);
        App.mHandler.postDelayed(queryRunnable, 2000);
    }

    /**
     * Search state: index is the highlighted match, len is the keyword length (0 means no active
     * search), and flist holds the start offsets of the matches.
     */
    private int index = 0, len = 0;
    private List<Integer> flist = new ArrayList<>();

    /**
     * Runs a full keyword search. The first match is coloured red and the rest blue, and the
     * counter is set to "1/n", or to "0/0" when nothing matches.
     */
    private void updateSearchTextView() {
        String keyword = binding.searchEdit.getText().toString();
        len = keyword.length();
        if (len == 0) {
            binding.contentTv.view.setText(finalResult);
            binding.numTv.setText("0/0");
        } else {
            flist.clear();
            index = 0;
            SpannableString spannableString = new SpannableString(finalResult);
            ThreadManager.getInstance().execute(() -> {
                List<Integer> found = new ArrayList<>();
                int klen = keyword.length();
                int start2 = -1;
                // This local index shadows the field, which is why the UI-thread block below
                // resets this.index explicitly.
                int index = finalResult.indexOf(keyword);
                while (index >= 0) {
                    found.add(index);
                    if (start2 == -1) {
                        start2 = index;
                    }
                    //设置搜索出来的文字颜色
                    if (start2 == index) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), index, index + klen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else {
                        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), index, index + klen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    // The search resumes one character after the previous start, so overlapping
                    // matches count. For example, "aa" in "aaa" is found at 0 and 1.
                    index++;
                    index = finalResult.indexOf(keyword, index);
                }
                // Search results are stored into flist, len and this.index only on the UI thread,
                // so the previous/next handlers never see a half-built list.
                runOnUiThread(() -> {
                    flist.clear();
                    flist.addAll(found);
                    len = klen;
                    this.index = 0;
                    binding.contentTv.view.setText(spannableString);
                    int listSize = flist.size();
                    binding.numTv.setText((listSize > 0 ? "1/" : "0/") + listSize);
                });
            });
        }
    }

    /**
     * Moves the highlighted match one step forward (up = true) or back, stopping at the ends of
     * the list, then recolours every match.
     */
    private void updateSearchTextView2(boolean up) {
        if (len == 0) return;
        int listSize = flist.size();
        if (up) {
            if (index < listSize - 1)
                index++;
        } else {
            if (index > 0)
                index--;
        }
        SpannableString spannableString = new SpannableString(finalResult);
        // Copying the list, the position and the length into locals lets the worker use the values
        // as they were on the click, even if a new search changes the fields.
        List<Integer> list = new ArrayList<>(flist);
        int cur = index, curLen = len;
        ThreadManager.getInstance().execute(() -> {
            for (int i = 0; i < listSize; i++) {
                int start = list.get(i);
                if (cur == i) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, start + curLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), start, start + curLen, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            runOnUiThread(() -> {
                binding.contentTv.view.setText(spannableString);
                binding.numTv.setText((cur + 1) + "/" + listSize);
            });
        });
    }

    /**
     * Writes the text to a timestamped .txt file in the cache directory on a worker thread, then
     * hands the path to the share sheet on the UI thread.
     */
    private void shareFile(String data) {
        showLoadingDialog("loading...");
        ThreadManager.getInstance().execute(() -> {
            try {
                dePath = FileUtil.cachePath + "转文字_" + FormatUtils.formatDate(System.currentTimeMillis()) + ".txt";
                File file = new File(dePath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                PrintStream ps = new PrintStream(file);
                ps.println(data);
                ps.close();
                // PrintStream swallows I/O errors, so checkError is the only way to see that the
                // write failed. Throwing sends the flow to the failure toast instead of sharing a
                // broken file.
                if (ps.checkError()) {
                    throw new IOException("write failed");
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    dismissDialog();
                    ToastUtils.showToast("导出失败");
                });
                return;
            }
            runOnUiThread(() -> {
                dismissDialog();
                Utils.shareTXT(this, dePath);
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop polling so the result callback does not touch the released binding
        App.mHandler.removeCallbacks(queryRunnable);
        binding.playView.release();
        binding = null;
    }

    /**
     * Back is consumed and routed to the exit confirmation. Other keys return false without
     * calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            back();
            return true;
        }
        return false;
    }

    /**
     * The exit confirmation dialog finishes the activity only when the user confirms.
     */
    private void back() {
        new deleteDialog(this, "是否退出音频转文字?", () -> finish());
    }

}
