package com.norraren.balance.passbook.epfo.ppo.claim.common;

public class Urls {

    /**
     * The maker's page on the store, opened by the more-apps buttons.
     */
    public static String ACCOUNT_URL = "https://play.google.com/store/apps/developer?id=Norraren";

    /**
     * Links the exit dialog opens in turn; Share.setExitDialog walks them by URL_INDEX 0..6, one
     * link each. The maker's store page is the only such link the app knows.
     */
    public static String[] EXIT_URLs = {ACCOUNT_URL, ACCOUNT_URL, ACCOUNT_URL, ACCOUNT_URL,
            ACCOUNT_URL, ACCOUNT_URL, ACCOUNT_URL};
    public static String EXIT_URL = ACCOUNT_URL;

    /**
     * The promoted-apps server's request address, to which the package name is appended. The
     * system property "ad.data.url" points it at another server, such as one on this machine.
     */
    public static String AD_DATA_URL = System.getProperty("ad.data.url",
            "https://ads.example/artwork_apps/api/AdvertiseNewApplications/17/");
}
