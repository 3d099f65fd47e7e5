package com.galvirex.factory.app.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.galvirex.factory.app.base.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders and file copying. Every folder path ends in "/", because callers append a
 * file name directly. None of the methods throws a checked exception: they run inside lambdas and
 * worker threads that have no try.
 */
public class FileUtil {
    private static final String ROOT_NAME = "风云格式工厂";

    /**
     * User outputs, on external storage. The Local tab lists this folder one level deep, and
     * LocalFragment's MediaStore filter "%/风云格式工厂/%" names it.
     */
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ROOT_NAME + "/";
    /**
     * Imported copies (documents and audio picked through the system picker) and the finished
     * text-to-speech file. A sub folder, so the Local tab's one-level listing leaves it out, while
     * the audio scan walks it.
     */
    public static String filePath = rootPath + "files/";
    /**
     * Files shared in from other apps (MainActivity), kept beside the imported copies.
     */
    public static String rootPath2 = rootPath + "shared/";
    /**
     * Temporary files, emptied by ClearRunnable at start. It is the app's own cache folder, outside
     * rootPath, so the audio picker's folder walk never lists half-made files.
     */
    public static String cachePath = cacheDir().getAbsolutePath() + "/";

    private static File cacheDir() {
        File dir = App.mContext.getExternalCacheDir();
        // Null while external storage is unavailable; the internal cache then serves.
        return dir != null ? dir : App.mContext.getCacheDir();
    }

    /**
     * Makes all four folders. Called after storage permission is granted and at start-up.
     */
    public static void createAllDir() {
        new File(rootPath).mkdirs();
        new File(filePath).mkdirs();
        new File(rootPath2).mkdirs();
        new File(cachePath).mkdirs();
    }

    /**
     * Removes a failed or partial output; a missing file is fine.
     */
    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * Copies a file, overwriting dst. On failure the partial dst is removed.
     */
    public static void copy(String src, String dst) {
        try (InputStream in = new FileInputStream(src)) {
            write(in, dst);
        } catch (IOException e) {
            e.printStackTrace();
            deleteFile(dst);
        }
    }

    /**
     * Copies what a content or file Uri points at to dst. On failure the partial dst is removed.
     */
    public static void copy(Context context, Uri uri, String dst) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return;
            }
            write(in, dst);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            deleteFile(dst);
        }
    }

    private static void write(InputStream in, String dst) throws IOException {
        File parent = new File(dst).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }

    /**
     * The file system path behind a Uri, or null when the provider gives none (a copy is then
     * needed). Handles file Uris, the external storage, downloads and media document providers,
     * and content Uris that carry a _data column.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String documentId = DocumentsContract.getDocumentId(uri);
                String authority = uri.getAuthority();
                if ("com.android.externalstorage.documents".equals(authority)) {
                    // "primary:Music/a.mp3" is on the primary external storage.
                    String[] split = documentId.split(":", 2);
                    if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                }
                if ("com.android.providers.downloads.documents".equals(authority)) {
                    // Newer systems give "raw:/storage/..." for files they know by path.
                    if (documentId.startsWith("raw:")) {
                        return documentId.substring(4);
                    }
                    try {
                        Uri contentUri = ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                        return getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }
                if ("com.android.providers.media.documents".equals(authority)) {
                    // "audio:42" names row 42 of the audio table.
                    String[] split = documentId.split(":", 2);
                    if (split.length != 2) {
                        return null;
                    }
                    Uri contentUri;
                    if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Files.getContentUri("external");
                    }
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
                return null;
            }
            if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }
        } catch (RuntimeException e) {
            // Providers throw unchecked exceptions for Uris they do not serve.
            e.printStackTrace();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        }
        return null;
    }

    /**
     * The file's bytes as Base64 on one line (no line breaks), or null when it cannot be read.
     */
    public static String fileToBase64(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
