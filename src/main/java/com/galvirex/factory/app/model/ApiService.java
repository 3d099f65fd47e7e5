/*
 * Wraps each endpoint in a background job. The job turns server JSON into beans through parse,
 * throws ApiException on a non-200 code or a failed task, and sends every exception through
 * message, so the listener gets readable text plus a code: the server's own, or -1 for local and
 * network errors. answerJson serves the calls that hand raw JSON to the caller. The others upload
 * first, then start a task, and the document jobs share the polling loop in runDocTask. Static
 * state is limited to aigc, written by getAiCheck, and the checking set that guards against
 * duplicate checks of a task.
 */
package com.galvirex.factory.app.model;

import android.text.TextUtils;
import android.util.Base64;

import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.service.ThreadManager;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.FormatUtils;
import com.galvirex.factory.app.util.JsonUtil;
import com.galvirex.factory.app.util.LogUtil;
import com.galvirex.factory.app.util.Storage;
import com.qxqsdk.HttpUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's client of its web API. Each call runs on a ThreadManager thread and sends its requests through
 * com.qxqsdk.HttpUtil (base URL as App sets it); listeners hear back on the main thread through App.mHandler.
 * Files go up as multipart uploads that answer AsrUploadBean {data.url}; tasks answer an id and are polled.
 * getAiCheck and CheckAiToText check once per call because their callers poll; loadSpleeter, loadPDF,
 * postPDFtoImg and loadImgToPDF wait here until the task is done or failed, then download the results.
 */
public class ApiService {
    /**
     * AIGC label of the last finished text-to-speech task; VoiceDubActivity writes it into the audio's metadata.
     */
    public static String aigc = "";

    // task status in PDFBean / SptleeterBean data.status: 0 queued, 1 running, 2 done, 3 failed
    private static final int TASK_DONE = 2;
    /**
     * Any status other than these two keeps loadSpleeter and runDocTask polling, with no cap on
     * the number of rounds.
     */
    private static final int TASK_FAILED = 3;
    /**
     * Each round is one sleep plus one GET, so a task that needs about 10 s to finish costs about
     * ten status requests.
     */
    private static final long POLL_MS = 1000;

    /**
     * Task ids whose getAiCheck is still running, so a poll that comes before the last one ended does not
     * download and call back twice.
     */
    private static final Set<String> checking = ConcurrentHashMap.newKeySet();

    /**
     * Callbacks arrive on the main thread. code is 200 on success; on failure it is the server's
     * code carried by ApiException, or -1 for parse, network and other local errors.
     */
    public interface ApiListener {
        void onSuccess(String result, int code);

        void onFailure(String msg, int code);
    }

    /**
     * onLoading gets a percent from saveDownload, or the server's progress field from runDocTask;
     * onSuccess gives the local path that was written.
     */
    public interface DownloadListener {
        void onLoading(int progress);

        void onSuccess(String path);

        void onFailure(String error);
    }

    /**
     * Each success is posted right after its own download, so a failure in the second download can
     * follow an onSuccess1 with onFailure.
     */
    public interface SpleeterListener {
        void onSuccess1(String url);

        void onSuccess2(String url);

        void onFailure(String msg, int code);
    }

    /**
     * true and the local mp3 path when the task is done; false and a message when it failed.
     */
    public interface AiCheckListener {
        void onCheck(boolean done, String path);
    }

    /**
     * 主播音色列表，AiTemplatesBean 的 JSON
     */
    public static void getAiVoiceTemplates(ApiListener listener) {
        // The JSON goes to onSuccess unparsed; the caller decodes it.
        answerJson(() -> http().get("voice/templates"), listener);
    }

    /**
     * 提交配音任务，AiCheckBean 的 JSON（data.id 为任务 id）
     */
    public static void getAimergevoice(String voiceType, String emotion, String text, ApiListener listener) {
        // postForm takes its fields as alternating key and value arguments.
        answerJson(() -> http().postForm("voice/task", "voice_type", voiceType, "emotion", emotion, "text", text), listener);
    }

    /**
     * 敏感词检测，MinGanBean 的 JSON
     */
    public static void getCheckText(String text, ApiListener listener) {
        answerJson(() -> http().postForm("text/check", "text", text), listener);
    }

    /**
     * 文本翻译，TranslateBean 的 JSON
     */
    public static void getTextTranslate(String text, String from, String to, ApiListener listener) {
        answerJson(() -> http().postForm("text/translate", "text", text, "from", from, "to", to), listener);
    }

    /**
     * 背景音乐列表，NewMusicBean 的 JSON
     */
    public static void getqianMusic(ApiListener listener) {
        answerJson(() -> http().get("music/list"), listener);
    }

