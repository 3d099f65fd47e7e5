/*
 * Robolectric tests for the picker screens: SelectVoiceActivity, SelectDocActivity,
 * SelectPicActivity and VedioConvertActivity. The import path runs like this: offer registers a
 * fake provider row and a byte stream for a content Uri, importThrough taps the all button, checks
 * the GET_CONTENT request and returns the Uri as its result, and the test polls until the copy in
 * FileUtil.filePath heads the list. Other tests cover picture and video previews, the folder
 * filter, removing a batch item and playing an audio row. The screens share static App state
 * (flags, slist, curBean, isScaning); each test sets it before building a screen, and @After
 * destroys every started screen, waits for scans to end and restores the defaults.
 */
package com.galvirex.factory.app.controller;

import static com.galvirex.factory.app.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.TestSupport;
import com.galvirex.factory.app.TestSupport.MediaRows;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.view.DirRecyclerView;
import com.galvirex.factory.app.view.DoRecyclerView;
import com.galvirex.factory.app.view.PicRecyclerView;
import com.galvirex.factory.app.view.ShowPicDialog;
import com.galvirex.factory.app.view.SnRecyclerView;
import com.galvirex.factory.app.view.VedioBatchRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 54 and 55 in the pickers: a file imported through the system picker (the audio and document
 * pickers' "all" button) is copied into the app and listed first; items are previewed while
 * choosing (a picture, a video of a batch list, an audio row) and the folder filter and a batch
 * list's remove button work.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerImportPreviewTest {
    /**
     * Authority of the fake provider that stands for the offering app.
     */
    private static final String OTHER_APP = "com.other.app.files";

    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Provider rows for this test; each offer adds one Uri's row.
     */
    private final MediaRows otherApp = new MediaRows();

    @Before
    public void cleanState() throws Exception {
        // Clears isScaning too, so a flag left set cannot hold back a new screen's scan.
        clearUp();
        App.isScaning = false;
    }

    @After
    public void resetFlags() throws Exception {
        for (ActivityController<?> screen : started) {
            screen.pause().stop().destroy();
        }
        clearUp();
        // Waits for any scan to end before resetting, so the next test never starts while this
        // test's scan still runs.
        TestSupport.waitFor("the scans to end", 10_000, () -> !App.isScaning);
        // Restores the defaults the tests assume: an empty batch, no current pick and every flag
        // at 1.
        App.slist.clear();
        App.curBean = null;
        App.audioFlag = 1;
        App.docFlag = 1;
        App.picFlag = 1;
        App.vedioFlag = 1;
    }

    // ---------------- import ----------------

    @Test
    public void theAudioPickerCopiesAFileFromAnotherAppsFolderAndListsItFirst() throws Exception {
        // Each test sets the flag the screen reads before the screen is built.
        App.audioFlag = 2;
        SelectVoiceActivity picker = start(SelectVoiceActivity.class, null);
        waitFor("the scan", 10_000, () -> picker.findViewById(R.id.loading_view).getVisibility() == View.GONE);

        File song = TestSupport.tone("voice.mp3", 1);
        // The other app's file lies in its own Android/data folder, which this app may not read by path.
        Uri uri = offer("voice", song, "voice.mp3",
                Environment.getExternalStorageDirectory() + "/Android/data/com.other.app/files/voice.mp3");
        importThrough(picker, "audio/*", uri);

        File copy = new File(FileUtil.filePath, "voice.mp3");
        List<VoiceBean> list = ((SnRecyclerView) picker.findViewById(R.id.scan_view)).adapter.getList();
        waitFor("the copy to be listed", 10_000, () -> !list.isEmpty() && list.get(0).filePath.equals(copy.getPath()));
        // The copy is byte-for-byte the offered file.
        assertArrayEquals(Files.readAllBytes(song.toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void theDocumentPickerCopiesAPdfListsItFirstAndRefusesOtherTypesAndNamesLeavingItsFolder() throws Exception {
        App.docFlag = 3;
        // As the Home tile starts it.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectDocActivity.class).putExtra("fatherNode", "main");
        SelectDocActivity picker = start(SelectDocActivity.class, start);
        waitFor("the scan", 10_000, () -> picker.findViewById(R.id.loading_view).getVisibility() == View.GONE);

        File report = TestSupport.pdf("report.pdf");
        // No data path is reported here, so only the display name and the stream are available.
        importThrough(picker, "application/*", offer("report", report, "report.pdf", null));
        File copy = new File(FileUtil.filePath, "report.pdf");
        List<VoiceBean> list = ((DoRecyclerView) picker.findViewById(R.id.scan_view)).adapter.getList();
        waitFor("the copy to be listed", 10_000, () -> !list.isEmpty() && list.get(0).filePath.equals(copy.getPath()));
        assertArrayEquals(Files.readAllBytes(report.toPath()), Files.readAllBytes(copy.toPath()));

        // A .txt name is refused by type, with the refusal shown as a toast.
        importThrough(picker, "application/*", offer("notes", report, "notes.txt", null));
        waitFor("the refusal", 10_000, () -> "请选择正确的文档格式！".equals(TestSupport.toast()));
        // A name that would climb out of the folder is refused; nothing is written in the parent
        // folder and the list keeps its one item.
        importThrough(picker, "application/*", offer("escape", report, "../escape.pdf", null));
        waitFor("the refusal", 10_000, () -> "地址解析失败，请重试".equals(TestSupport.toast()));
        assertFalse(new File(FileUtil.rootPath, "escape.pdf").exists());
        assertEquals(1, list.size());
    }

    // ---------------- preview ----------------

    @Test
    public void thePictureGridPreviewsAPictureAndTheFolderFilterShowsOneFolder() throws Exception {
        App.picFlag = 1;
        // Two pictures in two different folders give the filter something to choose between.
        File camera = picture(Environment.getExternalStorageDirectory() + "/DCIM/Camera/cam.png");
        File download = picture(Environment.getExternalStorageDirectory() + "/Download/dl.png");
        // Serves both pictures as media rows for the picker's scan.
        MediaRows media = MediaRows.install();
        media.image(camera);
        media.image(download);
        SelectPicActivity picker = start(SelectPicActivity.class, null);
        PicRecyclerView grid = picker.findViewById(R.id.scan_view);
        waitFor("the pictures", 10_000, () -> grid.adapter.getItemCount() == 2);

        // The eye icon opens a ShowPicDialog, and a tap on its lay view closes it.
        tap(item(grid, 0).findViewById(R.id.show_iv));
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof ShowPicDialog);
        assertTrue(preview.isShowing());
        tap(preview.findViewById(R.id.lay));
        assertFalse(preview.isShowing());

        tap(picker.findViewById(R.id.title));
        Dialog folders = ShadowDialog.getLatestDialog();
        DirRecyclerView dirs = folders.findViewById(R.id.scan_view);
        // Sorting makes the check independent of order; the three entries are one per folder plus
        // one more.
        assertEquals(Arrays.asList("下载", "所有图片", "相机"), sortedNames(dirs.adapter.getList()));
        // Stops at the camera folder's row; item fails if the rows run out first.
        for (int i = 0; ; i++) {
            View dir = item(dirs, i);
            if ("相机".contentEquals(((TextView) dir.findViewById(R.id.name)).getText())) {
                tap(dir.findViewById(R.id.layout));
                break;
            }
        }
        assertFalse(folders.isShowing());
        assertEquals("相机", ((TextView) picker.findViewById(R.id.title)).getText().toString());
        assertEquals(1, grid.adapter.getItemCount());
        // After filtering, only the picture from the camera folder is left.
        assertEquals(camera.getPath(), grid.adapter.getList().get(0).filePath);
    }

    @Test
    public void aBatchListPlaysAVideoAndRemovesAnItem() {
        App.vedioFlag = 1;
        File first = TestSupport.video("first.mp4", "160x120", 1);
        File second = TestSupport.video("second.mp4", "160x120", 1);
        // Selected beans go into App.slist before the screen is built, and the screen lists them
        // as its batch.
        VoiceBean firstBean = picked(first);
        VoiceBean secondBean = picked(second);
        VedioConvertActivity screen = start(VedioConvertActivity.class, null);
        VedioBatchRecyclerView batch = screen.findViewById(R.id.batch_view);

        // A row's layout opens ShowVideoActivity with the file's path, and the video view is set
        // to that file and started.
        tap(item(batch, 0).findViewById(R.id.layout));
        ShowVideoActivity show = TestSupport.next(screen, ShowVideoActivity.class);
        assertEquals(first.getPath(), show.getIntent().getStringExtra("path"));
        // The video view may sit anywhere under videoView, so videoIn searches the view tree for
        // it.
        ShadowVideoView video = shadowOf(videoIn(show.findViewById(R.id.videoView)));
        assertEquals(Uri.fromFile(first).toString(), video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        // The confirmed delete removes the bean from App.slist and clears its selection, leaving
        // only the second video.
        tap(item(batch, 0).findViewById(R.id.delete_btn));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assertEquals(Arrays.asList(secondBean), App.slist);
        assertFalse(firstBean.isSelect);
        assertEquals(1, batch.getCount());
    }

    @Test
    public void anAudioRowPlaysAndPausesItsFile() throws Exception {
        App.audioFlag = 2;
        File tune = new File(FileUtil.filePath, "tune.mp3");
        Files.copy(TestSupport.tone("tune.mp3", 2).toPath(), tune.toPath());
        // The platform's media reader and player know the file, as a device's would.
        ShadowMediaMetadataRetriever.addMetadata(tune.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tune.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        SelectVoiceActivity picker = start(SelectVoiceActivity.class, null);
        SnRecyclerView list = picker.findViewById(R.id.scan_view);
        waitFor("the scan", 10_000, () -> list.adapter.getItemCount() > 0);
        int row = -1;
        // Finds the tune's row among everything the scan listed; -1 means it was not listed.
        for (int i = 0; i < list.adapter.getItemCount(); i++) {
            if (list.adapter.getList().get(i).filePath.equals(tune.getPath())) {
                row = i;
            }
        }
        assertTrue("the tune is listed", row >= 0);

        // Each tap toggles the row's play icon; the row is fetched again after each tap so a
        // rebound view is read.
        tap(item(list, row).findViewById(R.id.image_dian));
        assertEquals(R.mipmap.voice_pause, icon(item(list, row).findViewById(R.id.image_dian)));
        tap(item(list, row).findViewById(R.id.image_dian));
        assertEquals(R.mipmap.voice_play, icon(item(list, row).findViewById(R.id.image_dian)));
        // Playing a row must not make it the current pick.
        assertNull("playing does not pick", App.curBean);
    }

    // ---------------- helpers ----------------

    /** The fast-click guard's static last tap and imported copies go between tests. */
    private static void clearUp() throws Exception {
        TestSupport.forgetLastClick();
        FileUtil.createAllDir();
        // createAllDir runs first, so listFiles has a folder to read and does not return null.
        for (File file : new File(FileUtil.filePath).listFiles()) {
            file.delete();
        }
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start and resume; a null intent starts the screen without extras.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Another app offers a file: its provider names it (and may tell a path), and hands its bytes. */
    private Uri offer(String id, File bytes, String displayName, String dataPath) {
        // A content Uri under OTHER_APP, with id as its path.
        Uri uri = Uri.parse("content://" + OTHER_APP + "/" + id);
        // The row holds the display name and, when given, a data path; null means the provider
        // reports none.
        otherApp.add(uri, OpenableColumns.DISPLAY_NAME, displayName, MediaStore.MediaColumns.DATA, dataPath);
        ShadowContentResolver.registerProviderInternal(OTHER_APP, otherApp);
        // Every open returns a new stream over the same file. The supplier cannot throw a checked
        // exception, so a missing file surfaces as an AssertionError.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(bytes);
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        return uri;
    }

    /** The picker's "all" button asks the system picker for a file of the type; the user picks uri. */
    private static void importThrough(Activity picker, String type, Uri uri) {
        tap(picker.findViewById(R.id.all_btn));
        // Pops the request the all button started, to check its action and type.
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals(type, request.intent.getType());
        // Feeds RESULT_OK with the picked Uri back, matched to that request.
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static VoiceBean picked(File file) {
        VoiceBean bean = new VoiceBean(file.length(), file.getPath(), file.getName(), file.lastModified(), 1000);
        bean.isSelect = true;
        App.slist.add(bean);
        return bean;
    }

    private static File picture(String path) {
        // Creates the parent folder first, so ffmpeg can write there.
        new File(path).getParentFile().mkdirs();
        return TestSupport.ffmpeg(new File(path), "-f", "lavfi", "-i", "testsrc=size=64x48:rate=1", "-frames:v", "1");
    }

    private static List<String> sortedNames(List<VoiceBean> beans) {
        List<String> names = new ArrayList<>();
        for (VoiceBean bean : beans) {
            names.add(bean.name);
        }
        // A null comparator sorts the names in natural String order.
        names.sort(null);
        return names;
    }

    /** The bound row at a position, laid out as on a phone's screen. */
    private static View item(RecyclerView list, int position) {
        // Lays the list out at phone size, because without a layout no holder is bound and the
        // lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            fail("no row at " + position);
        }
        return holder.itemView;
    }

    /**
     * Depth-first search; returns the first VideoView found, or null if there is none.
     */
    private static VideoView videoIn(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoView found = videoIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int icon(View view) {
        // Reads the resource id the shown drawable was made from.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Taps as a user would: after the app's fast-click guard has run out. */
    private static void tap(View view) {
        // Advances 600 ms so the click guard lets the tap through, requires a listener to handle
        // it, then runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
