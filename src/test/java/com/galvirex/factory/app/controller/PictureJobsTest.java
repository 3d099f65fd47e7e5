/*
 * Drives the picture tab end to end under Robolectric. Each test opens the tab's page in a bare
 * host screen, clicks a tile, answers the picture or video picker, then works the tool screen. The
 * output folder is then checked with ffprobe. Inputs are made with ffmpeg through TestSupport, so
 * their sizes and codecs are known in advance. Every screen built here goes through open, which
 * records its controller in a shared list. The after-step tears all of them down and restores the
 * folder paths and static App state that the before-step and the tools change.
 */
package com.galvirex.factory.app.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.TestSupport;
import com.galvirex.factory.app.TestSupport.MediaRows;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.base.HostActivity;
import com.galvirex.factory.app.fragment.HomePicFragment;
import com.galvirex.factory.app.util.FileUtil;
import com.jk.imageSlected.SelectedPictureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The picture tab's jobs, from its page (HomePicFragment) through the picture picker or the video
 * picker to each tool screen, on pictures and a video made here, for a VIP user.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureJobsTest {

    /**
     * Controllers of every screen opened in the current test, in opening order. The list is static
     * because the helpers that fill it are static, and it is emptied after each test.
     */
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Folder paths as they were before the test, put back in the after-step.
     */
    private String rootPath;
    private String cachePath;
    private MediaRows media;

    @Before
    public void vipUserWithMediaPermission() {
        TestSupport.stopScreensListening();
        TestSupport.makeVip();
        // Both media read permissions are granted up front, so the pickers can read the media rows
        // installed below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The app's folders are fixed by the first test in this class loader; each test gets its
        // own, as a fresh start would, so the FileProvider finds them and outputs stay apart.
        rootPath = FileUtil.rootPath;
        cachePath = FileUtil.cachePath;
        // Only the last folder name of the old root is kept, moved under the emulated external
        // storage: a root ending in /X/ becomes the external storage path plus /X/.
        FileUtil.rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + new File(rootPath).getName() + "/";
        TestSupport.cacheInThisTestsFolder();
        // The folders are created after both paths are moved, so they exist where the tools write.
        FileUtil.createAllDir();
        // Store of media rows the pickers read; each later image or video call adds one row.
        media = MediaRows.install();
    }

    @After
    public void reset() {
        // These static flags outlive a single test, so they are cleared here; otherwise the next
        // test would start as VIP with the previous picks.
        App.isVipState = false;
        App.slist.clear();
        App.picFlag = 0;
        App.vedioFlag = 0;
        // Screens left open would still hear the event bus in the next test.
        for (ActivityController<?> screen : screens) {
            // setup left each screen resumed, so it is walked back through pause and stop before
            // destroy.
            screen.pause().stop().destroy();
        }
        screens.clear();
        FileUtil.rootPath = rootPath;
        FileUtil.cachePath = cachePath;
    }

    @Test
    public void convertPicturesPickedInThePickerAndOneAddedLaterToPng() {
        media.image(picture("first.jpg", "64x48"));
        media.image(picture("second.jpg", "32x24"));
        HostActivity home = homePicturePage();

        home.findViewById(R.id.pic_iv1).performClick();
        ShadowActivity.IntentForResult pick = picker(home);
        // The first tile starts the picture picker for a result, asking for at most 20 pictures.
        assertEquals(20, pick.intent.getIntExtra("maxSelectedCount", 0));
        SelectedPictureActivity picker = open(Robolectric.buildActivity(SelectedPictureActivity.class, pick.intent));
        // Idling lets the picker fill its grid before view holders are looked up; without it
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = find(picker.getWindow().getDecorView(), RecyclerView.class);
        // Clicking the first two cells picks both pictures in that order, the order the outputs
        // are checked in below.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The confirm button is taken as the last Button in layout order.
        last(picker.getWindow().getDecorView(), Button.class).performClick();
        // The picker's own result code and intent are handed back, so the page handles exactly
        // what the picker returned.
        shadowOf(home).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        PicConverActivity convert = started(home, PicConverActivity.class);
        // App.slist holds the pictures the tool works on: two now, three after the add below.
        assertEquals(2, App.slist.size());

        // "Add" takes one more from the app's own picture list, from a store that now holds just it.
        MediaRows.install().image(picture("third.png", "16x12"));
        convert.findViewById(R.id.add_btn).performClick();
        SelectPicActivity more = next(convert, SelectPicActivity.class);
        RecyclerView list = find(more.findViewById(R.id.scan_view), RecyclerView.class);
        TestSupport.waitFor("the picture list", 10_000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The click goes to the row's inner layout view rather than to the item view.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, App.slist.size());

        // PNG is chosen as the target before OK; the wait below treats the screen finishing itself
        // as the end of the work.
        convert.findViewById(R.id.png_tv).performClick();
        convert.findViewById(R.id.ok_btn).performClick();
        TestSupport.waitFor("the converted pictures", 30_000, convert::isFinishing);

        // Sorted by name, the three outputs come back in the order picked, so each is matched to
        // its source size: 64x48, 32x24, 16x12.
        List<File> out = outputs("_格式转换.png");
        assertEquals(3, out.size());
        assertEquals("64x48", size(out.get(0)));
        assertEquals("32x24", size(out.get(1)));
        assertEquals("16x12", size(out.get(2)));
        assertEquals("png", codec(out.get(0)));
    }

    @Test
    public void clarityShowsBothPicturesAndSavesTheSharperOne() throws IOException {
        TestSupport.startApi();
        // The source is one 64x48 test frame run through a box blur, so a sharpened answer has
        // different bytes.
        File soft = TestSupport.ffmpeg(TestSupport.input("soft.jpg"), "-f", "lavfi", "-i", "testsrc=size=64x48", "-frames:v", "1", "-vf", "boxblur=2");
        PicQingActivity clarity = pickFromHome(R.id.pic_iv2, PicQingActivity.class, soft);

        clarity.findViewById(R.id.ok_btn).performClick();
        TestSupport.waitFor("the sharpened picture", 30_000, () -> clarity.findViewById(R.id.lay2).getVisibility() == View.VISIBLE);

        // The slider uncovers the old picture from the left: all of it at 100, none at 0.
        View oldLay = clarity.findViewById(R.id.old_lay);
        SeekBar slider = clarity.findViewById(R.id.seek2);
        slider.setProgress(100);
        assertEquals(0, oldLay.getPaddingRight());
        slider.setProgress(0);
        assertTrue(oldLay.getPaddingRight() > 0);

        clarity.findViewById(R.id.share_btn).performClick();
        // The share button starts a chooser; the send intent itself travels inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(clarity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());

        clarity.findViewById(R.id.save_btn).performClick();
        TestSupport.waitFor("the saved picture", 30_000, clarity::isFinishing);
        List<File> out = outputs("_清晰化.jpg");
        assertEquals(1, out.size());
        assertEquals("64x48", size(out.get(0)));
        assertFalse("the answer, not the picture sent", Arrays.equals(Files.readAllBytes(soft.toPath()), Files.readAllBytes(out.get(0).toPath())));
    }

    @Test
    public void compressInEachQualityModeGivesASmallerPicture() {
        // One 1600x1600 frame at the highest JPEG quality, -q:v 1, gives a large input that every
        // mode has room to shrink.
        File big = TestSupport.ffmpeg(TestSupport.input("big.jpg"), "-f", "lavfi", "-i", "testsrc2=size=1600x1600", "-frames:v", "1", "-q:v", "1");
        // Indexed by mode, 1 to 3; slot 0 stays unused.
        long[] sizes = new long[4];
        for (int mode = 1; mode <= 3; mode++) {
            // Each mode goes through a fresh page and tool screen with the same input.
            PicYaActivity compress = pickFromHome(R.id.pic_iv4, PicYaActivity.class, big);
            compress.findViewById(mode == 1 ? R.id.type1 : mode == 2 ? R.id.type2 : R.id.type3).performClick();
            compress.findViewById(R.id.ok_btn).performClick();
            TestSupport.waitFor("the compressed picture", 30_000, compress::isFinishing);
            List<File> out = outputs("_图片压缩.jpg");
            assertEquals(1, out.size());
            sizes[mode] = out.get(0).length();
            assertTrue("mode " + mode + ": " + sizes[mode] + " < " + big.length(), sizes[mode] < big.length());
            // Mode 2 reads every second pixel, so the picture stays at least 800 pixels a side.
            assertEquals(mode == 2 ? "800x800" : "1600x1600", size(out.get(0)));
            // Deleting the output keeps the next mode's check at exactly one file.
            assertTrue(out.get(0).delete());
        }
        assertTrue("quality 40 is smaller than quality 80", sizes[3] < sizes[1]);
    }

    @Test
    public void videoToGifKeepsTheChosenRangeAndFrameRate() {
        // A 3-second 160x120 clip; the GIF range typed below is checked against this length.
        media.video(TestSupport.video("clip.mp4", "160x120", 3));
        HostActivity home = homePicturePage();

        home.findViewById(R.id.pic_iv5).performClick();
        SelectVedioActivity videos = next(home, SelectVedioActivity.class);
        TestSupport.waitFor("the video list", 10_000, () -> find(videos.findViewById(R.id.scan_view), RecyclerView.class).getAdapter().getItemCount() == 1);
        RecyclerView list = find(videos.findViewById(R.id.scan_view), RecyclerView.class);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        VedioGifActivity gif = next(videos, VedioGifActivity.class);

        // A start of 5 seconds lies past the end of the 3-second clip, so it is answered with the
        // toast checked next.
        typeTime(gif, R.id.left_t2, "5");
        assertEquals("a start past the end is refused", "参数输入超过范围", TestSupport.toast());
        typeTime(gif, R.id.left_t2, "1");
        typeTime(gif, R.id.right_t2, "2");
        ((SeekBar) gif.findViewById(R.id.seekBar)).setProgress(4);
        assertEquals("5FPS", ((TextView) gif.findViewById(R.id.value_msg)).getText().toString());
        gif.findViewById(R.id.ok_btn).performClick();
        TestSupport.waitFor("the GIF", 30_000, gif::isFinishing);

        List<File> out = outputs("_转Gif.gif");
        assertEquals(1, out.size());
        assertEquals("gif", codec(out.get(0)));
        assertEquals(160, (int) TestSupport.probe(out.get(0), "stream=width"));
        // From 1 s to 2 s is one second, allowed 0.25 s either way; at 5 frames a second that
        // gives the 5 frames counted below.
        assertEquals(1.0, TestSupport.probe(out.get(0), "format=duration"), 0.25);
        // -count_frames makes ffprobe decode the stream and report the frames actually read, not a
        // header value.
        assertEquals("frames", "5", ffprobe(out.get(0), "-count_frames", "-show_entries", "stream=nb_read_frames"));
    }

    @Test
    public void aFileThatIsNoPictureLeavesNothingAndTheToolOpen() throws IOException {
        TestSupport.startApi();
        // Plain text saved with a picture's extension, so only its content marks it as broken.
        File broken = Files.write(TestSupport.input("broken.jpg").toPath(), "not a picture".getBytes()).toFile();

        PicConverActivity convert = pickFromHome(R.id.pic_iv1, PicConverActivity.class, broken);
        convert.findViewById(R.id.ok_btn).performClick();
        // The wait ends on the failure toast rather than on the screen finishing, since a failed
        // convert leaves it open.
        TestSupport.waitFor("the convert failure", 30_000, () -> "图片格式转换失败！".equals(TestSupport.toast()));

        // The clarity service cannot read it either, and says so.
        PicQingActivity clarity = pickFromHome(R.id.pic_iv2, PicQingActivity.class, broken);
        clarity.findViewById(R.id.ok_btn).performClick();
        TestSupport.waitFor("the clarity failure", 30_000, () -> "图片无法处理".equals(TestSupport.toast()));
        assertEquals(View.GONE, clarity.findViewById(R.id.lay2).getVisibility());

        assertFalse(convert.isFinishing() || clarity.isFinishing());
        // Only regular files are counted, so the folders made by createAllDir do not; zero means
        // neither tool wrote anything.
        assertEquals(0, new File(FileUtil.rootPath).listFiles(File::isFile).length);
    }

    // ------------------------------------------------------------------ helpers

    /** Home's picture page in a screen of its own. */
    private static HostActivity homePicturePage() {
        HostActivity home = open(Robolectric.buildActivity(HostActivity.class));
        // commitNow adds the fragment at once, so its views can be clicked as soon as this
        // returns.
        home.getSupportFragmentManager().beginTransaction()
                .add(HostActivity.CONTAINER, new HomePicFragment()).commitNow();
        return home;
    }

    /** A tile on the picture page, and the picker's answer with these pictures, as far as the tool screen. */
    private static <T extends Activity> T pickFromHome(int tile, Class<T> tool, File... pictures) {
        HostActivity home = homePicturePage();
        home.findViewById(tile).performClick();
        ShadowActivity.IntentForResult pick = picker(home);
        // The picker screen is never built; its answer is made here, with the paths under
        // resultList and RESULT_OK.
        ArrayList<String> paths = new ArrayList<>();
        for (File picture : pictures) {
            paths.add(picture.getAbsolutePath());
        }
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("resultList", paths));
        return started(home, tool);
    }

    /** The picture picker the page asked for, with the request its answer goes back to. */
    private static ShadowActivity.IntentForResult picker(Activity home) {
        // Robolectric keeps started activities and those started for a result in two queues.
        // Reading both removes the picker from each, so started and next later see the tool, not
        // the picker.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(pick.intent, shadowOf(home).getNextStartedActivity());
        assertEquals(SelectedPictureActivity.class.getName(), pick.intent.getComponent().getClassName());
        return pick;
    }

    private static <T extends Activity> T started(Activity from, Class<T> tool) {
        // The tool screen may be started only after the result is handled, so this waits for any
        // started activity before next checks its class.
        TestSupport.waitFor(tool.getSimpleName(), 10_000, () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, tool);
    }

    /** As TestSupport.next, kept to be closed after the test. */
    private static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Taking the intent removes it from the queue, and the screen is built from that same
        // intent so its extras reach the tool.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(Robolectric.buildActivity(expected, intent));
    }

    private static <T extends Activity> T open(ActivityController<T> screen) {
        screens.add(screen);
        // setup takes the screen through create, start and resume and makes it visible; the
        // after-step undoes this.
        return screen.setup().get();
    }

    private static void typeTime(Activity activity, int field, String value) {
        activity.findViewById(field).performClick();
        // The field's click is expected to open a dialog, and the most recent dialog is taken as
        // that one.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.dialog_name)).setText(value);
        dialog.findViewById(R.id.save_btn).performClick();
        // Idling runs work the save posted, so the label and any toast are current before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File picture(String name, String size) {
        // One frame of a test pattern at the given size, such as 64x48.
        return TestSupport.ffmpeg(TestSupport.input(name), "-f", "lavfi", "-i", "testsrc=size=" + size, "-frames:v", "1");
    }

    /** The outputs in the folder the Local tab lists, oldest first. */
    private static List<File> outputs(String ending) {
        List<File> found = new ArrayList<>();
        File[] files = new File(FileUtil.rootPath).listFiles();
        // listFiles returns null when the folder is missing, which yields an empty list.
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(ending)) {
                    found.add(file);
                }
            }
        }
        // Plain string order of the names.
        found.sort((a, b) -> a.getName().compareTo(b.getName()));
        return found;
    }

    private static String size(File picture) {
        // ffprobe prints width and height on separate lines, so 64 and 48 become "64x48".
        return ffprobe(picture, "-show_entries", "stream=width,height").replace('\n', 'x');
    }

    /** The codec ffprobe finds in the file's first stream, e.g. "png", "gif", "mjpeg". */
    private static String codec(File file) {
        return ffprobe(file, "-show_entries", "stream=codec_name");
    }

    private static String ffprobe(File file, String... entries) {
        // Only the first stream is read, and keys and section wrappers are dropped, so the output
        // is bare values, one per line.
        List<String> command = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error", "-select_streams", "0", "-of", "default=noprint_wrappers=1:nokey=1"));
        command.addAll(Arrays.asList(entries));
        command.add(file.getAbsolutePath());
        try {
            Process p = new ProcessBuilder(command).start();
            // The output is read in full before waitFor so the process cannot stall on a full
            // pipe; trim drops the trailing newline.
            String out = new String(p.getInputStream().readAllBytes()).trim();
            p.waitFor();
            return out;
        } catch (Exception e) {
            // Any failure to run ffprobe becomes an assertion error naming the file, which fails
            // the test.
            throw new AssertionError(file.toString(), e);
        }
    }

    /**
     * Depth-first with the root before its children; returns the first match in layout order, or
     * null.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Mirror of find: children are searched from the last one, and a group matches itself only
     * when none of its children do. The result is the match latest in layout order.
     */
    private static <T extends View> T last(View root, Class<T> type) {
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                T found = last(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return type.isInstance(root) ? type.cast(root) : null;
    }
}
