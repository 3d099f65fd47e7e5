// Stand-in for the translation and speech recognition services behind the app's web API (the maker's, which can't be
// had; no package served here translates or recognises Chinese speech). It does neither: it answers plain text made
// from the request, never a fixed text. Translation: the text marked with its language pair. Recognition: ffmpeg's
// silencedetect finds the stretches of sound in the upload, and the answer lists them with the file's name and length.
package apiserver;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class TranslationAndRecognition {

    /**
     * "[zh→en] text": "auto" becomes zh when the text holds CJK characters, else en.
     */
    static String translate(String text, String from, String to) {
        if (from == null || from.isEmpty() || from.equals("auto")) {
            from = text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "zh" : "en";
        }
        return "[" + from + "→" + to + "] " + text;
    }

    /**
     * The stretches of sound in the audio (between silences under -35 dB lasting 0.4 s or more), as text.
     */
    static String recognise(Path audio) throws IOException, InterruptedException {
        double duration = Double.parseDouble(ApiServer.run(null, "ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", audio.toString()).trim());
        String log = ApiServer.run(null, "ffmpeg", "-hide_banner", "-nostats", "-i", audio.toString(),
                "-af", "silencedetect=noise=-35dB:d=0.4", "-f", "null", "-");
        List<String> stretches = new ArrayList<>();
        double soundStart = 0;
        Matcher silence = Pattern.compile("silence_(start|end): (-?[\\d.]+)").matcher(log);
        while (silence.find()) {
            double at = Double.parseDouble(silence.group(2));
            if (silence.group(1).equals("start")) {
                if (at - soundStart > 0.05) stretches.add(seconds(Math.max(soundStart, 0)) + "–" + seconds(at) + " 秒");
                soundStart = -1;
            } else {
                soundStart = at;
            }
        }
        if (soundStart >= 0 && duration - soundStart > 0.05) stretches.add(seconds(soundStart) + "–" + seconds(duration) + " 秒");
        String head = "（识别替身）" + audio.getFileName() + "，时长 " + seconds(duration) + " 秒，";
        return stretches.isEmpty() ? head + "没有听到声音。" : head + stretches.size() + " 段有声内容：" + String.join("、", stretches) + "。";
    }

    private static String seconds(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
