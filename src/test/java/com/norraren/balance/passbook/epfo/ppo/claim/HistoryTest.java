/*
 * Exercises the history of UAN and mobile pairs stored by the hub's check button. Pairs are
 * entered with HubTest's check helper, the history screen is opened from the hub's entry, and rows
 * are read from the ListView's laid-out children. Share.al_ad_data and HistoryActivity.arrayList
 * are static, so both are reset and a new hub is opened before each test. Deletion goes through
 * the long-press menu and a confirm dialog, and its result is checked on screen, in the Sqlite
 * table via displayData, and in a reopened history.
 */
package com.norraren.balance.passbook.epfo.ppo.claim;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norraren.balance.passbook.epfo.ppo.claim.SqliteDatabase.Model;
import com.norraren.balance.passbook.epfo.ppo.claim.SqliteDatabase.Sqlite;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.HistoryActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.ManuActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.WebActivity2;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.norraren.balance.passbook.epfo.ppo.claim.HubTest.check;
import static com.norraren.balance.passbook.epfo.ppo.claim.HubTest.next;
import static com.norraren.balance.passbook.epfo.ppo.claim.HubTest.open;
import static com.norraren.balance.passbook.epfo.ppo.claim.HubTest.openHub;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The history of checked pairs, opening a row's page and deleting a row. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Two different pairs: OLD is stored first and NEW second, which fixes the expected order in
     * the list.
     */
    private static final String OLD_UAN = "100200300400", OLD_MOBILE = "9876543210";
    private static final String NEW_UAN = "500600700800", NEW_MOBILE = "9123456780";

    private ManuActivity hub;

    @Before
    public void openTheHub() {
        Share.al_ad_data.clear();
        // A fresh list replaces whatever an earlier test left in the static field.
        HistoryActivity.arrayList = new ArrayList<>();
        hub = openHub();
    }

    /**
     * Each call builds a new HistoryActivity, so it shows the table as stored at that moment.
     */
    private HistoryActivity openHistory() {
        hub.findViewById(R.id.menu_history).performClick();
        return (HistoryActivity) open(next(hub, HistoryActivity.class));
    }

    /**
     * Each check starts WebActivity2; taking that Intent off the queue keeps it from being read
     * later as the history screen's Intent.
     */
    private void storeTwoPairs() {
        check(hub, OLD_UAN, OLD_MOBILE);
        next(hub, WebActivity2.class);
        check(hub, NEW_UAN, NEW_MOBILE);
        next(hub, WebActivity2.class);
    }

    /** The list's rows as the user sees them: "UAN/mobile" per laid-out row, top to bottom. */
    private static List<String> shownRows(ListView list) {
        // Idling first lets the ListView lay out its rows; getChildCount counts only laid-out
        // children, so rows off screen would not appear here.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tv_uannumber)).getText() + "/"
                    + ((TextView) row.findViewById(R.id.tv_mobile)).getText());
        }
        return rows;
    }

    @Test
    public void historyListsPairsNewestFirstAndARowOpensItsPage() {
        // Before any check the table is empty: the empty-state text shows and the list is hidden.
        HistoryActivity empty = openHistory();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textview).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.litview).getVisibility());

        storeTwoPairs();
        HistoryActivity history = openHistory();
        assertEquals(View.GONE, history.findViewById(R.id.textview).getVisibility());
        ListView list = history.findViewById(R.id.litview);
        // NEW was stored second yet is first, so the newest pair is listed on top.
        assertEquals(Arrays.asList(NEW_UAN + "/" + NEW_MOBILE, OLD_UAN + "/" + OLD_MOBILE), shownRows(list));

        // Child 1 is the older pair; its itemclick view must open WebActivity2 with that row's UAN
        // in "tvnumber" and mobile in "tvmodel".
        list.getChildAt(1).findViewById(R.id.itemclick).performClick();
        Intent page = next(history, WebActivity2.class);
        assertEquals(OLD_UAN, page.getStringExtra("tvnumber"));
        assertEquals(OLD_MOBILE, page.getStringExtra("tvmodel"));
    }

    @Test
    public void longPressDeleteYesRemovesTheRowFromListAndDatabase() {
        storeTwoPairs();
        HistoryActivity history = openHistory();
        ListView list = history.findViewById(R.id.litview);
        // Called only to lay out the rows, so getChildAt(1) exists for the long press.
        shownRows(list);

        assertTrue(list.getChildAt(1).performLongClick());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        Adapter items = shadowOf(menu).getAdapter();
        int delete = -1;
        // Finds "Delete" by its title rather than a fixed position, so the menu's order does not
        // matter.
        for (int i = 0; i < items.getCount(); i++) {
            if ("Delete".equals(((MenuItem) items.getItem(i)).getTitle().toString())) {
                delete = i;
            }
        }
        assertTrue("the long press offers no \"Delete\"", delete >= 0);
        shadowOf(menu).clickOnItem(delete);
        // Idling lets the confirm dialog that the menu choice opens be shown before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();

        // The confirm is a support-library AlertDialog, not the platform one the long press
        // showed, so it is fetched through ShadowDialog and cast.
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The open list drops the older row in place, without reopening the screen.
        assertEquals(Arrays.asList(NEW_UAN + "/" + NEW_MOBILE), shownRows(list));

        List<Model> stored = new Sqlite(history).displayData();
        assertEquals(1, stored.size());
        assertEquals(NEW_UAN, stored.get(0).getUAN_number());
        // A newly opened history also lacks the row, so the deletion reached the database.
        assertEquals(Arrays.asList(NEW_UAN + "/" + NEW_MOBILE),
                shownRows((ListView) openHistory().findViewById(R.id.litview)));
    }

    @Test
    public void databaseDropsARepeatedPairAndThenClearsEveryRow() {
        storeTwoPairs();
        // Inserts an already stored pair straight into "tbname", bypassing the hub, so the table
        // holds three rows with one repeated pair.
        ContentValues repeat = new ContentValues();
        repeat.put("UAN_number", OLD_UAN);
        repeat.put("MobileNumber", OLD_MOBILE);
        new Sqlite(hub).getWritableDatabase().insert("tbname", null, repeat);
        // deleteDuplicates must bring the three rows back to two, one per distinct pair.
        new Sqlite(hub).deleteDuplicates("");
        assertEquals(2, new Sqlite(hub).displayData().size());

        Sqlite database = new Sqlite(hub);
        // deletedataall must leave displayData empty.
        database.deletedataall();
        assertTrue(database.displayData().isEmpty());
    }
}
