package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The application. Holds the one interstitial ad that the screens show between steps.
 */
public class EPF_BEll_CHAKER extends Application {

    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    private static EPF_BEll_CHAKER mInstance;

    public InterstitialAd mInterstitialAd;
    public AdRequest ins_adRequest;

    public static synchronized EPF_BEll_CHAKER getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    /**
     * Makes a new interstitial and request when the screens have dropped them, then loads it.
     */
    public void LoadAds() {
        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        }
        if (ins_adRequest == null) {
            ins_adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        }
        mInterstitialAd.loadAd(ins_adRequest);
    }

    public boolean isLoaded() {
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    /**
     * Shows the interstitial when one is loaded and returns true; the caller then goes on when it
     * closes. Returns false when none is loaded, so the caller goes on at once.
     */
    public boolean requestNewInterstitial() {
        if (isLoaded()) {
            mInterstitialAd.show();
            return true;
        }
        return false;
    }
}
