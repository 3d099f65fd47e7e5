/*
 * Robolectric tests for PicCutActivity: its exit confirmation, the CropImageView box under the
 * ratio buttons and under drags, and a full crop of a generated picture. Most tests start the
 * screen with a bean whose file does not exist, then set rectF to an 800x600 picture area
 * themselves, so box positions are exact view coordinates. The file crop instead loads a real
 * 64x48 picture, waits for its size and then for the screen to finish, and checks the written
 * file's size with TestSupport.probe. App.isVipState is static, so it is reset after every test.
 */
package com.galvirex.factory.app.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.TestSupport;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.model.VoiceBean;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.view.CropImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The crop screen: its exit confirm (a deleteDialog), its crop frame (a CropImageView) over a
 * picture shown 800x600, and the crop of a real picture file.
 */
@RunWith(RobolectricTestRunner.class)
public class PicCutActivityTest {

    /**
     * The picture's shown area in the crop view's coordinates; every box must stay inside it.
     */
    private static final RectF PICTURE = new RectF(0, 0, 800, 600);

    private PicCutActivity start() {
        // The path does not exist, so no picture loads; the picture area is set by hand below.
        VoiceBean bean = new VoiceBean("/sdcard/none.jpg", 0, "none.jpg", 0);
        // As the picture pickers start it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicCutActivity.class)
                .putExtra("data", bean).putExtra("fatherNode", "pic");
        PicCutActivity activity = Robolectric.buildActivity(PicCutActivity.class, intent).setup().get();
        // What initCropView sets once the picture is shown.
        activity.rectF = new RectF(PICTURE);
        return activity;
    }

    @After
    public void notVip() {
        // The file crop test makes the state VIP; resetting the static flag keeps other tests from
        // inheriting it.
        App.isVipState = false;
    }

    @Test
    public void aNineToSixteenBoxCropsThatPartOfThePictureFile() {
        TestSupport.makeVip();
        // Generates a 64x48 picture, wider than it is tall.
        File picture = TestSupport.ffmpeg(TestSupport.input("wide.png"), "-f", "lavfi", "-i", "testsrc=size=64x48", "-frames:v", "1");
        // As the picture page hands on the one picture picked.
        VoiceBean bean = new VoiceBean(picture.length(), picture.getPath(), picture.getName(), picture.lastModified(), 10000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicCutActivity.class)
                .putExtra("data", bean).putExtra("fatherNode", "pic");
        PicCutActivity activity = Robolectric.buildActivity(PicCutActivity.class, intent).setup().get();
        // A width above 0 shows that the picture's size has been read, which the crop mapping
        // needs.
        TestSupport.waitFor("the picture's size", 10_000, () -> activity.vedio_width > 0);

        activity.findViewById(R.id.cut_iv4).performClick(); // 9:16
        activity.findViewById(R.id.ok_btn).performClick();
        // The screen finishes once the cropped file is written.
        TestSupport.waitFor("the cropped picture", 30_000, activity::isFinishing);

        // Exactly one file in the folder ends with the crop's suffix.
        File[] out = new File(FileUtil.rootPath).listFiles((dir, name) -> name.endsWith("_比例裁剪.png"));
        assertEquals(1, out.length);
        // The whole height at 9:16; the box is mapped from the picture as shown, to within a pixel.
        assertEquals(48, TestSupport.probe(out[0], "stream=height"), 1);
        assertEquals(27, TestSupport.probe(out[0], "stream=width"), 1);
    }

    @Test
    public void leavingAsksFirstAndOkLeaves() {
        PicCutActivity activity = start();

        // Back only opens the confirmation; the screen stays open until OK.
        activity.findViewById(R.id.back_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.findViewById(R.id.ok_btn).performClick();
        // Lets the finish and the dialog's dismissal that the click posted run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFixedRatioBoxKeepsItsRatioInsideThePicture() {
        PicCutActivity activity = start();
        CropImageView panel = activity.findViewById(R.id.crop_panel);

        // The largest 9:16 box in 800x600 is 600 high and 337.5 wide.
        activity.findViewById(R.id.cut_iv4).performClick(); // 9:16
        RectF box = panel.getCropRect();
        assertRatioInside(box, 9f / 16f);
        assertEquals("the largest box that fits", PICTURE.height(), box.height(), 0.5f);

        // Pulling the top-left corner in shrinks the box.
        drag(panel, box.left, box.top, box.left + 100, box.top + 200);
        RectF smaller = panel.getCropRect();
        assertRatioInside(smaller, 9f / 16f);
        assertTrue(smaller.height() < box.height());
        assertEquals(box.right, smaller.right, 0.5f);
        assertEquals(box.bottom, smaller.bottom, 0.5f);

        // Moving it far up-left stops at the picture's corner.
        drag(panel, smaller.centerX(), smaller.centerY(), smaller.centerX() - 5000, smaller.centerY() - 5000);
        RectF moved = panel.getCropRect();
        assertEquals(0, moved.left, 0.5f);
        assertEquals(0, moved.top, 0.5f);
        assertEquals(smaller.width(), moved.width(), 0.5f);

        // Pulling the bottom-right corner far out grows it only up to the picture's edge.
        drag(panel, moved.right, moved.bottom, 5000, 5000);
        RectF grown = panel.getCropRect();
        assertRatioInside(grown, 9f / 16f);
        assertEquals(PICTURE.bottom, grown.bottom, 0.5f);
    }

    @Test
    public void theFreeOptionLetsTheShapeChangeTheOriginalOptionKeepsIt() {
        PicCutActivity activity = start();
        CropImageView panel = activity.findViewById(R.id.crop_panel);

        // The free option starts at the whole picture, and a corner drag from (800, 600) to (500,
        // 200) gives exactly 0,0,500,200.
        activity.findViewById(R.id.cut_iv2).performClick();
        assertEquals(PICTURE, panel.getCropRect());
        drag(panel, 800, 600, 500, 200);
        assertEquals(new RectF(0, 0, 500, 200), panel.getCropRect());

        // The original option also starts at the whole picture but keeps 4:3, so a right edge at
        // 500 means a height of 375.
        activity.findViewById(R.id.cut_iv1).performClick();
        assertEquals(PICTURE, panel.getCropRect());
        drag(panel, 800, 600, 500, 200);
        assertRatioInside(panel.getCropRect(), 800f / 600f);
        assertEquals(500, panel.getCropRect().right, 0.5f);
    }

    private static void assertRatioInside(RectF box, float ratio) {
        // The ratio must match within 0.001, and each edge may stray 0.01 outside the picture.
        assertEquals(ratio, box.width() / box.height(), 0.001f);
        assertTrue(box + " inside " + PICTURE, box.left >= -0.01f && box.top >= -0.01f
                && box.right <= PICTURE.right + 0.01f && box.bottom <= PICTURE.bottom + 0.01f);
    }

    /**
     * Sends down, a move to the midpoint, a move to the end, then up, 10 ms apart with one down
     * time, so the view sees a gesture with an intermediate step.
     */
    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
