package com.galvirex.factory.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.util.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** What the job tests share: the API stand-in, the pay state (set here, by test code alone), media made with ffmpeg, waiting. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the API stand-in on this machine (once) and points HttpUtil at it. */
    public static String startApi() {
        try {
            String url = ApiServer.start(0);
            System.setProperty("api.base.url", url);
            return url;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the user in, in the pay SDK stand-in's stored state. */
    public static void logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("fufeicommon_user", Context.MODE_PRIVATE)
                .edit().putString("jwt", "test-token").commit();
    }

    /** A logged-in VIP user, as the start-up config would report one. */
    public static void makeVip() {
        logIn();
        RuntimeEnvironment.getApplication().getSharedPreferences("fufeicommon_user", Context.MODE_PRIVATE)
                .edit().putBoolean("vip", true).commit();
        App.isVipState = true;
    }

    /** Makes the app's folders and returns a new file in the test's own input folder. */
    public static File input(String name) {
        FileUtil.createAllDir();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "test-input");
        dir.mkdirs();
        return new File(dir, name);
    }

    /** Runs Debian's ffmpeg to make test media; fails the test if it fails. */
    public static File ffmpeg(File out, String... args) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-loglevel", "error", "-nostdin", "-y"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out.getAbsolutePath());
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0) {
                fail("ffmpeg failed: " + cmd);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return out;
    }

    /** A sine tone of the given length. */
    public static File tone(String name, double seconds) {
        return ffmpeg(input(name), "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds);
    }

    /** A test pattern of the given size and length, with a sine tone. */
    public static File video(String name, String size, double seconds) {
        return ffmpeg(input(name), "-f", "lavfi", "-i", "testsrc=size=" + size + ":rate=25:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-pix_fmt", "yuv420p", "-shortest");
    }

    /** Length in seconds, by ffprobe (a format or stream entry, e.g. "format=duration"). */
    public static double probe(File file, String entry) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entry,
                    "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath()).start();
            String out = new String(p.getInputStream().readAllBytes()).trim().split("\\s+")[0];
            p.waitFor();
            return Double.parseDouble(out);
        } catch (Exception e) {
            throw new AssertionError(file + " " + entry, e);
        }
    }

    /** Runs the main looper (where the app's callbacks land) until the condition holds. */
    public static void waitFor(String what, long timeoutMs, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest toast, also of the app's own ToastUtils toasts (a TextView as their view); null if none. */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() instanceof android.widget.TextView
                ? ((android.widget.TextView) toast.getView()).getText().toString()
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * Robolectric destroys no screen, so those a test opened stay on the event bus and would hear
     * a picked file (event 1235) too; destroyed, they would have left it.
     */
    @SuppressWarnings("unchecked")
    public static void stopScreensListening() {
        try {
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                if (subscriber instanceof Activity) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts, as Android would, the activity that `from` asked for last, and checks it is of the class expected. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
