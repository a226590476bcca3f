/*
 * Shows a menu of twelve rows, and each row opens one fixed web page in RedirectWebActivity; the
 * screen also has a back arrow, a more-apps button and a banner ad. A row's choice is not passed
 * in the Intent. onClick first writes a key string into the static Share.Data and then starts
 * RedirectWebActivity, whose onCreate reads that key to pick the page and header. onCreate calls
 * findViewById() to bind the rows and attach this activity as their listener before any tap can be
 * handled. Each onResume asks EPF_BEll_CHAKER to load ads when it reports none loaded.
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

public class OnlineActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Row containers bound in findViewById(). All twelve share this activity as their click
     * listener, so onClick tells them apart by view id.
     */
    LinearLayout epfLayout, aadharLayout, otcfLayout, multiplePfLayout, memberPassbookLayout, ePassbookLayout, recruitmentsLayout, tenderLayout, rightInformationLayout, downloadClaimFormLayout, downloadLayout, contactUsLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online);

        // These ids must exist in activity_online; a missing one makes findViewById return null
        // and the setOnClickListener calls below throw.
        ImageView Moreappps = (ImageView) findViewById(R.id.Moreappps);
        ImageView img_arrow = (ImageView) findViewById(R.id.img_left_arrow);

        img_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the activity that started it.
                finish();
            }
        });

        Moreappps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share.is_more_apps gates the button: while it is false, a tap does nothing.
                if (Share.is_more_apps) {
                    AccountRedirectActivity.get_url(OnlineActivity.this);
                }
            }
        });

        // The rows are bound and wired first, then the banner request starts. loadAdsBanner
        // catches its own exceptions, so it cannot abort onCreate.
        findViewById();
        loadAdsBanner();
    }


    /**
     * This no-argument overload only shares the framework method's name. It binds the twelve rows
     * and registers this activity as each row's listener; the findViewById(int) calls inside still
     * resolve to the framework lookup.
     */
    public void findViewById() {

        epfLayout = (LinearLayout) findViewById(R.id.online_epf);
        aadharLayout = (LinearLayout) findViewById(R.id.online_linkwithaadhar);
        otcfLayout = (LinearLayout) findViewById(R.id.online_otcf);
        multiplePfLayout = (LinearLayout) findViewById(R.id.online_multiple_pf_Ac);
        memberPassbookLayout = (LinearLayout) findViewById(R.id.online_member_passbook);
        ePassbookLayout = (LinearLayout) findViewById(R.id.online_e_passbook);
        recruitmentsLayout = (LinearLayout) findViewById(R.id.online_recruitments);
        tenderLayout = (LinearLayout) findViewById(R.id.online_tender);
        rightInformationLayout = (LinearLayout) findViewById(R.id.online_right_information);
        downloadClaimFormLayout = (LinearLayout) findViewById(R.id.online_download_claim_form);
        downloadLayout = (LinearLayout) findViewById(R.id.online_download);
        contactUsLayout = (LinearLayout) findViewById(R.id.online_contect_us);


        // Every row uses the same listener, so adding a row means binding it above, registering it
        // here and adding a case in onClick.
        epfLayout.setOnClickListener(this);
        aadharLayout.setOnClickListener(this);
        otcfLayout.setOnClickListener(this);
        multiplePfLayout.setOnClickListener(this);
        memberPassbookLayout.setOnClickListener(this);
        ePassbookLayout.setOnClickListener(this);
        recruitmentsLayout.setOnClickListener(this);
        tenderLayout.setOnClickListener(this);
        rightInformationLayout.setOnClickListener(this);
        downloadClaimFormLayout.setOnClickListener(this);
        downloadLayout.setOnClickListener(this);
        contactUsLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each case stores a key in Share.Data before startActivity, because RedirectWebActivity
        // reads that static field in its own onCreate, which runs later. Keys must match a branch
        // there exactly; a key with no branch loads no page. For example, tapping online_tender
        // stores "oneight", which RedirectWebActivity maps to its Tender Auction header and page.
        // An id with no case falls through the switch and nothing happens.
        switch (view.getId()) {

            case R.id.online_contect_us:

                // Share.Data is shared static state, so the last row tapped decides what any later
                // RedirectWebActivity shows until something else overwrites it.
                Share.Data = "ontwell";
                startActivity(new Intent(OnlineActivity.this, RedirectWebActivity.class));

                break;
            case R.id.online_download:

                Share.Data = "oneleven";
                startActivity(new Intent(OnlineActivity.this, RedirectWebActivity.class));

                break;
            case R.id.online_download_claim_form:

                Share.Data = "onten";
                startActivity(new Intent(OnlineActivity.this, RedirectWebActivity.class));

                break;
            case R.id.online_e_passbook:

                Share.Data = "onsix";
                startActivity(new Intent(OnlineActivity.this, RedirectWebActivity.class));

                break;
            case R.id.online_epf:

                Share.Data = "onone";
                startActivity(new Intent(OnlineActivity.this, RedirectWebActivity.class));

                break;
            case R.id.online_linkwithaadhar:

                Share.Data = "ontwo";
                startActivity(new Intent(OnlineActivity.this, RedirectWebActivity.class));

                break;
            case R.id.online_member_passbook:

                Share.Data = "onfive";
                startActivity(new Intent(OnlineActivity.this, RedirectWebActivity.class));

                break;
            case R.id.online_multiple_pf_Ac:

                Share.Data = "onfore";
                startActivity(new Intent(OnlineActivity.this, RedirectWebActivity.class));

                break;
            case R.id.online_otcf:

                Share.Data = "onthree";
                startActivity(new Intent(OnlineActivity.this, RedirectWebActivity.class));

                break;
            case R.id.online_recruitments:

                Share.Data = "onseven";
                startActivity(new Intent(OnlineActivity.this, RedirectWebActivity.class));

                break;
            case R.id.online_right_information:

                Share.Data = "onnine";
                startActivity(new Intent(OnlineActivity.this, RedirectWebActivity.class));

                break;
            case R.id.online_tender:

                Share.Data = "oneight";
                startActivity(new Intent(OnlineActivity.this, RedirectWebActivity.class));

                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the static foreground flag on ManuActivity on every resume; nothing in this class
        // sets it back to false.
        ManuActivity.isInForeGround = true;
        // The shared EPF_BEll_CHAKER instance is checked on each resume, and LoadAds is called
        // only when isLoaded() reports false, so returning here with an ad already loaded starts
        // no new load.
        if (!EPF_BEll_CHAKER.getInstance().isLoaded()) {
            EPF_BEll_CHAKER.getInstance().LoadAds();
        }
    }

    /**
     * Requests a banner for the layout's adView and sets its visibility from the outcome: hidden
     * when loading fails, shown when an ad arrives. Any exception, such as a NullPointerException
     * from a missing adView, is printed and swallowed, so the screen still opens without a banner.
     */
    private void loadAdsBanner() {
        try {
            final AdView adView = (AdView) findViewById(R.id.adView);


            // Each addTestDevice entry is a device id hash; the Mobile Ads SDK serves test ads to
            // those devices instead of live ones, and other devices get normal ads.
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

            // Load results arrive later through callbacks on the main thread, so the listener
            // attached just below still receives the result of this request.
            adView.loadAd(adRequest);

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // The closed, left-application and opened callbacks only defer to the base
                    // AdListener and change nothing here.
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    // GONE rather than INVISIBLE, so a failed banner takes no layout space; the
                    // error code i is not inspected.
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
                    // Shows the banner after a successful load, including after an earlier failure
                    // had hidden it.
                    adView.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            // Only printed; the activity continues without a banner.
            e.printStackTrace();
        }
    }
}
