/*
 * Shows three claim-status rows, a banner ad, a back arrow and a more-apps icon, and onCreate
 * wires every click. Each row writes its own code into the shared static Share.Data and then opens
 * RedirectWebActivity with a plain intent that carries no extras, so the choice travels only
 * through that field. The more-apps icon does nothing unless Share.is_more_apps is true.
 * loadAdsBanner runs before any listener is wired, and the banner then shows or hides itself
 * depending on whether its load succeeds or fails.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.common.AccountRedirectActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ClaimStatusActivity extends AppCompatActivity {

    /**
     * Bound in onCreate after the layout is set; each row's listener stores a different code in
     * Share.Data.
     */
    LinearLayout claimOne, claimTwo, claimThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because loadAdsBanner and every findViewById call below
        // look up views inside it.
        setContentView(R.layout.activity_claim_status);

        //loading ads
        loadAdsBanner();

        ImageView redirect_moreapps = (ImageView) findViewById(R.id.Moreappps);
        ImageView left_arrow = (ImageView) findViewById(R.id.img_left_arrow);

        left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the activity below it on the back stack.
                finish();
            }
        });

        redirect_moreapps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the flag is false the tap is ignored.
                if (Share.is_more_apps) {
                    AccountRedirectActivity.get_url(ClaimStatusActivity.this);
                }
            }
        });



        claimOne = (LinearLayout) findViewById(R.id.claim_one);
        claimTwo = (LinearLayout) findViewById(R.id.claim_two);
        claimThree = (LinearLayout) findViewById(R.id.claim_three);

        claimOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Share.Data is static and overwritten on every tap, so the last row tapped
                // decides the value when the next screen starts.
                Share.Data = "cone";
                Intent intent = new Intent(ClaimStatusActivity.this, RedirectWebActivity.class);
                startActivity(intent);

            }
        });

        claimTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Share.Data = "ctwo";
                Intent intent = new Intent(ClaimStatusActivity.this, RedirectWebActivity.class);
                startActivity(intent);

            }
        });

        claimThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Share.Data = "cthree";
                Intent intent = new Intent(ClaimStatusActivity.this, RedirectWebActivity.class);
                startActivity(intent);

            }
        });

    }

    //admob banner ads
    private void loadAdsBanner() {
        // Any exception while finding the view or building and loading the request is caught and
        // only printed, so it does not stop onCreate from finishing.
        try {

            final AdView adView = (AdView) findViewById(R.id.adView);
            // Every device hash added here is registered as a test device, so requests from those
            // devices receive test ads instead of live ones.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("E1691DF07D2BAA3BBC446A05C0D3C382")
                    .addTestDevice("41C7500B51539A9F5CB0AD3B3A41AD16")

                    .addTestDevice("0896221E964E56FF4CB4554592060845")
                    .addTestDevice("51DA1E0EF04EE367C6F04190042028AC")
                    .addTestDevice("F9701196F3115D65D5AFA961BDCE26EE")

                    .addTestDevice("24207F7AD46CDE6E7219B42334AE6EDB")
                    .addTestDevice("41A4DBA35ECB78358ABC886C0C5D0017")
                    .addTestDevice("A7AECF43063412B5CCA58A5432CBB0FA")

                    .addTestDevice("F9DE737C9F131CF609E0C09B3D298BB0")
                    .addTestDevice("0E901AE32DC6DB6273A994FD95B74A13")
                    .addTestDevice("3CD8B8C3A90C3B73ACE516A474C3AA12")

                    .addTestDevice("899DF097D7732C98C8DF21EAB4B7AA00")
                    .addTestDevice("74787213CBDC03CEFED445EF306E7E85")
                    .addTestDevice("26ACFEA2934B08CA6BD53A8A82B3E031")

                    .addTestDevice("E5C66857DC9A61C466D570475B2E8A23")
                    .addTestDevice("399E196F9A4DF7D3C04C6B894470453E")
                    .addTestDevice("AC17DF86093EDE2F327F3061ED385AEF")

                    .addTestDevice("8681FBA75C1D70011FED35F833588AAA")
                    .addTestDevice("857D38C8FA48BBCDF68132C77312A2E5")
                    .addTestDevice("517048997101BE4535828AC2360582C2")

                    .addTestDevice("8B3A16A31B8D393817AD36D20B3EE170")
                    .addTestDevice("FC0A73480AD5F322718D6727EC437766")
                    .addTestDevice("399E196F9A4DF7D3C04C6B894470453E")
                    .addTestDevice("663766D025507419DFE37130505DEFA4")
                    .addTestDevice("E5C66857DC9A61C466D570475B2E8A23")
                    .addTestDevice("9470AEBFA2A656EF38FBF63D54240C41")
                    .build();

            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                }

                // A failed load sets the banner to GONE so it takes no layout space; the errorCode
                // is not otherwise used.
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    adView.setVisibility(View.GONE);
                }

                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                public void onAdOpened() {
                    super.onAdOpened();
                }

                // A successful load sets the banner back to VISIBLE, undoing any earlier GONE from
                // a failed attempt.
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                }


            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
