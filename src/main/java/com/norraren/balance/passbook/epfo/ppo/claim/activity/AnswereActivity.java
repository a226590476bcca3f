/*
 * Shows one frequently asked question about EPF transfer claims or UANs with its answer, chosen by
 * the shared value Share.Quation, which is read once in onCreate. A back arrow finishes the
 * activity. A more-apps icon hands off to AccountRedirectActivity, but only while
 * Share.is_more_apps is set. A banner ad is requested at the end of setup; it is hidden when
 * loading fails and made visible once an ad arrives.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.common.AccountRedirectActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AnswereActivity extends AppCompatActivity {


    /**
     * Both views are filled once from the question key, so a later change to Share.Quation does
     * not update them while this screen is open.
     */
    TextView questionView, answerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answere);
        questionView = (TextView) findViewById(R.id.qua);
        answerView = (TextView) findViewById(R.id.ans);
        ImageView ivmoreapps = (ImageView) findViewById(R.id.Moreappps);
        ImageView backView = (ImageView) findViewById(R.id.img_left_arrow);

        // Finishing returns to whichever screen started this one; nothing is passed back.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        ivmoreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the flag is off, a tap on the icon does nothing.
                if (Share.is_more_apps) {
                    AccountRedirectActivity.get_url(AnswereActivity.this);
                }

            }
        });

        // At most one branch runs; when Share.Quation is none of the ten keys, neither view is set
        // and both keep whatever the layout gives them.
        if (Share.Quation == "one") {

            questionView.setText("Q:- Whether the member is required to be registered on Member Portal to file the Transfer Claim online?");
            answerView.setText("Yes, the member is required to be registered on Member Portal to file the Transfer Claim online.");

        } else if (Share.Quation == "two") {

            questionView.setText("Q:- What are the pre-requisite conditions to file the Transfer Claim online?");
            answerView.setText("The following are the pre-requisites to file the Transfer Claim online: (a) Both previous and present member IDs (P.F. Account No.) should be available in EPFO database. (b) The employer should have registered the digital signature certificate of his authorized signatories with EPFO.");

        } else if (Share.Quation == "three") {

            questionView.setText("Q:- How does a member get to know that he is eligible to file the Transfer Claim online?");
            answerView.setText("The member can check the eligibility to file the Transfer Claim Online at the link available on the Homepage of EPFO website www.epfindia.gov.in. This can be accessed through the link - For Employees &gt; Online Transfer Claim Portal (OTCP) &gt; Check eligibility to file Online Transfer Claim or at the URL http://memberclaims.epfoservices.in.");

        } else if (Share.Quation == "fore") {

            // The key for the fourth question is spelled "fore", so a caller must set that exact
            // string to reach this text.
            questionView.setText("Q:- Whether member can edit his details i.e. father’s name, relationship, date of birth, date of joining, date of exit as available in the EPFO database?");
            answerView.setText(":- No, the member cannot edit his details i.e. father’s name, relationship, date of birth, date of joining, date of exit as available in the EPFO database.");

        } else if (Share.Quation == "five") {

            questionView.setText("Q:- Whether the member can file online claim if only his previous employer has registered digital signatures on the Online Transfer Claim Portal (OTCP) portal of EPFO?");
            answerView.setText("Yes, the member can file online claim only through his previous employer if only his previous employer has registered digital signatures on the Online Transfer Claim Portal (OTCP) portal of EPFO.");

        } else if (Share.Quation == "six") {

            questionView.setText("Q:- Which employer should member submit his claim to for attestation, in case his present establishment is exempted under the Employees’ Provident Fund Scheme, 1952?");
            answerView.setText("If the present establishment is exempted under the Employees’ Provident Fund Scheme, 1952, the member can submit claim only through the present employer as the Bank Account No. and IFS Code of the exempted trust would be required to be furnished for transfer of P.F. accumulations to the bank account of Trust.");

        } else if (Share.Quation == "seven") {

            questionView.setText("Q:- Is the member required to take a printout of the claim submitted online and give it to the employer after signing it?");
            answerView.setText("Yes, the member is required to take a printout of the claim submitted online and give it to the employer after signing it.");

        } else if (Share.Quation == "eight") {

            questionView.setText("Q:- Which employer – previous or present – should the member approach after online submission of the claim with the duly signed printout of the claim?");
            answerView.setText("The member is required to approach the employer opted for attestation while filing online submission of the claim with the duly signed printout of the claim form.");

        } else if (Share.Quation == "nine") {

            questionView.setText("Q.What is UAN?");
            answerView.setText("UAN stands for Universal Account Number to be allotted by EPFO. The UAN will act as an umbrella for the multiple Member IDs allotted to an individual by different establishments. The idea is to link multiple Member Identification Numbers (Member Id) allotted to a single member under single Universal Account Number. This will help the member to view details of all the Member Identification Numbers (Member Id) linked to it. If a member is already allotted Universal Account Number (UAN) then he / she is required to provide the same on joining new establishment to enable the employer to in-turn mark the new allotted Member Identification Number (Member Id) to the already allotted Universal Identification Number (UAN).");

        } else if (Share.Quation == "ten") {

            questionView.setText("Q.How do I get my UAN?");
            answerView.setText("Contact your employer to obtain your UAN. Your UAN is readily available with employer.");

        }

        // This runs after the text is set, and loadAdsBanner catches its own exceptions, so a
        // problem with the ad does not stop the screen from opening.
        loadAdsBanner();
    }

    private void loadAdsBanner() {
        try {

            // The AdView comes from the layout; its size and ad unit are not set here.
            final AdView adView = (AdView) findViewById(R.id.adView) ;
            // Each device id registered here receives test ads instead of live ones, and other
            // devices get normal ads.
            AdRequest adRequest = new AdRequest.Builder()
                    // Add a test device to receive test ads
                    .addTestDevice("E1691DF07D2BAA3BBC446A05C0D3C382")
                    .addTestDevice("41C7500B51539A9F5CB0AD3B3A41AD16")
                    .addTestDevice("CE29A867F2FCF989E728B9F059B62D9A")
                    .addTestDevice("51DA1E0EF04EE367C6F04190042028AC")
                    .addTestDevice("CC513D717232BE74899329F91B1F1541")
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
                    .addTestDevice("8EE122A5A8EB9A70F47F153CE079ADAC")
                    .build();
            adView.loadAd(adRequest);

            // Only the failure and success callbacks act: failure sets the banner to GONE so it
            // takes no space, success makes it visible, and the other overrides just call the
            // defaults.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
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
                    adView.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            // Any exception while building or loading the request is printed and swallowed, which
            // leaves the banner in its layout state.
            e.printStackTrace();
        }
    }
}
