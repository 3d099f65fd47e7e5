/*
 * Robolectric test that opens the pay screen and checks, by advancing the main looper's clock,
 * that the banner pager moves on by itself and wraps back to the first picture.
 */
package com.galvirex.factory.app.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.controller.PayOneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The pay screen's banner of four pictures, with auto play on.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBannerTest {

    @Test
    public void theBannerTurnsByItselfAndComesBackToTheFirstPicture() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOneActivity.class)
                .putExtra("fatherNode", "main");
        // setup() drives the activity to the resumed state before the pager is read.
        PayOneActivity activity = Robolectric.buildActivity(PayOneActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.bannerView).findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());

        // A turn every 3 s; each check falls between two turns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        // After 4.5 s one turn has passed, so the pager sits on index 1.
        assertEquals(1, pager.getCurrentItem());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // Nine more seconds make 13.5 s, four turns in all; with four pictures the fourth turn
        // wraps from index 3 back to index 0.
        assertEquals(0, pager.getCurrentItem());
    }
}
