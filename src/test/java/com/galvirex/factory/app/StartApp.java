/*
 * Drives the app from its launcher activity to the main screen and records each screen on the way.
 * start walks the screens in order, and each stop goes through show. show gathers the view tree's
 * visible texts via collect, then measures, lays out and draws that tree into a bitmap saved as a
 * numbered PNG. click searches the same tree for a text and taps it, which is how the privacy
 * dialog is passed. The shot counter is the only state the calls share, numbering screens in the
 * order show is called.
 */
package com.galvirex.factory.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvirex.factory.app.controller.LoadingActivity;
import com.galvirex.factory.app.controller.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command (not one of the tests: its name does not end in Test). It starts the API stand-in,
 * creates the app as Android does (the manifest's Application, then its launcher activity), agrees to the
 * privacy dialog, goes on to MainActivity and through its four tabs, and prints each screen it reaches with its
 * visible texts, saving a PNG of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Counts screens shown so far; show raises it before use, so the first screen is 1.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("API stand-in: " + TestSupport.startApi());
        Context app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so the test starts whatever activity the
        // manifest names; setup takes it through its start-up lifecycle to visible.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launcher).setup().get();
        show("start", loading.getWindow().getDecorView(), loading);
        // The privacy dialog may not appear; if none is showing, the test goes straight to waiting
        // for the next screen.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            View root = privacy.getWindow().getDecorView();
            show("privacy dialog", root, loading);
            click(root, "同意");
        }
        // peekNextStartedActivity leaves the intent in place, so next can still take it with
        // getNextStartedActivity.
        TestSupport.waitFor("the main screen", 10000, () -> shadowOf(loading).peekNextStartedActivity() != null);
        MainActivity main = TestSupport.next(loading, MainActivity.class);
        String[] tabs = {"home", "bendi", "wen", "me"};
        for (String tab : tabs) {
            // Each tab name must match a view id in the app's package, looked up by name at run
            // time.
            main.findViewById(main.getResources().getIdentifier(tab, "id", main.getPackageName())).performClick();
            // Runs the work the click posted so the tab's content is in place before it is
            // captured.
            shadowOf(Looper.getMainLooper()).idle();
            show("main, tab " + tab, main.getWindow().getDecorView(), main);
        }
    }

    private void show(String name, View root, Activity activity) throws Exception {
        shot++;
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== screen " + shot + ": " + name + " (" + activity.getClass().getSimpleName() + ")");
        System.out.println("   texts: " + String.join(" | ", texts));
        int width = 720;
        int height = 1280;
        // Width is fixed at 720 while height may be up to 1280; the measured height then sets the
        // bitmap height, kept at least 1 because a bitmap cannot have zero height.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, width, root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Each run of other characters becomes one dash, so screen 2, "privacy dialog", is saved
        // as 02-privacy-dialog.png.
        File png = new File(dir, String.format("%02d-%s.png", shot, name.replaceAll("[^A-Za-z0-9]+", "-")));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getAbsolutePath());
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view's whole subtree is skipped, since the recursion stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void click(View view, String text) {
        // Every TextView in the tree whose text matches is clicked, not only the first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
