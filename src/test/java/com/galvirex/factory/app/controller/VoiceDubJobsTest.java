/*
 * Runs the text-to-speech dubbing screen under Robolectric against the local HTTP API that
 * TestSupport.startApi brings up, checking the speech and mixes it produces with ffprobe and
 * ffmpeg. A test opens VoiceDubActivity from MainActivity's audio tile or directly with open();
 * either way it first waits until App.AiTemplates is loaded and a voice name is shown. It then
 * types text, presses preview or create, and waits on the play label, the screen finishing, or a
 * toast. The speech for the latest task is read from FileUtil.cachePath by taskId, and
 * assertSpokenAs compares it byte for byte with speech requested through ApiService for a given
 * SSML. ProbingRetriever makes the duration query return ffprobe's value. Catalogue, voice,
 * background and VIP state, and new mp3 outputs in rootPath, are reset around each test.
 */
package com.galvirex.factory.app.controller;

import static com.galvirex.factory.app.TestSupport.next;
import static com.galvirex.factory.app.TestSupport.probe;
import static com.galvirex.factory.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.TestSupport;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.model.AiCheckBean;
import com.galvirex.factory.app.model.AiTemplatesBean;
import com.galvirex.factory.app.model.ApiService;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.JsonUtil;
import com.jk.fufeicommon.activity.FufeiCommonLoginActivity;
import com.jk.fufeicommon.utils.Storage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text-to-speech dubbing: Home's dubbing tile → VoiceDubActivity and the screens and
 * dialogs it opens, through ApiService to the API stand-in (espeak-ng speaks the text it is sent).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VoiceDubJobsTest.ProbingRetriever.class)
public class VoiceDubJobsTest {
    /**
     * Upper bound in milliseconds for every wait in this class.
     */
    private static final long WAIT = 60_000;
    /**
     * The dubbing outputs already in rootPath before the test, so that tearDown deletes only the
     * files this test made.
     */
    private List<File> earlierOutputs;

    @Before
    public void setUp() {
        // The API server has to be running before any screen or ApiService call contacts it.
        TestSupport.startApi();
        FileUtil.createAllDir();
        // Clearing the catalogue makes waitForVoice wait for the screen's own load rather than
        // pass on one left by a previous test; bgUrl "" means no background track.
        App.AiTemplates = null;
        App.DyzSet.clear();
        VoiceDubActivity.bgUrl = "";
        earlierOutputs = outputs();
    }

