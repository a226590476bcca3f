/*
 * Opens a web service page for a UAN and mobile number passed in the starting intent, inside an
 * AdvancedWebView. This activity is the view's listener: page-start, finish and error callbacks
 * show and dismiss a cancellable loading dialog, and cancelling it closes the screen. Lifecycle
 * and result events are forwarded to the web view. Statics hold the live instance and a dialog
 * reference, and these are cleared only when that same instance is destroyed.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.common.AccountRedirectActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.NetworkManager;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import im.delight.android.webview.AdvancedWebView;

public class WebActivity2 extends AppCompatActivity implements AdvancedWebView.Listener {

    private AdvancedWebView mWebView;
    String mobileNumber;
    String uanNumber;
    String logTag = "TAG";
    /**
     * Static fields outlive this instance; onDestroy clears them only when they still belong to
     * the instance being destroyed.
     */
    public static AlertDialog alertDialog;
    static Activity activeInstance;

    public WebActivity2() {

    }

    ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redirect_web);
        mWebView = (AdvancedWebView) findViewById(R.id.webview);
        mWebView.setListener(this, this);
        activeInstance = WebActivity2.this;
        NetworkManager.isInternetConnectederror(this);
        ImageView img_moreapps=(ImageView)findViewById(R.id.Moreappps);
        ImageView imgBack=(ImageView)findViewById(R.id.img_left_arrow);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_moreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Share.is_more_apps) {
                    AccountRedirectActivity.get_url(WebActivity2.this);
                }
            }
        });
        // The mobile number is read from the "tvmodel" extra and the UAN from "tvnumber"; a
        // missing extra yields null here.
        mobileNumber = getIntent().getStringExtra("tvmodel");
        uanNumber = getIntent().getStringExtra("tvnumber");
        Log.e(logTag, "onCreate: ");

        // Both values are URL-encoded before being appended. The URL is also kept in the shared
        // Share.url.
        Share.url = "https://android.epfoservices.com/epfoapp/uan?uanid=" + encodeParam(uanNumber) + "&mbil=" + encodeParam(mobileNumber);
        mWebView.loadUrl(Share.url);

        mWebView.setWebViewClient(new MyWebViewClient());

    }

    /**
     * String.valueOf turns a null value into the text "null", so a missing extra is sent as that
     * word. Spaces become '+', for example "12 34" becomes "12+34". UTF-8 is always available in
     * Java, so the rethrow is not expected to happen.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        // The web view resumes after the activity does, and in onPause it pauses before the
        // activity does, keeping it active only while the screen is.
        mWebView.onResume();
    }

    @Override
    @SuppressLint("NewApi")
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // A newer WebActivity2 may already have replaced activeInstance; this check keeps an old
        // instance from clearing the newer one's references.
        if (activeInstance == this) {
            activeInstance = null;
            alertDialog = null;
        }
        mWebView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // If the web view returns false, the Back press is consumed without closing the screen;
        // otherwise the default Back behaviour runs.
        if (!mWebView.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        Log.e(logTag, "onPageStarted: ");
        // Redirects fire onPageStarted again, so any earlier dialog is dismissed first to keep
        // only one on screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading");
        loadingDialog.show();
        // Cancelling the dialog, for example with Back, finishes the whole activity instead of
        // just hiding the spinner.
        loadingDialog.setCancelable(true);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
    }

    @Override
    public void onPageFinished(String url) {
        Log.e(logTag, "onPageFinished: ");
        // Assumes onPageStarted has already created loadingDialog for this load; onPageError below
        // makes the same assumption.
        loadingDialog.dismiss();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        Log.e(logTag, "onPageError: ");
        loadingDialog.dismiss();
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
        Log.e(logTag, "onDownloadRequested: ");
    }

    @Override
    public void onExternalPageRequest(String url) {
        Log.e(logTag, "onExternalPageRequest: ");
    }

    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e(logTag, "shouldOverrideUrlLoading: ");
            view.loadUrl(url);
            return true;
        }
    }
}
