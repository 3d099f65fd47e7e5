/*
 * Plays or shows one local media file, received as a VoiceBean in the Intent extra "data", and
 * offers open-folder, rename, delete and share actions on it. For any type other than 4, it builds
 * an XExoPlayer. playStart, playPause and a runnable on the shared App.mHandler then keep the play
 * button, the rotating view, the seek bar and the time labels in step with the player. The
 * runnable posts itself again every 100 ms only while playback continues. onPause pauses, and
 * onDestroy removes the runnable and releases the player, so no progress tick outlives the screen.
 */
package com.galvirex.factory.app.controller;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.BaseActivity;
import com.galvirex.factory.app.databinding.ActivityPlayLocalBinding;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.service.XExoPlayer;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.GlideUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.ToastUtils;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.RenameEditDialog;
import com.galvirex.factory.app.view.deleteDialog;

import java.io.File;

public class PlayLocalActivity extends BaseActivity {

    private ActivityPlayLocalBinding binding;
    private XExoPlayer exoPlayer;
    private VoiceBean bean;
    /**
     * Holds only the most recent animator; stopAnimation cancels that one.
     */
    ObjectAnimator rotate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTranslucentStatus2(this);
        binding = ActivityPlayLocalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        // The extra must be present; a missing bean would fail at the first field access below.
        bean = (VoiceBean) getIntent().getSerializableExtra("data");

