/*
 * Robolectric tests of the notifications the app posts when its repeating alarm fires. The first
 * test registers one promoted package with a launcher activity and launches the splash, which
 * schedules the alarm. It then fires the next alarm five times, draining the main looper after
 * each firing, and records what each notification's content intent would open. The second test
 * calls AlarmReceiver directly against a stored notification list that lacks its entries. Both
 * tests use the preferences file "Love_Counter_shared_prefs", which holds noti_list and
 * noti_count.
 */
package com.norraren.balance.passbook.epfo.ppo.claim;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.norraren.balance.passbook.epfo.ppo.claim.activity.AlarmReceiver;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.SplashHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.norraren.balance.passbook.epfo.ppo.claim.AdServer.ALPHA;
import static com.norraren.balance.passbook.epfo.ppo.claim.AdServer.BETA;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The alarm the splash schedules posts notifications that alternate promoted apps and the app. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule
    public final AdServer server = new AdServer();

    @Test
    public void alarmAlternatesNextPromotedAppAndTheAppItself() {
        // Beta is installed with a launcher activity, Alpha is not.
        PackageInfo beta = new PackageInfo();
        beta.packageName = BETA;
        beta.applicationInfo = new ApplicationInfo();
        beta.applicationInfo.packageName = BETA;
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.installPackage(beta);
        ComponentName betaMain = new ComponentName(BETA, BETA + ".Main");
        packages.addActivityIfNotPresent(betaMain);
        // The MAIN/LAUNCHER filter makes betaMain Beta's launch activity, which is the class name
        // the third notification is expected to open.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(betaMain, launcher);

        // Launching the splash is what schedules the alarm; without it peekNextScheduledAlarm
        // would have nothing to fire.
        AdServer.launchSplash();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> opens = new ArrayList<>();
        for (int count = 0; count < 5; count++) {
            // The next due alarm is looked up afresh each round rather than reused from the first
            // firing.
            alarms.fireAlarm(alarms.peekNextScheduledAlarm());
            // Draining the main looper runs any work the receiver posted, so the notification
            // exists before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNotification looks a notification up by id, so the n-th firing is expected to
            // post under id n (0 through 4) rather than replace one notification.
            Intent content = shadowOf(shadowOf(notifications).getNotification(count).contentIntent).getSavedIntent();
            // Explicit intents are recorded by target class and the others by their data URI,
            // which is how Alpha's store page shows up.
            opens.add(content.getComponent() != null ? content.getComponent().getClassName() : content.getDataString());
        }

        String app = SplashHomeActivity.class.getName();
        // Alpha is not installed and no store app is, so its store web page opens.
        String alpha = "https://play.google.com/store/apps/details?id=" + ALPHA;
        // Firings alternate a promoted app with the app itself, and the promoted list wraps: 0
        // Alpha, 1 the app, 2 Beta, 3 the app, 4 Alpha again.
        assertEquals(Arrays.asList(alpha, app, betaMain.getClassName(), app, alpha), opens);
        assertEquals(5, shadowOf(notifications).getAllNotifications().size());
        // The counter reaches 5 after five firings; the -1 default makes a missing key fail
        // instead of passing as 0.
        assertEquals(5, context.getSharedPreferences("Love_Counter_shared_prefs", Context.MODE_PRIVATE)
                .getInt("noti_count", -1));
    }

    @Test
    public void storedListWithoutItsEntriesStillPostsANotification() {
        // "{}" parses as a JSON object but has none of the list's entries; commit writes it
        // synchronously before the receiver reads it.
        context.getSharedPreferences("Love_Counter_shared_prefs", Context.MODE_PRIVATE).edit()
                .putString("noti_list", "{}").commit();
        // The receiver is invoked directly with an empty intent, so no splash launch or scheduled
        // alarm is involved.
        new AlarmReceiver().onReceive(context, new Intent());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
