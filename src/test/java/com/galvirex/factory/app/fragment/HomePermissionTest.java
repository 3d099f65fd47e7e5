/*
 * Checks that a Home audio tile whose permission is already granted goes straight to its screen.
 * The permission is granted on the application, HomeAudioFragment is attached to a host activity,
 * and a click on the tile is expected to start VoiceDubActivity.
 */
package com.galvirex.factory.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.HostActivity;
import com.galvirex.factory.app.controller.VoiceDubActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Home pages hand BaseActivity's permission checkers a BaseActivity.SetResult; the checkers
 * answer through PermissionListener.onOk.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePermissionTest {

    @Test
    public void aTileWhosePermissionIsGrantedOpensItsScreen() {
        // Granted before the activity is built, so the permission is already held when the tile is
        // clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(HostActivity.CONTAINER, new HomeAudioFragment()).commitNow();

        // commitNow above attached the fragment synchronously, so its view is in the activity and
        // the tile can be found here.
        activity.findViewById(R.id.audio_iv10).performClick();

        // The shadow records started intents instead of launching them; if the click started
        // nothing this is null and the next line throws.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceDubActivity.class.getName(), next.getComponent().getClassName());
    }
}