    /**
     * One check of a text-to-speech task: when done, keeps its AIGC label and downloads the mp3 into cachePath.
     */
    public static void getAiCheck(String taskId, AiCheckListener listener) {
        // add returns false while a check for this id is still in flight, and the call then
        // returns with no callback at all. The finally block below clears the id so the next poll
        // can run.
        if (!checking.add(taskId)) return;
        ThreadManager.getInstance().execute(() -> {
            try {
                TaskCheckBean bean = parse(http().get("voice/task", "id", taskId), TaskCheckBean.class);
                // code is an Integer in this bean, so null is tested first and reported as -1.
                if (bean.code == null || bean.code != 200) {
                    throw new ApiException(bean.msg, bean.code == null ? -1 : bean.code);
                }
                // Returning here gives no callback, so the caller learns nothing until a later
                // poll finds voice_url set.
                if (bean.data == null || TextUtils.isEmpty(bean.data.voice_url)) return; // still running
                String path = FileUtil.cachePath + "voice_" + taskId + ".mp3";
                http().download(bean.data.voice_url, new File(path), null);
                // aigc is set only after the download succeeds, so a failed download leaves the
                // previous label in place.
                aigc = bean.data.aigc;
                App.mHandler.post(() -> listener.onCheck(true, path));
            } catch (Exception e) {
                String msg = message(e);
                App.mHandler.post(() -> listener.onCheck(false, msg));
            } finally {
                checking.remove(taskId);
            }
        });
    }

    /**
     * 上传音频并提交识别任务，onSuccess 给出任务 id
     */
    public static void getAiToText(String mp3Path, ApiListener listener) {
        ThreadManager.getInstance().execute(() -> {
            try {
                String url = upload(mp3Path);
                AiToTextBean bean = parse(http().postForm("asr/task", "url", url), AiToTextBean.class);
                if (bean.code != 200 || bean.data == null) throw new ApiException(bean.msg, bean.code);
                String taskId = bean.data.id;
                // onSuccess carries the task id rather than any text; the text arrives later
                // through CheckAiToText and Storage.
                App.mHandler.post(() -> listener.onSuccess(taskId, 200));
            } catch (Exception e) {
                fail(listener, e);
            }
        });
    }

    /**
     * One check of a speech recognition task. The text is stored with Storage under the task id when done,
     * taskId + "转换失败" when the task or the request failed, nothing while it runs.
     */
    public static void CheckAiToText(String taskId) {
        ThreadManager.getInstance().execute(() -> {
            String text;
            try {
                TaskResulet bean = parse(http().get("asr/task", "id", taskId), TaskResulet.class);
                if (bean.code == null || bean.code != 200) {
                    throw new ApiException(bean.msg, bean.code == null ? -1 : bean.code);
                }
                // With finished_at empty, nothing is stored, so a reader of Storage sees no entry
                // for this id until the task ends.
                if (bean.data == null || TextUtils.isEmpty(bean.data.finished_at)) return; // still running
                text = bean.data.text;
            } catch (Exception e) {
                LogUtil.show("CheckAiToText " + taskId + ": " + message(e));
                // A failure is stored under the same key as a result, so readers tell them apart
                // only by the value; for example, task abc gets abc转换失败.
                text = taskId + "转换失败";
            }
            // Reached by both the success and the failure branch; only the still-running return
            // skips the write.
            Storage.saveString(App.mContext, taskId, text);
        });
    }

    /**
     * 人声分离：上传、等待任务完成，再把人声（onSuccess1）和伴奏（onSuccess2）下载到 cachePath
     */
    public static void loadSpleeter(String path, SpleeterListener listener) {
        ThreadManager.getInstance().execute(() -> {
            try {
                String url = upload(path);
                SptleeterBean bean = parse(http().postForm("spleeter/task", "url", url), SptleeterBean.class);
                // The answer to the POST serves as the first status check; later rounds GET the
                // task by id. A failed task is thrown with its error_message and the envelope
                // code.
                while (true) {
                    if (bean.code != 200 || bean.data == null) throw new ApiException(bean.msg, bean.code);
                    if (bean.data.status == TASK_FAILED) throw new ApiException(bean.data.error_message, bean.code);
                    if (bean.data.status == TASK_DONE) break;
                    Thread.sleep(POLL_MS);
                    bean = parse(http().get("spleeter/task", "id", String.valueOf(bean.data.id)), SptleeterBean.class);
                }
                // Strips only the last extension, so song.final.wav gives song.final and the
                // results become song.final_人声.mp3 and song.final_伴奏.mp3; running the same file
                // again overwrites them.
                String name = new File(path).getName().replaceFirst("\\.[^.]*$", "");
                String vocals = FileUtil.cachePath + name + "_人声.mp3";
                http().download(bean.data.result.vocals, new File(vocals), null);
                App.mHandler.post(() -> listener.onSuccess1(vocals));
                String accompaniment = FileUtil.cachePath + name + "_伴奏.mp3";
                http().download(bean.data.result.accompaniment, new File(accompaniment), null);
                App.mHandler.post(() -> listener.onSuccess2(accompaniment));
            } catch (Exception e) {
                String msg = message(e);
                int code = e instanceof ApiException ? ((ApiException) e).code : -1;
                App.mHandler.post(() -> listener.onFailure(msg, code));
            }
        });
    }

