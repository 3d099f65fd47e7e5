/*
 * Turns typed text into a speech audio file, optionally mixed with background music, and plays
 * short previews of it. The create, preview and check buttons all go through checkText, which
 * sends the text for a flagged-word check and paints hits red; if nothing is flagged, create and
 * preview call loadListContent. That starts voice synthesis (a task id polled by queryRunnable
 * until a file path arrives) and, in parallel, background preparation in TobgRunnable; toFF starts
 * ToConcatRunnable only after both have reported through the toMp3 and tobg flags.
 * ToConcatRunnable mixes with FFmpeg, then AddAIGC writes the tagged final file and signals the
 * loading dialog, whose callback either plays the file in the ExoPlayer preview or posts
 * BusBean(131) and closes the page. Bracketed markers the user inserts for pauses and number
 * readings are swapped for their spoken form through jMap, numberSet and App.DyzSet just before
 * the text is sent.
 */
package com.galvirex.factory.app.controller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.jk.fufeicommon.utils.Storage;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityVoiceDubBinding;
import com.galvirex.factory.app.model.AiCheckBean;
import com.galvirex.factory.app.model.AiTemplatesBean;
import com.galvirex.factory.app.model.ApiService;
import com.galvirex.factory.app.model.BQBean;
import com.galvirex.factory.app.model.BaseBusBean;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.MinGanBean;
import com.galvirex.factory.app.model.ModelBusBean;
import com.galvirex.factory.app.model.PYBusBean;
import com.galvirex.factory.app.model.PathBusBean;
import com.galvirex.factory.app.model.SoftKeyBoardListener;
import com.galvirex.factory.app.model.SondSettingBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.JsonUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.StatisticsManager;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.UIUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.CopyUrlDialog;
import com.galvirex.factory.app.view.JainDialog;
import com.galvirex.factory.app.view.LoadingDialog;
import com.galvirex.factory.app.view.NumberDialog;
import com.galvirex.factory.app.view.SoundSettingDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 配音编辑页面
 */
public class VoiceDubActivity extends BaseActivity {
    /**
     * Currently chosen voice, assigned only in Zbtype; each synthesis request reads its VoiceType
     * and Voice_emotion.
     */
    private AiTemplatesBean.VoiceListdata bean;
    private ActivityVoiceDubBinding binding;
    /**
     * Sound settings, replaced whole by the settings dialog; spd and vol are neutral at 10.
     */
    private SondSettingBean settingBean = new SondSettingBean();
    private float jTime = 0f; // 停顿时间
    /**
     * Static, so it outlives the instance; init resets it to empty, setMusicView sets it, and a
     * non-empty value makes loadListContent prepare background music.
     */
    public static String bgUrl = "";//背景音乐地址
    /**
     * Maps pause markers to SSML break tags; it is filled by putjMap, and getVoiceengine replaces
     * each key it finds in the text with the key's value.
     */
    private Map<String, String> jMap = new HashMap<>();
    private List<BQBean> list = new ArrayList<>();
    private DecimalFormat format = new DecimalFormat(".0");
    private ClipboardManager cm;
    private LoadingDialog dialog;
    private CopyUrlDialog copyDialog;
    /**
     * Set by the preview button and cleared by the create button; it picks the output folder and
     * name in ToConcatRunnable and AddAIGC, and whether the dialog callback plays the file or
     * finishes the page.
     */
    boolean isPre = false;
    /**
     * end2 holds the background file's extension, reused for its volume-adjusted copy; end is the
     * extension given to every voice output.
     */
    private String mp3Path, end2;
    String end = "mp3";
    /**
     * urlMsg is the clipboard text offered in the banner; mOutPath is the synthesized voice path,
     * empty until polling returns it; outPlayerPath is the current output file, rewritten at each
     * pipeline step; bgPath is the prepared background file, empty when there is none.
     */
    private String urlMsg, mOutPath, outPlayerPath, bgPath;
    /**
     * taskId comes from the synthesis request and is what queryRunnable polls; errorMsg holds a
     * server message shown in place of the generic failure toast. getVoiceengine clears both,
     * along with mOutPath, at the start of every run.
     */
    String taskId = "", errorMsg = "";

