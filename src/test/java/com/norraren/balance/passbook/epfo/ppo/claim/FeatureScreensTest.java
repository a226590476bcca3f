/*
 * Drives the hub's feature screens under Robolectric: each screen is built from an empty Intent,
 * then its entries are clicked. Each click's started Intent is checked for its target class and
 * built into the next screen. For web entries, assertEntriesOpenPages checks the opened page's
 * header text and the URL its WebView was told to load against a table row. FAQ rows must show
 * their own question and distinct, non-empty answers. Share.Data and Share.Quation are static
 * fields that keep their values for the whole JVM, so every test starts with both emptied.
 */
package com.norraren.balance.passbook.epfo.ppo.claim;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norraren.balance.passbook.epfo.ppo.claim.activity.AnswereActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.ClaimStatusActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.FAQActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.OnlineActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.RedirectWebActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.ScannerActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The hub's feature screens: online services, claim status, FAQ and scanner, each started as the
 * hub starts it (a plain Intent), then driven by clicks on its entries.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureScreensTest {

    /**
     * Runs before each test, so no value an earlier test left in the static Share fields reaches
     * this one.
     */
    @Before
    public void resetSharedState() {
        Share.Data = "";
        Share.Quation = "";
    }

    /**
     * Goes through Robolectric's setup() lifecycle, so the layout is inflated and visible before
     * any click.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent()).setup().get();
    }

    /** Clicks the entry and builds the screen it started from the started Intent. */
    private static <T extends Activity> T clickOpens(Activity from, int entry, Class<T> expected) {
        // The click alone may only post work; idling the main looper afterwards runs it, so an
        // Intent started from a posted task is recorded before it is read.
        from.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the Intent it returns, so clicking several entries of one
        // screen in turn reads each click's own Intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        // A null Intent means the click started nothing; the message names the entry by its
        // resource name, not its numeric id.
        assertNotNull("entry " + from.getResources().getResourceEntryName(entry) + " opened nothing", next);
        // The started Intent carries only a ComponentName, so the check compares class names
        // rather than Class objects.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // Building from the started Intent, not a fresh one, hands the new screen any extras the
        // clicked screen put in it.
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Each table row is {view id, expected header text, expected URL}; row[0] is cast to Integer
     * because the table is Object[][].
     */
    private static void assertEntriesOpenPages(Activity screen, Object[][] table) {
        for (Object[] row : table) {
            RedirectWebActivity web = clickOpens(screen, (Integer) row[0], RedirectWebActivity.class);
            String entry = screen.getResources().getResourceEntryName((Integer) row[0]);
            assertEquals(entry, row[1], ((TextView) web.findViewById(R.id.txtheder)).getText().toString());
            // getLastLoadedUrl reports what the WebView was asked to load, so this holds without
            // any network access.
            assertEquals(entry, row[2], shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void onlineServicesEntriesOpenTheirPages() {
        // The member passbook and e-passbook entries both lead to this login page, so two rows
        // share the URL.
        String passbook = "https://passbook.epfindia.gov.in/MemberPassBook/Login.jsp";
        assertEntriesOpenPages(start(OnlineActivity.class), new Object[][]{
                {R.id.online_epf, "Check EPF", "https://epfindia.gov.in/site_en/index.php"},
                {R.id.online_linkwithaadhar, "Link AADHAAR", "https://iwu.epfindia.gov.in/eKYC/LinkUanAadhaar"},
                {R.id.online_otcf, "OTCP", "https://memberclaims.epfoservices.in/"},
                {R.id.online_multiple_pf_Ac, "Multiple PF Accounts", "https://oeoea.epfoservices.com/UANDEDUP/"},
                {R.id.online_member_passbook, "Member Passbook", passbook},
                {R.id.online_e_passbook, "E-Passbook", passbook},
                {R.id.online_recruitments, "Recruitments", "https://epfindia.gov.in/site_en/Recruitments.php?id=sm9_index"},
                {R.id.online_tender, "Tender Auction", "https://epfindia.gov.in/site_en/Tender_Auction.php?id=sm10_index"},
                {R.id.online_right_information, "Right To Information", "https://www.epfindia.com/site_en/RTI.php?id=sm12_index"},
                {R.id.online_download_claim_form, "Downloads Claim Form", "https://epfindia.gov.in/site_en/Downloads.php?id=sm8_index#Claim Form"},
                {R.id.online_download, "Downloads", "https://epfindia.gov.in/site_en/Downloads.php?id=sm8_index"},
                {R.id.online_contect_us, "Contact us", "https://epfindia.gov.in/site_en/Contact_us.php?id=sm4_index"},
        });
    }

    @Test
    public void claimStatusEntriesOpenTheirPages() {
        assertEntriesOpenPages(start(ClaimStatusActivity.class), new Object[][]{
                {R.id.claim_one, "Check Your Claim Status", "https://www.epfindia.gov.in/site_en/KYCS.php"},
                {R.id.claim_two, "Check Member Claim Status", "https://passbook.epfindia.gov.in/MemClaimStatusUAN/"},
                {R.id.claim_three, "EPF Claim Apply", "https://www.epfindia.com/site_en/WhichClaimForm.php"},
        });
    }

    @Test
    public void faqRowsOpenTheirOwnQuestionAndAnswer() {
        // Rows l1 to l10 are clicked in order; each row's first child TextView supplies the
        // question that the opened screen must repeat.
        FAQActivity faq = start(FAQActivity.class);
        int[] rows = {R.id.l1, R.id.l2, R.id.l3, R.id.l4, R.id.l5, R.id.l6, R.id.l7, R.id.l8, R.id.l9, R.id.l10};
        String[] answers = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            String asked = ((TextView) ((ViewGroup) faq.findViewById(rows[i])).getChildAt(0)).getText().toString();
            AnswereActivity answer = clickOpens(faq, rows[i], AnswereActivity.class);
            // The answer screen's R.id.qua must show exactly the row's own text, which ties each
            // row to the screen it opens.
            assertEquals("row " + (i + 1), asked, ((TextView) answer.findViewById(R.id.qua)).getText().toString());
            answers[i] = ((TextView) answer.findViewById(R.id.ans)).getText().toString();
            // Trimming first means an answer made only of spaces also fails.
            assertFalse("row " + (i + 1) + " has no answer", answers[i].trim().isEmpty());
        }
        // Compares every pair, 45 pairs for ten rows, so two rows wired to the same answer fail
        // even when each looks right alone.
        for (int i = 0; i < rows.length; i++) {
            for (int j = i + 1; j < rows.length; j++) {
                assertNotEquals("rows " + (i + 1) + " and " + (j + 1), answers[i], answers[j]);
            }
        }
    }

    @Test
    public void scannerOpensItsScreen() {
        ScannerActivity scanner = start(ScannerActivity.class);
        ViewGroup content = scanner.findViewById(android.R.id.content);
        // A single child under android.R.id.content shows that setup set a layout as the screen's
        // content.
        assertEquals("the screen's layout is set as its content", 1, content.getChildCount());
    }
}
