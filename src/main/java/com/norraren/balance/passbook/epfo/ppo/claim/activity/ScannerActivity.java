/*
 * Shows the activity_scanner layout and nothing else; it holds no state, listeners or logic beyond
 * inflating that view.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norraren.balance.passbook.epfo.ppo.claim.R;

public class ScannerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
    }
}
