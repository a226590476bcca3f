package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started on a cleared task when the user leaves from the splash screen: finishing it ends the app.
 */
public class Exitclass extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
