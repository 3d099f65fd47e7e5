// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): its login screen,
// started through Companion.launchActivity as from Kotlin. There is no account service here, so the screen says
// that login is not available and closes on its button (or back); it never signs anyone in.
package com.jk.fufeicommon.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class FufeiCommonLoginActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(this);
        message.setText("登录功能在此版本中不可用");
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, 0, 0, padding);
        root.addView(message);

        Button closeButton = new Button(this);
        closeButton.setText("关闭");
        closeButton.setOnClickListener(v -> finish());
        root.addView(closeButton);

        setContentView(root);
    }

    public static final class Companion {
        private Companion() {
        }

        /** fatherNode names the screen that asked for login, for statistics this stand-in does not keep. */
        public void launchActivity(Activity activity, String fatherNode) {
            activity.startActivity(new Intent(activity, FufeiCommonLoginActivity.class));
        }
    }
}
