/*
 * Lets the user attach a chosen reading to characters of a text, then returns the annotated text.
 * Characters that are keys of App.DyzMap become clickable spans, built on a worker thread. A click
 * opens DyzDialog with that key's options, and insertSigleString writes the choice into msg as
 * ch[item]. It also stores a phoneme markup string for that annotation in App.DyzSet and rebuilds
 * the spans, and the OK button posts the final msg on the event bus.
 */
package com.galvirex.factory.app.controller;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityDuoyinziLayoutBinding;
import com.galvirex.factory.app.model.PathBusBean;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.DyzDialog;

public class DuoYinZiActivity extends BaseActivity {

    private ActivityDuoyinziLayoutBinding binding;
    /**
     * Current text, annotations included; insertSigleString replaces it on each choice, and every
     * span build compares against it.
     */
    private String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityDuoyinziLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        msg = getIntent().getStringExtra("content");
        // A transparent highlight hides the default press colour on clickable spans.
        binding.contnet.setHighlightColor(Color.TRANSPARENT);
        initDyz();
        toClick();
    }

    private void initDyz() {
        // text is a snapshot of msg at call time, and the span indices refer to that snapshot.
        String text = msg;
        ThreadManager.getInstance().execute(() -> {
            int len = text.length();
            SpannableString spanString = new SpannableString(text);
            for (int i = 0; i < len; i++) {
                char ch = text.charAt(i);
                String key = ch + "";
                // Each character is looked up as a one-character string key.
                if (App.DyzMap.containsKey(key)) {
                    int flagIndex = i;
                    spanString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (Utils.isFastClick()) return;
                            // Clicks on spans built from an older msg are ignored, since their
                            // index could point at the wrong position now.
                            if (!text.equals(msg)) return;
                            // The edit is posted to the UI thread so msg is only changed there.
                            new DyzDialog(DuoYinZiActivity.this, App.DyzMap.get(key), (item, isSelectAll) -> runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    insertSigleString(ch, item, flagIndex, isSelectAll);
                                }
                            }));
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(Color.parseColor("#3096F8"));
                            ds.setUnderlineText(false);
                        }
                    }, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A build for an older text is dropped so it cannot overwrite the spans of a
                    // newer one.
                    if (!text.equals(msg)) return;
                    binding.contnet.setText(spanString);
                    binding.contnet.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });
        });
    }

    private void toClick() {
        binding.backBtn.setOnClickListener(v -> finish());
        binding.okBtn.setOnClickListener(v -> {
            EventBusUtil.sendEvent(new PathBusBean(239, msg));
            finish();
        });
    }

    public void insertSigleString(char ch, String item, int index, boolean isSelectAll) {
        // Example: ch 行 with item hang2 gives 行[hang2].
        String expression = ch + "[" + item + "]";
        StringBuffer sb = new StringBuffer();
        int len = msg.length();
        for (int i = 0; i < len; i++) {
            char curCh = msg.charAt(i);
            // With isSelectAll, every occurrence of ch is annotated, not just the clicked one.
            if (i == index || (isSelectAll && ch == curCh)) {
                //已标注过的多音字连同原有标注一起替换
                StringBuffer curBuffer = new StringBuffer();
                curBuffer.append(curCh);
                // Scans at most 10 characters to the right, capped at the last index, and stops at
                // ']'.
                int lastIndex = i + 10 > len - 1 ? len - 1 : i + 10;
                int curRightIndex = i;
                for (int j = i; j < lastIndex; j++) {
                    curRightIndex = j + 1;
                    char rightCh = msg.charAt(curRightIndex);
                    curBuffer.append(rightCh);
                    if (rightCh == ']') break;
                }
                String sign = curBuffer.toString();
                // If the scanned text is a stored annotation, i jumps to its ']' so the old
                // bracket is replaced rather than kept. Example: 银行[xing2] with index 1 and item
                // hang2 gives sign 行[xing2]; if that is stored, the output is 银行[hang2].
                if (App.DyzSet.containsKey(sign)) {
                    sb.append(expression);
                    App.DyzSet.put(expression, "<phoneme alphabet=\"py\" ph=\"" + item + "\">" + ch + "</phoneme>");
                    i = curRightIndex;
                } else {
                    sb.append(expression);
                    App.DyzSet.put(expression, "<phoneme alphabet=\"py\" ph=\"" + item + "\">" + ch + "</phoneme>");
                }
            } else {
                sb.append(curCh);
            }
        }
        msg = sb.toString();
        // Rebuilding spans after each change keeps click indices aligned with the new, longer
        // text.
        initDyz();
    }


}