        // Type 1 shows the video surface, 2 the audio view and 4 the image; each type hides the
        // other two views.
        binding.exoView.setVisibility(bean.type == 1? View.VISIBLE : View.GONE);
        binding.audioPlay.setVisibility(bean.type == 2? View.VISIBLE : View.GONE);
        binding.imageIv.setVisibility(bean.type == 4 ? View.VISIBLE : View.GONE);
        if (bean.type == 4) {//图片
            // A .gif path is loaded as a GIF so that it animates; other images go through
            // GlideUtil.
            if (bean.filePath.endsWith(".gif")) {
                Glide.with(this).asGif().load(bean.filePath).into(binding.imageIv);
            } else {
                GlideUtil.loadImage(this, bean.filePath, binding.imageIv);
            }
        } else {
            // Any type other than 4 goes to the player, including types with no matching view.
            initExoPlayer();
        }
        toClick();
    }

    private void initExoPlayer() {
        binding.title.setText(bean.name);
        // The duration read from the file sets both the seek bar range and the total-time label,
        // and the progress ticks write positions on the same scale.
        max = Utils.getDuration(bean.filePath);
        binding.seek1.setMax(max);
        binding.rightTime.setText(FormatUtils.format(max));
        binding.seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //滑动结束
                if (exoPlayer != null) {
                    // Seeking waits until the drag ends, so the player is not seeked on every
                    // progress change.
                    int progress = seekBar.getProgress();
                    exoPlayer.seekTo(progress);
                }
            }
        });
        //播放器准备
        exoPlayer = new XExoPlayer(new DefaultRenderersFactory(this), new DefaultTrackSelector(), new DefaultLoadControl());
        // Only type 1 gets a video surface; audio plays with none. Callback state 110 toggles to
        // paused.
        exoPlayer.initExoPlayer(this, bean.type == 1 ? binding.exoView : null, bean.filePath, state -> {
            if (state == 110) {//button
                playPause();
            }
        });
        // Playback starts on its own once the player is set up.
        play();
    }

    private int max = 0;
    /**
     * Toggles the player: it pauses while playing, and otherwise starts.
     */
    public void play() {
        if (exoPlayer == null) {
            return;
        }
        if (exoPlayer.isPlaying()) {
            playPause();
        } else {
            playStart();
        }
    }

    private void startAnimation() {
        // One turn every 3000 ms; a repeat count of -1 repeats it until cancelled, and the linear
        // interpolator keeps the speed even across turns.
        rotate = ObjectAnimator.ofFloat(binding.yuanV, "rotation", 0f, 360f).setDuration(3000);
        rotate.setRepeatCount(-1);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.start();
    }

    private void stopAnimation() {
        if (rotate != null) {
            rotate.cancel();
        }
    }

    /**
     * 播放
     */
    public void playStart() {
        if (exoPlayer != null) {
            exoPlayer.playStart();
        }
        binding.playBtn.setImageResource(R.mipmap.voice_pause);
        startAnimation();
        // Removing the runnable before posting it keeps a single progress loop when play is
        // pressed repeatedly.
        App.mHandler.removeCallbacks(runnable);
        App.mHandler.postDelayed(runnable, 100);
    }

    /**
     * 暂停播放
     */
    public void playPause() {
        if (exoPlayer != null) {
            exoPlayer.playPause();
        }
        stopAnimation();
        binding.playBtn.setImageResource(R.mipmap.voice_play);
        // Removing the runnable stops the progress loop, so the labels freeze at the paused
        // position.
        App.mHandler.removeCallbacks(runnable);
    }

    /**
     * 更新进度
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(exoPlayer == null){
                return;
            }
            long position = exoPlayer.getCurrentPosition();//最新进度
            //刷新进度
            if (exoPlayer.getPlaybackState() != Player.STATE_ENDED) {
                // While playing, the runnable re-posts itself 100 ms later; if the player stopped
                // on its own, playPause brings the button and animation into line, and the loop
                // ends.
                if (exoPlayer.isPlaying()) {
                    binding.leftTime.setText(FormatUtils.format(position));
                    binding.seek1.setProgress((int) position);
                    App.mHandler.postDelayed(this, 100);//更新
                } else {
                    //未在播放
                    playPause();
                }
            } else {
                binding.seek1.setProgress(0);
                exoPlayer.seekTo(0);
                binding.leftTime.setText("00:00");
                playPause();
            }
        }
    };

    private void toClick() {
        binding.backBtn.setOnClickListener(v -> finish());
        binding.playBtn.setOnClickListener(v -> play());

        //打开所在文件夹
        binding.openLay.setOnClickListener(v -> {
            Utils.openDir(bean.filePath, this);
        });
        //重命名
        binding.renameLay.setOnClickListener(v -> {
            // Renaming runs only once PermissionsDocChecker calls back, after the user has been
            // asked about all-files access.
            PermissionsDocChecker(result -> RenameFile(), "本功能需要用到所有文件访问权限，用于文件的重命名，是否确认授权？");
        });
        //删除
        binding.deleteLay.setOnClickListener(v -> {
            // Deletion runs only after the permission check and the confirmation; the screen
            // closes once the file is deleted.
            PermissionsDocChecker(result -> {
                new deleteDialog(this, "是否确定删除文件？\n删除后相册中文件同时会删除", () -> {
                    // File.delete returns false rather than throwing, so failure is reported with
                    // a toast and the screen stays open.
                    if (new File(bean.filePath).delete()) {
                        finish();
                    } else {
                        ToastUtils.showToast("删除失败");
                    }
                });
            }, "本功能需要用到所有文件访问权限，用于删除此文件，是否确认授权？");
        });
        //分享
        binding.shareLay.setOnClickListener(v -> {
            shareFile(bean.filePath, this);
        });
    }

    private void RenameFile() {
        // An unchanged name does nothing; the new name is placed in the same folder, e.g.
        // /a/b/old.mp3 renamed to new.mp3 becomes /a/b/new.mp3.
        new RenameEditDialog(this, bean.name, name -> {
            if (!TextUtils.equals(name, bean.name)) {
                File oldFile = new File(bean.filePath);
                String newFileName = oldFile.getParent() + "/" + name;
                // On failure the bean and title keep the old values, so later actions still point
                // at the existing file.
                if (!oldFile.renameTo(new File(newFileName))) {
                    ToastUtils.showToast("重命名失败");
                    return;
                }
                // The bean is updated only after a successful rename, so open, delete and share
                // act on the new path.
                bean.name = name;
                bean.filePath = newFileName;
                binding.title.setText(bean.name);
                try {
                    App.mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(newFileName))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void shareFile(String pathName, Context context) {
        try {
            File file = new File(pathName);
            if (file.exists()) {
                final String type;
                // The MIME type comes from the path: video first, then file type 4 as an image,
                // and anything else as audio.
                if (Utils.isVedio(pathName)) {
                    type = "video/*";
                } else if (Utils.getFileType(pathName) == 4) {
                    type = "image/*";
                } else {
                    type = "audio/*";
                }
                LogUtil.show("mimeType==" + type);
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri fileUri = FileProvider.getUriForFile(context, App.mContext.getPackageName() + ".fileprovider", file);
                    share_intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                } else {
                    share_intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                }
                share_intent.setType(type);//设置分享内容的类型
                // NEW_TASK allows starting the chooser from a context that is not an Activity; the
                // read grant lets the receiving app open the content URI.
                share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(share_intent, "分享文件"));
            } else {
                ToastUtils.showToast("分享文件文件不存在");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("分享功能异常");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        // Removing the runnable stops pending progress ticks from touching the player or views
        // after the screen is gone.
        App.mHandler.removeCallbacks(runnable);
        if (exoPlayer != null) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and stops the progress loop; for an image, exoPlayer
        // is null and only the button and animation are reset.
        playPause();
    }
}
