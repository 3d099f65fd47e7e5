/*
 * Makes an mp3 form of an audio file and hands its path to the listener on App.mHandler's thread.
 * An mp3 input under an hour is passed through unchanged. Other inputs are encoded with FFmpeg
 * into FileUtil.filePath. If encoding fails, the partial output is deleted and the listener gets
 * the input path instead.
 */
package com.galvirex.factory.app.service;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.util.FileUtil;

import java.io.File;

public class ToTextRunnable implements Runnable {
    public String inPath = "";
    public long dur = 0;
    public mp3Listener listener;

    public ToTextRunnable(String str, long dur, mp3Listener listener) {
        this.inPath = str;
        this.dur = dur;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The suffix test is case-sensitive, so ".MP3" files are encoded. If dur is in
        // milliseconds, 3600000 is one hour.
        if (inPath.endsWith("mp3") && dur < 3600000) {
            App.mHandler.post(() -> listener.onSuccess(inPath));
            return;
        }
        File file = new File(inPath);
        // All dots are dropped from the name and a hash of the full path is appended, so "a.b.wav"
        // becomes "abwav<hash>.mp3". An existing output is reused and not encoded again.
        String outPath = FileUtil.filePath + file.getName().replace(".", "")
                + Integer.toHexString(file.getAbsolutePath().hashCode()) + ".mp3";
        if (new File(outPath).exists()) {
            App.mHandler.post(() -> listener.onSuccess(outPath));
        } else {
            int rc;
            // Above one hour, atempo=2 doubles the playback speed, so a 2-hour input becomes about
            // 1 hour. An input of exactly 3600000 is encoded at normal speed.
            if (dur > 3600000) {
                // Output is 96 kbps at a 22050 Hz sample rate.
                rc = FFmpeg.execute(new String[]{"-i", inPath, "-af", "atempo=2", "-ab", "96k", "-ar", "22050", outPath});
            } else {
                rc = FFmpeg.execute(new String[]{"-i", inPath, "-ab", "96k", "-ar", "22050", outPath});
            }
            // FFmpeg.execute returns 0 on success.
            if (rc == 0) {
                App.mHandler.post(() -> listener.onSuccess(outPath));
            } else {
                new File(outPath).delete();
                App.mHandler.post(() -> listener.onSuccess(inPath));
            }
        }
    }

    public interface mp3Listener {
        void onSuccess(String str);
    }
}
