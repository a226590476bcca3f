/*
 * Shows a screen of ten tappable FAQ rows, a back arrow, a "more apps" image and a bottom banner
 * ad. Each row tap records a per-question key in the shared Share.Quation field and opens
 * AnswereActivity, which reads the question from that shared state rather than from the Intent.
 * Depending on what EPF_BEll_CHAKER.requestNewInterstitial() returns, the answer screen opens at
 * once or only after its shared interstitial closes. onResume sets FormActivity.isInForeGround to
 * true and asks the singleton to load ads if none is loaded, and the post-ad navigation depends on
 * both.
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

/**
 * Activity for the FAQ list. Its only state is the ten row views; the navigation key and the
 * foreground flag live in static fields elsewhere, so they are shared with the other screens that
 * touch Share and FormActivity.
 */
public class FAQActivity extends AppCompatActivity {

	/**
	 * Row containers bound to R.id.l1 through R.id.l10 in order, so questionLayoutN is row N of
	 * the layout and maps to the Nth key below.
	 */
	LinearLayout questionLayout1, questionLayout2, questionLayout3, questionLayout4, questionLayout5,
			questionLayout6, questionLayout7, questionLayout8, questionLayout9, questionLayout10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or every lookup below returns null
		// and the casts and listener calls fail.
		setContentView(R.layout.activity_faq);
		// Each cast assumes the view with that id in activity_faq is a LinearLayout; a different
		// view type there throws ClassCastException during onCreate.
		questionLayout1 = (LinearLayout)findViewById(R.id.l1);
		questionLayout2 = (LinearLayout)findViewById(R.id.l2);
		questionLayout3 = (LinearLayout)findViewById(R.id.l3);
		questionLayout4 = (LinearLayout)findViewById(R.id.l4);
		questionLayout5 = (LinearLayout)findViewById(R.id.l5);
		questionLayout6 = (LinearLayout)findViewById(R.id.l6);
		questionLayout7 = (LinearLayout)findViewById(R.id.l7);
		questionLayout8 = (LinearLayout)findViewById(R.id.l8);
		questionLayout9 = (LinearLayout)findViewById(R.id.l9);
		questionLayout10 = (LinearLayout)findViewById(R.id.l10);


		// Looked up here but given its listener only after the back arrow, so the order of these
		// two blocks does not matter.
		ImageView moreApps = (ImageView)findViewById(R.id.Moreappps);


