package com.galvirex.factory.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.Utils;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * What the job tests share: the API stand-in, the pay state (set here, by test code alone), media made with ffmpeg,
 * the host's MediaStore and media reader, the app's static state put back for each test, waiting.
 */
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

    /** A PDF of one blank page, made with PdfBox. */
    public static File pdf(String name) {
        File file = input(name);
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(file);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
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

    /** The host's media reader (MediaMetadataRetriever) knows the file: its duration and bitrate, by ffprobe. */
    public static File known(File file) {
        String path = file.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                String.valueOf(Math.round(probe(file, "format=duration") * 1000)));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_BITRATE,
                String.valueOf((long) probe(file, "format=bit_rate")));
        return file;
    }

    /** The last accepted tap (Utils.isFastClick) is static: a tap of an earlier test must not swallow this test's first. */
    public static void forgetLastClick() {
        try {
            Field lastClick = Utils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The FileProvider keeps (statically) the folders of the first test that shared a file: this test's are read anew. */
    public static void forgetFileProviderRoots() {
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** FileUtil.cachePath is static, set once in a process, while under Robolectric each test has its own folders: points it at this test's. */
    public static void cacheInThisTestsFolder() {
        FileUtil.cachePath = RuntimeEnvironment.getApplication().getExternalCacheDir().getAbsolutePath() + "/";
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

    /** The text the screen's TextView with this id shows. */
    public static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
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

    /**
     * Stands in for the host's MediaStore, which holds no rows under Robolectric: holds rows for the
     * files a test made and answers each query, whatever its selection, with the columns it asks for.
     * Registered under another authority, it stands in for another app's provider.
     */
    public static class MediaRows extends ContentProvider {
        private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

        /** An empty MediaStore (authority "media"), in place of any earlier one. */
        public static MediaRows install() {
            MediaRows rows = new MediaRows();
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, rows);
            return rows;
        }

        /** A row in the audio table: name, path, size, date modified (s) and duration (ms, by ffprobe). */
        public File audio(File file) {
            put(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, timed(file));
            return file;
        }

        /** A row in the video table, with the same columns as an audio row. */
        public File video(File file) {
            put(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, timed(file));
            return file;
        }

        /** A row in the images table: name, path, size and date modified (s). */
        public File image(File file) {
            put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row(file));
            return file;
        }

        /** A row of the given columns and values (column, value, column, value...) for the Uri. */
        public void add(Uri uri, Object... columnsAndValues) {
            Map<String, Object> row = new HashMap<>();
            for (int i = 0; i < columnsAndValues.length; i += 2) {
                row.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
            }
            put(uri, row);
        }

        private void put(Uri table, Map<String, Object> row) {
            tables.computeIfAbsent(table.getPath(), k -> new ArrayList<>()).add(row);
        }

        private static Map<String, Object> row(File file) {
            Map<String, Object> row = new HashMap<>();
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            row.put(MediaStore.MediaColumns.SIZE, file.length());
            row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
            return row;
        }

        private static Map<String, Object> timed(File file) {
            Map<String, Object> row = row(file);
            row.put(MediaStore.MediaColumns.DURATION, Math.round(probe(file, "format=duration") * 1000));
            return row;
        }

        /** The table's rows in the columns asked for (all a row has when none are named). */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<Map<String, Object>> table = tables.getOrDefault(uri.getPath(), new ArrayList<>());
            String[] columns = projection != null ? projection
                    : table.isEmpty() ? new String[0] : table.get(0).keySet().toArray(new String[0]);
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Map<String, Object> row : table) {
                Object[] values = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = row.get(columns[i]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
