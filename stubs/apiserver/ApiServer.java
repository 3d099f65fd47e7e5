// Stand-in for the app's web API (the maker's server that base/App.java names, which can't be had): a small HTTP server
// on a loopback port answering model.ApiService's requests in the shapes of the app's model beans, and doing the work
// by handing it on to Debian packages: espeak-ng + ffmpeg (text to speech, voice samples), ffmpeg (vocal/accompaniment
// split, picture sharpening, music tones), LibreOffice headless, poppler-utils, ghostscript and img2pdf (documents).
// Translation and speech recognition are plain stand-ins in TranslationAndRecognition.java.
// Start: ApiServer.start(0) from a test (gives its base URL), or main() with an optional port (default 8787).
// Point the app at it with -Dapi.base.url=<that URL> (or API_BASE_URL). Music comes from the folder -Dapi.music.dir,
// else a temp folder that is filled with two generated tones.
package apiserver;

import com.galvirex.factory.app.model.AiCheckBean;
import com.galvirex.factory.app.model.AiTemplatesBean;
import com.galvirex.factory.app.model.AiToTextBean;
import com.galvirex.factory.app.model.AsrUploadBean;
import com.galvirex.factory.app.model.MinGanBean;
import com.galvirex.factory.app.model.NewMusicBean;
import com.galvirex.factory.app.model.PDFBean;
import com.galvirex.factory.app.model.PicBean;
import com.galvirex.factory.app.model.SptleeterBean;
import com.galvirex.factory.app.model.TaskCheckBean;
import com.galvirex.factory.app.model.TaskResulet;
import com.galvirex.factory.app.model.TranslateBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ApiServer {
    // task status as ApiService reads it from data.status
    static final int QUEUED = 0, RUNNING = 1, DONE = 2, FAILED = 3;

    /**
     * The word list of the sensitive-word check: terms that Chinese advertising law bars (广告法极限词).
     */
    static final List<String> SENSITIVE_WORDS = Arrays.asList("国家级", "世界级", "最高级", "最佳", "最好", "最低价",
            "第一", "顶级", "极品", "首选", "绝对", "万能", "永久", "史无前例", "100%");

    /**
     * Emotion id → label, and the SSML prosody espeak-ng speaks it with.
     */
    static final String[][] EMOTIONS = {
            {"neutral", "平静", ""},
            {"happy", "开心", "pitch=\"+30%\" rate=\"115%\""},
            {"sad", "悲伤", "pitch=\"-25%\" rate=\"80%\""},
            {"angry", "生气", "pitch=\"+10%\" rate=\"125%\" volume=\"loud\""}};

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();
    private static final Object sofficeLock = new Object();
    private static ExecutorService workers;
    private static HttpServer server;
    private static String baseUrl;
    private static Path filesDir, musicDir, samplesDir, officeProfile;
    /**
     * The voice catalogue: category name → voices (each with VoiceType, names and sample sentence), from espeak-ng.
     */
    private static Map<String, List<AiTemplatesBean.VoiceListdata>> voices;

    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("API stand-in at " + url + " (run the app with -Dapi.base.url=" + url + ")");
        Thread.currentThread().join();
    }

    /**
     * Starts the server once (later calls give the same URL); port 0 takes a free port. Returns the base URL.
     */
    public static synchronized String start(int port) throws IOException {
        if (server != null) return baseUrl;
        Path work = Files.createTempDirectory("apiserver");
        filesDir = Files.createDirectories(work.resolve("files"));
        samplesDir = Files.createDirectories(work.resolve("samples"));
        officeProfile = work.resolve("libreoffice");
        String music = System.getProperty("api.music.dir");
        musicDir = Files.createDirectories(music == null || music.isEmpty() ? work.resolve("music") : Path.of(music));
        makeTonesIfEmpty();
        workers = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "apiserver-task");
            thread.setDaemon(true);
            return thread;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "apiserver-http");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/", ApiServer::handle);
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().substring(1);
            boolean post = "POST".equals(exchange.getRequestMethod());
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            if (path.startsWith("files/")) {
                sendFile(exchange, filesDir, path.substring("files/".length()));
                return;
            }
            if (path.startsWith("music/") && !path.equals("music/list")) {
                sendFile(exchange, musicDir, path.substring("music/".length()));
                return;
            }
            if (post && path.equals("upload")) {
                sendJson(exchange, upload(exchange, base));
                return;
            }
            Map<String, List<String>> form = form(exchange, post);
            Object answer;
            switch ((post ? "POST " : "GET ") + path) {
                case "GET voice/templates":
                    answer = templates(base);
                    break;
                case "GET voice/sample":
                    sendFile(exchange, samplesDir, sample(first(form, "voice"), first(form, "emotion")).getFileName().toString());
                    return;
                case "POST voice/task":
                    answer = voiceTask(first(form, "voice_type"), first(form, "emotion"), first(form, "text"), base);
                    break;
                case "GET voice/task":
                    answer = voiceState(task(form));
                    break;
                case "POST text/check":
                    answer = check(first(form, "text"));
                    break;
                case "POST text/translate":
                    answer = translate(first(form, "text"), first(form, "from"), first(form, "to"));
                    break;
                case "GET music/list":
                    answer = musicList(base);
                    break;
                case "POST asr/task":
                    answer = asrTask(first(form, "url"), base);
                    break;
                case "GET asr/task":
                    answer = asrState(task(form));
                    break;
                case "POST spleeter/task":
                    answer = spleeterState(spleeterTask(first(form, "url"), base));
                    break;
                case "GET spleeter/task":
                    answer = spleeterState(task(form));
                    break;
                case "POST doc/task":
                    answer = docTask(first(form, "job"), form.getOrDefault("url", new ArrayList<>()), base);
                    break;
                case "GET doc/task":
                    answer = docState(task(form));
                    break;
                case "POST picture/clarity":
                    answer = clarity(first(form, "image"));
                    break;
                default:
                    send(exchange, 404, "text/plain; charset=utf-8", ("no such request: " + path).getBytes(StandardCharsets.UTF_8));
                    return;
            }
            sendJson(exchange, answer);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ text to speech

    private static synchronized Map<String, List<AiTemplatesBean.VoiceListdata>> voices() throws IOException {
        if (voices != null) return voices;
        // variants: numbered male/female ones ("!v/m3", "!v/f2"), with their gender
        List<String[]> variants = new ArrayList<>();
        for (String[] row : espeakList("--voices=variant")) {
            String file = row[4];
            if (file.matches("!v/[mf]\\d+")) variants.add(new String[]{file.substring(3), row[3], row[2].endsWith("F") ? "female" : "male"});
        }
        String[] firstFemale = variants.stream().filter(v -> v[2].equals("female")).findFirst().orElse(null);
        voices = new LinkedHashMap<>();
        for (String category : new String[]{"中文", "英语", "其他语言"}) voices.put(category, new ArrayList<>());
        for (String[] row : espeakList("--voices")) {
            String language = row[1], name = row[3].replace('_', ' '), file = row[4];
            if (file.startsWith("mb/")) continue; // MBROLA voices need packages of their own
            boolean chinese = language.startsWith("cmn") || language.startsWith("yue") || language.startsWith("hak");
            String category = chinese ? "中文" : language.startsWith("en") ? "英语" : "其他语言";
            List<String[]> own = new ArrayList<>();
            if (chinese) {
                own.addAll(variants);
            } else {
                own.add(new String[]{null, "", row[2].endsWith("F") ? "female" : "male"});
                if (category.equals("英语") && firstFemale != null) own.add(firstFemale);
            }
            for (String[] variant : own) {
                AiTemplatesBean.VoiceListdata voice = new AiTemplatesBean.VoiceListdata();
                voice.VoiceType = variant[0] == null ? language : language + "+" + variant[0];
                voice.VoiceName = (name + " " + variant[1]).trim();
                voice.VoiceGender = variant[2];
                boolean female = variant[2].equals("female");
                voice.VoiceHumanStyle = (female ? "女声" : "男声") + " · espeak-ng " + voice.VoiceType;
                voice.VoiceText = chinese ? "你好，我是" + (female ? "女声" : "男声") + "，欢迎使用文字转语音。"
                        : "Hello, I am " + voice.VoiceName + ". Welcome to text to speech.";
                voice.Voice_emotion = "neutral";
                voices.get(category).add(voice);
            }
        }
        return voices;
    }

    private static AiTemplatesBean templates(String base) throws IOException {
        AiTemplatesBean bean = new AiTemplatesBean();
        bean.code = 200;
        bean.msg = "ok";
        bean.data = new AiTemplatesBean.Datadata();
        bean.data.category_list = new ArrayList<>();
        for (Map.Entry<String, List<AiTemplatesBean.VoiceListdata>> entry : voices().entrySet()) {
            AiTemplatesBean.CategoryListdata category = new AiTemplatesBean.CategoryListdata();
            category.Category = entry.getKey();
            category.CategoryName = entry.getKey();
            category.VoiceList = new ArrayList<>();
            for (AiTemplatesBean.VoiceListdata voice : entry.getValue()) {
                AiTemplatesBean.VoiceListdata copy = gson.fromJson(gson.toJson(voice), AiTemplatesBean.VoiceListdata.class);
                copy.voiceTextList = new ArrayList<>();
                for (String[] emotion : EMOTIONS) {
                    AiTemplatesBean.VoiceTextListdata sample = new AiTemplatesBean.VoiceTextListdata();
                    sample.id = emotion[0];
                    sample.text = emotion[1];
                    sample.voiceAudio = base + "voice/sample?voice=" + encode(voice.VoiceType) + "&emotion=" + emotion[0];
                    copy.voiceTextList.add(sample);
                }
                category.VoiceList.add(copy);
            }
            bean.data.category_list.add(category);
        }
        return bean;
    }

    private static AiTemplatesBean.VoiceListdata voice(String voiceType) throws IOException {
        for (List<AiTemplatesBean.VoiceListdata> list : voices().values()) {
            for (AiTemplatesBean.VoiceListdata voice : list) {
                if (voice.VoiceType.equals(voiceType)) return voice;
            }
        }
        return null;
    }

    /**
     * The sample sentence of a voice spoken with an emotion, made once and kept.
     */
    private static Path sample(String voiceType, String emotion) throws IOException, InterruptedException {
        AiTemplatesBean.VoiceListdata voice = voice(voiceType);
        if (voice == null) throw new IOException("no such voice: " + voiceType);
        Path mp3 = samplesDir.resolve(voiceType.replaceAll("[^A-Za-z0-9+-]", "_") + "_" + emotion.replaceAll("\\W", "") + ".mp3");
        synchronized (ApiServer.class) {
            if (!Files.exists(mp3)) speak(voiceType, emotion, voice.VoiceText, mp3);
        }
        return mp3;
    }

    private static AiCheckBean voiceTask(String voiceType, String emotion, String text, String base) throws IOException {
        AiCheckBean bean = new AiCheckBean();
        if (text == null || text.trim().isEmpty()) {
            bean.code = 400;
            bean.msg = "文本为空";
            return bean;
        }
        if (voiceType == null || voice(voiceType) == null) {
            bean.code = 400;
            bean.msg = "没有这个发音人：" + voiceType;
            return bean;
        }
        Task task = submit("tts", voiceType, base, (t, out) -> {
            speak(voiceType, emotion, text, out.resolve("voice.mp3"));
            t.addFile("voice.mp3");
            t.aigc = "Label=1;ContentProducer=espeak-ng;ProduceID=" + t.id + ";Voice=" + voiceType;
        });
        bean.code = 200;
        bean.msg = "ok";
        bean.data = new AiCheckBean.Datadata();
        bean.data.id = String.valueOf(task.id);
        return bean;
    }

    private static TaskCheckBean voiceState(Task task) {
        TaskCheckBean bean = new TaskCheckBean();
        bean.code = task == null ? 404 : task.status == FAILED ? 400 : 200;
        bean.msg = task == null ? "没有这个任务" : task.status == FAILED ? task.error : "ok";
        if (task != null && task.status != FAILED) {
            bean.data = new TaskCheckBean.Datadata();
            bean.data.created_at = task.createdAt;
            if (task.status == DONE) {
                bean.data.finished_at = task.finishedAt;
                bean.data.voice_url = task.files.get(0);
                bean.data.aigc = task.aigc;
            }
        }
        return bean;
    }

    /**
     * espeak-ng speaks the text as SSML, with the emotion's prosody; ffmpeg makes the mp3. The text may hold SSML
     * break and phoneme elements (the app's pause and polyphone marks); any other "<", ">" or "&" is text. espeak-ng
     * reads break times in whole units only, so "1.5s" is handed on as "1500ms"; it speaks a phoneme element's own
     * text (pinyin is not one of its alphabets).
     */
    static void speak(String voiceType, String emotion, String text, Path mp3) throws IOException, InterruptedException {
        String prosody = "";
        for (String[] row : EMOTIONS) {
            if (row[0].equals(emotion)) prosody = row[2];
        }
        String body = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replaceAll("&lt;(/?(?:break|phoneme)\\b[^&]*?)&gt;", "<$1>");
        body = Pattern.compile("time=\"(\\d+(?:\\.\\d+)?)s\"").matcher(body)
                .replaceAll(m -> "time=\"" + Math.round(Double.parseDouble(m.group(1)) * 1000) + "ms\"");
        String ssml = "<speak>" + (prosody.isEmpty() ? body : "<prosody " + prosody + ">" + body + "</prosody>") + "</speak>";
        Path wav = Files.createTempFile(mp3.getParent(), "speak", ".wav");
        try {
            run(ssml, "espeak-ng", "-m", "-v", voiceType, "-w", wav.toString(), "--stdin");
            run(null, "ffmpeg", "-y", "-v", "error", "-i", wav.toString(), "-codec:a", "libmp3lame", "-q:a", "4", mp3.toString());
        } finally {
            Files.deleteIfExists(wav);
        }
    }

    /**
     * Rows of "espeak-ng --voices...": Pty, Language, Age/Gender, VoiceName, File.
     */
    private static List<String[]> espeakList(String option) throws IOException {
        try {
            return run(null, "espeak-ng", option).lines().skip(1).map(line -> line.trim().split("\\s+"))
                    .filter(row -> row.length >= 5).collect(Collectors.toList());
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    // ------------------------------------------------------------------ sensitive words, translation

    private static MinGanBean check(String text) {
        if (text == null) text = "";
        MinGanBean bean = new MinGanBean();
        bean.code = 200;
        bean.msg = "ok";
        bean.data = new MinGanBean.DataBeanX();
        bean.data.data = new ArrayList<>();
        MinGanBean.HitsBean hit = new MinGanBean.HitsBean();
        hit.datasetName = "广告法极限词";
        hit.probability = "1.0";
        hit.words = new ArrayList<>();
        hit.wordHitPositions = new ArrayList<>();
        for (String word : SENSITIVE_WORDS) {
            List<List<Integer>> positions = new ArrayList<>();
            for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + 1)) {
                positions.add(Arrays.asList(i, i + word.length() - 1));
            }
            if (positions.isEmpty()) continue;
            MinGanBean.WordHitPositionsBean at = new MinGanBean.WordHitPositionsBean();
            at.keyword = word;
            at.label = hit.datasetName;
            at.positions = positions;
            hit.words.add(word);
            hit.wordHitPositions.add(at);
        }
        boolean blocked = !hit.words.isEmpty();
        bean.data.conclusion = blocked ? "不合规" : "合规";
        bean.data.conclusionType = blocked ? 2 : 1;
        if (blocked) {
            MinGanBean.DataBean entry = new MinGanBean.DataBean();
            entry.type = 12;
            entry.conclusion = "不合规";
            entry.conclusionType = 2;
            entry.msg = "存在广告法极限词：" + String.join("、", hit.words);
            entry.hits = new ArrayList<>();
            entry.hits.add(hit);
            bean.data.data.add(entry);
        }
        return bean;
    }

    private static TranslateBean translate(String text, String from, String to) {
        TranslateBean bean = new TranslateBean();
        if (text == null || text.trim().isEmpty()) {
            bean.code = 400;
            bean.msg = "翻译内容为空";
            return bean;
        }
        bean.code = 200;
        bean.msg = "ok";
        bean.data = new TranslateBean.DataBean();
        bean.data.translation = TranslationAndRecognition.translate(text, from, to);
        return bean;
    }

    // ------------------------------------------------------------------ music

    private static void makeTonesIfEmpty() throws IOException {
        try (Stream<Path> all = Files.walk(musicDir)) {
            if (all.anyMatch(Files::isRegularFile)) return;
        }
        String[][] tones = {{"轻松", "523"}, {"轻松", "659"}, {"舒缓", "392"}};
        try {
            for (String[] tone : tones) {
                Path folder = Files.createDirectories(musicDir.resolve(tone[0]));
                run(null, "ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=" + tone[1] + ":duration=6",
                        "-af", "afade=t=in:d=1,afade=t=out:st=5:d=1", "-codec:a", "libmp3lame", "-q:a", "6",
                        folder.resolve("tone_" + tone[1] + "Hz.mp3").toString());
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /**
     * One category per sub-folder of the music folder; files lying in the folder itself go to "音乐".
     */
    private static NewMusicBean musicList(String base) throws IOException, InterruptedException {
        Map<String, List<NewMusicBean.ListBean>> categories = new LinkedHashMap<>();
        List<Path> files;
        try (Stream<Path> all = Files.walk(musicDir, 2)) {
            files = all.filter(Files::isRegularFile).filter(p -> p.toString().matches("(?i).*\\.(mp3|m4a|aac|wav|ogg|flac)"))
                    .sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
            Path relative = musicDir.relativize(file);
            String category = relative.getNameCount() > 1 ? relative.getName(0).toString() : "音乐";
            NewMusicBean.ListBean item = new NewMusicBean.ListBean();
            item.name = file.getFileName().toString();
            item.title = item.name.replaceFirst("\\.[^.]*$", "");
            item.duration = String.valueOf(Math.round(Double.parseDouble(run(null, "ffprobe", "-v", "error",
                    "-show_entries", "format=duration", "-of", "csv=p=0", file.toString()).trim())));
            item.cover = "";
            item.url = base + "music/" + encodePath(relative);
            categories.computeIfAbsent(category, key -> new ArrayList<>()).add(item);
        }
        NewMusicBean bean = new NewMusicBean();
        bean.code = 200;
        bean.msg = "ok";
        bean.data = new NewMusicBean.DataBean();
        bean.data.categoryList = new ArrayList<>();
        for (Map.Entry<String, List<NewMusicBean.ListBean>> entry : categories.entrySet()) {
            NewMusicBean.CategoryListBean category = new NewMusicBean.CategoryListBean();
            category.categoryName = entry.getKey();
            category.list = entry.getValue();
            bean.data.categoryList.add(category);
        }
        return bean;
    }

    // ------------------------------------------------------------------ uploads, speech recognition, separation

    /**
     * multipart/form-data with one file part; the file is kept under files/u<n>/ and its URL given back.
     */
    private static AsrUploadBean upload(HttpExchange exchange, String base) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundaryMatch = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        AsrUploadBean bean = new AsrUploadBean();
        byte[] body = readAll(exchange.getRequestBody());
        int start = -1, end = -1;
        String name = null;
        if (boundaryMatch.find()) {
            byte[] boundary = ("--" + boundaryMatch.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            for (int part = indexOf(body, boundary, 0); part >= 0 && name == null; part = indexOf(body, boundary, part + 1)) {
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), part);
                if (headersEnd < 0) break;
                String headers = new String(body, part, headersEnd - part, StandardCharsets.UTF_8);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (file.find()) {
                    name = file.group(1);
                    start = headersEnd + 4;
                    end = indexOf(body, ("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), start);
                }
            }
        }
        if (name == null || end < 0) {
            bean.code = 400;
            bean.msg = "没有收到文件";
            return bean;
        }
        name = new File(name.replace('\\', '/')).getName();
        if (name.isEmpty() || name.startsWith(".")) name = "upload" + name;
        String folder = "u" + ids.incrementAndGet();
        Path file = Files.createDirectories(filesDir.resolve(folder)).resolve(name);
        Files.write(file, Arrays.copyOfRange(body, start, end));
        bean.code = 200;
        bean.msg = "ok";
        bean.data = new AsrUploadBean.DataBean();
        bean.data.url = base + "files/" + folder + "/" + encode(name);
        return bean;
    }

    /**
     * The local file behind a URL this server gave out ("…/files/u3/name"), or null.
     */
    private static Path uploaded(String url) {
        int at = url == null ? -1 : url.indexOf("/files/");
        if (at < 0) return null;
        Path file = filesDir.resolve(decode(url.substring(at + "/files/".length()), false)).normalize();
        return file.startsWith(filesDir) && Files.isRegularFile(file) ? file : null;
    }

    private static AiToTextBean asrTask(String url, String base) {
        AiToTextBean bean = new AiToTextBean();
        Path audio = uploaded(url);
        if (audio == null) {
            bean.code = 400;
            bean.msg = "文件不存在";
            return bean;
        }
        Task task = submit("asr", audio.getFileName().toString(), base, (t, out) -> t.text = TranslationAndRecognition.recognise(audio));
        bean.code = 200;
        bean.msg = "ok";
        bean.data = new AiToTextBean.DataBean();
        bean.data.id = String.valueOf(task.id);
        return bean;
    }

    private static TaskResulet asrState(Task task) {
        TaskResulet bean = new TaskResulet();
        bean.code = task == null ? 404 : task.status == FAILED ? 400 : 200;
        bean.msg = task == null ? "没有这个任务" : task.status == FAILED ? task.error : "ok";
        if (task != null && task.status != FAILED) {
            bean.data = new TaskResulet.Datadata();
            bean.data.created_at = task.createdAt;
            if (task.status == DONE) {
                bean.data.finished_at = task.finishedAt;
                bean.data.processed_in = String.valueOf(task.seconds);
                bean.data.text = task.text;
            }
        }
        return bean;
    }

    /**
     * Vocals: the centre of the two channels; accompaniment: their difference (what the centre does not hold).
     */
    private static Task spleeterTask(String url, String base) {
        Path audio = uploaded(url);
        if (audio == null) return null;
        return submit("spleeter", audio.getFileName().toString(), base, (t, out) -> {
            run(null, "ffmpeg", "-y", "-v", "error", "-i", audio.toString(), "-af", "aformat=channel_layouts=stereo,pan=mono|c0=0.5*c0+0.5*c1",
                    "-codec:a", "libmp3lame", "-q:a", "4", out.resolve("vocals.mp3").toString());
            run(null, "ffmpeg", "-y", "-v", "error", "-i", audio.toString(), "-af", "aformat=channel_layouts=stereo,pan=mono|c0=c0-c1",
                    "-codec:a", "libmp3lame", "-q:a", "4", out.resolve("accompaniment.mp3").toString());
            t.addFile("vocals.mp3");
            t.addFile("accompaniment.mp3");
        });
    }

    private static SptleeterBean spleeterState(Task task) {
        SptleeterBean bean = new SptleeterBean();
        bean.code = task == null ? 404 : 200;
        bean.msg = task == null ? "没有这个任务或文件" : "ok";
        if (task != null) {
            bean.data = new SptleeterBean.DataBean();
            bean.data.id = task.id;
            bean.data.filename = task.filename;
            bean.data.job = task.job;
            bean.data.status = task.status;
            bean.data.progress = task.status == DONE ? 100 : task.status == RUNNING ? 50 : 0;
            bean.data.error_message = task.error;
            bean.data.created_at = task.createdAt;
            bean.data.finished_at = task.finishedAt;
            bean.data.updated_at = task.finishedAt == null ? task.createdAt : task.finishedAt;
            if (task.status == DONE) {
                bean.data.result = new SptleeterBean.ResultBean();
                bean.data.result.files = task.files;
                bean.data.result.vocals = task.files.get(0);
                bean.data.result.accompaniment = task.files.get(1);
            }
        }
        return bean;
    }

    // ------------------------------------------------------------------ documents and pictures

    private static PDFBean docTask(String job, List<String> urls, String base) {
        List<Path> inputs = new ArrayList<>();
        for (String url : urls) {
            Path file = uploaded(url);
            if (file != null) inputs.add(file);
        }
        PDFBean bean = new PDFBean();
        List<String> jobs = Arrays.asList("file2word", "word2pdf", "file2excel", "excel2pdf", "file2ppt", "ppt2pdf",
                "file2txt", "pdfcompress", "file2img", "img2pdf");
        if (inputs.isEmpty() || inputs.size() != urls.size() || !jobs.contains(job)) {
            bean.code = 400;
            bean.msg = inputs.isEmpty() || inputs.size() != urls.size() ? "文件不存在" : "不支持的任务：" + job;
            return bean;
        }
        Path in = inputs.get(0);
        String name = in.getFileName().toString().replaceFirst("\\.[^.]*$", "");
        Task task = submit(job, in.getFileName().toString(), base, (t, out) -> {
            switch (job) {
                case "file2word":
                    t.addFile(soffice(in, out, "writer_pdf_import", "docx"));
                    break;
                case "file2ppt":
                    t.addFile(soffice(in, out, "impress_pdf_import", "ppt"));
                    break;
                case "word2pdf":
                case "excel2pdf":
                case "ppt2pdf":
                    t.addFile(soffice(in, out, null, "pdf"));
                    break;
                case "file2excel": {
                    // pdftotext keeps the columns apart with runs of spaces; each run becomes a cell border
                    String text = run(null, "pdftotext", "-layout", in.toString(), "-");
                    StringBuilder csv = new StringBuilder();
                    for (String line : text.split("\r?\n|\f")) {
                        if (line.trim().isEmpty()) continue;
                        csv.append(Arrays.stream(line.trim().split("\\s{2,}")).map(cell -> "\"" + cell.replace("\"", "\"\"") + "\"")
                                .collect(Collectors.joining(","))).append("\n");
                    }
                    Path csvFile = Files.createDirectories(out.resolve("csv")).resolve(name + ".csv");
                    Files.write(csvFile, csv.toString().getBytes(StandardCharsets.UTF_8));
                    t.addFile(soffice(csvFile, out, "CSV:44,34,76,1", "xlsx"));
                    break;
                }
                case "file2txt":
                    run(null, "pdftotext", in.toString(), out.resolve(name + ".txt").toString());
                    t.addFile(name + ".txt");
                    break;
                case "pdfcompress":
                    run(null, "gs", "-sDEVICE=pdfwrite", "-dCompatibilityLevel=1.4", "-dPDFSETTINGS=/ebook", "-dNOPAUSE", "-dQUIET",
                            "-dBATCH", "-sOutputFile=" + out.resolve(name + ".pdf"), in.toString());
                    t.addFile(name + ".pdf");
                    break;
                case "file2img": {
                    run(null, "pdftoppm", "-png", "-r", "100", in.toString(), out.resolve("page").toString());
                    try (Stream<Path> pages = Files.list(out)) {
                        for (Path page : pages.map(Path::getFileName).sorted().collect(Collectors.toList())) {
                            t.addFile(page.toString());
                        }
                    }
                    break;
                }
                case "img2pdf": {
                    // img2pdf takes JPEG as it is; other pictures are made plain RGB PNG first (it refuses alpha)
                    List<String> command = new ArrayList<>(Arrays.asList("img2pdf", "-o", out.resolve(name + ".pdf").toString()));
                    for (int i = 0; i < inputs.size(); i++) {
                        Path picture = inputs.get(i);
                        if (!picture.toString().matches("(?i).*\\.jpe?g")) {
                            Path png = out.resolve("picture" + i + ".png");
                            run(null, "ffmpeg", "-y", "-v", "error", "-i", picture.toString(), "-frames:v", "1", "-pix_fmt", "rgb24", png.toString());
                            picture = png;
                        }
                        command.add(picture.toString());
                    }
                    run(null, command.toArray(new String[0]));
                    t.addFile(name + ".pdf");
                    break;
                }
            }
        });
        return docState(task);
    }

    private static PDFBean docState(Task task) {
        PDFBean bean = new PDFBean();
        bean.code = task == null ? 404 : 200;
        bean.msg = task == null ? "没有这个任务" : "ok";
        if (task != null) {
            bean.data = new PDFBean.DataBean();
            bean.data.id = task.id;
            bean.data.filename = task.filename;
            bean.data.job = task.job;
            bean.data.status = task.status;
            bean.data.progress = task.status == DONE ? 100 : task.status == RUNNING ? 50 : 0;
            bean.data.error_message = task.error;
            bean.data.created_at = task.createdAt;
            bean.data.finished_at = task.finishedAt;
            bean.data.updated_at = task.finishedAt == null ? task.createdAt : task.finishedAt;
            if (task.status == DONE) {
                bean.data.result = new PDFBean.ResultBean();
                bean.data.result.files = task.files;
            }
        }
        return bean;
    }

    /**
     * LibreOffice headless converts in to the given format (through the import filter, if one is named).
     * One at a time, since the instances share a profile. Gives the output's file name.
     */
    private static String soffice(Path in, Path out, String importFilter, String format) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(Arrays.asList("soffice", "-env:UserInstallation=" + officeProfile.toUri(), "--headless"));
        if (importFilter != null) command.add("--infilter=" + importFilter);
        command.addAll(Arrays.asList("--convert-to", format, "--outdir", out.toString(), in.toString()));
        synchronized (sofficeLock) {
            run(null, command.toArray(new String[0]));
        }
        String result = in.getFileName().toString().replaceFirst("\\.[^.]*$", "") + "." + format;
        if (!Files.isRegularFile(out.resolve(result))) throw new IOException("LibreOffice could not convert " + in.getFileName());
        return result;
    }

    /**
     * ffmpeg sharpens the picture (unsharp mask) and answers it as JPEG in base64.
     */
    private static PicBean clarity(String image) throws IOException, InterruptedException {
        PicBean bean = new PicBean();
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image == null ? "" : image);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            bean.code = 400;
            bean.msg = "没有收到图片";
            return bean;
        }
        Path folder = Files.createDirectories(filesDir.resolve("p" + ids.incrementAndGet()));
        Path in = Files.write(folder.resolve("picture"), bytes);
        Path out = folder.resolve("clear.jpg");
        bean.code = 200;
        bean.msg = "ok";
        bean.data = new PicBean.DataBean();
        try {
            run(null, "ffmpeg", "-y", "-v", "error", "-i", in.toString(), "-frames:v", "1", "-vf", "unsharp=5:5:1.2:5:5:0.0", "-q:v", "2", out.toString());
            bean.data.errmsg = "ok";
            bean.data.image = Base64.getEncoder().encodeToString(Files.readAllBytes(out));
        } catch (IOException e) {
            bean.data.errcode = 1;
            bean.data.errmsg = "图片无法处理";
        }
        return bean;
    }

    // ------------------------------------------------------------------ tasks

    interface Work {
        void run(Task task, Path out) throws Exception;
    }

    static class Task {
        final int id = ids.incrementAndGet();
        final String job, filename, base, createdAt = now();
        final List<String> files = new ArrayList<>();
        volatile int status = QUEUED;
        volatile String error, finishedAt, text, aigc;
        volatile long seconds;

        Task(String job, String filename, String base) {
            this.job = job;
            this.filename = filename;
            this.base = base;
        }

        void addFile(String name) {
            files.add(base + "files/t" + id + "/" + encode(name));
        }
    }

    private static Task submit(String job, String filename, String base, Work work) {
        Task task = new Task(job, filename, base);
        tasks.put(task.id, task);
        workers.execute(() -> {
            long start = System.currentTimeMillis();
            task.status = RUNNING;
            try {
                work.run(task, Files.createDirectories(filesDir.resolve("t" + task.id)));
                task.seconds = (System.currentTimeMillis() - start) / 1000;
                task.finishedAt = now();
                task.status = DONE;
            } catch (Exception e) {
                task.error = "处理失败：" + e.getMessage();
                task.finishedAt = now();
                task.status = FAILED;
            }
        });
        return task;
    }

    private static Task task(Map<String, List<String>> form) {
        try {
            return tasks.get(Integer.parseInt(first(form, "id")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Runs a command (stdin, if given, is written to it) and gives its output; a non-zero exit is an IOException.
     */
    static String run(String stdin, String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            if (stdin != null) in.write(stdin.getBytes(StandardCharsets.UTF_8));
        }
        String output = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
        int exit = process.waitFor();
        if (exit != 0) {
            String tail = output.length() > 500 ? output.substring(output.length() - 500) : output;
            throw new IOException(command[0] + " exited with " + exit + ": " + tail.trim());
        }
        return output;
    }

    private static Map<String, List<String>> form(HttpExchange exchange, boolean post) throws IOException {
        Map<String, List<String>> form = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = post ? new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8) : "";
        for (String text : new String[]{query, body}) {
            if (text == null || text.isEmpty()) continue;
            for (String pair : text.split("&")) {
                int equals = pair.indexOf('=');
                String key = decode(equals < 0 ? pair : pair.substring(0, equals), true);
                form.computeIfAbsent(key, k -> new ArrayList<>()).add(equals < 0 ? "" : decode(pair.substring(equals + 1), true));
            }
        }
        return form;
    }

    private static String first(Map<String, List<String>> form, String key) {
        List<String> values = form.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static void sendFile(HttpExchange exchange, Path folder, String relativeUrl) throws IOException {
        Path file = folder.resolve(decode(relativeUrl, false)).normalize();
        if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain; charset=utf-8", ("no such file: " + relativeUrl).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, Files.size(file));
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file, out);
        }
    }

    private static void sendJson(HttpExchange exchange, Object bean) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(bean).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encodePath(Path relative) {
        List<String> parts = new ArrayList<>();
        for (Path part : relative) parts.add(encode(part.toString()));
        return String.join("/", parts);
    }

    /**
     * Decodes a form value ('+' is a space) or, with plusIsSpace false, a URL path.
     */
    private static String decode(String text, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? text : text.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
