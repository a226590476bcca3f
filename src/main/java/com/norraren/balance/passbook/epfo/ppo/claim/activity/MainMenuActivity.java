/*
 * Shows the main menu full-screen and routes each tile tap. The start tile leads to ManuActivity
 * only once four runtime permissions are granted, and the rate tile opens the store listing. The
 * free and more tiles, plus a banner image, lead to content driven by fields in Share.
 * Share.is_more_apps, read in onCreate, decides whether those promotional controls are enabled and
 * the image shown. checkAndRequestPermissions fills listPermissionsNeeded, the start tile hands
 * that list to the system dialog, and onRequestPermissionsResult resumes navigation.
 * isInForeGround, set in onResume and cleared in onStop and onDestroy, lets the back-press ad
 * callback finish the activity only while it is visible.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.common.AccountRedirectActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;
import com.google.android.gms.ads.AdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class MainMenuActivity extends Activity {
    ImageView nativeAdImage;
    MainMenuActivity activityContext;
    /**
     * True from onResume until onStop or onDestroy; the interstitial close callback reads it to
     * decide whether to clear the ad and finish.
     */
    private boolean isInForeGround = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Rebuilt on every checkAndRequestPermissions call to hold only the permissions not yet
     * granted; the start tile passes exactly this list to requestPermissions.
     */
    private List<String> listPermissionsNeeded = new ArrayList<>();
    /**
     * Request code matched in onRequestPermissionsResult; it covers the SMS and phone permissions
     * as well as storage.
     */
    private int STORAGE_PERMISSION_CODE = 23;

    @Override
    protected void onResume() {
        super.onResume();
        isInForeGround=true;

        // Asks the shared ad holder to load only when it reports nothing loaded, so each resume
        // does not start another load over a ready ad.
        if (!EPF_BEll_CHAKER.getInstance().isLoaded()) {
            EPF_BEll_CHAKER.getInstance().LoadAds();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_menu);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        activityContext = MainMenuActivity.this;

        LinearLayout splash_start_layout = (LinearLayout) findViewById(R.id.splash_start);
        LinearLayout splash_rate_layout = (LinearLayout) findViewById(R.id.splash_rate);
        LinearLayout splash_free_layout = (LinearLayout) findViewById(R.id.splash_free);
        LinearLayout splash_more_layout = (LinearLayout) findViewById(R.id.splash_more);

        nativeAdImage = (ImageView) findViewById(R.id.iv_ntvads);

        // The image is loaded even when the block below hides it.
        Glide.with(activityContext).load(Share.ntv_img).into(nativeAdImage);

        // When more-apps content is off, the free and more tiles are disabled so their click
        // listeners are not delivered, and the image is removed from the layout.
        if (!Share.is_more_apps) {
            splash_free_layout.setEnabled(false);
            splash_more_layout.setEnabled(false);
            nativeAdImage.setVisibility(View.GONE);
        } else {
            splash_free_layout.setEnabled(true);
            splash_more_layout.setEnabled(true);
            nativeAdImage.setVisibility(View.VISIBLE);
        }

        splash_start_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates at once only when all four permissions are already granted; otherwise
                // the list the check just filled is shown in one system dialog, and navigation
                // continues in onRequestPermissionsResult.
                if (checkAndRequestPermissions()) {
                    Intent i = new Intent(activityContext, ManuActivity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } else {
                    ActivityCompat.requestPermissions(MainMenuActivity.this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), STORAGE_PERMISSION_CODE);
                }
            }
        });

        splash_rate_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market URI needs an installed store app; with none, startActivity throws
                // ActivityNotFoundException and the same listing is opened through the web URL
                // instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id="
                                    + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="
                                    + getPackageName()));
                    startActivity(intent);
                }
            }
        });

        splash_free_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rechecks the flag at click time rather than relying only on the enabled state
                // set in onCreate.
                if (Share.is_more_apps) {
                    AccountRedirectActivity.get_url(activityContext);
                }
            }
        });

        splash_more_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Proceeds only when at least one of the two app-center lists has entries, so a
                // tap with both empty does nothing. CLEAR_TOP plus finish leaves this menu off the
                // back stack after the jump.
                if ((Share.al_app_center_data.size() > 0) || (Share.al_app_center_home_data.size() > 0)) {
                    Share.intent = "main";
                    Intent intent = new Intent(activityContext, HomePageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MainMenuActivity.this.startActivity(intent);
                    activityContext.finish();
                }
            }
        });

        nativeAdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Share.ntv_inglink));
                // NEW_TASK lets the browser or any other handler of the link open in its own task.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainMenuActivity.this.activityContext.startActivity(browserIntent);
            }
        });
    }

    /**
     * Returns true only when write storage, read storage, SEND_SMS and CALL_PHONE are all granted.
     * Clearing first keeps repeated taps from appending duplicate entries to the request list.
     */
    private boolean checkAndRequestPermissions() {
        listPermissionsNeeded.clear();

        int writeStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int sendSmsPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.SEND_SMS);
        int callPhonePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE);

        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (sendSmsPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SEND_SMS);
        }
        if (callPhonePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
        }

        Log.e("TAG", "listPermissionsNeeded===>" + listPermissionsNeeded);

        return listPermissionsNeeded.isEmpty();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // Only grantResults[0] is read, so the outcome follows whichever permission was first in
        // listPermissionsNeeded; an empty result array, as when the dialog is cancelled, shows the
        // toast.
        if (requestCode == STORAGE_PERMISSION_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent i = new Intent(activityContext, ManuActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
            } else {
                Toast.makeText(this, "Oops, you just denied the permission!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // If requestNewInterstitial returns false the back press completes normally; if true,
        // finishing is deferred to the ad's close callback, so this screen stays until the ad is
        // dismissed.
        if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
            super.onBackPressed();
            finish();
        } else {
            EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    // If the activity stopped before the ad closed, neither the ad state is reset
                    // nor the activity finished here.
                    if (isInForeGround) {
                        // Detaches this listener and nulls the used ad and its request before
                        // LoadAds, so the shared holder starts a fresh load instead of reusing the
                        // shown ad.
                        EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                        EPF_BEll_CHAKER.getInstance().mInterstitialAd = null;
                        EPF_BEll_CHAKER.getInstance().ins_adRequest = null;
                        EPF_BEll_CHAKER.getInstance().LoadAds();

                        finish();
                    }
                }


                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared here as well as in onStop so a pending ad callback never treats a destroyed
        // activity as visible.
        isInForeGround = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping means the activity is no longer visible, so a close callback arriving now skips
        // the finish.
        isInForeGround = false;
    }
}
