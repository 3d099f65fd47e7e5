/*
 * Runs each video tool activity under Robolectric on real clips that ffmpeg makes, and measures
 * the file each tool writes into FileUtil.rootPath with ffprobe and ffmpeg. Input reaches a tool
 * in one of three ways: through the Home fragment's tile and the picker (pickerFromHome, tap),
 * through App.slist filled before the screen starts, or as a VoiceBean in the `data` extra passed
 * by start. registerVideos and bean make the files visible to the app through MediaStore rows and
 * shadow retriever frames. run taps OK, waits until the screen finishes or a toast appears, and
 * then output finds the single file ending with the tool's tag. Static state is reset in setUp and
 * tearDown so no test sees another's flags, list entries or outputs: App flags, App.slist,
 * rootPath files, toasts and retriever frames.
 */
package com.galvirex.factory.app.controller;

import static com.galvirex.factory.app.TestSupport.probe;
import static com.galvirex.factory.app.TestSupport.text;
import static com.galvirex.factory.app.TestSupport.video;
import static com.galvirex.factory.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.TestSupport;
import com.galvirex.factory.app.TestSupport.MediaRows;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.HostActivity;
import com.galvirex.factory.app.fragment.HomeVedioFragment;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.Utils;
import com.jk.fufeicommon.activity.FufeiCommonLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The video tools, from the Home video page through SelectVedioActivity, or from what
 * the picker hands each tool (App.slist, the `data` extra), to the file each leaves in
 * FileUtil.rootPath. The user is VIP (volume and speed: only logged in), set by test code alone.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    @Before
    public void setUp() {
        // VIP is set before any screen starts, so the gated tools run without a prompt.
        TestSupport.makeVip();
        App.slist.clear();
        FileUtil.createAllDir();
        // Only plain files in rootPath are removed, because output() requires exactly one match
        // for a tag and a file left by an earlier test would make that two; listFiles returns null
        // when the folder can't be listed, hence the empty-array fallback.
        File[] old = new File(FileUtil.rootPath).listFiles(File::isFile);
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        // run() treats any toast as the end of a job and then fails on its text, so a toast from
        // an earlier test must not remain.
        ShadowToast.reset();
        TestSupport.stopScreensListening();
    }

    @After
    public void tearDown() {
        TestSupport.stopScreensListening();
        // These App fields are static and outlive the test, as do the retriever frames bean adds,
        // so each is cleared here.
        App.isVipState = false;
        App.toLogin = false;
        App.vedioFlag = 0;
        App.slist.clear();
        ShadowMediaMetadataRetriever.reset();
    }

    // Merge, through the Home tile and the picker's multi-select, of clips of different sizes and containers.
    @Test
    public void mergeJoinsClipsOfDifferentSizesPickedFromHome() {
        // The second clip is a 320x240 AVI with a sine audio track built from lavfi sources;
        // -shortest ends it with the shorter of its two one-second streams, so both inputs last
        // about 1 s even though their sizes and containers differ.
        SelectVedioActivity picker = pickerFromHome(R.id.vedio_iv6, video("small.mp4", "160x120", 1),
                TestSupport.ffmpeg(TestSupport.input("large.avi"), "-f", "lavfi", "-i",
                        "testsrc=size=320x240:rate=25:duration=1", "-f", "lavfi", "-i", "sine=duration=1", "-shortest"));

        // Two taps select both rows in the picker's multi-select mode; OK then opens the merge
        // screen with them.
        tap(picker, 0);
        tap(picker, 1);
        picker.findViewById(R.id.ok_btn).performClick();
        VedioHeActivity merge = TestSupport.next(picker, VedioHeActivity.class);

        File out = run(merge, "_合并.mp4");
        // The merged length is the sum of the inputs, 1 + 1 = 2 s, within 0.15 s; decoding the
        // whole output at error level prints nothing when no stream is damaged.
        assertEquals(2.0, probe(out, "format=duration"), 0.15);
        assertEquals("", ffmpegErrors(out));
    }

    // The merge list: a clip added at a position through the picker, another deleted; the merge follows the list.
    @Test
    public void mergeFollowsClipsAddedAtAPositionAndDeleted() {
        // Two 1 s clips go straight into App.slist, the list the merge screen reads; the 0.5 s
        // clip is only registered as a media row, so it can be found only through the picker.
        App.slist.add(bean(video("a.mp4", "160x120", 1)));
        App.slist.add(bean(video("b.mp4", "160x120", 1)));
        File c = video("c.mp4", "160x120", 0.5);
        registerVideos(c);
        VedioHeActivity merge = start(VedioHeActivity.class, null);
        RecyclerView list = merge.findViewById(R.id.he_view);

        // The add button on row 1 sets App.vedioFlag to 1111 and opens the picker; in that mode a
        // single tap closes the picker and inserts the clip at index 1 rather than opening a tool.
        row(list, 1).findViewById(R.id.add_1).performClick();
        assertEquals(1111, App.vedioFlag);
        SelectVedioActivity picker = TestSupport.next(merge, SelectVedioActivity.class);
        waitFor("the scan", 10000, () -> count(picker) == 1);
        tap(picker, 0);
        assertTrue(picker.isFinishing());
        assertEquals(c.getAbsolutePath(), App.slist.get(1).filePath);

        // Delete asks for confirmation; after OK the list a, c, b loses a, which leaves two
        // entries.
        row(list, 0).findViewById(R.id.delete_1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals(2, App.slist.size());

        // The remaining clips c and b give 0.5 + 1 = 1.5 s.
        File out = run(merge, "_合并.mp4");
        assertEquals(1.5, probe(out, "format=duration"), 0.15);
    }

    // Rotate/flip, through the Home tile and a tap in the picker (single select).
    @Test
    public void rotateTurnsAndMirrorsThePictureAndThePreview() {
        File in = video("turn.mp4", "160x120", 1);
        SelectVedioActivity picker = pickerFromHome(R.id.vedio_iv7, in);
        tap(picker, 0);
        VedioXuanActivity rotate = TestSupport.next(picker, VedioXuanActivity.class);

        // One right turn sets the preview's rotation to 90, and the horizontal flip sets rotationY
        // to 180.
        rotate.findViewById(R.id.xuan_right).performClick();
        rotate.findViewById(R.id.xuan_shui).performClick();
        View preview = rotate.findViewById(R.id.exo_view);
        assertEquals(90f, preview.getRotation(), 0);
        assertEquals(180f, preview.getRotationY(), 0);

        // A quarter turn swaps the 160x120 frame to 120 wide and 160 high.
        File out = run(rotate, "_旋转.mp4");
        assertEquals(120, (int) probe(out, "stream=width"));
        assertEquals(160, (int) probe(out, "stream=height"));
        // testsrc's first frame is dark at its left edge and light at its right one: mirrored,
        // then turned clockwise, the light edge is on top.
        assertTrue(!light(in, 0, 56) && light(in, 152, 56));
        assertTrue(light(out, 56, 0) && !light(out, 56, 152));
    }

    @Test
    public void rotateAFullTurnExportsTheVideoAsItWas() {
        VedioXuanActivity rotate = start(VedioXuanActivity.class, bean(video("turn.mp4", "160x120", 1)));
        // Four right turns add up to 360, so the export keeps the source width of 160 instead of
        // swapping to 120.
        for (int i = 0; i < 4; i++) rotate.findViewById(R.id.xuan_right).performClick();
        File out = run(rotate, "_旋转.mp4");
        assertEquals(160, (int) probe(out, "stream=width"));
    }

    // Convert, one file, with the size, bitrate and frame-rate dialogs.
    @Test
    public void convertOneFileWithTheChosenSizeBitrateAndFrameRate() {
        // With a single entry in App.slist the screen uses its one-file layout; the wait lasts
        // until the resolution label carries the suffix the screen shows once it has probed the
        // source.
        App.slist.add(bean(video("one.mp4", "160x120", 1)));
        VedioConvertActivity convert = start(VedioConvertActivity.class, null);
        waitFor("the probe", 10000, () -> text(convert, R.id.tv_resolving).contains("(原始)"));

        // The mkv button selects the container, which run's tag ending in .mkv relies on.
        convert.findViewById(R.id.mkv_tv).performClick();
        convert.findViewById(R.id.fen_lay).performClick();
        choose(R.id.tv10); // 320*240
        convert.findViewById(R.id.bitrate_lay).performClick();
        choose(R.id.tv1); // 250 kbps
        convert.findViewById(R.id.frame_lay).performClick();
        choose(R.id.tv1); // 10 fps
        assertEquals("320*240", text(convert, R.id.tv_resolving));

        File out = run(convert, "_格式转换.mkv");
        assertEquals(320, (int) probe(out, "stream=width"));
        assertEquals(240, (int) probe(out, "stream=height"));
        // ffprobe reports the frame rate of the first video stream as a fraction, so 10 fps reads
        // "10/1".
        assertEquals("10/1", probeText(out, "v:0", "stream=r_frame_rate"));
    }

    // Convert, a batch to DV: DV's PAL parameters, one numbered file each.
    @Test
    public void convertABatchToDvGivesOnePalFileEach() {
        // Two entries in App.slist make the screen show its batch view.
        App.slist.add(bean(video("b1.mp4", "160x120", 1)));
        App.slist.add(bean(video("b2.mp4", "160x120", 1)));
        VedioConvertActivity convert = start(VedioConvertActivity.class, null);
        assertEquals(View.VISIBLE, convert.findViewById(R.id.batch_view).getVisibility());

        convert.findViewById(R.id.dv_tv).performClick();
        // run waits on the first numbered output only; the loop then checks each file, and every
        // one must be 720x576 with 48000 Hz audio whatever the 160x120 source.
        run(convert, "_1_格式转换.dv");
        for (String n : new String[]{"1", "2"}) {
            File out = output("_" + n + "_格式转换.dv");
            assertEquals(720, (int) probe(out, "stream=width"));
            assertEquals(576, (int) probe(out, "stream=height"));
            assertEquals("48000", probeText(out, "a:0", "stream=sample_rate"));
        }
    }

    // Trim: keep the range typed into the time fields.
    @Test
    public void trimKeepsTheTypedRange() {
        // The source is 2 s long.
        VedioTimeActivity trim = start(VedioTimeActivity.class, bean(video("long.mp4", "160x120", 2)));

        // The start's third field 500 and the end's fields 1 and 300 give a kept range of 0.5 s to
        // 1.3 s, which is 0.8 s long.
        type(trim, R.id.left_t3, "500");
        type(trim, R.id.right_t2, "1");
        type(trim, R.id.right_t3, "300");
        File out = run(trim, "_时长编辑.mp4");
        assertEquals(0.8, probe(out, "format=duration"), 0.1);
    }

    // Trim, second mode: remove the range and join the rest (picture only, as the command maps).
    @Test
    public void trimRemovesTheRangeAndJoinsTheRest() {
        VedioTimeActivity trim = start(VedioTimeActivity.class, bean(video("cut.mp4", "160x120", 2)));

        // In the remove mode, cutting 0.5 s to 1.5 s out of 2 s leaves 0.5 + 0.5 = 1.0 s.
        trim.findViewById(R.id.type_btn2).performClick();
        type(trim, R.id.left_t3, "500");
        type(trim, R.id.right_t2, "1");
        type(trim, R.id.right_t3, "500");
        File out = run(trim, "_时长编辑.mp4");
        assertEquals(1.0, probe(out, "format=duration"), 0.12);
        // Asking for the codec type of audio streams prints nothing, so the output has no audio
        // stream.
        assertEquals("", probeText(out, "a", "stream=codec_type"));
    }

    // Crop the frame: a preset ratio's box, mapped from the preview to the video's pixels.
    @Test
    public void cropAtOneToOneCutsTheLargestSquareOfTheVideo() {
        VedioCutActivity crop = start(VedioCutActivity.class, bean(video("wide.mp4", "160x120", 1)));
        View panel = crop.findViewById(R.id.crop_panel);
        // The crop box is mapped from the panel's size, so the preset is tapped only once the
        // panel is shown and has a width.
        waitFor("the crop box", 10000, () -> panel.getVisibility() == View.VISIBLE && panel.getWidth() > 0);

        // The largest square in a 160x120 frame is 120x120; the 2-pixel tolerance covers rounding
        // in the mapping from the preview to the video's pixels.
        crop.findViewById(R.id.cut_iv6).performClick();
        File out = run(crop, "_画面裁剪.mp4");
        int width = (int) probe(out, "stream=width");
        assertEquals(120, width, 2);
        assertEquals(width, (int) probe(out, "stream=height"));

        // A phone's portrait clip, stored 160x120 and turned a quarter, shows 120 wide.
        assertTrue(out.delete());
        // ffmpeg copies the 160x120 streams unchanged and only adds rotate=90 metadata, so the
        // clip is stored landscape but displays 120 wide and 160 high; the square must still be
        // 120.
        File portrait = TestSupport.ffmpeg(TestSupport.input("portrait.mp4"), "-i", video("stored.mp4", "160x120", 1).getPath(),
                "-c", "copy", "-metadata:s:v:0", "rotate=90");
        VedioCutActivity turned = start(VedioCutActivity.class, bean(portrait));
        View turnedPanel = turned.findViewById(R.id.crop_panel);
        waitFor("the crop box", 10000, () -> turnedPanel.getVisibility() == View.VISIBLE && turnedPanel.getWidth() > 0);
        turned.findViewById(R.id.cut_iv6).performClick();
        File square = run(turned, "_画面裁剪.mp4");
        assertEquals(120, (int) probe(square, "stream=width"), 2);
        assertEquals(120, (int) probe(square, "stream=height"), 2);
    }

    // Compress one file by bitrate and scale.
    @Test
    public void compressOneFileScalesItAndLowersTheBitrate() {
        File in = video("big.mp4", "320x240", 1);
        App.slist.add(bean(in));
        VedioYaActivity compress = start(VedioYaActivity.class, null);
        waitFor("the probe", 10000, () -> text(compress, R.id.value_msg2).startsWith("原始"));

        // Progress 50 halves each side of the 320x240 source, so the label shows 160*120.
        this.<SeekBar>view(compress, R.id.seekBar2).setProgress(50);
        assertEquals("160*120", text(compress, R.id.value_msg2));
        File out = run(compress, "_压缩.mp4");
        assertEquals(160, (int) probe(out, "stream=width"));
        assertTrue(out.length() < in.length());

        // A camera's bitrate, over 43 Mbps, at the default 50%.
        assertTrue(out.delete());
        App.slist.clear();
        // The camera-like input is 640x480 random noise encoded as MJPEG at the best quality.
        App.slist.add(bean(TestSupport.ffmpeg(TestSupport.input("camera.mp4"), "-f", "lavfi", "-i",
                "nullsrc=s=640x480:d=1:r=25,geq=random(1)*255:128:128", "-c:v", "mjpeg", "-q:v", "1", "-pix_fmt", "yuvj420p")));
        VedioYaActivity camera = start(VedioYaActivity.class, null);
        waitFor("the probe", 10000, () -> text(camera, R.id.value_msg2).startsWith("原始"));
        // At the default setting the width stays at 640, and run fails if a failure toast appears.
        assertEquals(640, (int) probe(run(camera, "_压缩.mp4"), "stream=width"));
    }

    // Compress, a batch: each file re-encoded by CRF into its own numbered file.
    @Test
    public void compressABatchByCrf() {
        App.slist.add(bean(video("c1.mp4", "160x120", 1)));
        App.slist.add(bean(video("c2.mp4", "160x120", 1)));
        VedioYaActivity compress = start(VedioYaActivity.class, null);
        assertEquals(View.VISIBLE, compress.findViewById(R.id.bottom_lay2).getVisibility());

        // Progress 0 on the CRF bar shows 46 as its label.
        this.<SeekBar>view(compress, R.id.seekBar3).setProgress(0);
        assertEquals("46", text(compress, R.id.value_msg3));
        run(compress, "_1_压缩.mp4");
        // Each batch entry gets its own numbered output, and the first is encoded as H.264.
        assertTrue(output("_2_压缩.mp4").length() > 0);
        assertEquals("h264", probeText(output("_1_压缩.mp4"), "v:0", "stream=codec_name"));
    }

    // Volume: the login gate alone, then ratio and dB modes.
    @Test
    public void volumeAsksOnlyForLoginThenChangesTheLoudness() {
        // VIP is switched off and the login library's preferences are cleared, so OK starts the
        // login screen and the tool stays open.
        App.isVipState = false;
        RuntimeEnvironment.getApplication().getSharedPreferences("fufeicommon_user", 0).edit().clear().commit();
        File in = video("loud.mp4", "160x120", 1);
        VedioVolumeActivity volume = start(VedioVolumeActivity.class, bean(in));
        volume.findViewById(R.id.ok_btn).performClick();
        Intent login = shadowOf(volume).getNextStartedActivity();
        assertEquals(FufeiCommonLoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(volume.isFinishing());

        TestSupport.logIn();
        // The ratio as the screen opens: the 100 it shows, the loudness unchanged.
        File same = run(volume, "_音量调节.mp4");
        // At the opening ratio the output's mean loudness stays within 1 dB of the input's.
        double before = meanVolume(in);
        assertEquals(before, meanVolume(same), 1);

        VedioVolumeActivity decibel = start(VedioVolumeActivity.class, bean(in));
        decibel.findViewById(R.id.type_btn2).performClick();
        // In dB mode, progress 24 shows -6dB, and the output's mean must then be 6 dB below the
        // input's, within 1 dB.
        this.<SeekBar>view(decibel, R.id.seekBar).setProgress(24);
        assertEquals("-6dB", text(decibel, R.id.value_msg));
        // Both runs use the same tag, so the first output is deleted to keep output() at a single
        // match.
        same.delete();
        assertEquals(before - 6, meanVolume(run(decibel, "_音量调节.mp4")), 1);
    }

    // Speed: logged in is enough; video and audio both play twice as fast.
    @Test
    public void speedDoublesVideoAndAudioTogether() {
        // The VIP flag is off here, so the job succeeds only if speed does not require VIP.
        App.isVipState = false;
        App.slist.add(bean(video("slow.mp4", "160x120", 2)));
        VedioSpeedActivity speed = start(VedioSpeedActivity.class, null);

        // Progress 75 shows 2.00x; the 2 s source becomes 1 s, and each stream is probed
        // separately, so the video and the audio must both be sped up.
        this.<SeekBar>view(speed, R.id.seekBar).setProgress(75);
        assertEquals("2.00x", text(speed, R.id.speed_tv));
        File out = run(speed, "_视频变速.mp4");
        assertEquals(1.0, probeStream(out, "v:0"), 0.1);
        assertEquals(1.0, probeStream(out, "a:0"), 0.1);
    }

    // --- the host: MediaStore rows and media metadata for the files the test made ---

    /** Stands in for the host's MediaStore, holding rows for these videos. */
    private static void registerVideos(File... videos) {
        // Each file gets a MediaStore row; bean is called only for the retriever frame it adds,
        // and its result is dropped.
        MediaRows media = MediaRows.install();
        for (File file : videos) {
            media.video(file);
            bean(file);
        }
    }

    /** What the picker hands a tool for a file, and what the host's media retriever reports for it. */
    private static VoiceBean bean(File file) {
        // ffprobe gives seconds, while the bean takes milliseconds; a 0.5 s clip gives 500.
        long duration = (long) (probe(file, "format=duration") * 1000);
        // The path from TestSupport.known is used both as the retriever key and in the bean, so
        // the tool's frame lookup matches.
        String path = TestSupport.known(file).getAbsolutePath();
        // The frame has the video's own width and height, so a screen that reads a frame sees the
        // real dimensions.
        ShadowMediaMetadataRetriever.addFrame(path, 1, Bitmap.createBitmap((int) probe(file, "stream=width"),
                (int) probe(file, "stream=height"), Bitmap.Config.ARGB_8888));
        VoiceBean bean = new VoiceBean(path, duration, file.getName(), file.lastModified());
        bean.size = file.length();
        return bean;
    }

    private static SelectVedioActivity pickerFromHome(int tile, File... videos) {
        registerVideos(videos);
        // Media permissions are granted up front so the picker scans without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        HostActivity home = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow attaches the fragment at once, so the tile exists before the click.
        home.getSupportFragmentManager().beginTransaction().add(HostActivity.CONTAINER, new HomeVedioFragment()).commitNow();
        home.findViewById(tile).performClick();
        SelectVedioActivity picker = TestSupport.next(home, SelectVedioActivity.class);
        // The wait lasts until the scan lists exactly as many rows as files were registered.
        waitFor("the scan", 10000, () -> count(picker) == videos.length);
        return picker;
    }

    private static int count(SelectVedioActivity picker) {
        RecyclerView list = picker.findViewById(R.id.scan_view);
        // The adapter is null until the scan has set it, which counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void tap(SelectVedioActivity picker, int position) {
        row(picker.findViewById(R.id.scan_view), position).findViewById(R.id.layout).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Idling the main looper for 100 ms lets pending adapter updates and layout run; a row
        // that is still not laid out fails with its position.
        shadowOf(list.getContext().getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static <T extends Activity> T start(Class<T> tool, VoiceBean data) {
        // The fatherNode extra is always "video"; without a bean the tool reads App.slist instead
        // of the `data` extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), tool).putExtra("fatherNode", "video");
        if (data != null) {
            intent.putExtra("data", data);
        }
        T activity = Robolectric.buildActivity(tool, intent).setup().get();
        // One idle second lets the work that start-up posts to the main looper run before the test
        // acts.
        shadowOf(activity.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        return activity;
    }

    /** Taps the tool's OK button, waits for the work and returns the file named with `tag` in rootPath. */
    private static File run(Activity tool, String tag) {
        tool.findViewById(R.id.ok_btn).performClick();
        // A job has up to 60 s; either the screen finishing or a toast ends the wait.
        waitFor("the result", 60000, () -> tool.isFinishing() || ShadowToast.getLatestToast() != null);
        // Any toast counts as a failure, and the screen must also have finished.
        assertEquals("no failure toast", null, ShadowToast.getTextOfLatestToast());
        assertTrue(tool.isFinishing());
        File out = output(tag);
        // Utils.getFileType must return 1 for the output's name, which the message takes to mean a
        // video in the Local tab.
        assertEquals("the Local tab lists it as a video", 1, Utils.getFileType(out.getName()));
        return out;
    }

    private static File output(String tag) {
        // Outputs are matched by suffix, since the tool chooses the start of the name.
        File[] files = new File(FileUtil.rootPath).listFiles((dir, name) -> name.endsWith(tag));
        assertTrue("an output *" + tag + " in " + FileUtil.rootPath, files != null && files.length == 1);
        assertTrue(files[0].length() > 0);
        return files[0];
    }

    private static void choose(int row) {
        // The latest dialog is the one the preceding tap opened; the row is chosen and then
        // confirmed with OK.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row).performClick();
        dialog.findViewById(R.id.ok_btn).performClick();
    }

    private static void type(Activity tool, int field, String value) {
        // Tapping a field opens a dialog with an input; the value is saved there, and 300 ms of
        // idling lets the screen apply it.
        tool.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_name)).setText(value);
        dialog.findViewById(R.id.save_btn).performClick();
        shadowOf(tool.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
    }

    /**
     * The generic return type lets callers write this.<SeekBar>view without a cast.
     */
    private <T extends View> T view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    // --- reading the results with ffmpeg ---

    private static String probeText(File file, String stream, String entry) {
        // With wrappers and keys off, ffprobe prints bare values one per line, and trim removes
        // the trailing newline; a stream selector that matches nothing gives "".
        return exec("ffprobe", "-v", "error", "-select_streams", stream, "-show_entries", entry,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath()).trim();
    }

    private static double probeStream(File file, String stream) {
        // An empty result, meaning no such stream, makes parseDouble throw and the test fail.
        return Double.parseDouble(probeText(file, stream, "stream=duration"));
    }

    private static String ffmpegErrors(File file) {
        // The output is decoded into the null muxer; at error level ffmpeg prints only decoding
        // problems.
        return exec("ffmpeg", "-v", "error", "-i", file.getAbsolutePath(), "-f", "null", "-").trim();
    }

    private static double meanVolume(File file) {
        // volumedetect writes its mean_volume line to stderr, which exec merges into the returned
        // text.
        Matcher m = Pattern.compile("mean_volume: (-?[0-9.]+) dB")
                .matcher(exec("ffmpeg", "-hide_banner", "-i", file.getAbsolutePath(), "-af", "volumedetect", "-f", "null", "-"));
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    /** Whether the 8x8 block at x, y of the first frame is light. */
    private static boolean light(File file, int x, int y) {
        // The filter crops an 8x8 block at x, y and scales it to one pixel in rgb24, which is
        // exactly three bytes: red, green and blue.
        String rgb = exec("ffmpeg", "-v", "error", "-i", file.getAbsolutePath(), "-frames:v", "1",
                "-vf", "format=rgb24,crop=8:8:" + x + ":" + y + ",scale=1:1", "-f", "rawvideo", "-");
        assertEquals(3, rgb.length());
        // The block is light when the three channels sum to more than 384, an average above 128.
        return rgb.charAt(0) + rgb.charAt(1) + rgb.charAt(2) > 3 * 128;
    }

    private static String exec(String... command) {
        try {
            // stderr is merged into stdout, and all output is read before waitFor so that a full
            // pipe cannot block the process; ISO-8859-1 maps each byte to a single char, which
            // keeps light's three raw bytes as three chars.
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
            process.waitFor();
            return out;
        } catch (Exception e) {
            // Any I/O or interrupt failure fails the test; the exit code itself is not checked.
            throw new AssertionError(e);
        }
    }
}