    /**
     * 文档任务（file2word、word2pdf、file2excel、excel2pdf、file2ppt、ppt2pdf、file2txt、pdfcompress）：
     * 上传、等待完成，结果下载到 outPath
     */
    public static void loadPDF(String job, String srcPath, String outPath, DownloadListener listener) {
        ThreadManager.getInstance().execute(() -> {
            try {
                // The upload runs first and its URL is the task's single source file; while
                // waiting, the listener gets onLoading with the server's progress.
                PDFBean.DataBean data = runDocTask(job, listener, upload(srcPath));
                // Only the first result file is downloaded; runDocTask has already made sure at
                // least one exists.
                http().download(data.result.files.get(0), new File(outPath), null);
                App.mHandler.post(() -> listener.onSuccess(outPath));
            } catch (Exception e) {
                String msg = message(e);
                App.mHandler.post(() -> listener.onFailure(msg));
            }
        });
    }

    /**
     * PDF 转图片：每页下载到 rootPath 后各回调一次 onSuccess(页面路径, 总页数)
     */
    public static void postPDFtoImg(String type, String pdfPath, ApiListener listener) {
        ThreadManager.getInstance().execute(() -> {
            try {
                PDFBean.DataBean data = runDocTask(type, null, upload(pdfPath));
                List<String> files = data.result.files;
                // Pages are downloaded one after another, and each posts its own onSuccess with
                // the total, so the caller knows it is done once it has received pageCount pages.
                int pageCount = files.size();
                String time = FormatUtils.formatDate(System.currentTimeMillis());
                for (int i = 0; i < pageCount; i++) {
                    // All pages share one timestamp and are numbered from 1; for example, page
                    // three of a five-page PDF ends in _转图片_3.png.
                    String page = FileUtil.rootPath + time + "_转图片_" + (i + 1) + ".png";
                    http().download(files.get(i), new File(page), null);
                    App.mHandler.post(() -> listener.onSuccess(page, pageCount));
                }
            } catch (Exception e) {
                fail(listener, e);
            }
        });
    }

    /**
     * 图片转 PDF：一到两张图片合成一个 PDF，写到 outPath；path2 为空时只用 path1
     */
    public static void loadImgToPDF(String path1, String path2, String outPath, ApiListener listener) {
        ThreadManager.getInstance().execute(() -> {
            try {
                String url1 = upload(path1);
                String url2 = TextUtils.isEmpty(path2) ? null : upload(path2);
                PDFBean.DataBean data = runDocTask("img2pdf", null, url1, url2);
                http().download(data.result.files.get(0), new File(outPath), null);
                App.mHandler.post(() -> listener.onSuccess(outPath, 200));
            } catch (Exception e) {
                fail(listener, e);
            }
        });
    }

