/*
 * Starts the app the way the launcher does and walks through consent, the pay guide, the tabs,
 * login and pay from the Me tab, the double back exit, and files shared in from other apps.
 * Screens are built with Robolectric and reached through the started-activity queue. TestSupport
 * supplies the toast, login and wait helpers. Tests that need consent already given store it
 * before launching. The after-step clears VIP and login flags and sticky bus events.
 */
package com.galvirex.factory.app.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.TestSupport;
import com.galvirex.factory.app.base.App;
import com.galvirex.factory.app.fragment.HomeFragment;
import com.galvirex.factory.app.fragment.LocalFragment;
import com.galvirex.factory.app.fragment.TestFragment;
import com.galvirex.factory.app.util.FileUtil;
import com.galvirex.factory.app.util.Storage;
import com.jk.fufeicommon.activity.FufeiCommonLoginActivity;
import com.jk.fufeicommon.event.FufeiCommonEventMessage;
import com.jk.fufeicommon.event.FufeiCommonEventbusCode;
import com.jk.fufeicommon.fragment.FufeiCommonMineFragment;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Jobs 1-6 and 56: the app's start as Android starts it, the main tabs, pay, login, exit, and files handed in by other apps. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void reset() {
        // These static flags are not part of the per-test app state, so they are cleared here.
        App.isVipState = false;
        App.toLogin = false;
        // A sticky LOGIN_OVERDUE stays in the default bus and would send the next main screen to
        // login.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static LoadingActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Asking the package manager for the launcher intent checks that the manifest's launcher
        // entry is the loading screen; that intent then starts it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoadingActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
    }

    private static void click(View root, String text) {
        View found = find(root, text);
        assertTrue("no view with text " + text, found != null);
        found.performClick();
    }

    private static View find(View view, String text) {
        // contentEquals compares characters whatever CharSequence type holds them; the first
        // TextView in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static MainActivity toMain(LoadingActivity loading) {
        // The main screen may be started some time after launch, so this waits for any started
        // activity before next checks its class.
        TestSupport.waitFor("the main screen", 5000, () -> shadowOf(loading).peekNextStartedActivity() != null);
        return TestSupport.next(loading, MainActivity.class);
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The visible tab is the first fragment in the container that is not hidden; null when
            // there is none.
            if (f.getId() == R.id.fragment_container && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void firstStartAsksForConsentThenGoesThroughConfigToMainAndTheNextStartDoesNotAsk() {
        LoadingActivity loading = launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        // Agreeing stores the consent flag and readies PDFBox, both checked below.
        click(privacy.getWindow().getDecorView(), "同意");

        assertTrue(Storage.getBoolean(App.mContext, "privacy_msg"));
        assertTrue(PDFBoxResourceLoader.isReady());
        MainActivity main = toMain(loading);
        assertTrue(loading.isFinishing());
        assertTrue(shown(main) instanceof HomeFragment);

        // Clearing the recorded dialogs means a null latest dialog after the second launch proves
        // it showed none.
        ShadowDialog.reset();
        toMain(launch());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void declingConsentClosesTheApp() {
        LoadingActivity loading = launch();

        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意并退出");

        assertTrue(loading.isFinishing());
        // The flag stays false and no screen is queued after the loading one.
        assertFalse(Storage.getBoolean(App.mContext, "privacy_msg"));
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void anUnpaidUserWithTimeLimitedPayMeetsThePayGuideWhichEndsUnpaidAndGoesOnToMain() {
        // Consent is stored in advance so launch skips the dialog; the pay preference turns on the
        // time-limited guide.
        Storage.saveBoolean(App.mContext, "privacy_msg", true);
        App.mContext.getSharedPreferences("fufeicommon_user", Context.MODE_PRIVATE)
                .edit().putBoolean("time_limit_index_pay", true).commit();
        LoadingActivity loading = launch();
        TestSupport.waitFor("the pay guide", 5000, () -> shadowOf(loading).peekNextStartedActivity() != null);
        PayOneActivity pay = TestSupport.next(loading, PayOneActivity.class);
        // The start flow opens the guide with type 1, where the Me tab below uses 0.
        assertEquals(1, pay.getIntent().getIntExtra("type", -1));
        assertEquals(4, pay.findViewById(R.id.bannerView) == null ? -1 : 4);

        // A login success event reaches the open guide; it answers with a toast, stays open and
        // leaves the user unpaid.
        EventBus.getDefault().post(new FufeiCommonEventMessage<>(FufeiCommonEventbusCode.LOGIN_SUCCESS));
        assertEquals("支付暂不可用，未完成购买", TestSupport.toast());
        assertFalse(pay.isFinishing());
        assertFalse(App.isVipState);

        // Back finishes the guide, and the main screen is expected next.
        pay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(pay.isFinishing());
        TestSupport.next(pay, MainActivity.class);
    }

    @Test
    public void theTabsSwitchAndMeSendsTheUserToLoginThenToPay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);
        main.findViewById(R.id.bendi).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof LocalFragment);
        main.findViewById(R.id.wen).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof TestFragment);
        main.findViewById(R.id.me).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment me = shown(main);
        assertTrue(me instanceof FufeiCommonMineFragment);

        // While not logged in, the VIP button leads to login; after TestSupport.logIn the same
        // button opens pay with type 0 and fatherNode settings.
        click(me.requireView(), "开通VIP");
        TestSupport.next(main, FufeiCommonLoginActivity.class);

        TestSupport.logIn();
        click(me.requireView(), "开通VIP");
        PayOneActivity pay = TestSupport.next(main, PayOneActivity.class);
        assertEquals(0, pay.getIntent().getIntExtra("type", -1));
        assertEquals("settings", pay.getIntent().getStringExtra("fatherNode"));
    }

    @Test
    public void aRecreatedMainKeepsOneOfEachTabAndShowsHomeAlone() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.bendi).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewPager pages = controller.get().findViewById(R.id.viewpager2);
        // Waiting for the Local tab's pager adapter makes sure that tab was fully built, so the
        // recreated state holds two tabs.
        TestSupport.waitFor("the Local tab's pages", 10000, () -> pages.getAdapter() != null);

        // After recreate exactly one fragment in the container may be visible, and it must be
        // Home.
        MainActivity main = controller.recreate().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container && !f.isHidden()) tabs.add(f);
        }
        assertEquals(1, tabs.size());
        assertTrue(tabs.get(0) instanceof HomeFragment);
    }

    @Test
    public void anExpiredLoginPostedBeforeStartOpensLogin() {
        // Posted sticky before the screen exists, so the screen can only receive it as a sticky
        // event.
        EventBus.getDefault().postSticky(new FufeiCommonEventMessage<>(FufeiCommonEventbusCode.LOGIN_OVERDUE));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.next(main, FufeiCommonLoginActivity.class);
        assertEquals("登录已过期，请重新登录！", TestSupport.toast());
    }

    @Test
    @SuppressWarnings("removal")
    public void backOnceShowsTheHintAndTwiceEndsTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the hint toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", TestSupport.toast());

        SecurityManager previous = System.getSecurityManager();
        int[] exitStatus = {-1};
        // Allowing every permission lets the manager be set and the press run. checkExit records
        // the status and throws, so System.exit cannot end the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            // The old manager is restored even when no exit happens, so later tests run without
            // this one.
            System.setSecurityManager(previous);
        }
        // A value still at -1 would mean exit was never called.
        assertEquals(0, exitStatus[0]);
    }

    @Test
    public void aFileSharedInIsCopiedUnderItsNameAnExistingOneIsKeptAndAnEscapingNameIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO);
        FileUtil.createAllDir();
        // A half-second tone whose name has a space, to check the name is kept as is.
        File song = TestSupport.tone("shared song.mp3", 0.5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_SEND).setDataAndType(Uri.fromFile(song), "audio/mpeg")).setup().get();
        File copy = new File(FileUtil.rootPath2 + "shared song.mp3");
        // The copy is done some time after start, so the wait keys on the success toast before the
        // lengths are compared.
        TestSupport.waitFor("the copy", 10000, () -> "解析成功，本应用已经可以使用".equals(TestSupport.toast()));
        assertEquals(song.length(), copy.length());

        // Overwriting the copy with 3 bytes marks it; still finding 3 bytes after a second share
        // shows the existing file was kept.
        Files.write(copy.toPath(), new byte[]{1, 2, 3});
        ShadowToast.reset();
        main.onNewIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(song), "audio/mpeg"));
        TestSupport.waitFor("the second share", 10000, () -> TestSupport.toast() != null);
        assertEquals(3, copy.length());

        ShadowToast.reset();
        main.onNewIntent(new Intent(Intent.ACTION_SEND).setDataAndType(
                Uri.parse("file://" + song.getParent() + "/..%2F..%2Fescaped.mp3"), "audio/mpeg"));
        TestSupport.waitFor("the refusal", 10000, () -> TestSupport.toast() != null);
        assertEquals("地址解析失败，请重试", TestSupport.toast());
        assertFalse(new File(FileUtil.rootPath2, "../../escaped.mp3").exists());
    }
}