    /**
     * Polls the synthesis task, first running 5 seconds after queryData posts it; a success stores
     * the returned path in mOutPath and goes on to loadMp3Done, which marks the voice ready for
     * mixing.
     */
    Runnable queryRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(mOutPath)) return;
            LogUtil.show("---------------queryRunnable------------------");
            // The callback gets a success flag and a string: the file path on success, otherwise
            // the message that loadMp3Done shows.
            ApiService.getAiCheck(taskId, (b, s) -> {
                if (b) {
                    mOutPath = s;
                    loadMp3Done();
                } else {
                    // A failed task or check ends the polling and shows its message.
                    App.mHandler.removeCallbacks(this);
                    errorMsg = s;
                    loadMp3Done();
                }
            });
            // Polling reschedules every 5 seconds until a result fills mOutPath or a check fails.
            // The early return above stops the chain on the first run that finds it set.
            if (TextUtils.isEmpty(mOutPath)) {
                App.mHandler.postDelayed(this, 5 * 1000);
            }
        }
    };

    /**
     * 配音与背景音乐均就绪后才开始合成
     */
    boolean toMp3 = false;
    boolean tobg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityVoiceDubBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBusUtil.register(this);
        init();
        toTextModel();
    }

    /**
     * Wires up the editor, keyboard, seek bar, loading dialog and buttons. bgUrl is cleared here
     * because, being static, it would otherwise carry an earlier screen's music choice into this
     * one.
     */
    private void init() {
        StatisticsManager.INSTANCE.statistics("music","textAudio");
        bgUrl = "";
        //添加软键盘的监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Moves the voice-type bar up with the keyboard: if the keyboard is 900 px and
                // dp2px(155) is 465 px, the top padding is 435 px.
                binding.voiceTypeLayout.setPadding(0, height - UIUtils.dp2px(VoiceDubActivity.this, 155), 0, 0);
            }

            @Override
            public void keyBoardHide(int height) {
                binding.voiceTypeLayout.setPadding(0, 0, 0, 0);
            }
        });
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the text at 5000 characters. A paste that makes it 5003 first shows
                // 5003/5000; the truncating setText then fires this watcher again with 5000,
                // leaving 5000/5000.
                int n = s.length();
                binding.textNum.setText(n + "/5000字");
                if (n > 5000) {
                    binding.contentEdit.setText(s.toString().substring(0, 5000));
                }
            }
        });
        // Fills jMap on a worker thread, so the pause table may still be filling just after
        // start-up.
        putjMap();
        //粘贴板
        cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends. Progress is in milliseconds, because intExoPlayer
                // sets the bar's max to the track duration.
                int level = seekBar.getProgress();
                changeProgeree(level);

            }
        });

        // Runs when the dialog reports completion. A preview plays the file left in outPlayerPath;
        // a creation posts BusBean(131) and closes the page.
        dialog = new LoadingDialog(this, 1000000L, 10, () -> {
            dialog.cancel();
            if (isPre) {
                intExoPlayer(outPlayerPath);
            } else {
                //合成音频
                EventBusUtil.sendEvent(new BusBean(131));
                finish();
            }
        });
        // Clears App.DyzSet so that readings chosen on an earlier visit do not apply to this text;
        // getVoiceengine applies its entries.
        App.DyzSet.clear(); //默认清空多音字的选定
        toClick();
        // Picking an emotion pauses the preview and writes that emotion onto the current voice.
        // This changes what isCurrent compares, so the next preview is synthesized again.
        binding.scanView.adapter.setListener(bean -> {
            playPause();
            this.bean.Voice_emotion = bean.emotion + "";
        });
    }

    private void toClick() {
        binding.backBtn.setOnClickListener(v -> back());
        // Tapping the banner replaces the whole text with the clipboard text. The clipboard is
        // then set to empty text, so setClipData's emptiness check keeps it from being offered
        // again.
        binding.ntLay.setOnClickListener(view -> {
            binding.ntLay.setVisibility(View.GONE);
            binding.contentEdit.setText(urlMsg);
            // 重置新通知
            if (cm != null)
                cm.setPrimaryClip(ClipData.newPlainText("", ""));
        });
        // 取消
        binding.ntCancal.setOnClickListener(view -> {
            binding.ntLay.setVisibility(View.GONE);
            // 重置新通知
            if (cm != null)
                cm.setPrimaryClip(ClipData.newPlainText("", ""));
        });
        //重选主播
        binding.zbBtn.setOnClickListener(v -> {
            ActivityUtil.intentActivity(VoiceDubActivity.this, TextTimbreActivity.class);
        });
        //创建音频
        binding.okBtn.setOnClickListener(v -> {
            // Create stops any emotion sample, requires non-empty text and a passing
            // Utils.isLoginVipDialog, then checks the full text with flag 1.
            isPre = false;
            binding.scanView.adapter.playPause2();
            String content = binding.contentEdit.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("请输入需要转换的文字！");
                return;
            }
            if (!Utils.isLoginVipDialog(this,"textAudio")) return;
            checkText(content, 1);
        });
        //试听
        binding.preBtn.setOnClickListener(v -> {
            // Preview synthesizes only the first 300 characters. If that text, the voice, emotion,
            // background URL, speed and volume all match the last preview and an output path is
            // set, the tap toggles playback instead of synthesizing again.
            binding.scanView.adapter.playPause2();
            isPre = true;
            String text = binding.contentEdit.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToast("请输入需要转换的文字！");
                return;
            }
            if (text.length() > 300) {
                text = text.substring(0, 300);
            }

            if (isCurrent(text) && !TextUtils.isEmpty(outPlayerPath)) {
                play();
                return;
            }
            checkText(text, 2);
        });
        //多音字
        binding.tvDsc0.setOnClickListener(v -> {
            // Passes the whole current text to the reading editor under the extra key content.
            ActivityUtil.intentExtraActivity(this, DuoYinZiActivity.class, "content", binding.contentEdit.getText().toString());
        });
        //插入停顿
        binding.tvDsc1.setOnClickListener(v -> {
            // The dialog returns a pause length. toInsertJain writes it at the cursor as a marker
            // such as [1.5s], which must match a jMap key exactly to become a break tag.
            new JainDialog(this, jTime -> {
                this.jTime = jTime;
                toInsertJain();
            });
        });
        //清空
        binding.tvDsc2.setOnClickListener(v -> {
            new deleteDialog(this, "是否清空已输入文字？", () -> {
                clearText();
            });
        });
        //数值
        binding.tvDsc3.setOnClickListener(v -> {
            // Number reading needs a non-empty selection that Utils.isNumber accepts. The
            // selection bounds are passed on so that readValue can place its marker right after
            // the number.
            int start = binding.contentEdit.getSelectionStart();
            int end = binding.contentEdit.getSelectionEnd();
            if (start == end) {
                ToastUtils.showToast("需要选中数字");
                return;
            }
            String text = binding.contentEdit.getText().toString();
            String selValue = text.substring(start, end);
            //验证是否为数字
            if (!Utils.isNumber(selValue)) {
                ToastUtils.showToast("需要选中数字");
                return;
            }
            new NumberDialog(this, selValue, n -> readValue(text, selValue, start, end, n));
        });
        //音色设置
        binding.tvTyp1Lay.setOnClickListener(v -> {
            // The dialog hands back a settings object. Its spd, vol, deley1, deley2 and vol2 are
            // read later by ToConcatRunnable and TobgRunnable.
            new SoundSettingDialog(VoiceDubActivity.this, settingBean, settingBean -> {
                this.settingBean = settingBean;
                LogUtil.show("完成声音设置");
            });
        });
        //添加音乐
        binding.tvTyp2Lay.setOnClickListener(v -> {
            // Passes the current bgUrl under isMsg. setMusicView, not this call, updates the
            // background choice when a Type 225 event arrives.
            ActivityUtil.intentExtraActivity(this, MusicBgActivity.class, "isMsg", bgUrl);
        });
        //检测安全性
        binding.tvTyp3Lay.setOnClickListener(v -> {
            // Check only: flag 3 highlights hits, but it neither synthesizes nor shows the
            // flagged-word toast.
            String text = binding.contentEdit.getText().toString();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showToast("请输入需要检测的文字！");
                return;
            }
            checkText(text, 3);
        });
    }

    /**
     * 主播信息接收
     *
     * @param bean
     */
    public void Zbtype(AiTemplatesBean.VoiceListdata bean) {
        // A null voice is ignored. Otherwise the voice becomes the synthesis voice, its VoiceType
        // goes to App.py_code, and the emotion strip is shown only when the voice offers at least
        // two samples.
        if (bean == null) return;
        this.bean = bean;
        binding.zbName.setText(bean.VoiceName);
        binding.zbIcon.setImageResource(TextUtils.equals(bean.VoiceGender, "male") ? R.mipmap.tou_male : R.mipmap.tou_female);
        App.py_code = this.bean.VoiceType; //全局保存
        if (bean.voiceTextList.size() < 2) {
            binding.scanView.setVisibility(View.GONE);
        } else {
            binding.scanView.setVisibility(View.VISIBLE);
            toQXList(bean);
        }
        binding.zbDsc.setText(bean.VoiceHumanStyle);
    }

    /**
     * Rebuilds the emotion strip from the voice's samples, mapping each sample id to an icon
     * through Utils.getMipId.
     */
    private void toQXList(AiTemplatesBean.VoiceListdata bean) {
        list.clear();
        for (AiTemplatesBean.VoiceTextListdata data : bean.voiceTextList) {
            int res = Utils.getMipId(data.id);
            list.add(new BQBean(data.voiceAudio, data.text, res, data.id));
        }
        binding.scanView.setRecycleList(list);
    }

    /**
     * 背景音乐
     *
     * @param bean
     */
    public void setMusicView(ModelBusBean bean) {
        // The URL is stored even when empty, which turns background mixing off and restores the
        // default label and colour; a non-empty one shows the track name in the main colour.
        bgUrl = bean.msg;
        if (TextUtils.isEmpty(bgUrl)) {
            binding.tvTyp2.setText("背景音乐");
            binding.tvTyp2.setTextColor(getResources().getColor(R.color.color_333));

        } else {
            binding.tvTyp2.setText(bean.name);
            binding.tvTyp2.setTextColor(getResources().getColor(R.color.main_color));
        }

    }

    /**
     * 插入停顿
     */
    private void toInsertJain() {
        // Inserts the pause marker at the selection end and moves the cursor past it: text 你好 with
        // the cursor at 1 and a 1.5 s pause becomes 你[1.5s]好, with the cursor at 7.
        int cursorPos = binding.contentEdit.getSelectionEnd();
        String inMsg = binding.contentEdit.getText().toString();
        String mark = "[" + jTime + "s]";
        inMsg = insertString(inMsg, mark, cursorPos);
        binding.contentEdit.setText(inMsg);
        binding.contentEdit.setSelection(cursorPos + mark.length());
    }

    /**
     * 清空文字
     */
    public void clearText() {
        // Also drops the App.DyzSet and numberSet entries, since their markers are gone from the
        // text. The n, v and t counters are kept, so later number markers still get fresh numbers.
        binding.contentEdit.setText("");
        binding.textNum.setText("0/5000字");
        App.DyzSet.clear();
        numberSet.clear();
    }

    /**
     * 检测字符
     *
     * @param content
     * @param flag    1-代表转换 2-代表试听
     */
    private void checkText(String content, int flag) {
        // When the text is clean, flags 1 and 2 go on to synthesis; flag 3 stops after the check.
        if (flag == 1 || flag == 2) {
            showLoadingDialog("文字转换音频中...");
        } else {
            showLoadingDialog("敏感词检测中...");
        }
        ApiService.getCheckText(content, new ApiService.ApiListener() {
            @Override
            public void onSuccess(String res, int code) {
                // 标红整段输入（试听只检测了前300字，位置与整段相同）
                String strs = binding.contentEdit.getText().toString();
                boolean isBlock = false;
                // A missing reply or one whose code is not 200 ends the attempt with the network
                // toast and no highlighting.
                MinGanBean bean = JsonUtil.parseJsonToBean(res, MinGanBean.class);
                if (bean == null || bean.code != 200) {
                    dismissDialog();
                    ToastUtils.showToast("连接服务器失败，请检查网络连接状态...");
                    return;
                }
                // Every entry in the returned list counts as a block, even one with no hits. An
                // empty or missing list leaves the text clean and lets synthesis go on.
                if (bean != null && bean.code == 200 && bean.data != null && bean.data.data != null) {
                    SpannableString spannableStringBuilder = new SpannableString(strs);
                    for (MinGanBean.DataBean dataBean : bean.data.data) {
                        if (dataBean.hits != null) {
                            for (MinGanBean.HitsBean hit : dataBean.hits) {
                                if (hit.wordHitPositions == null) continue;
                                for (MinGanBean.WordHitPositionsBean wordHit : hit.wordHitPositions) {
                                    if (wordHit == null) continue;
                                    for (List<Integer> positions : wordHit.positions) {
                                        // 获取起止位置并标红
                                        if (positions.size() == 2) {
                                            // Positions are inclusive while span ends are
                                            // exclusive, hence the +1: the pair [3, 5] paints
                                            // characters 3, 4 and 5 as the span 3 to 6. Lists of
                                            // any other size are skipped.
                                            int start = positions.get(0);
                                            int end = positions.get(1) + 1;
                                            ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F74747"));
                                            spannableStringBuilder.setSpan(redForegroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    }
                                }
                            }
                        }
                        isBlock = true;
                    }
                    // Setting the spanned text replaces the editor content, which also runs the
                    // length watcher again.
                    binding.contentEdit.setText(spannableStringBuilder);
                    dismissDialog();
                }
                if (isBlock) {
                    if (flag == 1 || flag == 2) {
                        ToastUtils.showToastY("检测出敏感词，请删减后重试");
                    }
                } else {
                    LogUtil.show("未检测出敏感词");
                    if (flag == 1) {
                        loadListContent(content);
                    } else if (flag == 2) {
                        // Preview first records its inputs in setCurrentString and clears
                        // outPlayerPath, so a repeat tap cannot replay an older file until this
                        // run finishes.
                        outPlayerPath = "";
                        setCurrentString(content);
                        loadListContent(content); // 试听
                    }
                    dismissDialog();
                }
            }

            @Override
            public void onFailure(String res, int code) {
                dismissDialog();
                ToastUtils.showToast("连接服务器失败，请检查网络连接状态...");
            }
        });
    }

    /**
     * 先计算总口播文字然后单独合成mp3后再和音乐合成
     */
    private void loadListContent(String curContent) {
        // Starts the voice request and the background preparation together; each ends in toFF.
        // Clearing both flags first keeps a flag left over from an earlier run from starting this
        // mix early.
        if (dialog != null) {
            dialog.show("文字转音频中....", 10 * 1000 * 1000, 20);
        }
        toMp3 = false;
        tobg = false;
        getVoiceengine(curContent);
        if (!TextUtils.isEmpty(bgUrl)) {//下载音乐
            loadBg(bgUrl);
        } else {//无背景音乐
            // With no background, bgPath is emptied so that ToConcatRunnable takes its copy
            // branch, and the background half of the gate is marked ready at once.
            bgPath = "";
            toFF(2);
        }
    }

    private void getVoiceengine(String curContent) {
        // Clears the last run's results so that loadMp3Done and queryRunnable see only this task.
        mOutPath = "";
        taskId = "";
        errorMsg = "";
        // 停顿、数字读法、多音字标记换成接口要读的内容（SSML 与文字）
        for (Map<String, String> marks : Arrays.asList(jMap, numberSet, App.DyzSet)) {
            // Replacement runs over pauses, then numbers, then App.DyzSet. A number key such as
            // 2024[=n1] is replaced as a whole, digits included, by its reading.
            for (Map.Entry<String, String> mark : marks.entrySet()) curContent = curContent.replace(mark.getKey(), mark.getValue());
        }
        // On success the task id starts polling. A 400 reply keeps the server message for the
        // failure toast, and every failure path reaches loadMp3Done with mOutPath empty, which
        // reports the error.
        ApiService.getAimergevoice(bean.VoiceType, bean.Voice_emotion, curContent, new ApiService.ApiListener() {
            @Override
            public void onSuccess(String res, int code) {
                AiCheckBean bean = JsonUtil.parseJsonToBean(res, AiCheckBean.class);
                if (bean != null && bean.code == 200 && bean.data != null) {
                    taskId = bean.data.id;
                    queryData();
                } else {
                    if (bean != null && bean.code == 400) errorMsg = bean.msg;
                    loadMp3Done();
                }
            }

            @Override
            public void onFailure(String res, int code) {
                loadMp3Done();
            }
        });
    }

    private void queryData() {
        // Removing first keeps a single poll chain alive even when synthesis restarts while a poll
        // is pending.
        App.mHandler.removeCallbacks(queryRunnable);
        App.mHandler.postDelayed(queryRunnable, 5 * 1000);
    }

    //配音文件获取结束
    private void loadMp3Done() {
        // An empty mOutPath means synthesis failed: the error is shown and the dialog closed, and
        // toMp3 stays false so no mix starts. Otherwise the voice half of the gate is marked
        // ready.
        if (TextUtils.isEmpty(mOutPath)) {
            ToastUtils.showToast(TextUtils.isEmpty(errorMsg) ? "下载音频失败，请重试！" : errorMsg);
            dialog.dismiss();
        } else {
            toFF(1);
        }
    }

    /**
     * 加载背景音乐
     */
    private void loadBg(String bgPath) {
        // The parameter shadows the bgPath field, which TobgRunnable sets later. A local file is
        // used directly. Otherwise the last path segment names a cache file (x/y/song.mp3 becomes
        // cachePath + song.mp3), which is downloaded only if it is not already cached.
        if (new File(bgPath).exists()) {
            ThreadManager.getInstance().execute(new TobgRunnable(bgPath));
        } else {
            String[] strings = bgPath.split("/");
            String fileName = strings[strings.length - 1];
            String bPath = FileUtil.cachePath + fileName;
            File file = new File(bPath);
            LogUtil.show("bPath==" + bPath);
            if (file.exists()) {
                ThreadManager.getInstance().execute(new TobgRunnable(bPath));
            } else {
                ApiService.saveDownload(bgPath, bPath, new ApiService.DownloadListener() {
                    @Override
                    public void onSuccess(String msg) {
                        ThreadManager.getInstance().execute(new TobgRunnable(bPath));
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failed download closes the dialog and leaves tobg false, so the voice
                        // result is never mixed.
                        ToastUtils.showToast("请检查网络状态！");
                        dialog.dismiss();
                    }

                    @Override
                    public void onLoading(int progress) {

                    }
                });
            }
        }
    }

    /**
     * Gate for the mix: flag 1 marks the voice ready and flag 2 the background. Both flags are
     * cleared before the mix starts, so a late duplicate signal alone cannot start a second mix.
     */
    private void toFF(int flag) {
        if (flag == 1) {
            toMp3 = true;
        }
        if (flag == 2) {
            tobg = true;
        }
        if (toMp3 && tobg) {
            toMp3 = false;
            tobg = false;
            ThreadManager.getInstance().execute(new ToConcatRunnable());// 异步操作
        }
    }

    /**
     * 音频混音背景音乐
     */
    class ToConcatRunnable implements Runnable {

        @Override
        public void run() {
            // Runs on a ThreadManager thread, since FFmpeg.execute returns only when the command
            // ends and then gives its exit code.
            if (!TextUtils.isEmpty(bgPath)) {
                //音频混音背景音乐
                String cmd = "-i " + mOutPath + " -i " + bgPath + " -filter_complex \"";
                String voiceLabel = "[0:a]";
                // Settings treat 10 as neutral, and each step of 1 is 0.1 of the factor: spd 15
                // gives atempo=1.5 and vol 5 gives volume=0.5. With only spd 15 changed, the graph
                // starts [0:a]atempo=1.5[a1];.
                if (settingBean.spd != 10 || settingBean.vol != 10 || settingBean.deley2 > 0) {
                    cmd += "[0:a]";
                    if (settingBean.spd != 10) {//变速
                        cmd += "atempo=" + String.format("%.1f", (settingBean.spd - 10) / 10f + 1);
                    }
                    if (settingBean.vol != 10) {//音量
                        String vol = String.format("%.1f", (settingBean.vol - 10) / 10f + 1);
                        // A comma is added only when an earlier filter is already in the chain.
                        cmd += settingBean.spd != 10 ? ",volume=" + vol : "volume=" + vol;
                    }
                    if (settingBean.deley2 > 0) {//延时
                        // The delay is written in milliseconds, so deley2 = 2 becomes
                        // adelay=2000/2000.
                        String deley = settingBean.deley2 * 1000 + "/" + settingBean.deley2 * 1000;
                        cmd += settingBean.spd != 10 || settingBean.vol != 10 ? ",adelay=" + deley : "adelay=" + deley;
                    }
                    cmd += "[a1];";
                    voiceLabel = "[a1]";
                }
                String bgLabel;
                if (settingBean.vol2 != 10) {//音量 背景音乐
                    String vol2 = String.format("%.1f", (settingBean.vol2 - 10) / 10f + 1);
                    cmd += "[1:a]volume=" + vol2 + "[a2];";
                    bgLabel = "[a2]";
                } else {
                    bgLabel = "[1:a]";
                }
                // Output length in seconds: the duration divided by 1000, plus both delays, plus
                // one spare second. For example, 12500 with deley2 2 and deley1 0 gives 12 + 2 + 0
                // + 1 = 15, passed as -t to cut the longest-duration amix there.
                long mTime = Utils.getVoiceDuration(mOutPath);
                mTime = mTime / 1000 + settingBean.deley2 + settingBean.deley1 + 1;
                // A preview gets a timestamped py name and a creation a dated name. Either one is
                // an intermediate in cachePath, because AddAIGC writes the final copy.
                if (isPre) {
                    outPlayerPath = FileUtil.cachePath + "py" + System.currentTimeMillis() + "." + end;
                } else {
                    outPlayerPath = FileUtil.cachePath + FormatUtils.formatDate(System.currentTimeMillis()) + "_转音频." + end;
                }
                cmd += voiceLabel + bgLabel + "amix=inputs=2:duration=longest[a]\" -t " + mTime + " -map \"[a]\" " + outPlayerPath;
                LogUtil.show("cmd=" + cmd);
                int rc = FFmpeg.execute(cmd);
                if (rc == 0) {
                    LogUtil.show("音频混音成功" + outPlayerPath);
                } else {
                    // If mixing fails, the unmixed voice file is passed on instead.
                    outPlayerPath = mOutPath;
                }

                AddAIGC(outPlayerPath);

            } else {
                // With no background, preview plays the synthesized file as is, while create first
                // copies it under cachePath.
                if (isPre) {
                    outPlayerPath = mOutPath;
                } else {
                    //音频拷贝
                    outPlayerPath = FileUtil.cachePath + FormatUtils.formatDate(System.currentTimeMillis()) + "_转音频." + end;
                    FileUtil.copy(mOutPath, outPlayerPath);
                }
                AddAIGC(outPlayerPath);
            }
        }
    }

    /**
     * 添加AIGC元数据标识
     */
    private void AddAIGC(String mOutPath) {
        // The final file goes under FileUtil.rootPath (where the Local tab lists it; a preview
        // under filePath) with a dated name. The audio stream is copied without re-encoding and
        // only the AIGC metadata tag is added.
        outPlayerPath = (isPre ? FileUtil.filePath : FileUtil.rootPath) + FormatUtils.formatDate(System.currentTimeMillis()) + "_转音频." + end;
        // The parameter shadows the mOutPath field and holds the intermediate file from
        // ToConcatRunnable. The tag value is ApiService.aigc wrapped in single quotes.
        String cmd = "-i " + mOutPath + " -c:a copy -movflags use_metadata_tags -metadata AIGC='" + ApiService.aigc + "' " + outPlayerPath;
        int rc = FFmpeg.execute(cmd);
        LogUtil.show("cmd=" + cmd);
        // If tagging fails, the untagged intermediate becomes the result. LoadDone is called on
        // the main thread in both cases.
        if (rc != 0) {
            outPlayerPath = mOutPath;
        }
        runOnUiThread(() -> {
            if (rc == 0) {
                LogUtil.show("Add AIGC=成功" + outPlayerPath);
            }
            dialog.LoadDone();
        });
    }

    /**
     * 处理失败提示
     */
    private void Failed() {
        ToastUtils.showLongToast("处理失败，请重试！");
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reads the clipboard again so that newly copied text can be offered.
        setClipData();
    }

    private void setClipData() {
        // Runs 500 ms later and offers the banner only for non-empty text that differs from the
        // editor's. Errors, such as a clip item without text, are caught and ignored.
        App.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ClipData clipData = cm.getPrimaryClip();
                    if (clipData != null) {
                        ClipData.Item item = clipData.getItemAt(0);
                        urlMsg = item.getText().toString().trim();
                        String oldmsg = binding.contentEdit.getText().toString();
                        if (!TextUtils.isEmpty(urlMsg) && !TextUtils.equals(oldmsg, urlMsg)) {
                            LogUtil.show("setClipData==" + urlMsg);
                            binding.ntLay.setVisibility(View.VISIBLE);
                            binding.ntMsg.setText(urlMsg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 500);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops both the emotion sample and the preview.
        binding.scanView.adapter.playPause2();
        playPause();
    }

    /**
     * 事件传递
     *
     * @param baseBusBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseBusBean baseBusBean) {
        // Type 225 carries a ModelBusBean for the background label. Type 236 carries a PYBusBean
        // whose voice is applied with its emotion reset to neutral. Type 239 carries a PathBusBean
        // whose path text replaces the editor content.
        if (baseBusBean.Type == 225) {
            setMusicView((ModelBusBean) baseBusBean);
        } else if (baseBusBean.Type == 236) {
            AiTemplatesBean.VoiceListdata bean = ((PYBusBean) baseBusBean).bean;
            bean.Voice_emotion = "neutral";
            Zbtype(bean);
        } else if (baseBusBean.Type == 239) {
            PathBusBean bean = (PathBusBean) baseBusBean;
            binding.contentEdit.setText(bean.path);
        }
    }

    /**
     * 指定位置插入字符串
     * strSource: 原字符串
     * strInsert: 待插入的字符串
     * pos: 插入到strSource中的位置
     */
    public String insertString(String strSource, String strInsert, int pos) {
        // pos must lie between 0 and the string length, otherwise StringBuffer.insert throws
        // StringIndexOutOfBoundsException.
        StringBuffer sb = new StringBuffer(strSource);
        sb.insert(pos, strInsert);
        return sb.toString();
    }

    private void putjMap() {
        // Builds 20 keys in half-second steps from 0.5 to 10.0; i = 3 gives [1.5s], mapped to
        // <break time="1.5s"></break>. Keys use float formatting, so a marker matches only if
        // written the same way, for example [1.0s] rather than [1s].
        ThreadManager.getInstance().execute(() -> {
            float value = 0;
            for (int i = 1; i < 21; i++) {
                value = i / 2f;
                jMap.put("[" + value + "s]", "<break time=\"" + value + "s\"></break>");
            }
        });
    }

    private void toTextModel() {
        // Applies a cached template list at once, then requests a fresh one; a successful reply
        // replaces App.AiTemplates and the cache. Both paths call toMoRen, which changes nothing
        // once a voice has been chosen.
        String anchorJson = Storage.getString(this, "anchorJson");
        if (!TextUtils.isEmpty(anchorJson)) {
            App.AiTemplates = JsonUtil.parseJsonToBean(anchorJson, AiTemplatesBean.class);
            toMoRen();
        }
        ApiService.getAiVoiceTemplates(new ApiService.ApiListener() {
            @Override
            public void onSuccess(String res, int code) {
                AiTemplatesBean tesBean = JsonUtil.parseJsonToBean(res, AiTemplatesBean.class);
                if (tesBean != null && tesBean.code == 200 && tesBean.data != null) {
                    App.AiTemplates = tesBean;
                    Storage.saveString(VoiceDubActivity.this, "anchorJson", res);
                    toMoRen();
                }
            }

            @Override
            public void onFailure(String res, int code) {

            }
        });
    }

    private void toMoRen() {
        // Prefers the voice that onDestroy saved in py_data. Otherwise it takes the first voice of
        // the first category with a neutral emotion; missing lists throw and are caught, leaving
        // no voice chosen.
        String py_data = Storage.getString(this, "py_data");
        if (!TextUtils.isEmpty(py_data)) {
            AiTemplatesBean.VoiceListdata bean1 = JsonUtil.parseJsonToBean(py_data, AiTemplatesBean.VoiceListdata.class);
            toDefault(bean1);
        } else {
            try {
                AiTemplatesBean.VoiceListdata bean1 = App.AiTemplates.data.category_list.get(0).VoiceList.get(0);
                bean1.Voice_emotion = "neutral";
                toDefault(bean1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void toDefault(AiTemplatesBean.VoiceListdata bean1) {
        // Fills in a voice only when none is chosen, so a later template refresh never overrides
        // the user's pick.
        if (bean == null) Zbtype(bean1);
    }


    private void intExoPlayer(String string) {
        try {
            // Stops the progress updater and releases any earlier player before building a new
            // one. max is reset so that the next READY state records the new duration.
            App.mHandler.removeCallbacks(runnable);
            if (exoPlayer != null) {
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
            }
            max = 0;
            Uri uri = Uri.parse(string);
            exoPlayer = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), new DefaultTrackSelector(), new DefaultLoadControl());
            MediaSource mediaSource = new ExtractorMediaSource.Factory(
                    new DefaultDataSourceFactory(this, Util.getUserAgent(this, "qxvedio"))).
                    createMediaSource(uri);
            exoPlayer.prepare(mediaSource);
            exoPlayer.addListener(new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // The duration is in milliseconds and becomes the seek bar's max, so bar
                    // progress, seeks and the time labels all use that unit.
                    if (playbackState == Player.STATE_READY && max == 0) {
                        max = (int) exoPlayer.getDuration();
                        LogUtil.show("max==" + max + "-" + playFormat.format(new Date(max)));
                        binding.rightTime.setText(playFormat.format(new Date(max)));
                        binding.seekBar.setMax(max);
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {
                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    // A playback error rewinds and resets the controls rather than retrying.
                    playSeek0();
                }

                @Override
                public void onPositionDiscontinuity(int reason) {
                }

                @Override
                public void onSeekProcessed() {
                }
            });
            // The new player has not been asked to play yet, so this toggle starts playback.
            play();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //--------------------------试听播放器--------------------------------------
    private SimpleExoPlayer exoPlayer;

    public void play() {
        if (exoPlayer == null) return;
        // Toggles on getPlayWhenReady, that is, on whether playback was requested rather than on
        // whether audio is currently running.
        if (isPlaying()) {
            playPause();
        } else {
            playStart();
        }
    }

    public void playStart() {
        binding.playTv.setText("暂停播放");
        binding.pauseIv.setVisibility(View.VISIBLE);
        App.mHandler.removeCallbacks(runnable);
        // The position updater starts 10 ms later and then reposts itself every 100 ms.
        App.mHandler.postDelayed(runnable, 10);
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    public void playSeek0() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.seekTo(0);
        }
        binding.playTv.setText("试听前300字");
        binding.pauseIv.setVisibility(View.GONE);
        binding.leftTime.setText("00:00:00");
        binding.seekBar.setProgress(0);
    }

    public void playPause() {
        binding.playTv.setText("试听前300字");
        binding.pauseIv.setVisibility(View.GONE);
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
        App.mHandler.removeCallbacks(runnable);
    }

    /**
     * Formats a millisecond position as minutes, seconds and milliseconds by way of a Date.
     */
    private SimpleDateFormat playFormat = new SimpleDateFormat("mm:ss:SS");

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (exoPlayer == null) return;
            try {
                int playerPosition = (int) exoPlayer.getCurrentPosition();
                // Updates the bar and time every 100 ms until the track ends. At the end it stops
                // reposting, rewinds if playback was requested, and restores the idle labels.
                if (exoPlayer.getPlaybackState() != Player.STATE_ENDED) {
                    binding.seekBar.setProgress(playerPosition);
                    binding.leftTime.setText(playFormat.format(new Date(playerPosition)));
                    App.mHandler.postDelayed(this, 100);
                } else {
                    if (isPlaying()) {
                        exoPlayer.setPlayWhenReady(false);
                        exoPlayer.seekTo(0);
                        binding.seekBar.setProgress(0);
                    }
                    binding.leftTime.setText("00:00:00");
                    binding.playTv.setText("试听前300字");
                    binding.pauseIv.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    private int max;

    /**
     * Seeks to a millisecond position; without a player, dragging changes nothing but the bar.
     */
    private void changeProgeree(int progress) {
        if (exoPlayer != null) {
            exoPlayer.seekTo(progress);
            binding.leftTime.setText(playFormat.format(new Date(progress)));
        }
    }

    private boolean isPlaying() {
        return exoPlayer != null && exoPlayer.getPlayWhenReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Removing the pending poll ends the 5-second chain.
        App.mHandler.removeCallbacks(queryRunnable);
        try {
            App.mHandler.removeCallbacks(runnable);
            if (exoPlayer != null) {
                exoPlayer.stop();
                exoPlayer.release();
                exoPlayer = null;
            }

        } catch (Exception e) {
        }
        numberSet.clear();
        binding = null;
        //存储当前主播信息
        ThreadManager.getInstance().execute(() -> {
            // The chosen voice is saved as JSON under py_data, where toMoRen looks first on the
            // next visit.
            if (bean != null) {
                String json = JsonUtil.toJson(bean);
                Storage.saveString(App.mContext, "py_data", json);
            }
        });
    }


    //---------------数字识别--------------------------
    public Map<String, String> numberSet = new HashMap<>();
    /**
     * Per-type counters for number markers, so that each marker text is unique: the first n-type
     * reading is [=n1] and the second [=n2].
     */
    int nflag = 0, vflag = 0, tflag = 0;

    /**
     * Tags a selected number with a reading: n 1 uses Utils.Tonumber, n 2 uses Utils.numberToCn,
     * and any other value uses Utils.ToPhone. Selecting 2024 with n 1 inserts [=n1] after it and
     * maps 2024[=n1] to the reading, which getVoiceengine swaps in.
     */
    private void readValue(String text, String selValue, int start, int end, int n) {
        if (selValue.length() > 40) {
            ToastUtils.showToast("数字过长无法添加效果");
            return;
        }
        //选中区域与已有标记重叠时不可添加
        boolean canAdd = true;
        // Refuses the selection if either end falls inside the first occurrence of an existing
        // key. A key of length 9 at index 4 spans 4 to 12, so a selection starting at 8 is
        // refused.
        Set<String> keySet = numberSet.keySet();
        for (String key : keySet) {
            if (text.contains(key)) {
                int idx = text.indexOf(key);
                int max = idx + key.length() - 1;
                if ((start >= idx && start <= max) || (end >= idx && end <= max)) {
                    canAdd = false;
                }
            }
        }
        if (canAdd) {
            String keyWord = "";
            String value = "";
            if (n == 1) {
                nflag++;
                keyWord = "[=n" + nflag + "]";
                value = Utils.Tonumber(selValue);
            } else if (n == 2) {
                vflag++;
                keyWord = "[=v" + vflag + "]";
                value = Utils.numberToCn(selValue);
                LogUtil.show("selValue==" + value);
                numberSet.put(selValue + keyWord, value);
            } else {
                tflag++;
                keyWord = "[=t" + tflag + "]";
                value = Utils.ToPhone(selValue);
            }
            numberSet.put(selValue + keyWord, value);
            String inMsg = new StringBuffer(text).insert(end, keyWord).toString();
            binding.contentEdit.setText(inMsg);
            binding.contentEdit.setSelection(end + keyWord.length());
        } else {
            ToastUtils.showToast("此处暂时无法添加效果");
        }
    }

    private String curContent, curVoice_emotion, curVoice_type, curbgUrl;
    private int curSpd, curVol;

    /**
     * Snapshot of the last preview's inputs, which isCurrent compares against.
     */
    private void setCurrentString(String curContent) {
        this.curContent = curContent;
        this.curVoice_emotion = bean.Voice_emotion;
        this.curVoice_type = bean.VoiceType;
        this.curSpd = settingBean.spd;
        this.curVol = settingBean.vol;
        this.curbgUrl = bgUrl;
    }

    /**
     * Compares the text, emotion, voice type, background URL, spd and vol; vol2 and the delays are
     * not part of the match.
     */
    private boolean isCurrent(String text) {
        return bean != null &&
                TextUtils.equals(curContent, text) &&
                TextUtils.equals(curVoice_emotion, bean.Voice_emotion) &&
                TextUtils.equals(curVoice_type, bean.VoiceType) &&
                TextUtils.equals(curbgUrl, bgUrl) &&
                curSpd == settingBean.spd &&
                curVol == settingBean.vol;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and closes the page through back(); other keys return false
        // without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private void back() {
        finish();
    }

    class TobgRunnable implements Runnable {
        String tobgpath;

        public TobgRunnable(String path) {
            tobgpath = path;
        }

        @Override
        public void run() {
            // Writes a re-levelled copy to a new timestamped cache file with the same extension,
            // scaling by vol2/22: vol2 11 gives volume=0.5. A failed FFmpeg run falls back to the
            // original file, and both outcomes mark the background ready on the main thread.
            end2 = Utils.getEndWith(tobgpath);
            bgPath = FileUtil.cachePath + System.currentTimeMillis() + "." + end2;

            float vol = settingBean.vol2 / 22f;
            String cmd = "-i \"" + tobgpath + "\" -filter:a \"volume=" + vol + "\" " + bgPath;
            LogUtil.show("背景音量==" + cmd);
            int rc = FFmpeg.execute(cmd);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rc == 0) {
                        toFF(2);
                    } else {
                        LogUtil.show("背景音乐有问题");
                        bgPath = tobgpath;
                        toFF(2);
                    }
                }
            });
        }
    }

}