    @After
    public void tearDown() {
        // rootPath is static, so other tests' folder listings would meet these outputs.
        for (File made : outputs()) {
            if (!earlierOutputs.contains(made)) made.delete();
        }
        App.isVipState = false;
        App.toLogin = false;
        App.AiTemplates = null;
        App.DyzSet.clear();
        // Choosing a voice writes App.py_code, so it is set back to a fixed value after each test.
        App.py_code = "101013";
        VoiceDubActivity.bgUrl = "";
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    public void createFromTheDubbingTileSavesATaggedMp3WhereTheLocalTabLooks() {
        TestSupport.makeVip();
        // Audio read permission is granted so that switching MainActivity to its audio page
        // prompts for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The audio tab is switched first so the dubbing tile exists; idling after each tap lets
        // the page change settle.
        main.findViewById(R.id.audio_type).performClick();
        idle();
        main.findViewById(R.id.audio_iv10).performClick();
        VoiceDubActivity dub = next(main, VoiceDubActivity.class);
        waitForVoice(dub);
        // This snapshot is taken just before create, so newOutput finds only this job's file.
        List<File> before = outputs();

        type(dub, "你好，欢迎使用配音。");
        dub.findViewById(R.id.ok_btn).performClick();
        waitFor("the dubbing to finish", WAIT, dub::isFinishing);

        File mp3 = newOutput(before);
        assertTrue(mp3.getName().endsWith("_转音频.mp3"));
        assertEquals("mp3", probeText(mp3, "format=format_name"));
        // The saved mp3 lasts as long as the task's speech file, within 0.1 s.
        assertEquals(probe(voiceFile(dub), "format=duration"), probe(mp3, "format=duration"), 0.1);
        assertTrue(probeText(mp3, "format_tags=AIGC").contains("ContentProducer=espeak-ng"));
    }

    @Test
    public void previewNeedsNoVipSpeaksOnlyTheFirst300CharactersAndKeepsTheText() {
        VoiceDubActivity dub = open();
        // Seven-character phrases are appended until the text reaches 300: 43 of them give 301
        // characters, which setLength trims to exactly 300.
        StringBuilder text = new StringBuilder();
        while (text.length() < 300) text.append("我们一起学习。");
        text.setLength(300);
        // A sensitive word past the first 300 characters is not part of the preview.
        String full = text + "最好";
        type(dub, full);

        // The preview works without VIP and without starting any other screen.
        dub.findViewById(R.id.pre_btn).performClick();
        waitForPlaying(dub);

        assertEquals(full, this.<EditText>view(dub, R.id.content_edit).getText().toString());
        // Speech longer than 20 s shows that the long text was actually spoken.
        assertTrue(probe(voiceFile(dub), "format=duration") > 20);
        assertNull(shadowOf(dub).getNextStartedActivity());

        // Creating is gated: a user who is not logged in is sent to log in.
        dub.findViewById(R.id.ok_btn).performClick();
        assertEquals(FufeiCommonLoginActivity.class.getName(),
                shadowOf(dub).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dub.isFinishing());
    }

    @Test
    public void aVoiceFromTheCatalogueCanBeHeardAndUsed() {
        VoiceDubActivity dub = open();
        // Tapping emotion row 2 starts its sample before the voice catalogue is opened.
        row(dub.findViewById(R.id.scan_view), 2).findViewById(R.id.layout).performClick();
        idle();
        dub.findViewById(R.id.zb_btn).performClick();
        TextTimbreActivity timbre = next(dub, TextTimbreActivity.class);
        idle();
        // The catalogue's voices are listed in the first fragment of the timbre screen.
        RecyclerView voices = timbre.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.scan_view);
        // Row 1 of the list is the second voice of the first category.
        AiTemplatesBean.VoiceListdata second = App.AiTemplates.data.category_list.get(0).VoiceList.get(1);

        View row = row(voices, 1);
        // Tapping the play icon starts that voice's sample, and the icon switches to the pause
        // image; the row is fetched again because rebinding can replace the view.
        row.findViewById(R.id.image_dian).performClick();
        idle();
        assertEquals(R.mipmap.bq_pause, shadowOf(this.<ImageView>view(row(voices, 1), R.id.image_dian).getDrawable()).getCreatedFromResId());

        // Using the voice closes the catalogue and sets both the shown name and App.py_code to
        // that voice.
        row(voices, 1).findViewById(R.id.sy_btn).performClick();
        assertTrue(timbre.isFinishing());
        assertEquals(second.VoiceName, this.<TextView>view(dub, R.id.zb_name).getText().toString());
        assertEquals(second.VoiceType, App.py_code);
        // The emotion sample heard before plays on to its end; the new voice's emotions keep their own icons.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(R.mipmap.bq_play, shadowOf(this.<ImageView>view(row(dub.findViewById(R.id.scan_view), 2), R.id.bq_iv).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void anEmotionIsHeardAndChangesTheSpeech() {
        VoiceDubActivity dub = open();
        type(dub, "今天我们一起去公园散步。");
        dub.findViewById(R.id.pre_btn).performClick();
        waitForPlaying(dub);
        // The neutral preview's length, for comparison after the emotion is switched.
        double neutral = probe(voiceFile(dub), "format=duration");

        RecyclerView emotions = dub.findViewById(R.id.scan_view);
        assertEquals(View.VISIBLE, emotions.getVisibility());
        View sad = row(emotions, 2);
        assertEquals("悲伤", this.<TextView>view(sad, R.id.bq_tv).getText().toString());
        // Tapping the sad row plays its sample, shown by the pause icon.
        sad.findViewById(R.id.layout).performClick();
        idle();
        assertEquals(R.mipmap.bq_pause, shadowOf(this.<ImageView>view(row(emotions, 2), R.id.bq_iv).getDrawable()).getCreatedFromResId());

        // A second preview gets a new task, so the wait lasts until taskId differs from the
        // neutral one and playback has started.
        String neutralTask = dub.taskId;
        dub.findViewById(R.id.pre_btn).performClick();
        waitFor("the sad preview", WAIT, () -> !neutralTask.equals(dub.taskId) && playing(dub));
        // The stand-in speaks "sad" at 80% rate.
        assertTrue(probe(voiceFile(dub), "format=duration") > neutral * 1.1);
    }

