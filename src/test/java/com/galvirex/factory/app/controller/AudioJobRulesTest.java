/*
 * Robolectric tests for the gates and failure paths of the audio tool screens, built on the static
 * helpers of AudioJobsTest and on TestSupport. Each test sets the shared static App state it
 * needs: the VIP flag, the picked beans in App.slist, and the audioFlag or vedioFlag that steers a
 * picker. It then starts a picker or a tool screen, clicks through it, and checks the next started
 * activity, a toast, or the files left in FileUtil.rootPath. Job results are polled with
 * TestSupport.waitFor up to JOB_MS rather than read at once. The @After method puts the static App
 * fields back so the next test starts clean.
 */
package com.galvirex.factory.app.controller;

import static com.galvirex.factory.app.TestSupport.text;
import static com.galvirex.factory.app.controller.AudioJobsTest.JOB_MS;
import static com.galvirex.factory.app.controller.AudioJobsTest.bean;
import static com.galvirex.factory.app.controller.AudioJobsTest.click;
import static com.galvirex.factory.app.controller.AudioJobsTest.output;
import static com.galvirex.factory.app.controller.AudioJobsTest.seconds;
import static com.galvirex.factory.app.controller.AudioJobsTest.setRange;
import static com.galvirex.factory.app.controller.AudioJobsTest.start;
import static com.galvirex.factory.app.controller.AudioJobsTest.tapRow;
import static com.galvirex.factory.app.controller.AudioJobsTest.toasted;
import static com.galvirex.factory.app.controller.AudioJobsTest.tone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.TestSupport;
import com.galvirex.factory.app.TestSupport.MediaRows;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.HostActivity;
import com.galvirex.factory.app.fragment.HomeVedioFragment;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.Storage;
import com.jk.fufeicommon.activity.FufeiCommonLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The rules, branches and error paths the audio jobs rest on: the pay gate, the other cut and
 * speed branches, the length caps, the picker's merge rule and the failures.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioJobRulesTest {

    @Before
    public void setUp() {
        // The API is started before prepare(). Unlike AudioJobsTest, VIP is not granted here, so
        // each test that needs it calls makeVip itself.
        TestSupport.startApi();
        AudioJobsTest.prepare();
    }

    @After
    public void reset() {
        // These fields are static and outlive the activities. Without this reset, a VIP flag,
        // picks or a flag from one test would steer the next.
        App.isVipState = false;
        App.slist.clear();
        App.curBean = null;
        App.audioFlag = 0;
        App.vedioFlag = 0;
    }

    @Test
    public void aUserWithoutVipIsSentToLoginFromThePickerAndFromTheTool() {
        // There is no makeVip call here: both the picker and the tool must refuse and send the
        // user to the login screen.
        MediaRows store = MediaRows.install();
        File song = store.audio(tone("song.mp3", 1));
        App.audioFlag = 9;
        SelectVoiceActivity picker = Robolectric.buildActivity(SelectVoiceActivity.class).setup().get();
        tapRow(picker, R.id.scan_view, song.getName());
        click(picker, R.id.next_btn);
        assertEquals(FufeiCommonLoginActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // The picker stays open behind the login screen rather than finishing.
        assertFalse(picker.isFinishing());

        App.slist.add(bean(song));
        AudioConverActivity screen = start(AudioConverActivity.class, null);
        click(screen, R.id.ok_btn);
        assertEquals(FufeiCommonLoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // prepare() emptied the output folder, so zero files there means the refused tool wrote
        // nothing.
        assertEquals(0, new File(FileUtil.rootPath).listFiles(File::isFile).length);
    }

    @Test
    public void removingARangeJoinsTheHeadAndTheTail() {
        TestSupport.makeVip();
        VoiceBean song = bean(tone("long.mp3", 6));
        // The second range starts at the very start, which leaves only the tail.
        for (int from : new int[]{1, 0}) {
            AudioTimeActivity screen = start(AudioTimeActivity.class, song);
            // From a 6 s tone, removing 1–3 s leaves 1 s of head plus 3 s of tail. Removing 0–2 s
            // leaves a 4 s tail. Both rounds give 4 s.
            setRange(screen, from, from + 2);
            click(screen, R.id.type_btn2);
            click(screen, R.id.ok_btn);
            TestSupport.waitFor("the cut", JOB_MS, screen::isFinishing);
            File out = output("_音频裁剪.mp3");
            assertEquals(4, seconds(out), 0.15);
            // output() demands exactly one matching file, so each round's result is deleted before
            // the next round.
            assertTrue(out.delete());
        }
    }

    @Test
    public void rangesPastAnHourKeepTheirHours() {
        TestSupport.makeVip();
        // A 3660 s sine (one hour and one minute) at 8 kHz and 8 kbps keeps the file small while
        // its length runs past the hour.
        VoiceBean lecture = bean(TestSupport.ffmpeg(TestSupport.input("lecture.mp3"), "-f", "lavfi",
                "-i", "sine=frequency=300:sample_rate=8000:duration=3660", "-b:a", "8k"));
        AudioTimeActivity cut = start(AudioTimeActivity.class, lecture);
        // No range is set, so the result must keep the full 3660 s to within a second.
        click(cut, R.id.ok_btn);
        TestSupport.waitFor("the cut", JOB_MS, cut::isFinishing);
        assertEquals(3660, seconds(output("_音频裁剪.mp3")), 1);

        // The noise filter path, the flag AudioJobsTest's filter test also sets, must keep the
        // full length too. Its filtered file arrives as the "data2" extra of the compare screen.
        App.audioFlag = 8;
        AudioJiaoTimeActivity noise = start(AudioJiaoTimeActivity.class, lecture);
        click(noise, R.id.ok_btn);
        AudioJiaoActivity compare = AudioJobsTest.waitForNext(noise, AudioJiaoActivity.class);
        VoiceBean filtered = (VoiceBean) compare.getIntent().getSerializableExtra("data2");
        assertEquals(3660, seconds(new File(filtered.filePath)), 1);
    }

    @Test
    public void speedsUnderHalfChainTwoTempoSteps() {
        TestSupport.makeVip();
        App.slist.add(bean(tone("short.mp3", 3)));
        AudioSpeedActivity screen = start(AudioSpeedActivity.class, null);
        ((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(5);
        // Progress 5 shows 0.30x. A 3 s tone at 0.30x lasts 3 / 0.3 = 10 s, which the last
        // assertion checks.
        assertEquals("0.30x", text(screen, R.id.speed_tv));
        click(screen, R.id.ok_btn);
        TestSupport.waitFor("the speed change", JOB_MS, screen::isFinishing);

        assertEquals(10, seconds(output("_音频变速.mp3")), 0.15);
    }

    @Test
    public void separationOverTenMinutesAndSpeechOverTwoHoursAreRefused() {
        TestSupport.makeVip();
        File song = tone("song.mp3", 1);
        App.audioFlag = 2;
        // The bean's duration of 660,000 ms (11 minutes) is set by hand and far exceeds the real 1
        // s file, so the refusal rests on the bean alone.
        VoiceBean elevenMinutes = new VoiceBean(song.length(), song.getAbsolutePath(), song.getName(), song.lastModified(), 11 * 60_000);
        AudioJiaoTimeActivity separation = start(AudioJiaoTimeActivity.class, elevenMinutes);
        click(separation, R.id.ok_btn);
        assertTrue(toasted("人声分离时长不能超过10分钟!"));
        // Refused with a toast, the screen starts nothing.
        assertNull(shadowOf(separation).getNextStartedActivity());

        // 10,800,000 ms is three hours. The speech screen refuses it on opening and finishes at
        // once.
        VoiceBean threeHours = new VoiceBean(song.length(), song.getAbsolutePath(), song.getName(), song.lastModified(), 3 * 3600_000L);
        AudioTextActivity speech = start(AudioTextActivity.class, threeHours);
        assertTrue(toasted("转换音频不能超过2小时！"));
        assertTrue(speech.isFinishing());
    }

    @Test
    public void mergingNeedsTwoFilesPicked() {
        TestSupport.makeVip();
        MediaRows store = MediaRows.install();
        File song = store.audio(tone("song.mp3", 1));
        App.audioFlag = 5;
        // With this flag the picker needs two or more files, so a single pick gets a toast and no
        // next screen.
        SelectVoiceActivity picker = Robolectric.buildActivity(SelectVoiceActivity.class).setup().get();
        tapRow(picker, R.id.scan_view, song.getName());
        click(picker, R.id.next_btn);

        assertTrue(toasted("请选择2及以上的音频合成."));
        assertNull(shadowOf(picker).getNextStartedActivity());
    }

    @Test
    public void theVideoPageOpensExtractionToo() {
        // HostActivity gives the fragment a BaseActivity to sit in, with no MainActivity around
        // it.
        HostActivity home = Robolectric.buildActivity(HostActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(HostActivity.CONTAINER, new HomeVedioFragment()).commitNow();
        click(home, R.id.vedio_iv2);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectVedioActivity.class.getName(), next.getComponent().getClassName());
        // The click both records vedioFlag 2 and opens the video picker.
        assertEquals(2, App.vedioFlag);
    }

    @Test
    public void aFileThatIsNotAudioFailsWithAMessageAndLeavesNothing() throws Exception {
        TestSupport.makeVip();
        File broken = TestSupport.input("broken.mp3");
        // The file holds plain text under an .mp3 name. Its 1000 ms duration is given by hand
        // because the file cannot be probed.
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not audio".getBytes());
        }
        VoiceBean bean = new VoiceBean(broken.length(), broken.getAbsolutePath(), broken.getName(), broken.lastModified(), 1000);
        App.slist.add(bean);
        AudioConverActivity convert = start(AudioConverActivity.class, null);
        click(convert, R.id.ok_btn);
        TestSupport.waitFor("the failure", JOB_MS, () -> toasted("音频格式转换失败！"));
        // On failure the screen stays open and the output folder stays empty.
        assertFalse(convert.isFinishing());
        assertEquals(0, new File(FileUtil.rootPath).listFiles(File::isFile).length);

        // The recognition task fails on the server: the user is told, and the next opening submits anew.
        start(AudioTextActivity.class, bean);
        TestSupport.waitFor("the failure", JOB_MS, () -> toasted("转换失败，请稍后重试或联系客服"));
        Context context = RuntimeEnvironment.getApplication();
        // Both keys stored under this file's path come back as empty strings.
        assertEquals("", Storage.getString(context, "taskId" + broken.getAbsolutePath()));
        assertEquals("", Storage.getString(context, "at" + broken.getAbsolutePath()));
    }
}
