/*
 * Robolectric tests of the web pages the hub opens: RedirectWebActivity from the menu and
 * WebActivity2 after check. They cover the loading dialog, back navigation and the offline alert.
 * Before each test, Share.Data and the ad list are cleared and a fresh hub is opened through the
 * HubTest helpers, which also build pages from the intents the hub starts. The tests drive the
 * WebViewClient callbacks and the shadow WebView's history by hand.
 */
package com.norraren.balance.passbook.epfo.ppo.claim;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norraren.balance.passbook.epfo.ppo.claim.activity.ManuActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.RedirectWebActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.WebActivity2;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import static com.norraren.balance.passbook.epfo.ppo.claim.HubTest.check;
import static com.norraren.balance.passbook.epfo.ppo.claim.HubTest.next;
import static com.norraren.balance.passbook.epfo.ppo.claim.HubTest.open;
import static com.norraren.balance.passbook.epfo.ppo.claim.HubTest.openHub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hub's web pages while loading, on back and offline. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private ManuActivity hub;

    @Before
    public void openTheHub() {
        // Share fields are static and keep their values between tests in one run, so they are
        // reset before the hub opens.
        Share.Data = "";
        Share.al_ad_data.clear();
        hub = openHub();
    }

    @Test
    public void pageShowsProgressWhileLoadingAndBackStepsBackBeforeClosing() {
        hub.findViewById(R.id.menu_online).performClick();
        Activity page = open(next(hub, RedirectWebActivity.class));
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView shadowWeb = shadowOf(web);
        // The URL and client read back here are the ones the callbacks below are invoked with by
        // hand.
        String url = shadowWeb.getLastLoadedUrl();
        WebViewClient client = shadowWeb.getWebViewClient();

        client.onPageStarted(web, url, null);
        // onPageStarted is expected to show a ProgressDialog at once.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertTrue(progress.isShowing());
        client.onPageFinished(web, url);
        // onPageFinished is expected to hide that same dialog.
        assertFalse(progress.isShowing());

        // A redirect starts the page twice before it finishes; no loading dialog stays behind.
        check(hub, "100200300400", "9876543210");
        // The redirect pattern is checked on both kinds of page: the RedirectWebActivity already
        // open and a WebActivity2 started through check.
        for (Activity loading : new Activity[]{page, open(next(hub, WebActivity2.class))}) {
            WebView view = loading.findViewById(R.id.webview);
            shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
            // The dialog from the first start is kept because the second start may show another;
            // after the finish, both must be hidden.
            Dialog first = ShadowDialog.getLatestDialog();
            shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
            shadowOf(view).getWebViewClient().onPageFinished(view, url);
            assertFalse(loading.getClass().getSimpleName(), first.isShowing());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }

        // Two history entries let the WebView go back exactly once.
        shadowWeb.pushEntryToHistory(url);
        shadowWeb.pushEntryToHistory(url + "?next");
        // The first back steps back a page (one goBack call) and keeps the activity open.
        page.onBackPressed();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // With no history left, back finishes the page without another goBack call.
        page.onBackPressed();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    @Test
    public void offlineBothPagesShowTheNetworkAlertWhoseOkClosesThem() {
        hub.findViewById(R.id.menu_online).performClick();
        // Both intents are collected while still online; the pages are opened only after the
        // network is removed.
        Intent webPage = next(hub, RedirectWebActivity.class);
        check(hub, "100200300400", "9876543210");
        Intent uanPage = next(hub, WebActivity2.class);

        ConnectivityManager connectivity = (ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Intent intent : new Intent[]{webPage, uanPage}) {
            Activity page = open(intent);
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(alert.isShowing());
            assertEquals("Network Connection", shadowOf(alert).getTitle().toString());
            assertEquals("Internet not available", shadowOf(alert).getMessage().toString());
            assertFalse(page.isFinishing());
            alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper runs the work posted by the click before the dialog and the
            // page are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(alert.isShowing());
            // The OK button must both close the alert and finish the page.
            assertTrue(page.getClass().getSimpleName(), page.isFinishing());
        }
    }
}
