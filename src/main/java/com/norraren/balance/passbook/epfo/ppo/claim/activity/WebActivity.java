/*
 * Shows one of nine bundled PDF forms in a PDF viewer, lets the user save a copy to external
 * storage, and then lets them share that copy. The shared static key Share.Data picks the form:
 * onCreate uses it to choose the asset to display, and copyAssets maps the same key to the same
 * file name when saving. Saving comes first: the copy step sets pdfFile and reveals the share
 * button, and the share button then attaches pdfFile to a send intent. A banner ad is requested
 * while the screen is being built.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.common.AccountRedirectActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.joanzapata.pdfview.PDFView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WebActivity extends Activity{

    PDFView pdfView;
    FloatingActionButton shareButton;
    private ProgressDialog pDialog;
    public static final int progress_bar_type = 0;
    String folderPath;
    String nullText1 = null;
    String nullText2 = null;
    String nullText3 = null;


    /**
     * Assigned only inside copyAssets, so it stays null until the save button has been pressed
     * once.
     */
    File pdfFile;
    TextView headerText;


    public WebActivity() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        headerText = (TextView)findViewById(R.id.txtheder);
        pdfView=(PDFView)findViewById(R.id.pdfview);
        ImageView img_moreapps = (ImageView) findViewById(R.id.Moreappps);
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
                // The more-apps redirect runs only while the shared Share.is_more_apps flag is
                // set; otherwise the tap does nothing.
                if (Share.is_more_apps) {
                    AccountRedirectActivity.get_url(WebActivity.this);
                }
            }
        });
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving writes the displayed form to external storage, and is what makes sharing
                // possible.
                copyAssets();
            }
        });

        shareButton = (FloatingActionButton) findViewById(R.id.share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the saved copy as a PDF attachment with a subject line and a store link
                // built from this app's package name; copyAssets reveals this button only after a
                // copy has been written to pdfFile.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_SUBJECT, "EPF Checker");

                share.setType("application/pdf");
                share.putExtra(
                        Intent.EXTRA_TEXT, "Try This Awesome App To Check EPF .\n\n https://play.google.com/store/apps/details?id="

                                + getPackageName());
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdfFile));
                startActivity(Intent.createChooser(share, "Share pdf"));
            }
        });

        // Runs before the PDF is chosen; its errors are caught inside, so an ad failure cannot
        // stop the form from loading.
        loadAdsBanner();


        // Each key sets the header to the asset's file name and opens that asset at defaultPage(1)
        // with swiping enabled; if Share.Data matches none of the nine keys, nothing is loaded and
        // the header keeps its layout text. These keys and names must stay in step with the
        // mapping in copyAssets.
        if (Share.Data == "one"){
            headerText.setText("Form_CCF_aadhar.pdf");
            pdfView.fromAsset("Form_CCF_aadhar.pdf").defaultPage(1).enableSwipe(true).load();
        }else if (Share.Data == "two"){
            headerText.setText("Form_CCF_nonaadhar.pdf");
            pdfView.fromAsset("Form_CCF_nonaadhar.pdf").defaultPage(1).enableSwipe(true).load();
        }else if (Share.Data == "three"){
            headerText.setText("Form_CCF_death.pdf");
            pdfView.fromAsset("Form_CCF_death.pdf").defaultPage(1).enableSwipe(true).load();
        }else if (Share.Data == "fore"){
            headerText.setText("Form10C.pdf");
            pdfView.fromAsset("Form10C.pdf").defaultPage(1).enableSwipe(true).load();
        }else if (Share.Data == "five"){
            headerText.setText("Form10D.pdf");
            pdfView.fromAsset("Form10D.pdf").defaultPage(1).enableSwipe(true).load();
        }else if (Share.Data == "six"){
            headerText.setText("Form19.pdf");
            pdfView.fromAsset("Form19.pdf").defaultPage(1).enableSwipe(true).load();
        }else if (Share.Data == "seven"){
            headerText.setText("UAN-Based_Form19.pdf");
            pdfView.fromAsset("UAN-Based_Form19.pdf").defaultPage(1).enableSwipe(true).load();
        }else if (Share.Data == "eight"){
            headerText.setText("UAN-Based_Form10C.pdf");
            pdfView.fromAsset("UAN-Based_Form10C.pdf").defaultPage(1).enableSwipe(true).load();
        }else if (Share.Data == "nine"){
            headerText.setText("Form6A.pdf");
            pdfView.fromAsset("Form6A.pdf").defaultPage(1).enableSwipe(true).load();
        }
    }

    public void share() {

    }


    /**
     * Copies the currently selected asset into a folder named after the app under the external
     * storage root, then confirms with a toast. For key "six" on a device whose storage root is
     * /storage/emulated/0, the target is /storage/emulated/0/<app name>/Form19.pdf.
     */
    private void copyAssets() {
        AssetManager assetManager = getAssets();
        String filename = null;
        // Same key-to-name mapping as onCreate; an unmatched key leaves filename null.
        if (Share.Data == "one") {
            filename = "Form_CCF_aadhar" + ".pdf";
        } else if (Share.Data == "two") {
            filename = "Form_CCF_nonaadhar" + ".pdf";
        } else if (Share.Data == "three") {
            filename = "Form_CCF_death" + ".pdf";
        } else if (Share.Data == "fore") {
            filename = "Form10C" + ".pdf";
        } else if (Share.Data == "five") {
            filename = "Form10D" + ".pdf";
        } else if (Share.Data == "six") {
            filename = "Form19" + ".pdf";
        } else if (Share.Data == "seven") {
            filename = "UAN-Based_Form19" + ".pdf";
        } else if (Share.Data == "eight") {
            filename = "UAN-Based_Form10C" + ".pdf";
        } else if (Share.Data == "nine") {
            filename = "Form6A" + ".pdf";

        }

        Log.e(ManuActivity.TAG, "TAG:::::::::> " + Share.Data);


        folderPath = Environment.getExternalStorageDirectory().getPath()
                + File.separator + getString(R.string.app_name);
        File folder = new File(folderPath);
        // The result of mkdirs is not checked; if the folder still cannot be created, opening the
        // output stream below throws IOException, which is handled by the catch.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        pdfFile = new File(folderPath, filename);
        try {
            InputStream in = assetManager.open(filename);
            // FileOutputStream opened this way truncates any earlier copy, so saving again
            // overwrites the file instead of appending.
            OutputStream out = new FileOutputStream(pdfFile);
            copyFile(in, out);

            in.close();
            in = null;
            out.flush();
            out.close();
            out = null;

            Log.e("tag", Environment.getExternalStorageDirectory()
                    .getPath()
                    + File.separator
                    + "EPF Checker"
                    + filename);
            // Reached only when the whole copy succeeded, so sharing becomes available only after
            // a file has been written.
            shareButton.setVisibility(View.VISIBLE);
            Toast.makeText(this, "File Saved in" + Environment.getExternalStorageDirectory()
                    .getPath()
                    + File.separator + getString(R.string.app_name) + File.separator + filename, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // On failure the user gets a toast, and the share button's visibility is left
            // unchanged.
            Log.e("tag", "Failed to copy asset file: " + filename, e);
            Toast.makeText(this, "Failed to save " + filename, Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Streams the whole input into the output in chunks of up to 1024 bytes until read returns -1;
     * for a 2500-byte asset that is writes of 1024, 1024 and 452 bytes. The caller still owns both
     * streams and must flush and close them.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }


    private void loadAdsBanner() {

        try {
            final AdView mAdView = (AdView) findViewById(R.id.adView);
            // Requests from the listed device IDs are served test ads rather than live ones.
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("E1691DF07D2BAA3BBC446A05C0D3C382")
                    .addTestDevice("41C7500B51539A9F5CB0AD3B3A41AD16")
                    .addTestDevice("CC513D717232BE74899329F91B1F1541")
                    .addTestDevice("CE29A867F2FCF989E728B9F059B62D9A")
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
                    .addTestDevice("857D38C8FA48BBCDF68132C77312A2E5")
                    .addTestDevice("517048997101BE4535828AC2360582C2")
                    .addTestDevice("8B3A16A31B8D393817AD36D20B3EE170")
                    .addTestDevice("7F71B1FD0F4E62205C456A052746EC5B")
                    .addTestDevice("F73FBEC01993C68054007761F556A05E")
                    .addTestDevice("8EE122A5A8EB9A70F47F153CE079ADAC");


            AdRequest adRequest = adRequestBuilder.build();
            mAdView.loadAd(adRequest);

            // The banner is hidden when loading fails and shown when an ad arrives; the other
            // overrides only defer to the base class.
            mAdView.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                }

                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    mAdView.setVisibility(View.GONE);
                }

                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                public void onAdOpened() {
                    super.onAdOpened();
                }

                public void onAdLoaded() {
                    super.onAdLoaded();
                    mAdView.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
