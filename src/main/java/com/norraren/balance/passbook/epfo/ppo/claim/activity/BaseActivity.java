/*
 * Keeps at most one progress dialog per screen. ShowProgressDialog runs on the main thread and
 * either opens the dialog or changes the text of the one already showing; hideProgressDialog may
 * be called from any thread because it posts the dismiss to the main thread.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * Base screen with one progress dialog, which may be hidden from a background thread.
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void ShowProgressDialog(Activity activity, String message) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setMessage(message);
            return;
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // The showing check runs inside the posted task, so it sees the dialog as it is when the
        // task runs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
