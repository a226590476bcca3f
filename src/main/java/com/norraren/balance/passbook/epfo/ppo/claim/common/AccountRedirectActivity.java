package com.norraren.balance.passbook.epfo.ppo.claim.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AccountRedirectActivity {

    /**
     * Opens the maker's store page, where the user finds more apps.
     */
    public static void get_url(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Urls.ACCOUNT_URL)));
    }
}
