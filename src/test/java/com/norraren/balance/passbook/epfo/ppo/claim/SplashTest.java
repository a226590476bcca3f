/*
 * Robolectric tests of the launcher splash. Each test starts the splash with AdServer.launchSplash
 * under the AdServer rule and then checks its views, the static lists in Share, values saved
 * through SharedPrefs, the scheduled alarm and the activities it starts. The rule's status field
 * selects the ads answer, and its listRequests counter counts list requests. Offline is simulated
 * by setting the shadow ConnectivityManager's active network to null. Started intents are taken
 * one at a time through next, and packages reduces ad lists to package names so that their order
 * can be compared.
 */
package com.norraren.balance.passbook.epfo.ppo.claim;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.balance.passbook.epfo.ppo.claim.activity.AlarmReceiver;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.Exitclass;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.FullScreenAdActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.MainMenuActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.SplashHomeActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;
import com.norraren.balance.passbook.epfo.ppo.claim.common.SharedPrefs;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Urls;
import com.norraren.balance.passbook.epfo.ppo.claim.model.AdModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.norraren.balance.passbook.epfo.ppo.claim.AdServer.ALPHA;
import static com.norraren.balance.passbook.epfo.ppo.claim.AdServer.APP;
import static com.norraren.balance.passbook.epfo.ppo.claim.AdServer.BETA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher splash with the promoted apps, Start, the full-screen ad, back. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The offline cases change this manager's active network through its shadow and expect the
     * splash to see the change.
     */
    private final ConnectivityManager connectivity =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    @Rule
    public final AdServer server = new AdServer();

    @Test
    public void onlineSplashShowsOtherAppsCachesThemDownloadsFullAdsAndSchedulesAlarm() {
        SplashHomeActivity splash = AdServer.launchSplash();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_ad_data).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.ll_no_connection).getVisibility());
        // getChildCount counts only the rows the RecyclerView has laid out, so this reads the rows
        // attached after launch, in adapter order.
        RecyclerView grid = splash.findViewById(R.id.rv_load_ads);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_app_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Alpha", "Beta"), shown);

        // The raw answer is cached unchanged under splash_ad_data, which is the key the offline
        // case below seeds by hand.
        assertEquals(server.json(), SharedPrefs.getString(splash, "splash_ad_data"));
        // One answer fills several static lists in Share; each is checked here by one name from
        // it.
        assertEquals(Arrays.asList(ALPHA, BETA), packages(Share.al_ad_data));
        assertEquals("Gamma", Share.al_app_center_data.get(0).getSub_category().get(0).getName());
        assertEquals("Delta", Share.al_app_center_home_data.get(0).getSub_category().get(0).getName());
        assertEquals("Epsilon", Share.more_apps_data.get(0).getName());
        assertEquals(AdServer.link("native"), Share.ntv_inglink);
        assertTrue(Share.is_more_apps);

        // Each other app's full image is downloaded exactly once.
        assertEquals(Arrays.asList(ALPHA, BETA), packages(Share.full_ad));
        // A non-empty getFull_img counts as the image having been fetched; the order Alpha then
        // Beta is what the full-screen ad rotation later indexes into.
        for (AdModel ad : Share.full_ad) assertFalse(ad.getFull_img().isEmpty());

        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) splash.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        // 72 × 60 × 60 × 1000 = 259,200,000 ms, so the alarm repeats every 72 hours.
        assertEquals(72L * 60 * 60 * 1000, alarms.get(0).getIntervalMs());
        // The alarm's PendingIntent targets AlarmReceiver, the same receiver that NotificationTest
        // fires.
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarms.get(0).operation).getSavedIntent().getComponent().getClassName());
        // noti_list, the stored list that NotificationTest hands to AlarmReceiver, is written
        // during launch and names Beta.
        assertTrue(SharedPrefs.getString(splash, "noti_list").contains(BETA));
    }

    @Test
    public void noAdsAnswerOfflineCacheAndRetry() {
        // Status "0" makes the answer carry no ads; the splash still makes exactly one request.
        server.status = "0";
        SplashHomeActivity splash = AdServer.launchSplash();
        assertEquals(1, server.listRequests.get());
        // With no ads the grid stays empty and the more-apps flag is cleared. The half logo is
        // removed, and the ad area is hidden but keeps its space (INVISIBLE, not GONE).
        assertEquals(0, ((ViewGroup) splash.findViewById(R.id.rv_load_ads)).getChildCount());
        assertFalse(Share.is_more_apps);
        assertEquals(View.GONE, splash.findViewById(R.id.iv_half_logo).getVisibility());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.ll_adview).getVisibility());

        // Offline with a cached answer: the no-connection view, and the lists filled from the cache.
        server.status = "1";
        // Seeding the cache with a normal answer gives the offline launch something to fill the
        // lists from.
        SharedPrefs.save(context, "splash_ad_data", server.json());
        // The online network info is kept so that it can be restored before the second retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash = AdServer.launchSplash();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_no_connection).getVisibility());
        // The lists come from the cache alone; the request count stays at 1, as the retry check
        // below confirms.
        assertEquals(Arrays.asList(ALPHA, BETA), packages(Share.al_ad_data));

        View retry = splash.findViewById(R.id.tv_retry_start);
        // A retry while still offline makes no request, so listRequests stays 1.
        retry.performClick();
        AdServer.settle();
        assertEquals(1, server.listRequests.get());

        // Once online, the same retry view requests again (count 2) and swaps the no-connection
        // view for the ad data.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        retry.performClick();
        AdServer.settle();
        assertEquals(2, server.listRequests.get());
        assertEquals(View.GONE, splash.findViewById(R.id.ll_no_connection).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_ad_data).getVisibility());
    }

    @Test
    public void startOpensMainMenuWithFullScreenAdRotatingOverDownloadedAds() {
        SplashHomeActivity splash = AdServer.launchSplash();
        // Three Start clicks over two downloaded full ads: AD_index goes 0, then 1, then wraps
        // back to 0.
        for (int expectedIndex : new int[]{0, 1, 0}) {
            splash.findViewById(R.id.start).performClick();
            // Newest first: the ad was started last, above the menu.
            assertEquals(FullScreenAdActivity.class.getName(), next(splash).getComponent().getClassName());
            // Each next call removes the intent it returns, so both intents of one click are
            // consumed before the next click.
            assertEquals(MainMenuActivity.class.getName(), next(splash).getComponent().getClassName());
            assertEquals(expectedIndex, Share.AD_index);
        }
    }

    @Test
    public void fullScreenAdShowsItsImageOpensItsLinkAndCloses() {
        SplashHomeActivity splash = AdServer.launchSplash();
        splash.findViewById(R.id.start).performClick();
        // Built from the intent that Start actually started, so the ad activity receives whatever
        // extras the splash put in it.
        FullScreenAdActivity ad = Robolectric.buildActivity(FullScreenAdActivity.class, next(splash)).setup().get();

        ImageView image = ad.findViewById(R.id.iv_full_ad);
        // A non-null bitmap behind the BitmapDrawable shows that the downloaded image was decoded
        // into the view.
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        image.performClick();
        Intent open = next(ad);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // After the first Start the index is 0, so the image opens Alpha's link.
        assertEquals(AdServer.link(ALPHA), open.getDataString());

        ad.findViewById(R.id.btn_close).performClick();
        // The close button finishes the ad activity without starting anything.
        assertTrue(ad.isFinishing());
    }

    @Test
    public void backShowsRatingDialog() {
        SplashHomeActivity splash = AdServer.launchSplash();
        splash.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup smileys = dialog.findViewById(R.id.smile_rating);
        // Smileys 0 to 2 only thank the user with a toast; a null from next means nothing was
        // started.
        for (int i = 0; i < 3; i++) {
            smileys.getChildAt(i).performClick();
            assertEquals("Thanks for review", ShadowToast.getTextOfLatestToast());
            assertNull(next(splash));
        }
        for (int i = 3; i < 5; i++) {
            smileys.getChildAt(i).performClick();
            Intent store = next(splash);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + APP, store.getDataString());
        }

        dialog.findViewById(R.id.btn_yes).performClick();
        // With ads loaded, "yes" opens Urls.ACCOUNT_URL.
        assertEquals(Urls.ACCOUNT_URL, next(splash).getDataString());

        splash.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        // "no" starts Exitclass and finishes the splash; Exitclass finishes itself as soon as it
        // is created.
        Intent exit = next(splash);
        assertEquals(Exitclass.class.getName(), exit.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(Exitclass.class, exit).create().get().isFinishing());
        assertTrue(splash.isFinishing());

        // Without loaded ads "yes" opens nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // As in the offline case above, launching with no active network makes no list request, so
        // nothing is loaded.
        SplashHomeActivity offline = AdServer.launchSplash();
        offline.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertNull(next(offline));
    }

    /**
     * Removes and returns the next recorded started intent, or null when none is left.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Keeps list order, so comparisons also check the order of the ads.
     */
    private static List<String> packages(List<AdModel> ads) {
        List<String> names = new ArrayList<>();
        for (AdModel ad : ads) names.add(ad.getPackage_name());
        return names;
    }
}
