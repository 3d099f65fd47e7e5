package com.galvirex.factory.app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog;
import com.jk.fufeicommon.utils.FufeiCommonDataUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Shared helpers: the VIP gate, file kinds and names, media durations, sharing, the status bar and
 * the number readings of the dubbing screen.
 */
public class Utils {

    // ---------------- VIP gate ----------------

    /**
     * Whether the user is VIP, as the start-up config reported it (LoadingActivity sets
     * App.isVipState).
     */
    public static boolean isVip() {
        return App.isVipState;
    }

    /**
     * The gate in front of a paid feature: true lets a VIP user through. Anyone else is sent on and
     * gets false: to login when nobody is logged in, otherwise to the pay screen. node is the
     * statistics node of the feature, handed to login or pay as their fatherNode.
     */
    public static boolean isLoginVipDialog(Activity activity, String node) {
        if (isVip()) {
            return true;
        }
        if (TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(activity))) {
            // BaseActivity.onResume reads this flag: back from a login without VIP, the user is
            // taken on to the pay screen.
            App.toLogin = true;
            FufeiCommonLoginDialog.Companion.launchActivity(activity, node);
        } else {
            ActivityUtil.intentVipActivity(activity, node);
        }
        return false;
    }

    /**
     * "Go VIP" from the Me tab: login or the pay screen as isLoginVipDialog sends them; nothing for
     * a VIP user.
     */
    public static void isLoginVip(Activity activity, String node) {
        isLoginVipDialog(activity, node);
    }

    /**
     * The statistics node of the document feature App.docFlag stands for (HomeDocFragment's tiles,
     * named like "PDF_Pic_show").
     */
    public static String getDocNode() {
        switch (App.docFlag) {
            case 1:
                return "PDF_Word_show";
            case 2:
                return "Pic_PDF_show";
            case 3:
                return "PDF_Pic_show";
            case 4:
                return "Word_PDF_show";
            case 5:
                return "PDF_Excel_show";
            case 6:
                return "Excel_PDF_show";
            case 7:
                return "PDF_PPT_show";
            case 8:
                return "PPT_PDF_show";
            case 9:
                return "PDF_TXT_show";
            case 10:
                return "PDF_compress_show";
            case 11:
                return "PDF_split_show";
            default:
                return "document";
        }
    }

    // ---------------- file kinds and names ----------------

    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3g2", "avi", "dv", "flv", "f4v", "mkv", "mov", "mpeg", "mpg", "ts",
            "mts", "m2ts", "vob", "webm", "wmv", "asf", "rm", "rmvb", "ogv"));
    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList(
            "mp3", "wav", "flac", "m4a", "aac", "ogg", "oga", "opus", "ac3", "wma", "amr", "aiff", "aif",
            "mp2", "ape", "m4r", "mka", "mid", "midi"));
    private static final Set<String> DOCUMENT = new HashSet<>(Arrays.asList(
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt"));
    private static final Set<String> PICTURE = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "apng", "bmp", "webp", "heic", "heif", "tif", "tiff", "tga",
            "jp2", "pbm"));

    /**
     * The extension after the last dot of the name, without the dot and in its own case; "" when
     * there is none. For example "a/b.c/Song.MP3" gives "MP3".
     */
    public static String getFileSuffix(String nameOrPath) {
        if (nameOrPath == null) {
            return "";
        }
        String name = new File(nameOrPath).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * The extension of the path, as getFileSuffix.
     */
    public static String getEndWith(String path) {
        return getFileSuffix(path);
    }

    /**
     * The Local tab's kind of a file, by extension in any case: 1 video, 2 audio, 3 document,
     * 4 picture, 0 anything else (listed under "all" only).
     */
    public static int getFileType(String path) {
        String suffix = getFileSuffix(path).toLowerCase(Locale.ROOT);
        if (VIDEO.contains(suffix)) {
            return 1;
        }
        if (AUDIO.contains(suffix)) {
            return 2;
        }
        if (DOCUMENT.contains(suffix)) {
            return 3;
        }
        if (PICTURE.contains(suffix)) {
            return 4;
        }
        return 0;
    }

    public static boolean isAudio(String name) {
        return getFileType(name) == 2;
    }

    public static boolean isVedio(String path) {
        return getFileType(path) == 1;
    }

    /**
     * Whether a file shared in from another app is of a kind the app works on.
     */
    public static boolean isBoolType(String fileName) {
        return getFileType(fileName) != 0;
    }

    /**
     * The MIME type for open and share intents, or any type when the extension is unknown.
     */
    public static String getMIMEType(String path) {
        String suffix = getFileSuffix(path).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        return type != null ? type : "*/*";
    }

    /**
     * The name the providing app gives the Uri (OpenableColumns.DISPLAY_NAME), or null.
     */
    public static String getFileRealNameFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getLastPathSegment();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // A provider that refuses the query leaves the name unknown.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A size as text with one decimal: for example 1258291 gives "1.2MB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        double value = size / 1024.0;
        if (value < 1024) {
            return format.format(value) + "KB";
        }
        value /= 1024;
        if (value < 1024) {
            return format.format(value) + "MB";
        }
        return format.format(value / 1024) + "GB";
    }

    /**
     * A time in milliseconds as a date for display, "yyyy-MM-dd HH:mm".
     */
    public static String formatDate(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(ms));
    }

    // ---------------- media durations ----------------

    /**
     * The media's duration in milliseconds, or 0 when it cannot be read.
     */
    public static int getDuration(String path) {
        return (int) getVoiceDuration(path);
    }

    /**
     * The audio's duration in milliseconds, or 0 when it cannot be read.
     */
    public static long getVoiceDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            // Unreadable or missing files and odd metadata count as no duration.
            e.printStackTrace();
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ---------------- clipboard, sharing, opening ----------------

    /**
     * Puts the text on the clipboard; the callers tell the user.
     */
    public static void copyTextView(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void shareTXT(Context context, String path) {
        shareFile(context, path, "text/plain");
    }

    public static void shareImage(Context context, String path) {
        shareFile(context, path, "image/*");
    }

    private static void shareFile(Context context, String path, String type) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtils.showToast("分享文件文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri(context, new File(path)));
        intent.setType(type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "分享文件");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static Uri fileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Opens the folder that holds the file in a file manager. Where no app opens folders, the file
     * itself is offered to the apps that open its type.
     */
    public static void openDir(String filePath, Activity activity) {
        File file = new File(filePath);
        File dir = file.isDirectory() ? file : file.getParentFile();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        if (dir != null && dir.getAbsolutePath().startsWith(root)) {
            // The external storage provider names a folder "primary:<path below the storage root>".
            String relative = dir.getAbsolutePath().substring(root.length());
            if (relative.startsWith("/")) {
                relative = relative.substring(1);
            }
            Uri dirUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + relative);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(dirUri, DocumentsContract.Document.MIME_TYPE_DIR);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                LogUtil.show("openDir: no folder viewer");
            }
        }
        if (!file.isFile()) {
            ToastUtils.showToast("文件不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri(activity, file), getMIMEType(filePath));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(Intent.createChooser(intent, "打开文件"));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("没有可以打开此文件的应用");
        }
    }

    // ---------------- app, status bar, clicks ----------------

    /**
     * The channel name, the manifest's UMENG_CHANNEL meta-data.
     */
    public static String getAppMetaData(Context context) {
        return AppKitUtil.getAppMetaData(context, "UMENG_CHANNEL");
    }

    /**
     * Full-screen content under a transparent status bar with light icons, for dark screens such as
     * video. Call before setContentView.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * A transparent status bar with dark icons, for the app's light screens; the window background
     * shows through and the content starts below the bar.
     */
    public static void setTranslucentStatus2(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    private static final int FAST_CLICK_MS = 500;
    private static long lastClickTime = -1;

    /**
     * True for a tap that comes within 500 ms of the last accepted one, which the caller then
     * ignores.
     */
    public static boolean isFastClick() {
        return isFastClick(FAST_CLICK_MS);
    }

    /**
     * True for a tap that comes within ms of the last accepted one. Only accepted taps restart the
     * interval.
     */
    public static boolean isFastClick(int ms) {
        long now = SystemClock.elapsedRealtime();
        long sinceLast = now - lastClickTime;
        // A clock that went back (a restarted one) counts as a new tap.
        if (lastClickTime >= 0 && sinceLast >= 0 && sinceLast < ms) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    // ---------------- dubbing screen ----------------

    /**
     * The icon of an emotion row on the dubbing screen. Every emotion shows the play icon, which
     * BQAdapter swaps for bq_pause while its sample plays.
     */
    public static int getMipId(String id) {
        return R.mipmap.bq_play;
    }

    private static final String[] CN_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] CN_UNITS = {"", "十", "百", "千"};
    private static final String[] CN_GROUP_UNITS = {"", "万", "亿", "万亿"};

    /**
     * Whether the selected text is a number the readings below accept: digits, optionally with one
     * decimal point between digits, such as "2024" or "3.14".
     */
    public static boolean isNumber(String text) {
        return text != null && text.matches("\\d+(\\.\\d+)?");
    }

    /**
     * Read as a string of digits, one by one: "2024" gives "二零二四", "3.14" gives "三点一四".
     */
    public static String Tonumber(String number) {
        return readDigits(number, "一");
    }

    /**
     * Read as a value in Chinese numerals: "2024" gives "二千零二十四", "10010" gives "一万零一十",
     * "15" gives "十五", "3.14" gives "三点一四". Values of more than 16 digits are read digit by
     * digit.
     */
    public static String numberToCn(String number) {
        String integer = number;
        String decimals = "";
        int dot = number.indexOf('.');
        if (dot >= 0) {
            integer = number.substring(0, dot);
            decimals = number.substring(dot + 1);
        }
        String result = integerToCn(integer);
        if (!decimals.isEmpty()) {
            result += "点" + readDigits(decimals, "一");
        }
        return result;
    }

    /**
     * Read as a phone number, digit by digit with 1 said as "幺": "110" gives "幺幺零".
     */
    public static String ToPhone(String number) {
        return readDigits(number, "幺");
    }

    private static String readDigits(String number, String one) {
        StringBuilder builder = new StringBuilder();
        for (char c : number.toCharArray()) {
            if (c == '.') {
                builder.append("点");
            } else if (c == '1') {
                builder.append(one);
            } else if (c >= '0' && c <= '9') {
                builder.append(CN_DIGITS[c - '0']);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    private static String integerToCn(String digits) {
        String value = digits.replaceFirst("^0+", "");
        if (value.isEmpty()) {
            return CN_DIGITS[0];
        }
        if (value.length() > 16) {
            return readDigits(value, "一");
        }
        // Groups of four digits from the right, each followed by its unit (万, 亿, 万亿).
        int groupCount = (value.length() + 3) / 4;
        StringBuilder builder = new StringBuilder();
        boolean zeroPending = false;
        for (int g = groupCount - 1; g >= 0; g--) {
            int end = value.length() - g * 4;
            int start = Math.max(0, end - 4);
            int group = Integer.parseInt(value.substring(start, end));
            if (group == 0) {
                zeroPending = builder.length() > 0;
                continue;
            }
            // A zero is said where a group is skipped or starts below a thousand: 10010 is
            // 一万零一十.
            if (builder.length() > 0 && (zeroPending || group < 1000)) {
                builder.append(CN_DIGITS[0]);
            }
            builder.append(groupToCn(group)).append(CN_GROUP_UNITS[g]);
            zeroPending = false;
        }
        String result = builder.toString();
        // 10 to 19 at the front are said 十, 十五, not 一十五.
        return result.startsWith("一十") ? result.substring(1) : result;
    }

    private static String groupToCn(int group) {
        StringBuilder builder = new StringBuilder();
        boolean zero = false;
        for (int position = 3; position >= 0; position--) {
            int digit = group / (int) Math.pow(10, position) % 10;
            if (digit == 0) {
                zero = builder.length() > 0;
                continue;
            }
            if (zero) {
                builder.append(CN_DIGITS[0]);
                zero = false;
            }
            builder.append(CN_DIGITS[digit]).append(CN_UNITS[position]);
        }
        return builder.toString();
    }
}
