/*
 * Shows nine tappable rows, each of which writes its own tag ("one" through "nine", with "fore"
 * for the fourth) into the static Share.Data and opens WebActivity, possibly after an interstitial
 * ad. Each tap asks the shared EPF_BEll_CHAKER instance, through requestNewInterstitial, whether
 * to go at once or wait. When it must wait, an AdListener is attached whose onAdClosed resets the
 * shared ad fields, calls LoadAds and then navigates, but only while isInForeGround is true.
 * onResume sets that flag and reloads the interstitial when it is not loaded. A separate banner ad
 * is requested in onCreate, and its own listener shows or hides it.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.app.ProgressDialog;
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

public class FormActivity extends AppCompatActivity {

    /**
     * Nine rows bound in onCreate to R.id.pdf_one through R.id.pdf_nine. Each gets a click handler
     * that differs only in the tag it writes to Share.Data.
     */
    LinearLayout pdfOneLayout, pdfTwoLayout ,pdfThreeLayout,pdfForeLayout,pdfFiveLayout,pdfSixLayout,pdfSevenLayout,pdfEightLayout,pdfNineLayout;
    String selectedData = null;
    String logTag = "TAG";
    String pendingExtra = null;

  /**
   * Static, so every instance of this activity shares it. onResume sets it to true, and each
   * deferred onAdClosed callback reads it to decide whether to reset the ad and open WebActivity.
   */
  public static boolean isInForeGround=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which search this content
        // view and would otherwise return null.
        setContentView(R.layout.activity_form);

         // Each lookup is cast and used without a null check, so activity_form must contain all
         // nine ids. Otherwise the setOnClickListener calls below throw a NullPointerException.
         pdfEightLayout = (LinearLayout)findViewById(R.id.pdf_eight);
         pdfFiveLayout = (LinearLayout)findViewById(R.id.pdf_five);
        pdfForeLayout = (LinearLayout) findViewById(R.id.pdf_fore);
        pdfThreeLayout = (LinearLayout) findViewById(R.id.pdf_three);
        pdfTwoLayout = (LinearLayout) findViewById(R.id.pdf_two);
        pdfOneLayout = (LinearLayout) findViewById(R.id.pdf_one);
        pdfSixLayout = (LinearLayout) findViewById(R.id.pdf_six);
        pdfSevenLayout = (LinearLayout) findViewById(R.id.pdf_seven);
        pdfNineLayout = (LinearLayout) findViewById(R.id.pdf_nine);

        // The banner is requested before the click handlers are wired. Any exception inside is
        // caught there, so the rest of onCreate still runs when the banner setup fails.
        loadAdsBanner();
        // Row one handler. Every row below repeats this exact flow and changes only the tag
        // written to Share.Data.
        pdfOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The return value picks the path. false opens WebActivity now, and true defers
                // navigation to the ad's onAdClosed. The true branch dereferences mInterstitialAd,
                // so the singleton must hold a non-null ad whenever it returns true.
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    // The Intent below carries no extras. Share.Data is therefore the only record
                    // of which row was tapped, and it is written just before startActivity.
                    Share.Data = "one";

                    Intent intent = new Intent(FormActivity.this, WebActivity.class);
                    startActivity(intent);
                } else {

                    // setAdListener replaces whatever listener an earlier tap attached. If row one
                    // and then row two are tapped before the ad closes, only the row-two listener
                    // remains, and "two" is the tag written.
                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            // When the flag is false, closing the ad does nothing here: no reset,
                            // no reload and no navigation.
                            if(isInForeGround) {
                                // The listener is detached and both shared fields are cleared
                                // before LoadAds runs. The reload then starts from null state, and
                                // this callback does not stay attached to the next ad.
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd =null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest =null;
                                // This is the same reload onResume triggers when isLoaded reports
                                // false, so the next tap can be offered a fresh ad.
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                // The tag is written after the reset and right before
                                // startActivity, matching the order used on the direct path.
                                Share.Data = "one";

                                Intent intent = new Intent(FormActivity.this, WebActivity.class);
                                startActivity(intent);
                            }
                        }

                        // These only call through to the base listener. A failed or loaded event
                        // does not navigate, so onAdClosed is the only deferred route to
                        // WebActivity.
                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }


                    });
                }
            }
        });

        // Row two: the same flow as row one, with tag "two".
        pdfTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A false result navigates immediately, and true waits for the ad to close.
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Data = "two";

                    Intent intent = new Intent(FormActivity.this, WebActivity.class);
                    startActivity(intent);
                } else {

                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if(isInForeGround) {

                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd =null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest =null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Data = "two";

                                Intent intent = new Intent(FormActivity.this, WebActivity.class);
                                startActivity(intent);

                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }


                    });
                }
            }
        });


        // Row three: the same flow as row one, with tag "three".
        pdfThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Data = "three";

                    Intent intent = new Intent(FormActivity.this, WebActivity.class);
                    startActivity(intent);
                } else {

                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if(isInForeGround) {
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd =null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest =null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Data = "three";

                                Intent intent = new Intent(FormActivity.this, WebActivity.class);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }


                    });
                }
            }
        });

        // Row four: the same flow as row one, with the tag written as "fore".
        pdfForeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Data = "fore";

                    Intent intent = new Intent(FormActivity.this, WebActivity.class);
                    startActivity(intent);
                } else {

                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if(isInForeGround) {
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd =null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest =null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Data = "fore";

                                Intent intent = new Intent(FormActivity.this, WebActivity.class);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }


                    });
                }
            }
        });

        // Row five: the same flow as row one, with tag "five".
        pdfFiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Data = "five";

                    Intent intent = new Intent(FormActivity.this, WebActivity.class);
                    startActivity(intent);
                } else {

                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if(isInForeGround) {
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd =null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest =null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Data = "five";

                                Intent intent = new Intent(FormActivity.this, WebActivity.class);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }


                    });
                }
            }
        });


        // Row six: the same flow as row one, with tag "six".
        pdfSixLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Data = "six";

                    Intent intent = new Intent(FormActivity.this, WebActivity.class);
                    startActivity(intent);
                } else {

                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if(isInForeGround){
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd =null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest =null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Data = "six";

                                Intent intent = new Intent(FormActivity.this, WebActivity.class);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }


                    });
                }
            }
        });

        // Row seven: the same flow as row one, with tag "seven".
        pdfSevenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Data = "seven";

                    Intent intent = new Intent(FormActivity.this, WebActivity.class);
                    startActivity(intent);
                } else {

                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if(isInForeGround) {

                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd =null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest =null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Data = "seven";

                                Intent intent = new Intent(FormActivity.this, WebActivity.class);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }


                    });
                }
            }
        });

        // Row eight: the same flow as row one, with tag "eight".
        pdfEightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Data = "eight";

                    Intent intent = new Intent(FormActivity.this, WebActivity.class);
                    startActivity(intent);
                } else {

                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if(isInForeGround) {
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd =null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest =null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Data = "eight";

                                Intent intent = new Intent(FormActivity.this, WebActivity.class);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }


                    });
                }
            }
        });


        // Row nine: the same flow as row one, with tag "nine".
        pdfNineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Data = "nine";

                    Intent intent = new Intent(FormActivity.this, WebActivity.class);
                    startActivity(intent);
                } else {

                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if (isInForeGround) {

                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd = null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest = null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Data = "nine";

                                Intent intent = new Intent(FormActivity.this, WebActivity.class);
                                startActivity(intent);
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }


                    });
                }
            }
        });


        // Both header icons are looked up without null checks, so the layout must define
        // R.id.Moreappps and R.id.img_left_arrow.
        ImageView more_btn = (ImageView) findViewById(R.id.Moreappps);
        ImageView back_btn = (ImageView) findViewById(R.id.img_left_arrow);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns the user to whichever screen started this one. No ad state is
                // touched on the way out.
                finish();
            }
        });


        // The more-apps icon acts only when Share.is_more_apps is true. Otherwise the tap is
        // ignored without feedback.
        more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Share.is_more_apps)
                {
                    AccountRedirectActivity.get_url(FormActivity.this);
                }
            }
        });
    }

    public static final int progress_bar_type = 0;
    private ProgressDialog pDialog;

    /**
     * Builds one banner request, registers test devices on the builder, and loads the request into
     * R.id.adView. An exception from the lookup, the builder or loadAd is caught and printed, and
     * the activity carries on without a banner.
     */
    private void loadAdsBanner()
    {
        try
        {
            // Declared final so the anonymous listener below can change its visibility.
            final AdView adView = (AdView) findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("E1691DF07D2BAA3BBC446A05C0D3C382")
                    .addTestDevice("41C7500B51539A9F5CB0AD3B3A41AD16")
                    .addTestDevice("646FBA6DCE0A2D59552E7E72610DE593")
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
                    .addTestDevice("BBC106D11EEBE0A936D497469F085C62")
                    .addTestDevice("E5C66857DC9A61C466D570475B2E8A23")
                    .addTestDevice("399E196F9A4DF7D3C04C6B894470453E")
                    .addTestDevice("AC17DF86093EDE2F327F3061ED385AEF")
                    .addTestDevice("8681FBA75C1D70011FED35F833588AAA")
                    .addTestDevice("CC513D717232BE74899329F91B1F1541")
                    .addTestDevice("517048997101BE4535828AC2360582C2")
                    .addTestDevice("8B3A16A31B8D393817AD36D20B3EE170")
                    .addTestDevice("7F71B1FD0F4E62205C456A052746EC5B")
                    .addTestDevice("F73FBEC01993C68054007761F556A05E")
                    .addTestDevice("8EE122A5A8EB9A70F47F153CE079ADAC")
                    .addTestDevice("BBC106D11EEBE0A936D497469F085C62")
                    .build();

            adView.loadAd(adRequest);
            // The listener only manages visibility: the banner is hidden when loading fails and
            // shown when an ad loads. Every other event just calls the base method.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // GONE, rather than INVISIBLE, removes the banner's space from the layout, so
                    // the rows are not pushed by an empty slot.
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }


                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Made visible on each successful load, which undoes an earlier GONE if a
                    // later load succeeds.
                    adView.setVisibility(View.VISIBLE);
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs after onCreate and again on every return to this screen, for example when coming back
     * from WebActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Setting the flag here lets a pending onAdClosed navigate once the activity is showing.
        isInForeGround=true;

        // The interstitial is reloaded only when isLoaded reports false, so returning to the
        // screen does not discard an ad that is already loaded.
        if(!EPF_BEll_CHAKER.getInstance().isLoaded()) EPF_BEll_CHAKER.getInstance().LoadAds();

    }




}
