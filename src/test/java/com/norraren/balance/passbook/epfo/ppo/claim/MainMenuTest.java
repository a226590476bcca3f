/*
 * Tests the main menu reached through the splash with the AdServer rule in place. The more entry
 * opens HomePageActivity, whose back button shows an exit dialog with rating, more-apps and no
 * buttons. Rate, free apps and the native image start view Intents. With no network, free apps and
 * more are disabled and banners are hidden. openMenu goes splash, start, menu; open builds an
 * activity and then idles the main looper; next returns the next started Intent or null, unlike
 * HubTest.next, which fails on null.
 */
package com.norraren.balance.passbook.epfo.ppo.claim;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norraren.balance.passbook.epfo.ppo.claim.activity.FormActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.HomePageActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.MainMenuActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.ManuActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.WebActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;
import com.norraren.balance.passbook.epfo.ppo.claim.common.SharedPrefs;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Urls;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.norraren.balance.passbook.epfo.ppo.claim.AdServer.APP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main menu's promoted-app entries, the app centre, and the ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Application context, used to reach the ConnectivityManager that goOffline changes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final AdServer server = new AdServer();

    @Test
    public void moreOpensAppCentreWhoseBackShowsExitDialog() {
        MainMenuActivity menu = openMenu();
        View more = menu.findViewById(R.id.splash_more);
        assertTrue(more.isEnabled());
        more.performClick();
        HomePageActivity centre = open(HomePageActivity.class, next(menu));

        ListView apps = centre.findViewById(R.id.lv_app_center);
        // Exactly two entries, Delta before Gamma; clicking position 1 must open Gamma's link.
        assertEquals(2, apps.getCount());
        assertEquals("Delta", apps.getItemAtPosition(0));
        assertEquals("Gamma", apps.getItemAtPosition(1));
        shadowOf(apps).performItemClick(1);
        assertEquals(AdServer.link("Gamma"), next(centre).getDataString());

        // Rating opens the Play Store market page for APP.
        exitDialogButton(centre, R.id.btnRating);
        assertEquals("market://details?id=" + APP, next(centre).getDataString());

        // Each of the seven more-apps taps opens the store page, then the index wraps.
        for (int tap = 0; tap < 7; tap++) {
            exitDialogButton(centre, R.id.btnYes);
            assertEquals(Urls.ACCOUNT_URL, next(centre).getDataString());
        }
        assertEquals(0, SharedPrefs.getInt(centre, "URL_INDEX"));
        // With no app for the link, the tap opens nothing and the index stays.
        shadowOf(centre.getApplication()).checkActivities(true);
        exitDialogButton(centre, R.id.btnYes);
        assertNull(next(centre));
        assertEquals(0, SharedPrefs.getInt(centre, "URL_INDEX"));

        // No must empty both static app-centre lists and finish the centre.
        exitDialogButton(centre, R.id.btnNo);
        assertTrue(Share.al_app_center_data.isEmpty() && Share.al_app_center_home_data.isEmpty());
        assertTrue(centre.isFinishing());
    }

    @Test
    public void rateFreeAppsNativeAdAndBack() {
        MainMenuActivity menu = openMenu();
        menu.findViewById(R.id.splash_rate).performClick();
        assertEquals("market://details?id=" + APP, next(menu).getDataString());
        menu.findViewById(R.id.splash_free).performClick();
        assertEquals(Urls.ACCOUNT_URL, next(menu).getDataString());
        // The label's colour while enabled, kept to compare with the offline menu below.
        int onColour = freeAppsText(menu).getCurrentTextColor();
        View nativeAd = menu.findViewById(R.id.iv_ntvads);
        assertEquals(View.VISIBLE, nativeAd.getVisibility());
        nativeAd.performClick();
        Intent open = next(menu);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(AdServer.link("native"), open.getDataString());
        // Back on the main menu finishes it directly, with no dialog.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());

        // Without loaded ads, free apps and more are off.
        goOffline();
        MainMenuActivity offline = openMenu();
        assertFalse(offline.findViewById(R.id.splash_free).isEnabled());
        assertFalse(offline.findViewById(R.id.splash_more).isEnabled());
        // The disabled label must be drawn in a different colour from the enabled one.
        assertNotEquals(onColour, freeAppsText(offline).getCurrentTextColor());
        offline.findViewById(R.id.splash_free).performClick();
        // Tapping the disabled entry must start nothing.
        assertNull(next(offline));
    }

    @Test
    public void bannersHideAndFormsGoStraightOnWithoutAnAd() {
        // Granting all four lets start open the hub even though the device is offline.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE);
        goOffline();
        MainMenuActivity menu = openMenu();
        menu.findViewById(R.id.splash_start).performClick();
        ManuActivity hub = open(ManuActivity.class, next(menu));
        // With no network the hub's banner is GONE rather than left as empty space.
        assertEquals(View.GONE, hub.findViewById(R.id.adView).getVisibility());

        hub.findViewById(R.id.menu_forms).performClick();
        FormActivity forms = open(FormActivity.class, next(hub));
        assertEquals(View.GONE, forms.findViewById(R.id.adView).getVisibility());
        // The first form goes straight to WebActivity, and Share.Data must hold "one" for it.
        forms.findViewById(R.id.pdf_one).performClick();
        assertEquals(WebActivity.class.getName(), next(forms).getComponent().getClassName());
        assertEquals("one", Share.Data);
    }

    /** Launcher splash, then Start (the full-screen ad above the menu is SplashTest's). */
    private MainMenuActivity openMenu() {
        // The splash comes from AdServer.launchSplash; its start button may start more than the
        // menu.
        Activity splash = AdServer.launchSplash();
        splash.findViewById(R.id.start).performClick();
        Intent menu = null;
        // Drains every Intent the splash started and keeps the last one naming MainMenuActivity;
        // any others are skipped.
        for (Intent started; (started = next(splash)) != null; ) {
            if (started.getComponent().getClassName().equals(MainMenuActivity.class.getName())) menu = started;
        }
        return open(MainMenuActivity.class, menu);
    }

    /**
     * Unlike HubTest.open, the class is passed in, and the main looper is idled after setup so
     * work posted during creation has run.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Back must show a dialog; the button is looked up by id in the latest dialog shown.
     */
    private static void exitDialogButton(Activity activity, int button) {
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static TextView freeAppsText(Activity menu) {
        return (TextView) ((ViewGroup) menu.findViewById(R.id.splash_free)).getChildAt(0);
    }

    /**
     * Only activities built after this call see the missing network, so it must run before
     * openMenu.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Consumes the Intent and returns null when nothing was started, which the tests assert
     * directly.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
