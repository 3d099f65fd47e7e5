// Stand-in for the maker's HTTP client com.qxqsdk.HttpUtil (a private SDK no registry serves): a blocking client on
// HttpURLConnection with the calls model.ApiService makes (GET, form POST, multipart upload, download to a file).
// The base URL App sets is replaced by the Java system property "api.base.url", else the environment variable
// API_BASE_URL, so runs and tests talk to the API stand-in on this machine (stubs/apiserver/ApiServer.java).
package com.qxqsdk;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class HttpUtil {
    private static HttpUtil instance;
    private String baseUrl = "";
    private int timeoutSeconds;

    public interface ProgressListener {
        void onProgress(int percent);
    }

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
        }
        return instance;
    }

    public HttpUtil setBaseParam(String baseUrl, int timeoutSeconds) {
        this.baseUrl = baseUrl;
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    /**
     * The setting wins over the URL given to setBaseParam; it is read on every call, so a test may set it late.
     */
    public String getBaseUrl() {
        String url = System.getProperty("api.base.url");
        if (url == null || url.isEmpty()) {
            url = System.getenv("API_BASE_URL");
        }
        if (url == null || url.isEmpty()) {
            url = baseUrl;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * GET path?key=value&..., keysAndValues holds key, value, key, value ...
     */
    public String get(String path, String... keysAndValues) throws IOException {
        String query = encode(keysAndValues);
        HttpURLConnection connection = open(query.isEmpty() ? path : path + "?" + query);
        return readAnswer(connection);
    }

    /**
     * POST of an application/x-www-form-urlencoded body; a key may repeat.
     */
    public String postForm(String path, String... keysAndValues) throws IOException {
        HttpURLConnection connection = open(path);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(encode(keysAndValues).getBytes(StandardCharsets.UTF_8));
        }
        return readAnswer(connection);
    }

    /**
     * multipart/form-data POST of one file in the part named "file".
     */
    public String upload(String path, File file) throws IOException {
        String boundary = "----HttpUtil" + System.currentTimeMillis();
        HttpURLConnection connection = open(path);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setChunkedStreamingMode(64 * 1024);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(file)) {
            String head = "--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName().replace("\"", "") + "\"\r\n"
                    + "Content-Type: application/octet-stream\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.UTF_8));
            copy(in, out, -1, null);
            out.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        return readAnswer(connection);
    }

    /**
     * Writes the answer of GET url to out (parent folders made); listener, if any, hears the percent done.
     */
    public void download(String url, File out, ProgressListener listener) throws IOException {
        HttpURLConnection connection = open(url);
        check(connection);
        File parent = out.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (InputStream in = connection.getInputStream(); OutputStream fileOut = new FileOutputStream(out)) {
            copy(in, fileOut, connection.getContentLengthLong(), listener);
        } catch (IOException e) {
            out.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
    }

    /**
     * An absolute http(s) URL is used as it is (the answers of the API name their files so); a path is joined to the base URL.
     */
    private HttpURLConnection open(String pathOrUrl) throws IOException {
        String url = pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://") ? pathOrUrl : getBaseUrl() + pathOrUrl;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeoutSeconds * 1000);
        connection.setReadTimeout(timeoutSeconds * 1000);
        return connection;
    }

    private static void check(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code < 200 || code > 299) {
            connection.disconnect();
            throw new IOException("HTTP " + code + " " + connection.getResponseMessage() + ": " + connection.getURL());
        }
    }

    private static String readAnswer(HttpURLConnection connection) throws IOException {
        check(connection);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out, -1, null);
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out, long length, ProgressListener listener) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        long done = 0;
        int lastPercent = -1;
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            done += n;
            if (listener != null && length > 0) {
                int percent = (int) (done * 100 / length);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    listener.onProgress(percent);
                }
            }
        }
    }

    private static String encode(String... keysAndValues) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] == null) continue;
            if (builder.length() > 0) builder.append('&');
            builder.append(URLEncoder.encode(keysAndValues[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        return builder.toString();
    }
}