    @Test
    public void onlineBackgroundMusicIsDownloadedAndMixedUnderTheVoice() {
        TestSupport.makeVip();
        VoiceDubActivity dub = open();
        // The music screen loads its track list from the API, hence the wait for the list view to
        // exist.
        dub.findViewById(R.id.tv_typ2_lay).performClick();
        MusicBgActivity music = next(dub, MusicBgActivity.class);
        RecyclerView tracks = waitForView(music, R.id.scan_view);
        String title = this.<TextView>view(row(tracks, 0), R.id.tv_title).getText().toString();
        // Choosing a track closes the music screen, shows its title, and sets bgUrl to the local
        // server's address.
        row(tracks, 0).findViewById(R.id.layout).performClick();
        assertTrue(music.isFinishing());
        assertEquals(title, this.<TextView>view(dub, R.id.tv_typ2).getText().toString());
        assertTrue(VoiceDubActivity.bgUrl.startsWith("http://127.0.0.1:"));
        List<File> before = outputs();

        type(dub, "你好");
        dub.findViewById(R.id.ok_btn).performClick();
        waitFor("the dubbing to finish", WAIT, dub::isFinishing);

        File mp3 = newOutput(before);
        double voice = probe(voiceFile(dub), "format=duration");
        // The mix runs one second past the voice (whole seconds), and the music fills it.
        assertEquals(Math.floor(voice) + 1, probe(mp3, "format=duration"), 0.15);
        // From the end of the speech to the end of the file, the music must be louder than -50 dB.
        assertTrue(meanVolume(mp3, voice, 10) > -50);
    }

