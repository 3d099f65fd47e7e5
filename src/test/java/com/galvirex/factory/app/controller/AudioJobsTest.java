/*
 * End-to-end Robolectric tests of the audio tools, plus the static helpers that AudioJobRulesTest
 * also imports. Each test builds real media with ffmpeg through TestSupport. It hands that media
 * to a picker, or straight to a tool screen through the intent start() builds. It clicks through
 * screens and dialogs with click, clickInDialog, setRange and tapRow, then waits with
 * TestSupport.waitFor for the screen to finish. Results are checked on the files left in
 * FileUtil.rootPath, measured by ffprobe and ffmpeg run as outside processes. prepare() must run
 * before each test, and the @After method must clear the static App fields, because the screens
 * share that state through App.
 */
package com.galvirex.factory.app.controller;

import static com.galvirex.factory.app.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.TestSupport;
import com.galvirex.factory.app.TestSupport.MediaRows;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.HostActivity;
import com.galvirex.factory.app.fragment.HomeAudioFragment;
import com.galvirex.factory.app.fragment.LocalFragment;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.Storage;
import com.galvirex.factory.app.view.ScrollTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The audio jobs (Home audio page), each from its picker or from what the picker hands
 * the tool screen, through the screen's buttons and dialogs to the file it leaves in
 * FileUtil.rootPath (or the text it shows). The user is VIP, set by test code.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioJobsTest {

    /**
     * A ninety-second cap on each TestSupport.waitFor poll, here and in AudioJobRulesTest. A job
     * not done by then fails the test.
     */
    static final long JOB_MS = 90_000;

    @Before
    public void vipUserWithEmptyOutputFolder() {
        // Every test here runs as a VIP user. AudioJobRulesTest calls prepare() without makeVip so
        // it can test the gate.
        TestSupport.startApi();
        TestSupport.makeVip();
        prepare();
    }

    @After
    public void reset() {
        // Same reset as in AudioJobRulesTest. The App fields are static and would otherwise carry
        // into the next test.
        App.isVipState = false;
        App.slist.clear();
        App.curBean = null;
        App.audioFlag = 0;
        App.vedioFlag = 0;
    }

    /** Storage permissions granted, the output folder emptied, no picks left over. */
    static void prepare() {
        // Granted up front so the pickers' reads of the media store are not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        TestSupport.cacheInThisTestsFolder();
        TestSupport.forgetFileProviderRoots();
        // The folders are created before listing, because listFiles() returns null for a folder
        // that does not exist.
        FileUtil.createAllDir();
        // Only files are removed, so sub folders stay, and output() then sees only what the
        // current test wrote.
        for (File old : new File(FileUtil.rootPath).listFiles()) {
            if (old.isFile()) old.delete();
        }
        App.slist.clear();
        App.curBean = null;
        TestSupport.forgetLastClick();
        // Lets work posted during setup run before the test begins.
        idle();
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void convertsSeveralFilesPickedFromTheAudioPageAndTheLocalTabTakesOver() {
        // store.audio registers each generated tone as a media store row the picker can list, and
        // returns the file.
        MediaRows store = MediaRows.install();
        File first = store.audio(tone("first.mp3", 1));
        File second = store.audio(tone("second.mp3", 2));
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        idle();
        // The audio tab is chosen first so its page, with audio_iv1, is on screen.
        main.findViewById(R.id.audio_type).performClick();
        idle();
        main.findViewById(R.id.audio_iv1).performClick();
        SelectVoiceActivity picker = TestSupport.next(main, SelectVoiceActivity.class);

        tapRow(picker, R.id.scan_view, first.getName());
        tapRow(picker, R.id.scan_view, second.getName());
        click(picker, R.id.next_btn);

        AudioConverActivity screen = TestSupport.next(picker, AudioConverActivity.class);
        // Two picks make the converter open in batch mode, which its title shows.
        assertEquals("批量处理", text(screen, R.id.title));
        click(screen, R.id.wav_tv);
        click(screen, R.id.ok_btn);
        TestSupport.waitFor("the batch conversion", JOB_MS, screen::isFinishing);

        // Batch outputs carry their pick order: the first pick (1 s) ends in _1_ and the second (2
        // s) in _2_.
        assertEquals(1, seconds(output("_1_格式转换.wav")), 0.1);
        assertEquals(2, seconds(output("_2_格式转换.wav")), 0.1);
        // The pause and resume bring the Local tab up after the job. The fragment is looked up
        // with its class name as the tag.
        mainController.pause().resume();
        idle();
        LocalFragment local = (LocalFragment) main.getSupportFragmentManager().findFragmentByTag(LocalFragment.class.getName());
        assertTrue("MainActivity shows the Local tab", local != null && local.isVisible());
    }

    @Test
    public void convertsOneFileWithTheChosenParametersAndName() {
        App.slist.add(bean(tone("song.mp3", 2)));
        AudioConverActivity screen = start(AudioConverActivity.class, null);

        // First the mp2 format is chosen, then each parameter through its own dialog: a row in the
        // dialog, then that dialog's ok button.
        click(screen, R.id.mp2_tv);
        click(screen, R.id.fen_lay);
        clickInDialog(R.id.tv9, R.id.ok_btn);       // 48000 Hz
        click(screen, R.id.bitrate_lay);
        clickInDialog(R.id.tv5, R.id.ok_btn);       // 256 kbps
        click(screen, R.id.frame_lay);
        clickInDialog(R.id.tv1, R.id.ok_btn);       // two channels
        click(screen, R.id.name_lay);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_name)).setText("我的铃声");
        clickInDialog(R.id.save_btn);
        // The typed name gets the chosen format's extension.
        assertEquals("我的铃声.mp2", text(screen, R.id.tv_name));
        click(screen, R.id.ok_btn);
        TestSupport.waitFor("the conversion", JOB_MS, screen::isFinishing);

        File out = new File(FileUtil.rootPath + "我的铃声.mp2");
        // ffprobe reads each chosen parameter back from the written file: 48000 Hz, 2 channels,
        // 256000 bit/s.
        assertEquals(48000, TestSupport.probe(out, "stream=sample_rate"), 0);
        assertEquals(2, TestSupport.probe(out, "stream=channels"), 0);
        assertEquals(256000, TestSupport.probe(out, "stream=bit_rate"), 0);
        assertEquals(2, seconds(out), 0.1);
    }

    @Test
    public void separatesTheChosenRangeIntoVocalsAndAccompaniment() {
        App.audioFlag = 2;
        AudioJiaoTimeActivity screen = start(AudioJiaoTimeActivity.class, bean(tone("duet.mp3", 4)));
        assertEquals("人声分离", text(screen, R.id.title));
        // From a 4 s tone, the 1–3 s range leaves 2 s for each track.
        setRange(screen, 1, 3);
        click(screen, R.id.ok_btn);
        TestSupport.waitFor("both tracks", JOB_MS, screen::isFinishing);

        AudioSpleeterActivity tracks = TestSupport.next(screen, AudioSpleeterActivity.class);
        ImageView wave1 = tracks.findViewById(R.id.j_iv1);
        ImageView wave2 = tracks.findViewById(R.id.j_iv2);
        // The waveform pictures are awaited on their own before saving, since they show up after
        // the tracks screen opens.
        TestSupport.waitFor("the waveforms", JOB_MS, () -> wave1.getDrawable() != null && wave2.getDrawable() != null);
        // There must be exactly two waveform images in the cache folder, named 波浪1_ or 波浪2_ plus
        // digits and .png.
        assertEquals(2, new File(FileUtil.cachePath).list((dir, name) -> name.matches("波浪[12]_\\d+\\.png")).length);
        click(tracks, R.id.ok_btn);
        TestSupport.waitFor("saving both tracks", JOB_MS, tracks::isFinishing);

        assertEquals(2, seconds(output("_人声.mp3")), 0.15);
        assertEquals(2, seconds(output("_伴奏.mp3")), 0.15);
    }

    @Test
    public void compressesToTheBitrateTheSeekBarSets() {
        // A 3 s, 128 kbps mp3 is made here as the source.
        File song = TestSupport.ffmpeg(TestSupport.input("loud.mp3"), "-f", "lavfi", "-i", "sine=frequency=440:duration=3", "-b:a", "128k");
        App.slist.add(bean(song));
        AudioYaActivity screen = start(AudioYaActivity.class, null);
        // 64 kbps is 50% of 128 kbps. It shows only once the screen has read the source bitrate,
        // hence the wait.
        TestSupport.waitFor("the source bitrate", JOB_MS, () -> text(screen, R.id.time_tv1).equals("64kbps(50%)"));

        ((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(75);
        // Progress 75 gives 75% of 128 kbps, which is 96 kbps; ffprobe must then find that rate in
        // the output.
        assertEquals("96kbps(75%)", text(screen, R.id.time_tv1));
        click(screen, R.id.ok_btn);
        TestSupport.waitFor("the compression", JOB_MS, screen::isFinishing);

        File out = output("_音频压缩.mp3");
        assertEquals(96000, TestSupport.probe(out, "stream=bit_rate"), 0);
        assertEquals(3, seconds(out), 0.1);
    }

    @Test
    public void keepsTheRangePickedInTheAudioPicker() {
        MediaRows store = MediaRows.install();
        File song = store.audio(tone("long.mp3", 6));
        // With this flag the picker goes on to the cut screen and hands the picked file on.
        App.audioFlag = 4;
        SelectVoiceActivity picker = Robolectric.buildActivity(SelectVoiceActivity.class).setup().get();
        tapRow(picker, R.id.scan_view, song.getName());
        click(picker, R.id.next_btn);

        AudioTimeActivity screen = TestSupport.next(picker, AudioTimeActivity.class);
        setRange(screen, 1, 3);
        click(screen, R.id.ok_btn);
        TestSupport.waitFor("the cut", JOB_MS, screen::isFinishing);

        // A 1–3 s range from the 6 s file gives 2 s.
        assertEquals(2, seconds(output("_音频裁剪.mp3")), 0.1);
    }

    @Test
    public void mergesTheFilesInTheFormatOfTheEndDialog() {
        App.slist.add(bean(tone("gone.mp3", 1)));
        App.slist.add(bean(tone("one.mp3", 1)));
        App.slist.add(bean(tone("two.mp3", 2)));
        // Only the first file gets media info (10,000 ms), so that ShadowMediaPlayer can prepare
        // and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(App.slist.get(0).filePath), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        AudioHeActivity screen = start(AudioHeActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.he_view);
        idle();

        // The first file plays and is deleted; the row that then shows the next file shows none of its progress.
        list.getChildAt(0).findViewById(R.id.play_btn).performClick();
        idle();
        list.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        clickInDialog(R.id.ok_btn);
        // After the delete, row 0 is bound to the next file. Its seek bar must not keep the played
        // file's progress.
        assertEquals(0, ((SeekBar) list.getChildAt(0).findViewById(R.id.seek)).getProgress());

        click(screen, R.id.end_btn);
        clickInDialog(R.id.wav_tv, R.id.ok_btn);
        assertEquals("当前指定:WAV", text(screen, R.id.end_tv));
        click(screen, R.id.ok_btn);
        TestSupport.waitFor("the merge", JOB_MS, screen::isFinishing);

        // The two files left, 1 s and 2 s, merge into 3 s of WAV, which is the only .wav output.
        assertEquals(3, seconds(output(".wav")), 0.1);
    }

    @Test
    public void doublingTheSpeedHalvesTheDuration() {
        App.slist.add(bean(tone("slow.mp3", 4)));
        AudioSpeedActivity screen = start(AudioSpeedActivity.class, null);
        // One file: no adding a second, which would be written under the same name.
        assertEquals(View.GONE, screen.findViewById(R.id.add_btn).getVisibility());

        ((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(75);
        // Progress 75 maps to 2.00x, so the 4 s tone becomes 2 s.
        assertEquals("2.00x", text(screen, R.id.speed_tv));
        click(screen, R.id.ok_btn);
        TestSupport.waitFor("the speed change", JOB_MS, screen::isFinishing);

        assertEquals(2, seconds(output("_音频变速.mp3")), 0.1);
    }

    @Test
    public void extractsTheSoundOfAVideoPickedFromTheAudioPage() {
        MediaRows store = MediaRows.install();
        // A 2 s, 160x120 clip, known to the media framework and listed as a video row.
        store.video(TestSupport.known(TestSupport.video("clip.mp4", "160x120", 2)));
        HostActivity home = Robolectric.buildActivity(HostActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(HostActivity.CONTAINER, new HomeAudioFragment()).commitNow();
        click(home, R.id.audio_iv7);
        SelectVedioActivity picker = TestSupport.next(home, SelectVedioActivity.class);
        // Passing null taps the first row found.
        tapRow(picker, R.id.scan_view, null);
        click(picker, R.id.ok_btn);

        VedioTiQuVoiceActivity screen = TestSupport.next(picker, VedioTiQuVoiceActivity.class);
        click(screen, R.id.m4a_tv);
        click(screen, R.id.ok_btn);
        TestSupport.waitFor("the extraction", JOB_MS, screen::isFinishing);

        File out = output("_提取音频.m4a");
        assertEquals(2, seconds(out), 0.1);
        // csv output gives one line per stream, so a trimmed "audio" means the m4a holds exactly
        // one stream, and it is audio.
        assertEquals("audio", streamTypes(out));
    }

    @Test
    public void filtersOutTheLowHumAndSavesInTheChosenFormat() {
        App.audioFlag = 8;
        // A 3 s, 50 Hz sine: nothing but the low hum that the filter must remove.
        File hum = TestSupport.ffmpeg(TestSupport.input("hum.mp3"), "-f", "lavfi", "-i", "sine=frequency=50:duration=3");
        AudioJiaoTimeActivity screen = start(AudioJiaoTimeActivity.class, bean(hum));
        assertEquals("音频降噪", text(screen, R.id.title));
        click(screen, R.id.ok_btn);
        // The compare screen is started from the range screen only after filtering, so its start
        // is awaited.
        AudioJiaoActivity compare = waitForNext(screen, AudioJiaoActivity.class);

        click(compare, R.id.end_btn);
        clickInDialog(R.id.wav_tv, R.id.ok_btn);
        click(compare, R.id.ok_btn);
        TestSupport.waitFor("saving the filtered track", JOB_MS, compare::isFinishing);

        File out = output("_音频降噪.wav");
        assertEquals(3, seconds(out), 0.1);
        // The filtered file must be more than 15 dB quieter on average than the source.
        assertTrue("the 50 Hz hum is filtered out", meanVolume(out) < meanVolume(hum) - 15);
        assertTrue("the range screen closes with it", screen.isFinishing());
    }

    @Test
    public void turnsSpeechIntoTextThatCanBeSearchedCopiedSharedAndReopened() {
        // A 3 s tone muted from 1 s to 2 s, which gives two stretches of sound: 0–1 s and 2–3 s.
        File speech = TestSupport.ffmpeg(TestSupport.input("speech.wav"), "-f", "lavfi",
                "-i", "sine=frequency=440:duration=3", "-af", "volume='if(between(t,1,2),0,1)':eval=frame");
        VoiceBean bean = bean(speech);
        AudioTextActivity screen = start(AudioTextActivity.class, bean);
        TestSupport.waitFor("the text", JOB_MS, () -> !content(screen).isEmpty());

        String text = content(screen);
        // The mp3 made from the wav is named from the file name without its dot, followed by the
        // hex hash of the file's full path.
        String mp3 = "speechwav" + Integer.toHexString(speech.getAbsolutePath().hashCode()) + ".mp3";
        assertTrue(text, text.contains(mp3) && text.contains("2 段有声内容：0.0–1.0 秒、2.0–"));
        assertTrue("ToTextRunnable made an mp3 of the wav", new File(FileUtil.filePath + mp3).exists());
        // The count shown is the text's length in characters, followed by 字.
        assertEquals(text.length() + "字", text(screen, R.id.tv_num));

        click(screen, R.id.at_1);
        EditText search = screen.findViewById(R.id.search_edit);
        // Searching 秒 in this text finds three hits. The counter starts at the first hit, and
        // bot_iv moves it to the second.
        search.setText("秒");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitFor("the search", JOB_MS, () -> text(screen, R.id.num_tv).equals("1/3"));
        click(screen, R.id.bot_iv);
        TestSupport.waitFor("the next hit", JOB_MS, () -> text(screen, R.id.num_tv).equals("2/3"));

        click(screen, R.id.at_3);
        // at_3 copies the whole text; at_4 shares it as a text file that ends in a newline.
        assertEquals(text, clipboard());
        click(screen, R.id.at_4);
        assertEquals(text + "\n", sharedText(screen));

        // Opened again, the converted file shows its text at once.
        AudioTextActivity again = start(AudioTextActivity.class, bean);
        assertEquals(text, content(again));

        // A file of the same name in another folder gets its own text.
        File other = new File(TestSupport.input("other"), "speech.wav");
        // The file name is the same but the folder differs, so the path differs and this file gets
        // its own text. Its unbroken tone gives one stretch of sound.
        other.getParentFile().mkdirs();
        AudioTextActivity second = start(AudioTextActivity.class, bean(TestSupport.ffmpeg(other, "-f", "lavfi",
                "-i", "sine=frequency=440:duration=3")));
        TestSupport.waitFor("the second text", JOB_MS, () -> !content(second).isEmpty());
        assertTrue(content(second), content(second).contains("1 段有声内容"));
    }

    @Test
    public void translatesTheTextIntoTheChosenLanguageAndExportsIt() {
        VoiceBean bean = bean(tone("talk.mp3", 1));
        // A file whose text came back earlier, stored as AudioTextActivity stores it.
        Context context = RuntimeEnvironment.getApplication();
        // The stored chain: the path's taskId key names task 7, key 7 holds that task's text, and
        // the at key holds the same text.
        Storage.saveString(context, "taskId" + bean.filePath, "7");
        Storage.saveString(context, "7", "今天天气很好");
        Storage.saveString(context, "at" + bean.filePath, "今天天气很好");
        AudioTextActivity textScreen = start(AudioTextActivity.class, bean);
        // at_2 opens the translation screen with the text already in the source field.
        click(textScreen, R.id.at_2);
        TextTranslateActivity screen = TestSupport.next(textScreen, TextTranslateActivity.class);
        assertEquals("今天天气很好", text(screen, R.id.content_edit));

        click(screen, R.id.right_tv);
        // right_tv opens the language list. Picking a row sets the target language, which right_tv
        // then shows.
        tapRow(screen, R.id.lan_view, "日语");
        assertEquals("日语", text(screen, R.id.right_tv));
        click(screen, R.id.ok_btn);
        TestSupport.waitFor("the translation", JOB_MS, () -> !text(screen, R.id.content_edit_translate).isEmpty());

        // The reply tags the text with its language pair, source zh and target jp.
        assertEquals("[zh→jp] 今天天气很好", text(screen, R.id.content_edit_translate));
        click(screen, R.id.copy_2);
        assertEquals("[zh→jp] 今天天气很好", clipboard());
        click(screen, R.id.dao_2);
        // Copy and export both use the translated text; the export again adds a trailing newline.
        assertEquals("[zh→jp] 今天天气很好\n", sharedText(screen));
    }

    // ---------------------------------------------------------------- helpers

    /** A sine tone the host's media framework knows (duration and bitrate, as MediaMetadataRetriever reads them). */
    static File tone(String name, double seconds) {
        return TestSupport.known(TestSupport.tone(name, seconds));
    }

    /** What the picker hands on for a file. */
    static VoiceBean bean(File file) {
        // The file is registered with the media framework first. The duration is probed in seconds
        // and stored in ms, so 2.0 s gives 2000.
        TestSupport.known(file);
        return new VoiceBean(file.length(), file.getAbsolutePath(), file.getName(), file.lastModified(),
                Math.round(seconds(file) * 1000));
    }

    /** Starts a tool screen as the audio picker does: the picked bean as "data", fatherNode "music". */
    static <T extends Activity> T start(Class<T> screen, VoiceBean data) {
        // fatherNode "music" is always set. "data" is set only when a bean is given, for screens
        // that read the picks from App.slist instead.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("fatherNode", "music");
        if (data != null) intent.putExtra("data", data);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs what setup posted to the main looper before the caller looks at any views.
        idle();
        return activity;
    }

    static <T extends Activity> T waitForNext(Activity from, Class<T> expected) {
        // peek leaves the intent in place, so TestSupport.next can then take it.
        TestSupport.waitFor(expected.getSimpleName(), JOB_MS, () -> shadowOf(from).peekNextStartedActivity() != null);
        return TestSupport.next(from, expected);
    }

    static void idle() {
        // Moves the main looper's clock on by 400 ms, running every task due within that time,
        // delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
    }

    static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // The resource name serves as the failure message, so a missing view names its id.
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    /** Taps the given views of the dialog shown last, in order. */
    static void clickInDialog(int... ids) {
        // The dialog is taken once, so ids clicked later still target it even if an earlier click
        // opens another dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : ids) {
            dialog.findViewById(id).performClick();
        }
        idle();
    }

    static String content(AudioTextActivity screen) {
        // The text sits in ScrollTextView's view field, not in the wrapper itself.
        return ((ScrollTextView) screen.findViewById(R.id.content_tv)).view.getText().toString();
    }

    /** The range screens' time fields: end, then start, in whole seconds through TimeEditDialog. */
    static void setRange(Activity screen, int fromSecond, int toSecond) {
        // right_t2 is the end field and left_t2 the start field. Each is filled with whole seconds
        // through the same name dialog.
        click(screen, R.id.right_t2);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_name)).setText(String.valueOf(toSecond));
        clickInDialog(R.id.save_btn);
        click(screen, R.id.left_t2);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_name)).setText(String.valueOf(fromSecond));
        clickInDialog(R.id.save_btn);
    }

    /** Waits for a list row showing the text (any row when null), scrolling down to it, and taps it. */
    static void tapRow(Activity activity, int listId, String rowText) {
        RecyclerView list = activity.findViewById(listId);
        // One-element arrays let the polling lambda keep the found row and the scroll position
        // from one poll to the next.
        View[] row = new View[1];
        int[] scrolls = {0};
        TestSupport.waitFor("a row " + rowText, JOB_MS, () -> {
            // Only attached children are searched; rows off screen have no views until they are
            // scrolled to.
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                View child = list.getChildAt(i);
                if (rowText == null || holdsText(child, rowText)) row[0] = child;
            }
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            // If no row is found, the list scrolls one step further, cycling through positions 0
            // to count-1 and back, so every row gets bound in turn. With 5 items the order is 0,
            // 1, 2, 3, 4, 0 and so on.
            if (row[0] == null && count > 0) list.scrollToPosition(scrolls[0]++ % count);
            return row[0] != null;
        });
        // The tap goes to the row's layout child, not to the row view itself.
        row[0].findViewById(R.id.layout).performClick();
        idle();
    }

    private static boolean holdsText(View view, String text) {
        // The search is depth first, and a TextView matches only on exactly equal text.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The one file in the output folder whose name ends so. */
    static File output(String ending) {
        File[] files = new File(FileUtil.rootPath).listFiles((dir, name) -> name.endsWith(ending));
        // Exactly one match is required, so an extra or a missing output fails here.
        assertEquals("outputs ending " + ending, 1, files.length);
        return files[0];
    }

    static double seconds(File file) {
        // Duration in seconds, as ffprobe reports it.
        return TestSupport.probe(file, "format=duration");
    }

    static boolean toasted(String text) {
        for (Toast toast : shadowOf((Application) RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Searches every toast shown during the test, reading only those whose view is a
            // TextView.
            if (toast.getView() instanceof TextView && text.contentEquals(((TextView) toast.getView()).getText())) {
                return true;
            }
        }
        return false;
    }

    static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip. If nothing was copied, the call throws
        // instead.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Waits for the share sheet the screen opens and reads the text file it shares. */
    static String sharedText(Activity screen) {
        TestSupport.waitFor("the share sheet", JOB_MS, () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT. The text is read as UTF-8
        // from the shared content Uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try {
            return new String(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri).readAllBytes(), "UTF-8");
        } catch (Exception e) {
            // Any read failure becomes a test failure that names the Uri.
            throw new AssertionError(String.valueOf(uri), e);
        }
    }

    static String streamTypes(File file) {
        // Prints one codec type per stream, one per line, with no section labels.
        return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0", file.getAbsolutePath()).trim();
    }

    /** Mean volume in dB, by ffmpeg's volumedetect. */
    static double meanVolume(File file) {
        // volumedetect writes its report to stderr, which run() merges into the text it returns.
        Matcher m = Pattern.compile("mean_volume: (-?[\\d.]+) dB")
                .matcher(run("ffmpeg", "-hide_banner", "-nostdin", "-i", file.getAbsolutePath(), "-af", "volumedetect", "-f", "null", "-"));
        // No match means ffmpeg produced no volume report for the file.
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    private static String run(String... command) {
        try {
            // stderr is merged into stdout and read to the end before waiting, so a full output
            // pipe cannot stall the process.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes(), "UTF-8");
            process.waitFor();
            return out;
        } catch (Exception e) {
            // A missing tool or a failed start fails the test.
            throw new AssertionError(e);
        }
    }
}
