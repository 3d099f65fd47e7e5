/*
 * A MediaPlayer that loads and synchronously prepares its source in the constructor, then reports
 * to a JKListener: onStart and onPause from the play methods, onComple on end, error or load
 * failure, and onProgress while playing. Progress comes from a runnable that reposts itself on
 * App.mHandler every 100 ms while the player is playing. It is started only when isProgess is
 * true. Each start path removes any pending copy before posting, and the pause, completion and
 * error paths remove it.
 */
package com.galvirex.factory.app.view;

import android.media.MediaPlayer;
import android.net.Uri;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.util.LogUtil;

public class JKPlayer extends MediaPlayer {
    public JKListener jkListener;
    public Uri uri;
    /**
     * When false, no start path schedules the position runnable, so onProgress is never called.
     */
    public boolean isProgess = true;

    public JKPlayer(String path, Uri uri, JKListener listener, boolean isProgess) {
        jkListener = listener;
        this.isProgess = isProgess;
        // runnable is a field initializer, which Java runs before this constructor body, so it
        // already exists when init's failure path removes it.
        init(path, uri);
    }

    public void init(String path, Uri uri) {
        try {
            // A non-null uri wins: it is opened through App.mContext and path is ignored;
            // otherwise path is used.
            if (uri == null) {
                setDataSource(path);
            } else {
                setDataSource(App.mContext, uri);
            }
            prepare();//准备音频
            setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                    LogUtil.show("onCompletion= 播放结束");
                    if (jkListener != null) {
                        jkListener.onComple();
                    }
                    App.mHandler.removeCallbacks(runnable);
                    // Seeks back to 0 ms so the next start plays from the beginning.
                    setProgress(0);
                }
            });
            setOnErrorListener(new OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtil.show("onError= 播放出错");
                    try {
                        App.mHandler.removeCallbacks(runnable);
                        if (isPlaying()) {
                            stop();
                        }
                        release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The player is released above, so the completion listener cannot fire;
                    // onComple is called here directly so it follows an error.
                    if (jkListener != null) {
                        jkListener.onComple();
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            // Failure to set the source or to prepare is reported through onComple, the same
            // callback used for a normal end.
            e.printStackTrace();
            if (jkListener != null) {
                jkListener.onComple();
            }
            App.mHandler.removeCallbacks(runnable);
        }
    }


    /**
     * Toggles playback: if playing, it pauses and reports onPause; otherwise it starts, restarts
     * position polling when enabled and reports onStart.
     */
    public void Play() {
        try {
            if (isPlaying()) {
                pause();
                if (jkListener != null) {
                    jkListener.onPause();
                }
                App.mHandler.removeCallbacks(runnable);
            } else {
                start();

                if (isProgess) {
                    // Removing before posting keeps at most one polling chain pending.
                    App.mHandler.removeCallbacks(runnable);
                    App.mHandler.postDelayed(runnable, 100);
                }

                if (jkListener != null) {
                    jkListener.onStart();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setProgress(int progress) {
        seekTo(progress);
    }


    public void playStart() {
        try {
            if (!isPlaying()) {
                start();

                if (isProgess) {
                    App.mHandler.removeCallbacks(runnable);
                    App.mHandler.postDelayed(runnable, 100);
                }
                if (jkListener != null) {
                    jkListener.onStart();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playPause() {
        try {
            if (isPlaying()) {
                pause();
                if (jkListener != null) {
                    jkListener.onPause();
                }
                App.mHandler.removeCallbacks(runnable);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Once the player stops playing, the runnable skips the repost and the chain ends
                // by itself; while playing at 2.5 s it reports onProgress(2500) and runs again
                // about 100 ms later.
                if (isPlaying()) {
                    int current = getCurrentPosition();
                    if (jkListener != null) {
                        jkListener.onProgress(current);
                    }
                    App.mHandler.postDelayed(this,100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public interface JKListener {
        public void onStart();

        public void onProgress(int pro);

        public void onPause();

        public void onComple();
    }

}