		ImageView left_arrow = (ImageView)findViewById(R.id.img_left_arrow);
		// The back arrow only finishes this activity, returning to whatever screen launched it.
		left_arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FAQActivity.this.finish();
			}
		});

		moreApps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Share.is_more_apps gates the redirect; when it is false the tap is consumed and
				// nothing happens.
				if(Share.is_more_apps) {
					AccountRedirectActivity.get_url(FAQActivity.this);
				}
			}
		});

		// Row 1 stores the key "one". The same two-way flow is repeated for every row below,
		// differing only in the key string.
		questionLayout1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A false result from requestNewInterstitial() sends the user straight to the
				// answer screen; a true result means the singleton's mInterstitialAd is used and
				// navigation waits for that ad's close event.
				if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
					Share.Quation="one";
					startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
				}
				else
				{
					// The listener is set on the singleton's shared interstitial, so it replaces
					// whatever listener another row or screen attached earlier; only the last
					// tapped row's key is used when the ad closes.
					EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed()
						{
							super.onAdClosed();
							// The answer screen opens only if FormActivity.isInForeGround is true
							// when the ad closes; when it is false, this block is skipped
							// entirely, so no navigation happens and the shared ad fields are left
							// as they were.
							if (FormActivity.isInForeGround) {
								// Detaching the listener, dropping the ad and its request, then
								// calling LoadAds() leaves the singleton ready with a fresh
								// interstitial for the next tap; this order keeps the old listener
								// from firing for the new ad.
								EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
								EPF_BEll_CHAKER.getInstance().mInterstitialAd = null;
								EPF_BEll_CHAKER.getInstance().ins_adRequest = null;
								EPF_BEll_CHAKER.getInstance().LoadAds();
								// The key is written here, at close time, rather than at tap time,
								// so Share.Quation reflects this row even if another screen
								// changed it while the ad was showing.
								Share.Quation="one";
								startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
							}
						}
						// Load failure only calls the base method, so the tap produces no
						// navigation through this listener.
						@Override
						public void onAdFailedToLoad(int error)
						{
							super.onAdFailedToLoad(error);
						}
						// Loading is not acted on; navigation happens only on close.
						@Override
						public void onAdLoaded()
						{
							super.onAdLoaded();
						}
					});
				}
			}
		});

		// Row 2, key "two"; same direct-or-after-ad flow as row 1.
		questionLayout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
					Share.Quation="two";
					startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
				}
				else
				{
					// Replaces the shared ad listener, so a later tap on another row overrides
					// this key before the ad closes.
					EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed()
						{
							super.onAdClosed();
							if (FormActivity.isInForeGround) {
								EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
								EPF_BEll_CHAKER.getInstance().mInterstitialAd = null;
								EPF_BEll_CHAKER.getInstance().ins_adRequest = null;
								EPF_BEll_CHAKER.getInstance().LoadAds();
								Share.Quation="two";
								startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
							}
						}
						@Override
						public void onAdFailedToLoad(int error)
						{
							super.onAdFailedToLoad(error);
						}
						@Override
						public void onAdLoaded()
						{
							super.onAdLoaded();
						}
					});
				}
			}
		});

        // Row 3, key "three"; navigation again waits for the interstitial when one is used.
        questionLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Quation="three";
                    startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                }
                else
                {
                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            // Same foreground check as the other rows; reset and reload of the
                            // shared ad happen before the key is set and the answer screen starts.
                            if (FormActivity.isInForeGround) {
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd = null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest = null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Quation="three";
                                startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                            }
                        }
                        @Override
                        public void onAdFailedToLoad(int error)
                        {
                            super.onAdFailedToLoad(error);
                        }
                        @Override
                        public void onAdLoaded()
                        {
                            super.onAdLoaded();
                        }
                    });
                }
            }
        });

		// Row 4 uses the key "fore" as spelled; AnswereActivity must match this exact string for
		// the fourth answer.
		questionLayout4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
					// The key is written verbatim in both branches, so any change must update both
					// places in this row.
					Share.Quation="fore";
					startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
				}
				else
				{
					EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed()
						{
							super.onAdClosed();
							if (FormActivity.isInForeGround) {
								EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
								EPF_BEll_CHAKER.getInstance().mInterstitialAd = null;
								EPF_BEll_CHAKER.getInstance().ins_adRequest = null;
								EPF_BEll_CHAKER.getInstance().LoadAds();
								Share.Quation="fore";
								startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
							}
						}
						@Override
						public void onAdFailedToLoad(int error)
						{
							super.onAdFailedToLoad(error);
						}
						@Override
						public void onAdLoaded()
						{
							super.onAdLoaded();
						}
					});
				}
			}
		});

        // Row 5, key "five"; same flow as row 1.
        questionLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Quation="five";
                    startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                }
                else
                {
                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            // With isInForeGround false at close time, neither the reset nor the
                            // navigation runs for this row either.
                            if (FormActivity.isInForeGround) {
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd = null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest = null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Quation="five";
                                startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                            }
                        }
                        @Override
                        public void onAdFailedToLoad(int error)
                        {
                            super.onAdFailedToLoad(error);
                        }
                        @Override
                        public void onAdLoaded()
                        {
                            super.onAdLoaded();
                        }
                    });
                }
            }
        });

        // Row 6, key "six"; same flow as row 1.
        questionLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Quation="six";
                    startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                }
                else
                {
                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            // The reset here clears the shared interstitial for all rows, since
                            // every row reads it through getInstance().
                            if (FormActivity.isInForeGround) {
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd = null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest = null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Quation="six";
                                startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                            }
                        }
                        @Override
                        public void onAdFailedToLoad(int error)
                        {
                            super.onAdFailedToLoad(error);
                        }
                        @Override
                        public void onAdLoaded()
                        {
                            super.onAdLoaded();
                        }
                    });
                }
            }
        });

        // Row 7, key "seven"; same flow as row 1.
        questionLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Quation="seven";
                    startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                }
                else
                {
                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            // Navigation after the ad again depends on the static flag that
                            // onResume sets.
                            if (FormActivity.isInForeGround) {
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd = null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest = null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Quation="seven";
                                startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                            }
                        }
                        @Override
                        public void onAdFailedToLoad(int error)
                        {
                            super.onAdFailedToLoad(error);
                        }
                        @Override
                        public void onAdLoaded()
                        {
                            super.onAdLoaded();
                        }
                    });
                }
            }
        });

        // Row 8, key "eight"; same flow as row 1.
        questionLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Quation="eight";
                    startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                }
                else
                {
                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            // The shared ad is cleared and reloaded before the answer screen is
                            // started.
                            if (FormActivity.isInForeGround) {
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd = null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest = null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Quation="eight";
                                startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                            }
                        }
                        @Override
                        public void onAdFailedToLoad(int error)
                        {
                            super.onAdFailedToLoad(error);
                        }
                        @Override
                        public void onAdLoaded()
                        {
                            super.onAdLoaded();
                        }
                    });
                }
            }
        });

        // Row 9, key "nine"; same flow as row 1.
        questionLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Quation="nine";
                    startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                }
                else
                {
                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            // Same foreground check; the key is written only when this branch
                            // runs.
                            if (FormActivity.isInForeGround) {
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd = null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest = null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Quation="nine";
                                startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                            }
                        }
                        @Override
                        public void onAdFailedToLoad(int error)
                        {
                            super.onAdFailedToLoad(error);
                        }
                        @Override
                        public void onAdLoaded()
                        {
                            super.onAdLoaded();
                        }
                    });
                }
            }
        });

        // Row 10, key "ten"; last of the ten rows and the same flow as row 1.
        questionLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                    Share.Quation="ten";
                    startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                }
                else
                {
                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed()
                        {
                            super.onAdClosed();
                            // Same reset-then-navigate order as the other nine rows.
                            if (FormActivity.isInForeGround) {
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                EPF_BEll_CHAKER.getInstance().mInterstitialAd = null;
                                EPF_BEll_CHAKER.getInstance().ins_adRequest = null;
                                EPF_BEll_CHAKER.getInstance().LoadAds();
                                Share.Quation="ten";
                                startActivity(new Intent(FAQActivity.this,AnswereActivity.class));
                            }
                        }
                        @Override
                        public void onAdFailedToLoad(int error)
                        {
                            super.onAdFailedToLoad(error);
                        }
                        @Override
                        public void onAdLoaded()
                        {
                            super.onAdLoaded();
                        }
                    });
                }
            }
        });

		// The banner is requested after all click listeners are attached, so row taps work even if
		// banner loading throws.
		loadAdsBanner();
	}

	/**
	 * Loads the banner into R.id.adView and shows or hides it based on the load result. All steps
	 * run inside one try block, so any exception is only printed and the screen stays usable
	 * without a banner.
	 */
	private void loadAdsBanner()
	{
		try
		{
			// Declared final so the anonymous listener below can change its visibility.
			final AdView adView = (AdView) findViewById(R.id.adView);
			// Each addTestDevice entry marks a device id that receives test ads instead of live
			// ones; entries added more than once have no extra effect on the built request.
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
					.addTestDevice("67E693388A17BF5027B367B6B9B8C2E7")
					.addTestDevice("E738D0F5077D6E357DC36807D15C3E65")
					.addTestDevice("39E4744CC2895C7A434FEE3EA37BC14F")
					.addTestDevice("39E4744CC2895C7A434FEE3EA37BC14F")
					.addTestDevice("2033A863A5D7D1A3517B37445B685675")
					.addTestDevice("030DCAEF076518BED9A962B9C6FFDA98")
					.addTestDevice("E2BE88E6892E9338CB7BB2B1AA836780")
					.addTestDevice("74787213CBDC03CEFED445EF306E7E85")
					.addTestDevice("7D0FE61A94818954928E504866261BC6")
					.addTestDevice("E6C82E6898234DC1518EEB1FC50852DC")
					.addTestDevice("D4A6DA78E335E9371482B3CAC08EE29A")
					.addTestDevice("399E196F9A4DF7D3C04C6B894470453E")
					.addTestDevice("863720D59FC2DA4886A4F26824FBE919")
					.addTestDevice("F9701196F3115D65D5AFA961BDCE26EE")
					.addTestDevice("5FD7550A257EAB8846C0CDFEC673181B")
					.addTestDevice("517048997101BE4535828AC2360582C2")
					.addTestDevice("EC88B748898B3126FCA0D8D8A0AC403F")
					.addTestDevice("790037035108AEA31323422EBA149D03")
					.addTestDevice("80CD16808DAB62FE16E32CAC00EF0953")
					.addTestDevice("3A6B57F66DDB58BA43D3ABB614F9A19B")
					.addTestDevice("ECFDD59CB043DBE12F1F5BCA2995EA99")
					.addTestDevice("65ACE8360C281B942F7053827A8E4BEC")
					.addTestDevice("73893F462E2453E4A8EFF91AEB5CC7A6")
					.addTestDevice("A7AECF43063412B5CCA58A5432CBB0FA")
					.addTestDevice("6946A8EDD22389CDAAF26E3F0ED2FF6E")
					.addTestDevice("CC513D717232BE74899329F91B1F1541")
					.addTestDevice("F2C5DB26D75196EF0A5159731D9F7BE4")
					.addTestDevice("AE3734D8E4809EDA8390EC4C83C165DE")
					.addTestDevice("6590CE95EFEEF2BE12390F35E2CEBB84")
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
			// The request is sent before the listener is attached, so the listener assignment must
			// stay in the same call chain for its callbacks to reach this view.
			adView.loadAd(adRequest);

			// Only the load-failed and loaded callbacks change anything; the other overrides just
			// call the base class.
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdClosed()
				{
					super.onAdClosed();
				}
				@Override
				public void onAdFailedToLoad(int error)
				{
					super.onAdFailedToLoad(error);
					// A failed load removes the banner from the layout, so it takes no space,
					// instead of showing an empty slot.
					adView.setVisibility(View.GONE);
				}
				@Override
				public void onAdLeftApplication()
				{
					super.onAdLeftApplication();
				}
				@Override
				public void onAdOpened()
				{
					super.onAdOpened();
				}
				@Override
				public void onAdLoaded()
				{
					super.onAdLoaded();
					// A successful load makes the banner visible again, including after an earlier
					// failure had hidden it.
					adView.setVisibility(View.VISIBLE);
				}
			});
		}
		catch (Exception e) {
			// Any failure in lookup, request building or loading ends here; the stack trace is
			// printed and no banner listener may have been set.
			e.printStackTrace();
		}
	}

	/**
	 * Runs each time the screen returns to the front, including after the interstitial closes, so
	 * it is part of the post-ad flow.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Setting the shared flag true here lets a later onAdClosed on this screen pass its check
		// and open the answer screen.
		FormActivity.isInForeGround = true;
		// Asks the singleton to load only when isLoaded() reports false, so returning to this
		// screen does not start a second load over an ad that is ready.
		if (!EPF_BEll_CHAKER.getInstance().isLoaded()) {
			EPF_BEll_CHAKER.getInstance().LoadAds();
		}
	}

}
