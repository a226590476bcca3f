/*
 * Checks the device's active network. The error variant also shows a blocking alert when offline,
 * and its OK button ends the calling screen.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkManager {

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and so false; a network that is still connecting already
        // counts as connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Offline, shows the "Internet not available" alert, whose OK closes the calling screen, and
     * returns false.
     */
    public static boolean isInternetConnectederror(final Context context) {
        if (isInternetConnected(context)) {
            return true;
        }
        // The context must be an Activity, because the OK handler casts it to one in order to
        // finish it.
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Network Connection");
        alertDialog.setMessage("Internet not available");
        // Neither back nor a touch outside closes the alert, so OK is the only way out and it
        // always finishes the screen.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((Activity) context).finish();
            }
        });
        alertDialog.show();
        return false;
    }
}
