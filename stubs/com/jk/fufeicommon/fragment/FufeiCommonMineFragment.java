// Stand-in for the maker's pay/sign-in SDK (com.jk.fufeicommon, not served by any registry): the "me" tab, made
// through Companion.getInstance as from Kotlin. It shows the account state (logged in or not, from the stored login
// token; VIP or not, as the app passes it) and a button that asks the app for the VIP screen by posting
// FufeiCommonEventMessage MINE_GOVIP on EventBus.getDefault().
package com.jk.fufeicommon.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.event.FufeiCommonEventbusCode;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;

import org.greenrobot.eventbus.EventBus;

public class FufeiCommonMineFragment extends Fragment {
    public static final Companion Companion = new Companion();

    private TextView loginView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);

        loginView = new TextView(requireContext());
        loginView.setTextSize(18);
        root.addView(loginView);

        TextView vipView = new TextView(requireContext());
        vipView.setPadding(0, padding / 2, 0, padding);
        boolean isVip = getArguments() != null && getArguments().getBoolean("isVip");
        vipView.setText(isVip ? "VIP会员" : "未开通VIP");
        root.addView(vipView);

        Button vipButton = new Button(requireContext());
        vipButton.setText("开通VIP");
        vipButton.setOnClickListener(v ->
                EventBus.getDefault().post(new FufeiCommonEventMessage<>(FufeiCommonEventbusCode.MINE_GOVIP)));
        root.addView(vipButton);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loginView.setText(TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(requireContext())) ? "未登录" : "已登录");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loginView = null;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only isVip is used. The other arguments set up parts of the maker's "me" page that this stand-in does
         * not have.
         */
        public Fragment getInstance(boolean firstOption, boolean isVip, Object thirdOption, int fourthOption,
                                    String fifthOption, boolean sixthOption, boolean seventhOption) {
            FufeiCommonMineFragment fragment = new FufeiCommonMineFragment();
            Bundle arguments = new Bundle();
            arguments.putBoolean("isVip", isVip);
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
