/*
 * Shows the audio tool buttons and sends each tap through a permission check to a picker screen.
 * Buttons 1–6, 8 and 9 store their number in the static App.audioFlag and open
 * SelectVoiceActivity. Button 7 sets App.vedioFlag to 2 and opens SelectVedioActivity, and button
 * 10 logs a statistics event and opens VoiceDubActivity. The flag is written before the permission
 * request because the picker starts later, from the callback, and reads whatever value App holds
 * at that time.
 */
package com.galvirex.factory.app.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.controller.SelectVedioActivity;
import com.galvirex.factory.app.controller.SelectVoiceActivity;
import com.galvirex.factory.app.controller.VoiceDubActivity;
import com.galvirex.factory.app.databinding.FragmentAudioBinding;
import com.galvirex.factory.app.util.ActivityUtil;
import com.galvirex.factory.app.util.StatisticsManager;

public class HomeAudioFragment extends Fragment {

    private FragmentAudioBinding binding;
    private BaseActivity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAudioBinding.inflate(inflater, container, false);
        init();
        return binding.getRoot();
    }

    private void init() {
        binding.audioIv1.setOnClickListener(v -> toClick(1));
        binding.audioIv2.setOnClickListener(v -> toClick(2));
        binding.audioIv3.setOnClickListener(v -> toClick(3));
        binding.audioIv4.setOnClickListener(v -> toClick(4));
        binding.audioIv5.setOnClickListener(v -> toClick(5));
        binding.audioIv6.setOnClickListener(v -> toClick(6));
        // Writes App.vedioFlag, the same field the video tab sets to 1–9 and the picture tab sets
        // to 10, and asks only for video read access, with request code 1.
        binding.audioIv7.setOnClickListener(v -> {
            App.vedioFlag = 2;
            mContext.PermissionsChecker(new BaseActivity.SetResult() {
                @Override
                public void getResult(boolean judge) {
                    // The callback ignores judge and opens the picker whenever BaseActivity
                    // invokes it; BaseActivity decides which permission outcomes lead here.
                    ActivityUtil.intentActivity(mContext, SelectVedioActivity.class, "main");
                }
            }, Manifest.permission.READ_MEDIA_VIDEO, 1);
        });
        binding.audioIv8.setOnClickListener(v -> toClick(8));
        binding.audioIv9.setOnClickListener(v -> toClick(9));
        binding.audioIv10.setOnClickListener(v -> {
            StatisticsManager.INSTANCE.statistics("main", "music");
            mContext.PermissionsChecker(new BaseActivity.SetResult() {
                @Override
                public void getResult(boolean judge) {
                    ActivityUtil.intentActivity(mContext, VoiceDubActivity.class);
                }
            }, Manifest.permission.READ_MEDIA_AUDIO, 2);
        });
        // INVISIBLE rather than GONE, so button 10 keeps its layout space when the channel name
        // contains "hw"; its listener stays attached.
        binding.audioIv10.setVisibility(App.CHANNEL.contains("hw")?View.INVISIBLE:View.VISIBLE);
    }

    /**
     * Common path for the plain audio buttons: the flag is set first, then read-audio permission
     * is requested with code 2, then SelectVoiceActivity opens tagged "main".
     */
    private void toClick(int flag) {
        App.audioFlag = flag;
        mContext.PermissionsChecker(new BaseActivity.SetResult() {
            @Override
            public void getResult(boolean judge) {
                ActivityUtil.intentActivity(mContext, SelectVoiceActivity.class, "main");
            }
        }, Manifest.permission.READ_MEDIA_AUDIO, 2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