    /**
     * 图片清晰化：发送 base64，返回的图片（PicBean data.image，base64）写到 cachePath，onSuccess 给出路径
     */
    public static void loadPicQing(String base64, ApiListener listener) {
        ThreadManager.getInstance().execute(() -> {
            try {
                PicBean bean = parse(http().postForm("picture/clarity", "image", base64), PicBean.class);
                if (bean.code != 200 || bean.data == null) throw new ApiException(bean.msg, bean.code);
                // The envelope can be 200 while the inner result reports an error, so any non-zero
                // errcode fails with the inner message and code.
                if (bean.data.errcode != 0) throw new ApiException(bean.data.errmsg, bean.data.errcode);
                String path = FileUtil.cachePath + System.currentTimeMillis() + "_清晰化.jpg";
                File file = new File(path);
                // Creates the cache directory if needed, since FileOutputStream does not create
                // missing directories.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(Base64.decode(bean.data.image, Base64.DEFAULT));
                }
                App.mHandler.post(() -> listener.onSuccess(path, 200));
            } catch (Exception e) {
                fail(listener, e);
            }
        });
    }

    /**
     * 下载文件到 path，onLoading 给出百分比
     */
    public static void saveDownload(String url, String path, DownloadListener listener) {
        ThreadManager.getInstance().execute(() -> {
            try {
                // Progress updates are queued to the main thread in order, and onSuccess is queued
                // after them, so it arrives after the last onLoading.
                http().download(url, new File(path), percent -> App.mHandler.post(() -> listener.onLoading(percent)));
                App.mHandler.post(() -> listener.onSuccess(path));
            } catch (Exception e) {
                String msg = message(e);
                App.mHandler.post(() -> listener.onFailure(msg));
            }
        });
    }

    /**
     * Starts a document task on the uploaded files and polls it until done; listener, if any, hears its progress.
     */
    private static PDFBean.DataBean runDocTask(String job, DownloadListener listener, String... urls) throws Exception {
        // The form is a flat list of key and value pairs: job first, then one url pair per file.
        // For example, two URLs give job, img2pdf, url, u1, url, u2, six entries in all.
        String[] form = new String[2 + urls.length * 2];
        form[0] = "job";
        form[1] = job;
        for (int i = 0; i < urls.length; i++) {
            form[2 + i * 2] = "url";
            form[3 + i * 2] = urls[i];
        }
        PDFBean bean = parse(http().postForm("doc/task", form), PDFBean.class);
        while (true) {
            if (bean.code != 200 || bean.data == null) throw new ApiException(bean.msg, bean.code);
            if (bean.data.status == TASK_FAILED) throw new ApiException(bean.data.error_message, bean.code);
            if (bean.data.status == TASK_DONE) break;
            if (listener != null) {
                // progress is copied into a local because bean is reassigned on each round, and
                // the lambda needs an effectively final value.
                int progress = bean.data.progress;
                App.mHandler.post(() -> listener.onLoading(progress));
            }
            Thread.sleep(POLL_MS);
            bean = parse(http().get("doc/task", "id", String.valueOf(bean.data.id)), PDFBean.class);
        }
        // A finished task with no files is reported as a failure here, so callers can read
        // files.get(0) without an empty list.
        if (bean.data.result == null || bean.data.result.files == null || bean.data.result.files.isEmpty()) {
            throw new ApiException("没有生成文件", bean.code);
        }
        return bean.data;
    }

    /**
     * Uploads a local file and gives its URL on the server.
     */
    private static String upload(String path) throws Exception {
        AsrUploadBean bean = parse(http().upload("upload", new File(path)), AsrUploadBean.class);
        if (bean.code != 200 || bean.data == null) throw new ApiException(bean.msg, bean.code);
        return bean.data.url;
    }

    private static HttpUtil http() {
        return HttpUtil.getInstance();
    }

    private static <T> T parse(String json, Class<T> type) throws ApiException {
        T bean = JsonUtil.parseJsonToBean(json, type);
        // A null from JsonUtil becomes an ApiException with code -1, so parse never returns null.
        if (bean == null) throw new ApiException("服务器返回数据有误", -1);
        return bean;
    }

    /**
     * Lets answerJson take a lambda that throws IOException, which Runnable or Supplier would not
     * allow.
     */
    private interface Request {
        String run() throws IOException;
    }

    private static void answerJson(Request request, ApiListener listener) {
        ThreadManager.getInstance().execute(() -> {
            try {
                String json = request.run();
                App.mHandler.post(() -> listener.onSuccess(json, 200));
            } catch (Exception e) {
                fail(listener, e);
            }
        });
    }

    private static void fail(ApiListener listener, Exception e) {
        String msg = message(e);
        int code = e instanceof ApiException ? ((ApiException) e).code : -1;
        App.mHandler.post(() -> listener.onFailure(msg, code));
    }

    /**
     * Logs every failure, then picks the user text. An ApiException gives its own message, or a
     * fallback when that is empty. An IOException other than FileNotFoundException is labelled a
     * network error, and anything else, a missing local file included, a processing error, each
     * followed by the exception's message.
     */
    private static String message(Exception e) {
        LogUtil.show("ApiService: " + e);
        if (e instanceof ApiException) {
            return TextUtils.isEmpty(e.getMessage()) ? "处理失败，请重试" : e.getMessage();
        }
        boolean network = e instanceof IOException && !(e instanceof FileNotFoundException);
        return (network ? "网络异常：" : "处理失败：") + e.getMessage();
    }

    /**
     * Carries the server or inner error code with the message; fail and loadSpleeter read it, and
     * every other exception maps to -1.
     */
    private static class ApiException extends Exception {
        final int code;

        ApiException(String msg, int code) {
            super(msg);
            this.code = code;
        }
    }
}
