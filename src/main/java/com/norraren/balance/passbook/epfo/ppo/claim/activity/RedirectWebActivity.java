/*
 * Shows one web page inside an AdvancedWebView, chosen by the static Share.Data key, with a header
 * title, a back arrow, a more-apps button and a loading dialog. onCreate first stores itself in
 * the static currentActivity. It then runs a connectivity check that may raise a blocking dialog.
 * Finally it matches Share.Data against a chain of fixed keys; the matching branch sets the header
 * text, loads the page and installs MyWebViewClient. Page events from the web view listener drive
 * the ProgressDialog: each page start replaces it, and each finish or error dismisses it.
 * Lifecycle callbacks are forwarded to the web view, and onDestroy clears the static fields only
 * if they still refer to this instance.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.common.AccountRedirectActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;

import im.delight.android.webview.AdvancedWebView;

public class RedirectWebActivity extends AppCompatActivity implements
        AdvancedWebView.Listener {

    /**
     * Library web view that needs this activity's resume, pause, destroy, activity-result and back
     * events, which the overrides below forward to it.
     */
    private AdvancedWebView mWebView;
    TextView headerText;
    /**
     * Dialog for the current page load; onPageStarted replaces it on every start, so at most one
     * is tracked.
     */
    ProgressDialog progressDialog;
    String logTag = "TAG";
    /**
     * Static so that the static connectivity check can cancel a dialog it raised earlier, even one
     * raised from another instance.
     */
    static AlertDialog alertDialog;
    /**
     * The offline dialog's OK button finishes whichever instance this field points to at the
     * moment it is tapped.
     */
    static Activity currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redirect_web);

        headerText = (TextView) findViewById(R.id.txtheder);
        mWebView = (AdvancedWebView) findViewById(R.id.webview);
        // Registers this activity as the receiver of the page, error and download callbacks
        // implemented below.
        mWebView.setListener(this, this);
        // Must be set before isInternetConnectederror1 runs, because that dialog's OK handler
        // reads currentActivity.
        currentActivity = this;

        // The boolean result is not used. When offline, a non-cancelable dialog covers the screen,
        // the page load below still starts, and OK closes the activity.
        isInternetConnectederror1(this);

        ImageView Moreappps = (ImageView) findViewById(R.id.Moreappps);
        ImageView img_arrow = (ImageView) findViewById(R.id.img_left_arrow);

        img_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        Moreappps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Share.is_more_apps) {
                    AccountRedirectActivity.get_url(RedirectWebActivity.this);
                }
            }
        });

        Log.e(logTag, "Share.Data: " + Share.Data);
        // At most one branch runs, matched top to bottom; no key appears twice. Keys come from the
        // screens that set Share.Data; for example, OnlineActivity stores "oneight" for its tender
        // row, which lands on the Tender Auction branch. The first three branches leave the header
        // text as the layout defines it. A key that matches nothing loads no page and keeps that
        // default header.
        if (Share.Data == "online") {
            mWebView.loadUrl("https://passbook.epfindia.gov.in/MemberPassBook/Login.jsp");
            // MyWebViewClient handles links the user follows inside the loaded page, keeping them
            // in this web view.
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "clam") {
            mWebView.loadUrl("https://passbook.epfindia.gov.in/MemClaimStatusUAN/memberUAN");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "office") {
            mWebView.loadUrl("http://search.epfoservices.org:81/locate_office/office_location.php");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "cone") {
            headerText.setText("Check Your Claim Status");
            mWebView.loadUrl("https://www.epfindia.gov.in/site_en/KYCS.php");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "ctwo") {
            headerText.setText("Check Member Claim Status");
            mWebView.loadUrl("https://passbook.epfindia.gov.in/MemClaimStatusUAN/");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "cthree") {
            headerText.setText("EPF Claim Apply");
            mWebView.loadUrl("https://www.epfindia.com/site_en/WhichClaimForm.php");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "onone") {
            headerText.setText("Check EPF");
            mWebView.loadUrl("https://epfindia.gov.in/site_en/index.php");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "ontwo") {
            headerText.setText("Link AADHAAR");
            mWebView.loadUrl("https://iwu.epfindia.gov.in/eKYC/LinkUanAadhaar");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "onthree") {
            headerText.setText("OTCP");
            mWebView.loadUrl("https://memberclaims.epfoservices.in/");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "onfore") {
            headerText.setText("Multiple PF Accounts");
            mWebView.loadUrl("https://oeoea.epfoservices.com/UANDEDUP/");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "onfive") {
            // Member Passbook and E-Passbook load the same address as the "online" key, each under
            // its own header.
            headerText.setText("Member Passbook");
            mWebView.loadUrl("https://passbook.epfindia.gov.in/MemberPassBook/Login.jsp");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "onsix") {
            headerText.setText("E-Passbook");
            mWebView.loadUrl("https://passbook.epfindia.gov.in/MemberPassBook/Login.jsp");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "onseven") {
            headerText.setText("Recruitments");
            mWebView.loadUrl("https://epfindia.gov.in/site_en/Recruitments.php?id=sm9_index");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "oneight") {
            headerText.setText("Tender Auction");
            mWebView.loadUrl("https://epfindia.gov.in/site_en/Tender_Auction.php?id=sm10_index");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "onnine") {
            headerText.setText("Right To Information");
            mWebView.loadUrl("https://www.epfindia.com/site_en/RTI.php?id=sm12_index");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "onten") {
            headerText.setText("Downloads Claim Form");
            mWebView.loadUrl("https://epfindia.gov.in/site_en/Downloads.php?id=sm8_index#Claim Form");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "oneleven") {
            headerText.setText("Downloads");
            mWebView.loadUrl("https://epfindia.gov.in/site_en/Downloads.php?id=sm8_index");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "ontwell") {
            headerText.setText("Contact us");
            mWebView.loadUrl("https://epfindia.gov.in/site_en/Contact_us.php?id=sm4_index");
            mWebView.setWebViewClient(new MyWebViewClient());
        } else if (Share.Data == "trrn") {
            headerText.setText("TRRN");
            mWebView.loadUrl("https://unifiedportal-epfo.epfindia.gov.in/publicPortal/no-auth/misReport/home/loadSearchTrrnHome");
            mWebView.setWebViewClient(new MyWebViewClient());
        }

    }

    /**
     * Returns true when context is null, since no check can be made, and also when an active
     * network is connected or connecting. Otherwise it shows the offline dialog and returns false.
     */
    public static boolean isInternetConnectederror1(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
                try {
                    // Cancels a dialog still showing from an earlier check, so only one offline
                    // dialog is on screen at a time.
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.cancel();
                    }

                    alertDialog = new AlertDialog.Builder(context).create();
                    alertDialog.setTitle("Network Connection");
                    alertDialog.setMessage("Internet not available");
                    // Neither back nor an outside tap dismisses it, so OK is the only way out, and
                    // OK ends the screen.
                    alertDialog.setCancelable(false);
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Finishes the activity held in currentActivity, which is the one that
                            // ran the latest onCreate and not necessarily the context that built
                            // this dialog.
                            currentActivity.finish();
                        }
                    });
                    alertDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
            return true;
        }
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super so the web view resumes once the activity has; onPause below uses
        // the reverse order.
        mWebView.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Only the instance still registered clears the statics, so destroying an older instance
        // does not drop a newer one's references.
        if (currentActivity == this) {
            currentActivity = null;
            alertDialog = null;
        }
        // Releases the web view before the activity itself is torn down.
        mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes results on so that activities the web view launched can deliver their data back
        // to it.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // The web view returns false when it consumed the press, for example by going back in its
        // page history; only when it returns true does the activity handle back and close.
        if (!mWebView.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        Log.e(logTag, "onPageStarted: ");
        // Dismisses the previous load's dialog first, so redirects or quick navigations do not
        // stack dialogs.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(RedirectWebActivity.this);
        progressDialog.setMessage("Loading");
        // Back cancels the dialog, and the cancel listener then finishes the activity, so backing
        // out during a load closes the screen instead of stepping back in history; outside taps
        // are ignored.
        progressDialog.setCancelable(true);
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
    }

    @Override
    public void onPageFinished(String url) {
        Log.e(logTag, "onPageFinished: ");
        // Hides the loading dialog that onPageStarted created for this load.
        progressDialog.dismiss();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        Log.e(logTag, "onPageError: ");
        // Errors only hide the dialog; whatever the web view shows stays, and no retry is offered.
        progressDialog.dismiss();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        // Downloads are only logged; no file is fetched.
        Log.e(logTag, "onDownloadRequested: ");
    }

    @Override
    public void onExternalPageRequest(String url) {
        // Only logged; the external page is opened neither in the web view nor in another app.
        Log.e(logTag, "onExternalPageRequest: ");
    }

    /**
     * Keeps every followed link inside this web view: it loads the URL itself and returns true,
     * telling the WebView the navigation is handled.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e(logTag, "shouldOverrideUrlLoading: ");
            view.loadUrl(url);
            return true;
        }
    }
}
