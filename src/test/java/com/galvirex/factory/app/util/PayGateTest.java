package com.galvirex.factory.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.controller.PayOneActivity;
import com.galvirex.factory.app.controller.PicToPdfActivity;
import com.galvirex.factory.app.controller.SelectPicActivity;
import com.jk.fufeicommon.activity.FufeiCommonLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The gate in front of a paid feature (Utils.isLoginVipDialog), met through the picture picker's
 * "pictures to PDF" button: VIP users go on to the tool, others are sent to login or to pay and
 * stay where they are. Only this test sets the pay state: App.isVipState, and the login token in
 * the pay SDK stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
public class PayGateTest {

    @Before
    public void picturesToPdf() {
        App.picFlag = 6;
        App.isVipState = false;
        App.toLogin = false;
    }

    @After
    public void resetPayState() {
        App.isVipState = false;
        App.toLogin = false;
    }

    private static void logIn() {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences("fufeicommon_user", Context.MODE_PRIVATE)
                .edit().putString("jwt", "test-token").commit();
    }

    @Test
    public void aVipUserGoesOnToTheTool() {
        App.isVipState = true;
        SelectPicActivity picker = Robolectric.buildActivity(SelectPicActivity.class).setup().get();

        picker.findViewById(R.id.ok_btn).performClick();

        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(PicToPdfActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aUserWhoIsNotLoggedInIsSentToLoginAndAfterLoginToPay() {
        ActivityController<SelectPicActivity> controller = Robolectric.buildActivity(SelectPicActivity.class).setup();
        SelectPicActivity picker = controller.get();

        picker.findViewById(R.id.ok_btn).performClick();

        Intent login = shadowOf(picker).getNextStartedActivity();
        assertEquals(FufeiCommonLoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(picker.isFinishing());

        // Back from a login that brought no VIP, the screen sends the user on to pay.
        logIn();
        controller.pause().resume();
        Intent pay = shadowOf(picker).getNextStartedActivity();
        assertEquals(PayOneActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(0, pay.getIntExtra("type", -1));
        assertEquals("function_pay_login", pay.getStringExtra("fatherNode"));
    }

    @Test
    public void aLoggedInUserWithoutVipIsSentToPay() {
        logIn();
        SelectPicActivity picker = Robolectric.buildActivity(SelectPicActivity.class).setup().get();

        picker.findViewById(R.id.ok_btn).performClick();

        Intent pay = shadowOf(picker).getNextStartedActivity();
        assertEquals(PayOneActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(0, pay.getIntExtra("type", -1));
        assertEquals("document", pay.getStringExtra("fatherNode"));
        assertFalse(picker.isFinishing());
    }
}
