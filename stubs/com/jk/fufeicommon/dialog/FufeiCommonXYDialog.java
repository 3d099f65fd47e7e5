// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): the privacy-consent
// dialog of the first start. A short text with "agree" and "exit" buttons, which close it and call
// XYDialogCallback.yes() / exit(). It cannot be dismissed any other way.
package com.jk.fufeicommon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FufeiCommonXYDialog extends Dialog {
    private XYDialogCallback callBack;

    public FufeiCommonXYDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public FufeiCommonXYDialog setCallBack(XYDialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = Math.round(16 * getContext().getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(getContext());
        title.setText("用户协议与隐私政策");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        TextView message = new TextView(getContext());
        message.setText("感谢使用本应用。我们会按照《用户协议》和《隐私政策》处理您的信息，仅用于提供本应用的功能。"
                + "请您阅读并同意后开始使用。");
        message.setPadding(0, padding, 0, padding);
        root.addView(message);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button exitButton = new Button(getContext());
        exitButton.setText("不同意并退出");
        exitButton.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.exit();
            }
        });
        Button yesButton = new Button(getContext());
        yesButton.setText("同意");
        yesButton.setOnClickListener(v -> {
            dismiss();
            if (callBack != null) {
                callBack.yes();
            }
        });
        buttons.addView(exitButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(yesButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    public interface XYDialogCallback {
        void exit();

        void yes();
    }
}
