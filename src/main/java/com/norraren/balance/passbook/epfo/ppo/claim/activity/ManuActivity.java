/*
 * Main menu screen. It reads a UAN and mobile number, stores them and opens their service page,
 * and sends every other tap to a web page or a feature screen. One click handler serves the listed
 * buttons through a switch on the view id, and the web pages share one screen that tells them
 * apart by the key left in Share.Data. It also lists Share's promoted apps, shows a banner, loads
 * the interstitial when the screen comes back, and records in a static flag whether it is on
 * screen.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.norraren.balance.passbook.epfo.ppo.claim.Adapter.Navigation_add_adapter;
import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.SqliteDatabase.Model;
import com.norraren.balance.passbook.epfo.ppo.claim.SqliteDatabase.Sqlite;
import com.norraren.balance.passbook.epfo.ppo.claim.common.AccountRedirectActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.CustomDialogClass;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;

/**
 * The feature hub: checks a UAN with its mobile number and opens every feature screen.
 */
public class ManuActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * True from onResume until onStop; because it is static, it holds the last state set by
     * whichever instance ran those callbacks.
     */
    public static boolean isInForeGround = false;
    public static String TAG = "TAG";

    EditText uanInput, mobileInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manu);

        uanInput = (EditText) findViewById(R.id.et_uan);
        mobileInput = (EditText) findViewById(R.id.et_mobile);

        // Each id here must also have a case in onClick, or its tap does nothing; an id left out
        // of this array never reaches the switch.
        int[] entries = {R.id.btn_check, R.id.menu_online, R.id.menu_clam, R.id.menu_office, R.id.menu_trrn,
                R.id.menu_online_services, R.id.menu_claim_status, R.id.menu_forms, R.id.menu_faq,
                R.id.menu_emi, R.id.menu_history, R.id.menu_scanner};
        for (int entry : entries) {
            findViewById(entry).setOnClickListener(this);
        }

        findViewById(R.id.Moreappps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the flag set, the button does nothing.
                if (Share.is_more_apps) {
                    AccountRedirectActivity.get_url(ManuActivity.this);
                }
            }
        });

        RecyclerView adList = (RecyclerView) findViewById(R.id.rv_navigation_ads);
        adList.setLayoutManager(new LinearLayoutManager(this));
        // Lists the promoted apps held in Share.al_ad_data at the time the screen is built.
        adList.setAdapter(new Navigation_add_adapter(this, Share.al_ad_data));

        Share.loadAdsBanner(this, R.id.adView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check:
                checkUan(view);
                break;
            case R.id.menu_online:
                openWebPage("online");
                break;
            case R.id.menu_clam:
                openWebPage("clam");
                break;
            case R.id.menu_office:
                openWebPage("office");
                break;
            case R.id.menu_trrn:
                openWebPage("trrn");
                break;
            case R.id.menu_online_services:
                startActivity(new Intent(this, OnlineActivity.class));
                break;
            case R.id.menu_claim_status:
                startActivity(new Intent(this, ClaimStatusActivity.class));
                break;
            case R.id.menu_forms:
                startActivity(new Intent(this, FormActivity.class));
                break;
            case R.id.menu_faq:
                startActivity(new Intent(this, FAQActivity.class));
                break;
            case R.id.menu_emi:
                startActivity(new Intent(this, EMICalculator.class));
                break;
            case R.id.menu_history:
                startActivity(new Intent(this, HistoryActivity.class));
                break;
            case R.id.menu_scanner:
                startActivity(new Intent(this, ScannerActivity.class));
                break;
        }
    }

    /**
     * RedirectWebActivity tells its pages apart by the key in Share.Data.
     */
    private void openWebPage(String key) {
        // Must be set before the start, because the new screen reads it when it is created; a
        // later tap overwrites it.
        Share.Data = key;
        startActivity(new Intent(this, RedirectWebActivity.class));
    }

    /**
     * Stores the pair, one row per UAN, and opens its service page as a history row does.
     */
    private void checkUan(View view) {
        // Both inputs are trimmed, so input of only spaces counts as empty; the UAN is checked
        // first, so with both empty only the UAN message shows.
        String uanNumber = uanInput.getText().toString().trim();
        String mobileNumber = mobileInput.getText().toString().trim();
        if (uanNumber.equals("")) {
            Snackbar.make(view, "Enter UAN Number...", Snackbar.LENGTH_LONG).show();
        } else if (mobileNumber.equals("")) {
            Snackbar.make(view, "Enter Mobile Number...", Snackbar.LENGTH_LONG).show();
        } else {
            Model model = new Model();
            model.setUAN_number(uanNumber);
            model.setMobileNumber(mobileNumber);
            // The row is written before the page opens, so the pair is kept even if the page fails
            // to load.
            new Sqlite(this).insertdata(model);

            Intent intent = new Intent(this, WebActivity2.class);
            // The UAN travels under "tvnumber" and the mobile number under "tvmodel".
            intent.putExtra("tvnumber", uanNumber);
            intent.putExtra("tvmodel", mobileNumber);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen directly; the dialog decides what happens.
        new CustomDialogClass(this).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isInForeGround = true;
        // Loads only when no ad is ready, so coming back to the menu keeps an interstitial that is
        // already loaded instead of requesting a new one.
        if (!EPF_BEll_CHAKER.getInstance().isLoaded()) {
            EPF_BEll_CHAKER.getInstance().LoadAds();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isInForeGround = false;
    }
}
