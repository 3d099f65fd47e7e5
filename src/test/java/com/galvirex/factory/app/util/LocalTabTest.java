/*
 * Drives the Local tab against real files in the output folder. Setup empties the folder, each
 * test writes small files, attaches LocalFragment to a host activity and waits for the pager
 * adapter to appear, since the scan runs on a worker thread and posts its lists to the main
 * looper. Tab contents are read by selecting a pager page, running the main looper and collecting
 * names from that page's list adapter. The second test also checks that a rescan replaces the
 * shown list only once the main looper runs.
 */
package com.galvirex.factory.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.adapter.TabFragmentPagerAdapter;
import com.galvirex.factory.app.base.HostActivity;
import com.galvirex.factory.app.fragment.LocalFragment;
import com.galvirex.factory.app.model.BusBean;
import com.galvirex.factory.app.model.Constant;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.view.LoacalAllView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The Local tab lists the output folder FileUtil.rootPath and sorts each file into the video,
 * audio, picture and document tabs by its extension (Utils.getFileType).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalTabTest {

    @Before
    public void emptyOutputFolder() {
        // Granted before the folders are created or listed, so createAllDir and the later scan run
        // with it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // Creates the folders first, so listFiles below has a directory to read.
        FileUtil.createAllDir();
        // Only plain files are deleted, so each test starts with no listed outputs while any
        // folders stay in place.
        for (File old : new File(FileUtil.rootPath).listFiles()) {
            if (old.isFile()) old.delete();
        }
    }

    @Test
    public void outputsAreSortedIntoTheTabsByKind() throws Exception {
        // Extensions mix case and one is unknown: MKV and M4A in capitals still land on the video
        // and audio tabs, while notes.xyz appears only on the all tab.
        for (String name : new String[]{"clip.mp4", "tv.MKV", "song.mp3", "voice.M4A", "scan.pdf",
                "table.xlsx", "photo.jpg", "anim.gif", "notes.xyz"}) {
            writeFile(FileUtil.rootPath + name);
        }
        // Written under filePath to check that a file in a sub folder appears on no tab.
        writeFile(FileUtil.filePath + "imported.mp3");

        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(HostActivity.CONTAINER, new LocalFragment()).commitNow();
        ViewPager pager = activity.findViewById(R.id.viewpager2);
        // Returns once the worker's posted lists have set the pager adapter.
        waitForTabs(pager);

        // Tabs: all, video, audio, picture, document. Files in sub folders are not listed.
        assertEquals(Arrays.asList("anim.gif", "clip.mp4", "notes.xyz", "photo.jpg", "scan.pdf",
                "song.mp3", "table.xlsx", "tv.MKV", "voice.M4A"), namesOnTab(pager, 0));
        assertEquals(Arrays.asList("clip.mp4", "tv.MKV"), namesOnTab(pager, 1));
        assertEquals(Arrays.asList("song.mp3", "voice.M4A"), namesOnTab(pager, 2));
        assertEquals(Arrays.asList("anim.gif", "photo.jpg"), namesOnTab(pager, 3));
        assertEquals(Arrays.asList("scan.pdf", "table.xlsx"), namesOnTab(pager, 4));
    }

    @Test
    public void aRescanChangesTheShownListOnlyOnTheMainThread() throws Exception {
        writeFile(FileUtil.rootPath + "old.mp3");
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        LocalFragment local = new LocalFragment();
        activity.getSupportFragmentManager().beginTransaction().add(HostActivity.CONTAINER, local).commitNow();
        ViewPager pager = activity.findViewById(R.id.viewpager2);
        waitForTabs(pager);
        assertEquals(Arrays.asList("old.mp3"), namesOnTab(pager, 0));
        // Keeps the list object the all tab shows now, to check later that the worker does not
        // change it in place.
        List<VoiceBean> shown = ((LoacalAllView) pager.findViewById(R.id.local_recycle_view)).adapter.getList();

        writeFile(FileUtil.rootPath + "new.mp3");
        // Starts the rescan by calling the handler directly with the refresh constant.
        local.onEvent(new BusBean(Constant.LOCAL_REFRSH));
        // Polls up to 500 times at 10 ms each, about five seconds, until the main looper has a
        // queued task, which is the worker posting its result.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // The worker has handed its lists to the main thread: what the list shows is untouched till then.
        assertEquals(1, shown.size());
        // Running the posted task swaps in the new lists; the all tab then holds both files, in
        // the order namesOnTab sorts them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("new.mp3", "old.mp3"), namesOnTab(pager, 0));
    }

    private static void writeFile(String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Each file gets 16 bytes so it is not empty; the tabs are checked only by file name.
            out.write(new byte[16]);
        }
    }

    /** The scan runs on a worker thread and hands the lists to the main thread. */
    private static void waitForTabs(ViewPager pager) throws InterruptedException {
        // Each round sleeps and then runs the main looper, so a result the worker posted meanwhile
        // gets handled; after 500 rounds, about five seconds, the assertion below fails.
        for (int i = 0; i < 500 && pager.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the Local tab never showed its lists", pager.getAdapter());
    }

    private static List<String> namesOnTab(ViewPager pager, int tab) {
        // Selecting the page and idling lets the pager create that page's fragment and its view
        // before it is read.
        pager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter adapter = pager.getAdapter();
        Fragment page = ((TabFragmentPagerAdapter) adapter).getItem(tab);
        // requireView throws if the page fragment has no view, which fails the test.
        LoacalAllView list = page.requireView().findViewById(R.id.local_recycle_view);
        List<String> names = new ArrayList<>();
        for (VoiceBean bean : list.adapter.getList()) {
            names.add(bean.name);
        }
        // Sorted so the assertions do not depend on the order the list holds.
        Collections.sort(names);
        return names;
    }
}
