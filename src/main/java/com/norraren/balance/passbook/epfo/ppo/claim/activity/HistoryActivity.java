/*
 * Lists saved records from the local Sqlite database and lets the user delete one through a
 * long-press context menu. onCreate fills the static arrayList from displayData and binds
 * ActoreAdapter to that same list. onResume shows either the list or an empty-state text,
 * depending on whether the list has entries. A delete asks for confirmation first. It then removes
 * the row from the database by UAN and from the list by position, refreshes the adapter, and
 * switches to the empty view when the last entry goes.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.norraren.balance.passbook.epfo.ppo.claim.Adapter.ActoreAdapter;
import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.SqliteDatabase.Model;
import com.norraren.balance.passbook.epfo.ppo.claim.SqliteDatabase.Sqlite;
import com.norraren.balance.passbook.epfo.ppo.claim.common.AccountRedirectActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;

import java.util.ArrayList;

public class HistoryActivity extends AppCompatActivity {

    /**
     * Static, so it outlives any one instance of this activity. onCreate replaces it with a fresh
     * query result each time, and the adapter wraps that same list, so removals show after
     * notifyDataSetChanged.
     */
    public static ArrayList<Model> arrayList = new ArrayList<>();
    ActoreAdapter adapter;
    String logTag = "TAG";
    TextView emptyView;
    ListView historyList;
    Sqlite database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        historyList = (ListView) findViewById(R.id.litview);
        emptyView = (TextView) findViewById(R.id.textview);

        database = new Sqlite(this);

        arrayList = database.displayData();
        adapter = new ActoreAdapter(this, arrayList);

        historyList.setAdapter(adapter);
        // Registering the ListView makes a long press on a row call onCreateContextMenu.
        registerForContextMenu(historyList);

        ImageView more_btn = (ImageView) findViewById(R.id.Moreappps);
        ImageView back_btn = (ImageView) findViewById(R.id.img_left_arrow);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the flag is false, the tap is ignored.
                if (Share.is_more_apps)
                {
                    AccountRedirectActivity.get_url(HistoryActivity.this);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Running after onCreate, this sets the initial visibility once the list is loaded. The
        // list and the empty text are always given opposite visibility.
        if (arrayList.isEmpty()) {
            Log.e(logTag, "isEmpty: ");

            emptyView.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        } else {
            Log.e(logTag, "onisEmpty: ");

            emptyView.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The title "Delete" is the exact string onContextItemSelected compares against.
        menu.add("Delete");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // The cast holds because only the ListView is registered for a context menu, and its menu
        // info is an AdapterContextMenuInfo. Position and model are captured as finals for the
        // dialog callback.
        final int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        final Model model = arrayList.get(position);


        if (item.getTitle().equals("Delete")) {

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Delete?");

            alertDialog.setMessage("Are u sure want to delete?");
            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The database row is removed by its UAN, which insertdata keeps unique, then
                    // the list entry by position. Both refer to the row that was pressed.
                    database.deletedata(model.getUAN_number());

                    arrayList.remove(position);
                    adapter.notifyDataSetChanged();
                    // Only the transition to empty is handled here, since a removal cannot turn an
                    // empty list into a non-empty one.
                    if (arrayList.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        historyList.setVisibility(View.GONE);
                    }
                    Toast.makeText(HistoryActivity.this, "Data Delete Success...", Toast.LENGTH_SHORT).show();

                }
            });
            // A null listener lets "No" simply dismiss the dialog and leave the data untouched.
            alertDialog.setNegativeButton("No", null);
            alertDialog.show();
        }
        // The base result is returned whether or not the dialog was shown.
        return super.onContextItemSelected(item);
    }
}
