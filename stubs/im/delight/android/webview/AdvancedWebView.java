// Stand-in for the AdvancedWebView library, which no registry here serves: a WebView that
// passes page start, finish and error to a Listener.
package im.delight.android.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    private Listener listener;
    private WebViewClient appClient = new WebViewClient();
    private ForwardingClient forwardingClient;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        forwardingClient = new ForwardingClient();
        super.setWebViewClient(forwardingClient);
    }

    /**
     * The activity argument is ignored here; the library keeps it to launch file choosers for the
     * page.
     */
    public void setListener(Activity activity, Listener listener) {
        this.listener = listener;
    }

    // The WebView itself always keeps the forwarding client; the given one gets every call from it.
    @Override
    public void setWebViewClient(WebViewClient client) {
        appClient = client != null ? client : new WebViewClient();
        if (forwardingClient != null) {
            super.setWebViewClient(forwardingClient);
        }
    }

    public void onDestroy() {
        destroy();
    }

    /**
     * This body is empty in this stub; in the library, this call passes file-chooser results back
     * to the page.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    // Returns false when it went back a page, true when the caller should handle back itself.
    public boolean onBackPressed() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    /**
     * This stub never calls onDownloadRequested or onExternalPageRequest, whereas the library
     * calls them for downloads and for external pages.
     */
    private class ForwardingClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (listener != null) {
                listener.onPageStarted(url, favicon);
            }
            appClient.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (listener != null) {
                listener.onPageFinished(url);
            }
            appClient.onPageFinished(view, url);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (listener != null) {
                listener.onPageError(errorCode, description, failingUrl);
            }
            appClient.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return appClient.shouldOverrideUrlLoading(view, url);
        }
    }
}
