/*
 * Robolectric tests drive the local tab of MainActivity against real files copied into the static
 * output folder FileUtil.rootPath. They check listing, opening, renaming, deleting, sharing and
 * opening files in another app. Each test makes media with TestSupport, copies it in with
 * output(), opens the tab, and finds rows through list, row and names, which select a ViewPager
 * page, idle the main looper and lay the list out so its rows get bound. Every user action goes
 * through tap. The folder and the click guard's last tap are static state, so both are cleared
 * before and after each test, and main is torn down in @After.
 */
package com.galvirex.factory.app.controller;

import static com.galvirex.factory.app.TestSupport.text;
import static com.galvirex.factory.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.TestSupport;
import com.galvirex.factory.app.adapter.TabFragmentPagerAdapter;
import com.galvirex.factory.app.fragment.LocalFragment;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.EventBusUtil;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.Utils;
import com.galvirex.factory.app.view.LoacalAllView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Jobs 48-53, from the bottom tab "local" (MainActivity → LocalFragment): browse the app's output
 * folder by type, open a file, rename, delete, share and open it with another app, from a row's
 * "more" dialog and from PlayLocalActivity and DocLocalActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFilesTest {
    /**
     * The one MainActivity controller a test builds, either directly or through openLocalTab; it
     * stays null if the test fails before building it.
     */
    private ActivityController<MainActivity> main;

    /**
     * Order matters here. The last tap is forgotten first so the test's first tap is not
     * swallowed, and the provider roots are dropped only after storage has moved, so a later read
     * sees the moved storage.
     */
    @Before
    public void emptyOutputFolder() throws Exception {
        TestSupport.forgetLastClick();
        // Robolectric gives each test new storage, while the app's folder (FileUtil.rootPath) and
        // the FileProvider's roots stay as first read: put the storage where the app's folder is.
        ShadowEnvironment.setExternalStorageDirectory(new File(FileUtil.rootPath).getParentFile().toPath());
        TestSupport.forgetFileProviderRoots();
        // Runs last, once the folder's storage is in place, so files left by an earlier test never
        // show up in this test's lists.
        emptyOutputs();
    }

    @After
    public void closeMainAndClearUp() throws Exception {
        // Skips teardown when no activity was built, for example when a test failed early.
        if (main != null) {
            // Lifecycle calls in their required order, so the fragment and its lists are released
            // before the folder is emptied.
            main.pause().stop().destroy();
        }
        emptyOutputs();
        TestSupport.forgetLastClick();
    }

    /**
     * Calls createAllDir before listing, because listFiles returns null for a missing folder and
     * the loop would then throw. Only plain files are deleted; subfolders stay, and a failed
     * delete is ignored.
     */
    private static void emptyOutputs() {
        FileUtil.createAllDir();
        for (File file : new File(FileUtil.rootPath).listFiles()) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    // ---------------- browse ----------------

    @Test
    public void browseAsksForStorageThenListsTheOutputsNewestFirstAndFollowsChanges() throws Exception {
        // Access is refused first, so the tab shows its tips and builds no lists until the grant
        // further down.
        allFilesAccess(AppOpsManager.MODE_IGNORED);
        File clip = output(TestSupport.video("clip.mp4", "160x120", 1));
        File song = output(TestSupport.tone("song.mp3", 1));
        // Times are in milliseconds, and the song is newer (2,000,000 > 1,000,000). Newest-first
        // order therefore lists song.mp3 before clip.mp4.
        clip.setLastModified(1_000_000L);
        song.setLastModified(2_000_000L);

        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The bottom tab button that shows LocalFragment; the fragment is found by its class-name
        // tag.
        tap(main.get().findViewById(R.id.bendi));
        View local = ((LocalFragment) main.get().getSupportFragmentManager()
                .findFragmentByTag(LocalFragment.class.getName())).requireView();
        ViewPager pager = local.findViewById(R.id.viewpager2);
        assertEquals(View.VISIBLE, local.findViewById(R.id.tips_lay).getVisibility());
        // A null adapter means the tab's page lists were never built.
        assertNull("nothing is listed without all-files access", pager.getAdapter());

        // Agreeing opens the all-files access settings; granted there, the tab lists on return.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        // Pops the intent the activity started from the confirm dialog.
        Intent settings = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // Going through pause and resume stands in for coming back from the settings screen, where
        // the tab checks access again.
        main.pause().resume();
        waitFor("the Local tab's lists", 10_000, () -> pager.getAdapter() != null);
        assertEquals(View.GONE, local.findViewById(R.id.tips_lay).getVisibility());
        // Tab 0 holds every type, newest first. Tab 2 holds only audio, so it lists just the song.
        assertEquals(Arrays.asList("song.mp3", "clip.mp4"), names(pager, 0));
        assertEquals(Collections.singletonList("song.mp3"), names(pager, 2));

        // A new output shows on BusBean 1234; a removed one goes when the tab comes back.
        output(picture("photo.png"));
        // Sending this event makes the lists reload. The reload may finish later, so waitFor polls
        // tab 3, the pictures tab.
        EventBusUtil.sendEvent(new BusBean(1234));
        waitFor("the new picture", 10_000, () -> names(pager, 3).contains("photo.png"));
        // A deleted file sends no event, so only a resume makes the tab read the folder again.
        song.delete();
        main.pause().resume();
        waitFor("the removed song to go", 10_000, () -> !names(pager, 0).contains("song.mp3"));
        assertEquals(Collections.emptyList(), names(pager, 2));
    }

    // ---------------- open / play ----------------

    @Test
    public void aRowOpensADocumentInDocLocalAndMediaInPlayLocal() throws Exception {
        File report = output(TestSupport.pdf("report.pdf"));
        output(TestSupport.video("clip.mp4", "160x120", 3));
        output(TestSupport.tone("song.mp3", 3));
        output(picture("photo.png"));
        ViewPager pager = openLocalTab();

        // A document row opens DocLocalActivity; TestSupport.next returns the screen that the tap
        // started.
        tap(row(pager, 0, "report.pdf"));
        DocLocalActivity doc = TestSupport.next(main.get(), DocLocalActivity.class);
        assertEquals("report.pdf", text(doc, R.id.name));
        // The size shown is Utils.formatFileSize applied to the file's byte length.
        assertEquals(Utils.formatFileSize(report.length()), text(doc, R.id.size));

        // From here frames wait for the test's clock: the player's endless disc animation would run it on.
        ShadowChoreographer.setPaused(true);
        tap(row(pager, 0, "clip.mp4"));
        PlayLocalActivity video = TestSupport.next(main.get(), PlayLocalActivity.class);
        assertEquals(View.VISIBLE, video.findViewById(R.id.exo_view).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.image_iv).getVisibility());
        // Advancing 2100 ms of looper time moves a 3-second clip past 2 s, while it is still
        // playing, so the elapsed time reads 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("it plays", "00:02", text(video, R.id.left_time));

        tap(row(pager, 0, "song.mp3"));
        PlayLocalActivity audio = TestSupport.next(main.get(), PlayLocalActivity.class);
        assertEquals(View.VISIBLE, audio.findViewById(R.id.audio_play).getVisibility());
        assertEquals(View.GONE, audio.findViewById(R.id.exo_view).getVisibility());
        // The 3-second tone played for 1100 ms shows 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("00:01", text(audio, R.id.left_time));

        // Pictures are looked up on tab 3, which holds pictures only.
        tap(row(pager, 3, "photo.png"));
        PlayLocalActivity photo = TestSupport.next(main.get(), PlayLocalActivity.class);
        assertEquals(View.VISIBLE, photo.findViewById(R.id.image_iv).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.exo_view).getVisibility());
        assertEquals(View.GONE, photo.findViewById(R.id.audio_play).getVisibility());
    }

    // ---------------- rename ----------------

    @Test
    public void renameFromTheMoreDialogRenamesOnDiskAndTheListFollowsButRefusesAnEmptyName() throws Exception {
        File clip = output(TestSupport.video("clip.mp4", "160x120", 1));
        ViewPager pager = openLocalTab();

        // The more dialog's title is the full file name, suffix included.
        Dialog more = moreDialog(pager, "clip.mp4");
        assertEquals("clip.mp4", ((TextView) more.findViewById(R.id.tv_title)).getText().toString());
        tap(more.findViewById(R.id.rename_lay));
        Dialog rename = ShadowDialog.getLatestDialog();
        EditText name = rename.findViewById(R.id.dialog_name);
        // The edit box shows only the base name, and the save keeps the old suffix: "holiday"
        // becomes holiday.mp4 further down.
        assertEquals("the suffix is kept out of the edit", "clip", name.getText().toString());

        // Spaces only count as empty: a toast is shown, the dialog stays open and the file is
        // untouched.
        name.setText("   ");
        tap(rename.findViewById(R.id.save_btn));
        assertEquals("文件名字不能为空!", TestSupport.toast());
        assertTrue(rename.isShowing());
        assertTrue(clip.exists());

        name.setText("holiday");
        tap(rename.findViewById(R.id.save_btn));
        assertFalse(clip.exists());
        assertTrue(new File(FileUtil.rootPath, "holiday.mp4").exists());
        // A good save closes the more dialog as well as the rename dialog.
        assertFalse(more.isShowing());
        // Tab 1 holds the videos; the reload may be asynchronous, hence the polling.
        waitFor("the list to follow", 10_000, () -> names(pager, 1).equals(Collections.singletonList("holiday.mp4")));
    }

    @Test
    public void renameOnThePlayAndDocumentScreensRenamesOnDiskAndTheListFollowsOnReturn() throws Exception {
        output(TestSupport.tone("song.mp3", 1));
        output(TestSupport.pdf("report.pdf"));
        ViewPager pager = openLocalTab();

        tap(row(pager, 0, "song.mp3"));
        PlayLocalActivity play = TestSupport.next(main.get(), PlayLocalActivity.class);
        tap(play.findViewById(R.id.rename_lay));
        // Fills in and saves the rename dialog that the screen just opened.
        rename("tune");
        assertTrue(new File(FileUtil.rootPath, "tune.mp3").exists());
        // The play screen's title follows the new name while it is still open.
        assertEquals("tune.mp3", text(play, R.id.title));

        tap(row(pager, 0, "report.pdf"));
        DocLocalActivity doc = TestSupport.next(main.get(), DocLocalActivity.class);
        tap(doc.findViewById(R.id.rename_lay));
        rename("summary");
        assertTrue(new File(FileUtil.rootPath, "summary.pdf").exists());
        assertEquals("summary.pdf", text(doc, R.id.name));

        // The tab reads the renamed files again only on return; the old names must then be gone
        // from disk.
        main.pause().resume();
        waitFor("the list to follow", 10_000,
                () -> names(pager, 0).equals(Arrays.asList("summary.pdf", "tune.mp3")));
        assertFalse(new File(FileUtil.rootPath, "song.mp3").exists());
        assertFalse(new File(FileUtil.rootPath, "report.pdf").exists());
    }

    // ---------------- delete ----------------

    @Test
    public void deleteFromTheMoreDialogAndFromBothScreensRemovesTheFile() throws Exception {
        File clip = output(TestSupport.video("clip.mp4", "160x120", 1));
        File song = output(TestSupport.tone("song.mp3", 1));
        File report = output(TestSupport.pdf("report.pdf"));
        ViewPager pager = openLocalTab();

        // Every delete path asks first; ok_btn on the newest dialog confirms it.
        tap(moreDialog(pager, "clip.mp4").findViewById(R.id.delete_lay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assertFalse(clip.exists());
        waitFor("the list to follow", 10_000, () -> names(pager, 0).equals(Arrays.asList("report.pdf", "song.mp3")));

        tap(row(pager, 0, "song.mp3"));
        PlayLocalActivity play = TestSupport.next(main.get(), PlayLocalActivity.class);
        tap(play.findViewById(R.id.delete_lay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assertFalse(song.exists());
        // Deleting from the play screen also closes it, since its file is gone.
        assertTrue(play.isFinishing());

        tap(row(pager, 0, "report.pdf"));
        DocLocalActivity doc = TestSupport.next(main.get(), DocLocalActivity.class);
        tap(doc.findViewById(R.id.delete_lay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn));
        assertFalse(report.exists());
        assertTrue(doc.isFinishing());

        main.pause().resume();
        waitFor("an empty list", 10_000, () -> names(pager, 0).isEmpty());
    }

    // ---------------- share ----------------

    @Test
    public void shareSendsAFileProviderUriWithTheFilesType() throws Exception {
        File report = output(TestSupport.pdf("report.pdf"));
        File photo = output(picture("photo.png"));
        ViewPager pager = openLocalTab();

        tap(moreDialog(pager, "report.pdf").findViewById(R.id.share_lay));
        assertShared(report, "application/pdf");

        tap(row(pager, 0, "photo.png"));
        PlayLocalActivity play = TestSupport.next(main.get(), PlayLocalActivity.class);
        tap(play.findViewById(R.id.share_lay));
        assertShared(photo, "image/*");

        tap(row(pager, 0, "report.pdf"));
        DocLocalActivity doc = TestSupport.next(main.get(), DocLocalActivity.class);
        tap(doc.findViewById(R.id.share_lay));
        assertShared(report, "application/pdf");
    }

    // ---------------- open with another app ----------------

    @Test
    public void openShowsTheFolderOrHandsTheFileToAnotherApp() throws Exception {
        File report = output(TestSupport.pdf("report.pdf"));
        ViewPager pager = openLocalTab();

        // From the more dialog, open shows the folder holding the file rather than the file
        // itself.
        tap(moreDialog(pager, "report.pdf").findViewById(R.id.open_lay));
        Intent folder = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, folder.getAction());
        assertEquals(DocumentsContract.Document.MIME_TYPE_DIR, folder.getType());
        // The document id is the folder's path below external storage, without the leading slash.
        // For example, storage /s with folder /s/a/b gives "primary:a/b".
        String relative = report.getParentFile().getAbsolutePath()
                .substring(Environment.getExternalStorageDirectory().getAbsolutePath().length() + 1);
        assertEquals("primary:" + relative, DocumentsContract.getDocumentId(folder.getData()));

        tap(row(pager, 0, "report.pdf"));
        DocLocalActivity doc = TestSupport.next(main.get(), DocLocalActivity.class);
        tap(doc.findViewById(R.id.open_lay));
        Intent open = shadowOf(doc).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getFlags() + "", (open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("*/*", open.getType());
        assertUriHolds(open.getData(), report);
    }

    // ---------------- helpers ----------------

    /** Puts a file the test made into the app's output folder. */
    private static File output(File made) throws Exception {
        // Keeps the made file's name. Files.copy fails if that name already exists, which
        // emptyOutputs rules out between tests.
        File out = new File(FileUtil.rootPath, made.getName());
        Files.copy(made.toPath(), out.toPath());
        return out;
    }

    private static File picture(String name) {
        // One 64x48 frame of ffmpeg's test pattern, written where TestSupport.input(name) points.
        return TestSupport.ffmpeg(TestSupport.input(name), "-f", "lavfi", "-i", "testsrc=size=64x48:rate=1", "-frames:v", "1");
    }

    /** All-files access as the system's settings screen leaves it. */
    private static void allFilesAccess(int mode) {
        // Sets the app op for this app's uid and package, which the tab checks before it lists
        // anything.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /**
     * Waits up to 10 s for the tab's lists to be built.
     */
    private ViewPager openLocalTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().findViewById(R.id.bendi));
        ViewPager pager = ((LocalFragment) main.get().getSupportFragmentManager()
                .findFragmentByTag(LocalFragment.class.getName())).requireView().findViewById(R.id.viewpager2);
        waitFor("the Local tab's lists", 10_000, () -> pager.getAdapter() != null);
        return pager;
    }

    /** Taps as a user would: after the app's fast-click guard has run out. */
    private static void tap(View view) {
        // Advances the main looper's clock 600 ms, then requires a click listener to handle the
        // tap, then runs whatever the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Selecting the page gives its fragment a view. Robolectric does not lay views out by itself,
     * and without measure and layout at 1080x1920 no view holders are bound, so row lookups would
     * find nothing.
     */
    private static LoacalAllView list(ViewPager pager, int tab) {
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        LoacalAllView list = ((TabFragmentPagerAdapter) pager.getAdapter()).getItem(tab)
                .requireView().findViewById(R.id.local_recycle_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The names on a tab, in the order shown. */
    private static List<String> names(ViewPager pager, int tab) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data, so names includes rows that are not bound on screen.
        for (VoiceBean bean : list(pager, tab).adapter.getList()) {
            names.add(bean.name);
        }
        return names;
    }

    private static View row(ViewPager pager, int tab, String name) {
        LoacalAllView list = list(pager, tab);
        // Only rows bound within the 1920-pixel layout have a holder; others give null and are
        // skipped, so a row further down would fail.
        for (int i = 0; i < list.getCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && name.equals(((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString())) {
                // Returns the row's layout view, the one whose click opens the file.
                return holder.itemView.findViewById(R.id.layout);
            }
        }
        // fail throws; the return after it only satisfies the compiler.
        fail("no row " + name + " on tab " + tab);
        return null;
    }

    private static Dialog moreDialog(ViewPager pager, String name) {
        // Always looks on tab 0, which lists every type.
        tap(row(pager, 0, name).findViewById(R.id.local_more));
        return ShadowDialog.getLatestDialog();
    }

    private static void rename(String to) {
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.dialog_name)).setText(to);
        tap(rename.findViewById(R.id.save_btn));
    }

    private static void assertShared(File file, String type) throws Exception {
        // The chooser is read from the application's shadow, which records starts from both the
        // dialog and the screens.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertUriHolds(send.getParcelableExtra(Intent.EXTRA_STREAM), file);
    }

    /** The Uri is the app's FileProvider's, and another app asking it about the Uri is told of the file. */
    private static void assertUriHolds(Uri uri, File file) {
        assertEquals("com.galvirex.factory.app.fileprovider", uri.getAuthority());
        // Querying the Uri the way a receiving app would; try-with-resources closes the cursor
        // even when an assertion fails.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            // An empty cursor means the provider does not know the file.
            assertTrue(cursor.moveToFirst());
            assertEquals(file.getName(), cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }
}
