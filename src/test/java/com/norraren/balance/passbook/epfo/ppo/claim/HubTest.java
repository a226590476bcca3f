/*
 * Covers the path from the main menu's start button into the feature hub and the hub's own
 * behaviour. It also provides static helpers other tests import: openHub grants four permissions
 * and follows start into the hub, next takes the next started Intent and checks its target, open
 * builds the activity that Intent names, and check types a pair into the hub and taps check. The
 * tests cover the permission gate, where each hub entry leads, the exit dialog, how a check stores
 * and opens a UAN, and the messages for empty fields. Share's static fields are reset before each
 * test.
 */
package com.norraren.balance.passbook.epfo.ppo.claim;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.norraren.balance.passbook.epfo.ppo.claim.SqliteDatabase.Model;
import com.norraren.balance.passbook.epfo.ppo.claim.SqliteDatabase.Sqlite;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.ClaimStatusActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.EMICalculator;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.FAQActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.FormActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.HistoryActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.MainMenuActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.ManuActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.OnlineActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.RedirectWebActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.ScannerActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.WebActivity2;
import com.norraren.balance.passbook.epfo.ppo.claim.common.CustomDialogClass;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.SEND_SMS;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main menu's "start", the feature hub's entries and exit dialog, checking a UAN. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    /**
     * Base of the service page URL: the UAN follows directly and the mobile goes in the mbil
     * parameter, as checkStoresOneRowPerUanAndOpensItsServicePage asserts.
     */
    static final String UAN_SERVICE = "https://android.epfoservices.com/epfoapp/uan?uanid=";
    /**
     * The permissions openHub grants; the first test shows that denying just CALL_PHONE stops
     * start from opening the hub.
     */
    private static final String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE, SEND_SMS, CALL_PHONE};

    /**
     * Share's fields are static and outlive a test, so they are reset before each one.
     */
    @Before
    public void resetShared() {
        Share.Data = "";
        Share.is_more_apps = false;
        Share.al_ad_data.clear();
    }

    /** Main menu, all permissions granted, "start": the hub built from the intent it started. */
    static ManuActivity openHub() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions must be granted before start is clicked, or start asks for them instead of
        // opening the hub.
        shadowOf(app).grantPermissions(PERMISSIONS);
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.splash_start).performClick();
        return (ManuActivity) open(next(menu, ManuActivity.class));
    }

    /** The next intent the activity started, which must target the given screen. */
    static Intent next(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so successive calls
        // return successive Intents and a second call for one click finds nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Loads the class the Intent's component names, so one helper can open any screen; the cast
     * from Class<?> cannot be checked at compile time.
     */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A name with no class behind it fails the test as an AssertionError instead of a
            // checked exception.
            throw new AssertionError(e);
        }
    }

    /** Types the pair into the hub and taps "check". */
    static void check(ManuActivity hub, String uan, String mobile) {
        ((EditText) hub.findViewById(R.id.et_uan)).setText(uan);
        ((EditText) hub.findViewById(R.id.et_mobile)).setText(mobile);
        // The click's work may be posted; idling runs it so storage and the started Intent are
        // done when check returns.
        hub.findViewById(R.id.btn_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works only for screens whose layout has a WebView with id R.id.webview; returns the URL it
     * was last told to load.
     */
    static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void startOpensHubWhenAllPermissionsGrantedElseAsksAndReportsDenial() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(PERMISSIONS);
        // With all four granted, start goes straight to the hub.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.splash_start).performClick();
        next(menu, ManuActivity.class);

        // With CALL_PHONE denied, start must request only that one permission instead of opening
        // the hub.
        shadowOf(app).denyPermissions(CALL_PHONE);
        menu.findViewById(R.id.splash_start).performClick();
        assertNotOpened(menu, ManuActivity.class);
        PermissionsRequest request = shadowOf(menu).getLastRequestedPermission();
        assertArrayEquals(new String[]{CALL_PHONE}, request.requestedPermissions);

        // The result is fed in by hand with the recorded request code; a denial toasts and still
        // opens nothing.
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_DENIED});
        assertEquals("Oops, you just denied the permission!", ShadowToast.getTextOfLatestToast());
        assertNotOpened(menu, ManuActivity.class);

        // Granting the same request now opens the hub, so the result handler itself continues to
        // the hub.
        menu.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_GRANTED});
        next(menu, ManuActivity.class);
    }

    @Test
    public void hubEntriesOpenTheirScreens() {
        ManuActivity hub = openHub();
        // webEntries and pages are parallel arrays: the entry at index i must open
        // RedirectWebActivity loading pages[i].
        int[] webEntries = {R.id.menu_online, R.id.menu_clam, R.id.menu_office, R.id.menu_trrn};
        String[] pages = {
                "https://passbook.epfindia.gov.in/MemberPassBook/Login.jsp",
                "https://passbook.epfindia.gov.in/MemClaimStatusUAN/memberUAN",
                "http://search.epfoservices.org:81/locate_office/office_location.php",
                "https://unifiedportal-epfo.epfindia.gov.in/publicPortal/no-auth/misReport/home/loadSearchTrrnHome"};
        for (int i = 0; i < webEntries.length; i++) {
            hub.findViewById(webEntries[i]).performClick();
            assertEquals(pages[i], loadedUrl(open(next(hub, RedirectWebActivity.class))));
        }

        // These entries open their own screens; entries[i] must start screens[i].
        int[] entries = {R.id.menu_online_services, R.id.menu_claim_status, R.id.menu_forms, R.id.menu_faq,
                R.id.menu_emi, R.id.menu_history, R.id.menu_scanner};
        Class<?>[] screens = {OnlineActivity.class, ClaimStatusActivity.class, FormActivity.class, FAQActivity.class,
                EMICalculator.class, HistoryActivity.class, ScannerActivity.class};
        for (int i = 0; i < entries.length; i++) {
            hub.findViewById(entries[i]).performClick();
            next(hub, screens[i]);
        }
    }

    @Test
    public void hubBackShowsExitDialogWhoseExitReturnsToMainMenuAndCancelStays() {
        ManuActivity hub = openHub();
        // Back does not leave the hub; it shows a CustomDialogClass first.
        hub.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomDialogClass);
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog without finishing the hub or starting anything.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(hub.isFinishing());
        assertNull(shadowOf(hub).getNextStartedActivity());

        hub.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Exit starts the main menu and finishes the hub.
        dialog.findViewById(R.id.btn_exit).performClick();
        next(hub, MainMenuActivity.class);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void checkStoresOneRowPerUanAndOpensItsServicePage() {
        ManuActivity hub = openHub();
        // The same UAN is checked twice with different mobiles; the table must keep one row for
        // it, holding the later mobile, 9123456780.
        check(hub, "100200300400", "9876543210");
        next(hub, WebActivity2.class);
        check(hub, "100200300400", "9123456780");
        Intent intent = next(hub, WebActivity2.class);

        List<Model> rows = new Sqlite(hub).displayData();
        assertEquals(1, rows.size());
        assertEquals("100200300400", rows.get(0).getUAN_number());
        assertEquals("9123456780", rows.get(0).getMobileNumber());

        assertEquals("100200300400", intent.getStringExtra("tvnumber"));
        assertEquals("9123456780", intent.getStringExtra("tvmodel"));
        // For UAN 100200300400 and mobile 9123456780 the page loads UAN_SERVICE +
        // "100200300400&mbil=9123456780".
        assertEquals(UAN_SERVICE + "100200300400&mbil=9123456780", loadedUrl(open(intent)));
    }

    @Test
    public void checkWithAnEmptyFieldShowsItsMessageAndStoresNothing() {
        ManuActivity hub = openHub();
        // An empty UAN shows its message; a mobile of two spaces counts as empty too, so the check
        // treats blank input as missing.
        check(hub, "", "9876543210");
        assertTrue(shows(hub, "Enter UAN Number..."));
        check(hub, "100200300400", "  ");
        assertTrue(shows(hub, "Enter Mobile Number..."));

        assertTrue(new Sqlite(hub).displayData().isEmpty());
        // Neither attempt started any screen.
        assertNull(shadowOf(hub).getNextStartedActivity());
    }

    /** Drains the started intents (the permission request is one): none may open the screen. */
    private static void assertNotOpened(Activity from, Class<?> screen) {
        // Loops until the queue is empty; the permission request may appear as a started Intent,
        // so only an Intent naming the screen fails, and one without a component is skipped.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            assertFalse(i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName()));
        }
    }

    /**
     * True if some shown TextView anywhere under the window's decor view has exactly this text.
     */
    static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search stopping at the first match; isShown requires the view and all its
     * ancestors to be visible, so hidden text does not count.
     */
    private static boolean find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
                && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (find(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
