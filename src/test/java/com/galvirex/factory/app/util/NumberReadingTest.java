/*
 * Exercises the dubbing screen's number reading. A run of digits in the content editor is
 * selected, the button that opens the reading dialog is pressed, and one reading option is
 * clicked. The first test checks that each choice appends a tag to the digits and stores the
 * spoken form in numberSet under the tagged string. The second checks that a selection with a
 * letter opens no NumberDialog and leaves the text as it was.
 */
package com.galvirex.factory.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.EditText;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.controller.VoiceDubActivity;
import com.galvirex.factory.app.view.NumberDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dubbing screen's "数值" button: selected digits get a reading chosen in NumberDialog, kept
 * in numberSet under the digits plus their tag for the text-to-speech request.
 */
@RunWith(RobolectricTestRunner.class)
public class NumberReadingTest {

    /**
     * Selects the first occurrence of number, so each number in the sample text must be found
     * first where it is meant. The text is read afresh on every call because earlier readings
     * insert tags and shift positions. The latest dialog is taken to be the one this click opened.
     */
    private static void chooseReading(VoiceDubActivity activity, String number, int readingId) {
        EditText edit = activity.findViewById(R.id.content_edit);
        String text = edit.getText().toString();
        int start = text.indexOf(number);
        edit.setSelection(start, start + number.length());
        activity.findViewById(R.id.tv_dsc3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(readingId).performClick();
    }

    @Test
    public void selectedDigitsAreReadOneByOneAsAValueOrAsANumberToDial() {
        VoiceDubActivity activity = Robolectric.buildActivity(VoiceDubActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.content_edit);
        // The five numbers here are distinct and none is found inside another, so each indexOf
        // lands on the intended one.
        edit.setText("编号2024，共10010人，长3.14米，第15名，请拨110");

        chooseReading(activity, "2024", R.id.read1);
        chooseReading(activity, "10010", R.id.read2);
        chooseReading(activity, "3.14", R.id.read2);
        chooseReading(activity, "15", R.id.read2);
        chooseReading(activity, "110", R.id.read3);

        // Tags count up per option: the three read2 choices become v1, v2 and v3, while read1 and
        // read3 each give their first tag, n1 and t1.
        assertEquals("编号2024[=n1]，共10010[=v1]人，长3.14[=v2]米，第15[=v3]名，请拨110[=t1]", edit.getText().toString());
        assertEquals("幺幺零", activity.numberSet.get("110[=t1]"));
        assertEquals("二零二四", activity.numberSet.get("2024[=n1]"));
        assertEquals("一万零一十", activity.numberSet.get("10010[=v1]"));
        assertEquals("三点一四", activity.numberSet.get("3.14[=v2]"));
        assertEquals("十五", activity.numberSet.get("15[=v3]"));
    }

    @Test
    public void aSelectionThatIsNotANumberGetsNoReading() {
        VoiceDubActivity activity = Robolectric.buildActivity(VoiceDubActivity.class).setup().get();
        EditText edit = activity.findViewById(R.id.content_edit);
        edit.setText("第12a名");
        // Indexes 1 to 4 select "12a", so the selection mixes digits with a letter.
        edit.setSelection(1, 4);

        activity.findViewById(R.id.tv_dsc3).performClick();

        // Checked by type, so another dialog or none at all passes; the text must also come back
        // with no tag added.
        assertFalse(ShadowDialog.getLatestDialog() instanceof NumberDialog);
        assertEquals("第12a名", edit.getText().toString());
    }
}
