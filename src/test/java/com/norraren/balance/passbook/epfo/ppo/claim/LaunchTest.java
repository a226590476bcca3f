/*
 * Follows the launch path from the manifest. The package manager's launch Intent must name
 * SplashHomeActivity. Built with no active network, the splash shows its no-connection view, and
 * its start button starts MainMenuActivity. The menu built from that Intent must show its own
 * start button.
 */
package com.norraren.balance.passbook.epfo.ppo.claim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.norraren.balance.passbook.epfo.ppo.claim.activity.MainMenuActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.SplashHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its users do: the manifest's launcher activity, then its Start button.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherOpensSplashAndStartReachesMainMenu() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline for the splash, which is why
        // ll_no_connection must be visible.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        // Resolved from the manifest's launcher entry, so the test follows whatever activity the
        // manifest marks as the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        assertEquals(SplashHomeActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashHomeActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_no_connection).getVisibility());

        splash.findViewById(R.id.start).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());

        // Built from the started Intent so the menu receives whatever the splash put in it.
        Activity menu = Robolectric.buildActivity(MainMenuActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.splash_start).getVisibility());
    }
}