    @Test
    public void aLocalTrackAndTheSoundSettingsReachTheMix() {
        TestSupport.makeVip();
        VoiceDubActivity dub = open();
        // An 8 s tone whose name contains a space serves as the local file.
        File tone = TestSupport.tone("my song.mp3", 8);
        dub.findViewById(R.id.tv_typ2_lay).performClick();
        MusicBgActivity music = next(dub, MusicBgActivity.class);
        // The add button asks for any audio file; feeding the file's URI back closes the music
        // screen and stores its absolute path in bgUrl.
        music.findViewById(R.id.add_layout).performClick();
        Intent pick = shadowOf(music).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());
        shadowOf(music).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(tone)));
        assertTrue(music.isFinishing());
        assertEquals(tone.getAbsolutePath(), VoiceDubActivity.bgUrl);

        dub.findViewById(R.id.tv_typ1_lay).performClick();
        Dialog settings = ShadowDialog.getLatestDialog();
        // Two taps set the 2 s delay before the voice, as the expected duration shows.
        settings.findViewById(R.id.deley_jia2).performClick();
        settings.findViewById(R.id.deley_jia2).performClick();
        this.<SeekBar>view(settings, R.id.seekBar3).setProgress(0); // background volume off
        settings.findViewById(R.id.done_btn).performClick();
        List<File> before = outputs();

        type(dub, "你好");
        dub.findViewById(R.id.ok_btn).performClick();
        waitFor("the dubbing to finish", WAIT, dub::isFinishing);

        File mp3 = newOutput(before);
        double voice = probe(voiceFile(dub), "format=duration");
        // The voice starts 2 s in; the mix lasts the voice, both delays and one second.
        assertEquals(Math.floor(voice) + 3, probe(mp3, "format=duration"), 0.15);
        // With the background muted and the voice not yet started, 0.2 s to 1.8 s must be near
        // silence, below -60 dB.
        assertTrue(meanVolume(mp3, 0.2, 1.6) < -60);
    }

    @Test
    public void aPolyphonicCharacterGetsItsReadingAndTheMarkIsSpokenAsIt() {
        VoiceDubActivity dub = open();
        type(dub, "银行行长");
        // The marks screen shows the text and makes its polyphonic characters clickable once they
        // are found.
        dub.findViewById(R.id.tv_dsc0).performClick();
        DuoYinZiActivity marks = next(dub, DuoYinZiActivity.class);
        TextView content = marks.findViewById(R.id.contnet);
        waitFor("the marked characters", WAIT, () -> content.getText() instanceof Spanned);
        // The span at index 1 covers the second character, the first 行.
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(1, 2, ClickableSpan.class);
        spans[0].onClick(content);
        Dialog readings = ShadowDialog.getLatestDialog();
        assertEquals("háng", this.<TextView>view(readings, R.id.a2_tv).getText().toString());
        readings.findViewById(R.id.a2_tv).performClick();
        readings.findViewById(R.id.done_btn).performClick();
        // Choosing a reading inserts a bracketed mark into the text, which the wait looks for.
        waitFor("the reading in the text", WAIT, () -> content.getText().toString().contains("["));
        // 长 (now at 10) gets a reading typed after 自定义读音.
        TestSupport.forgetLastClick();
        ((Spanned) content.getText()).getSpans(10, 11, ClickableSpan.class)[0].onClick(content);
        Dialog typed = ShadowDialog.getLatestDialog();
        // The custom-reading button lets a reading be typed, here zhang3, which is applied by
        // ok_lay.
        typed.findViewById(R.id.zdy_btn).performClick();
        this.<EditText>view(typed, R.id.content_edit).setText("zhang3");
        typed.findViewById(R.id.ok_lay).performClick();
        waitFor("the typed reading in the text", WAIT, () -> content.getText().toString().endsWith("]"));
        marks.findViewById(R.id.ok_btn).performClick();

        // Confirming copies the marked text back to the dubbing screen's field.
        assertEquals("银行[hang2]行长[zhang3]", this.<EditText>view(dub, R.id.content_edit).getText().toString());
        dub.findViewById(R.id.pre_btn).performClick();
        waitForPlaying(dub);
        // Each bracketed mark becomes a phoneme tag with alphabet "py" around the character before
        // it.
        assertSpokenAs(dub, "银<phoneme alphabet=\"py\" ph=\"hang2\">行</phoneme>行<phoneme alphabet=\"py\" ph=\"zhang3\">长</phoneme>");
    }

    @Test
    public void pausesAndNumberReadingsAreSpokenAndClearingForgetsThem() {
        VoiceDubActivity dub = open();
        EditText edit = type(dub, "编号2024到了");
        // Position 6 is right after the four digits, since 编号 takes indices 0 and 1 and 2024 takes
        // 2 to 5.
        edit.setSelection(6);
        dub.findViewById(R.id.tv_dsc1).performClick();
        Dialog pause = ShadowDialog.getLatestDialog();
        // Progress 20 gives [10.0s] and progress 1 gives [0.5s], as the expected text shows.
        this.<SeekBar>view(pause, R.id.seekBar2).setProgress(20);
        pause.findViewById(R.id.ok_btn).performClick();
        // A second pause goes in after the first mark, wherever its length leaves the cursor.
        dub.findViewById(R.id.tv_dsc1).performClick();
        pause = ShadowDialog.getLatestDialog();
        this.<SeekBar>view(pause, R.id.seekBar2).setProgress(1);
        pause.findViewById(R.id.ok_btn).performClick();
        assertEquals("编号2024[10.0s][0.5s]到了", edit.getText().toString());

        // Selecting 2 to 6 covers "2024"; read1 inserts [=n1] after it.
        edit.setSelection(2, 6);
        dub.findViewById(R.id.tv_dsc3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.read1).performClick();
        assertEquals("编号2024[=n1][10.0s][0.5s]到了", edit.getText().toString());

        dub.findViewById(R.id.pre_btn).performClick();
        waitForPlaying(dub);
        // With that mark the digits are spoken one by one, and each pause becomes a break tag.
        File spoken = assertSpokenAs(dub, "编号二零二四<break time=\"10.0s\"></break><break time=\"0.5s\"></break>到了");
        // The two breaks alone add 10.0 + 0.5 = 10.5 s.
        assertTrue(probe(spoken, "format=duration") > 10.5);

        // Clearing asks for confirmation; it empties the text and also the screen's numberSet.
        dub.findViewById(R.id.tv_dsc2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals("", edit.getText().toString());
        assertTrue(dub.numberSet.isEmpty());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void aSensitiveWordTurnsRedAndBlocksCreating() {
        TestSupport.makeVip();
        VoiceDubActivity dub = open();
        // The checked word lies at indices 2 to 4 of this text.
        EditText edit = type(dub, "这是最好的产品");

        // This button runs the sensitive-word check, which marks the word with a red
        // ForegroundColorSpan.
        dub.findViewById(R.id.tv_typ3_lay).performClick();
        waitFor("the check", WAIT, () -> edit.getText().getSpans(0, edit.length(), ForegroundColorSpan.class).length > 0);
        ForegroundColorSpan red = edit.getText().getSpans(0, edit.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.parseColor("#F74747"), red.getForegroundColor());
        assertEquals(2, edit.getText().getSpanStart(red));
        assertEquals(4, edit.getText().getSpanEnd(red));

        // Create is refused with a toast, and taskId stays "", so no task was ever submitted.
        dub.findViewById(R.id.ok_btn).performClick();
        waitFor("the refusal", WAIT, () -> "检测出敏感词，请删减后重试".equals(TestSupport.toast()));
        assertEquals("", dub.taskId);
        assertFalse(dub.isFinishing());
    }

    @Test
    public void aVoiceTheServerDoesNotHaveEndsWithItsMessage() {
        AiTemplatesBean.VoiceListdata gone = new AiTemplatesBean.VoiceListdata();
        gone.VoiceType = "no-such-voice";
        gone.VoiceName = "旧主播";
        gone.Voice_emotion = "neutral";
        gone.voiceTextList = new ArrayList<>();
        // A voice saved under "py_data" before the screen opens becomes its selected voice, which
        // shows its name.
        Storage.saveString(RuntimeEnvironment.getApplication(), "py_data", JsonUtil.toJson(gone));
        VoiceDubActivity dub = open();
        assertEquals("旧主播", this.<TextView>view(dub, R.id.zb_name).getText().toString());
        type(dub, "你好");

        dub.findViewById(R.id.pre_btn).performClick();
        // The server's error text reaches the user as a toast, and nothing plays.
        waitFor("the server's answer", WAIT, () -> "没有这个发音人：no-such-voice".equals(TestSupport.toast()));
        assertFalse(playing(dub));
    }

    @Test
    public void aTaskThatCanNoLongerBeCheckedEndsWithTheFailure() throws Exception {
        VoiceDubActivity dub = open();
        type(dub, "你好");
        dub.findViewById(R.id.pre_btn).performClick();
        // The wait lasts until the preview task has an id, so checking has started.
        waitFor("the task", WAIT, () -> !dub.taskId.isEmpty());

        // The server goes away before the first check.
        String api = System.getProperty("api.base.url");
        // Binding port 0 yields a free port that is closed again when the try ends, so the base
        // URL points at a port with nothing listening.
        try (ServerSocket gone = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://localhost:" + gone.getLocalPort() + "/");
        }
        try {
            waitFor("the failure", WAIT, () -> String.valueOf(TestSupport.toast()).startsWith("网络异常"));
        } finally {
            // The real base URL is restored even if the wait fails, so later tests reach the
            // server.
            System.setProperty("api.base.url", api);
        }
        // The latest dialog must be hidden once the failure is reported.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(playing(dub));
    }

    // ------------------------------------------------------------------ helpers

    /** The host's media framework as far as the mix asks it: the duration of a file the job made, read by ffprobe. */
    @Implements(MediaMetadataRetriever.class)
    public static class ProbingRetriever {
        /**
         * Kept from setDataSource for the later extractMetadata call.
         */
        private String path;

        @Implementation
        protected void setDataSource(String path) {
            this.path = path;
        }

        @Implementation
        protected String extractMetadata(int key) {
            // Only the duration key is answered, in rounded milliseconds (2.345 s gives "2345");
            // every other key gives null.
            return key == MediaMetadataRetriever.METADATA_KEY_DURATION
                    ? String.valueOf(Math.round(probe(new File(path), "format=duration") * 1000)) : null;
        }

        /**
         * Nothing is held open, so release does nothing.
         */
        @Implementation
        protected void release() {
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Object from, int id) {
        // Accepts an Activity, a Dialog or a View; any other object fails the cast to View.
        View found = from instanceof Activity ? ((Activity) from).findViewById(id)
                : from instanceof Dialog ? ((Dialog) from).findViewById(id) : ((View) from).findViewById(id);
        assertNotNull(found);
        return (T) found;
    }

    /** The dubbing screen as the Home tile opens it, once the voice catalogue has set a voice. */
    private VoiceDubActivity open() {
        // Built without an intent, and returned only once the catalogue has set a voice.
        VoiceDubActivity dub = Robolectric.buildActivity(VoiceDubActivity.class).setup().get();
        waitForVoice(dub);
        return dub;
    }

    private void waitForVoice(VoiceDubActivity dub) {
        TextView name = dub.findViewById(R.id.zb_name);
        // Both the catalogue and a shown voice name are needed, since the screen fills the name
        // from the catalogue or from a saved voice.
        waitFor("a voice", WAIT, () -> App.AiTemplates != null && name.getText().length() > 0);
    }

    private EditText type(VoiceDubActivity dub, String text) {
        EditText edit = dub.findViewById(R.id.content_edit);
        // setText replaces the whole field.
        edit.setText(text);
        return edit;
    }

    private boolean playing(VoiceDubActivity dub) {
        // Playback is read from the play label's text, which the screen switches while audio
        // plays.
        return "暂停播放".equals(this.<TextView>view(dub, R.id.play_tv).getText().toString());
    }

    private void waitForPlaying(VoiceDubActivity dub) {
        waitFor("the preview to play", WAIT, () -> playing(dub));
    }

    /** The speech the API stand-in made for the screen's last task. */
    private static File voiceFile(VoiceDubActivity dub) {
        // The speech path joins cachePath, "voice_", the taskId and ".mp3"; task "abc" gives
        // voice_abc.mp3.
        File file = new File(FileUtil.cachePath + "voice_" + dub.taskId + ".mp3");
        assertTrue(file + " missing", file.isFile());
        return file;
    }

    /** The last task's speech is exactly what the stand-in makes of the given SSML text. */
    private static File assertSpokenAs(VoiceDubActivity dub, String ssml) {
        File spoken = voiceFile(dub);
        String[] reference = new String[1];
        // New speech is requested with the current py_code and the neutral emotion for the given
        // SSML; a failure stores "", which ends the wait and then fails when the file is read.
        ApiService.getAimergevoice(App.py_code, "neutral", ssml, new ApiService.ApiListener() {
            @Override
            public void onSuccess(String result, int code) {
                String taskId = JsonUtil.parseJsonToBean(result, AiCheckBean.class).data.id;
                poll(taskId, reference);
            }

            @Override
            public void onFailure(String msg, int code) {
                reference[0] = "";
            }
        });
        waitFor("the reference speech", WAIT, () -> reference[0] != null);
        try {
            // The two files must match byte for byte, which shows the screen sent exactly this
            // SSML.
            assertTrue("not spoken as " + ssml, Arrays.equals(Files.readAllBytes(new File(reference[0]).toPath()),
                    Files.readAllBytes(spoken.toPath())));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return spoken;
    }

    private static void poll(String taskId, String[] into) {
        // Reads the task's state once; when it is done, the speech path is stored.
        ApiService.getAiCheck(taskId, (done, path) -> {
            if (done) into[0] = path;
        });
        // Rechecks every 500 ms through App.mHandler until a path has arrived.
        App.mHandler.postDelayed(() -> {
            if (into[0] == null) poll(taskId, into);
        }, 500);
    }

    private <T extends View> T waitForView(Activity activity, int id) {
        View[] found = new View[1];
        // The lookup is done inside the condition, which keeps the found view for the return.
        waitFor("view " + id, WAIT, () -> (found[0] = activity.findViewById(id)) != null);
        @SuppressWarnings("unchecked") T view = (T) found[0];
        return view;
    }

    private static View row(RecyclerView list, int position) {
        // Idling applies pending updates; measuring and laying out at 5000x5000 binds the row
        // without a real window.
        idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 5000, 5000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static List<File> outputs() {
        // Only dubbing outputs count; a missing folder gives an empty list, and the list is
        // mutable because newOutput removes from it.
        File[] files = new File(FileUtil.rootPath).listFiles((dir, name) -> name.endsWith("_转音频.mp3"));
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    private static File newOutput(List<File> before) {
        List<File> now = outputs();
        // Removing the earlier files must leave exactly one new output.
        now.removeAll(before);
        assertEquals("one new output in " + FileUtil.rootPath, 1, now.size());
        return now.get(0);
    }

    private static String probeText(File file, String entry) {
        // No stream is selected, so format entries and tags print as bare values.
        return run("ffprobe", "-v", "error", "-show_entries", entry, "-of", "default=noprint_wrappers=1:nokey=1",
                file.getAbsolutePath()).trim();
    }

    /** Mean volume in dB of the given stretch. */
    private static double meanVolume(File file, double from, double seconds) {
        // -ss before -i seeks the input to `from`, and -t limits the stretch measured; a silent
        // stretch reports -inf, which becomes -1000 so comparisons still work.
        Matcher m = Pattern.compile("mean_volume: (-?[\\d.]+|-inf) dB").matcher(run("ffmpeg", "-hide_banner", "-nostdin",
                "-ss", String.valueOf(from), "-t", String.valueOf(seconds), "-i", file.getAbsolutePath(), "-af", "volumedetect", "-f", "null", "-"));
        assertTrue(m.find());
        return m.group(1).equals("-inf") ? -1000 : Double.parseDouble(m.group(1));
    }

    private static String run(String... cmd) {
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // stderr is merged in, where volumedetect writes, and all output is read before
            // waiting for the process to end.
            String out = new String(p.getInputStream().readAllBytes());
            p.waitFor();
            return out;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
