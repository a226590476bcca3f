/*
 * Displays the EMI, total interest and total payment that EMICalculator last stored in Share,
 * along with the same back-arrow and more-apps controls as the other screens. The values are read
 * once in onCreate, so the screen shows whatever Share held when it was created.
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

public class EMI_Result_Activity extends AppCompatActivity {

    public static String TAG = "TAG";

    TextView emiText, totalInterestText, totalPaymentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi__result_);


        ImageView redirect_moreapps = (ImageView) findViewById(R.id.Moreappps);
        ImageView left_arrow = (ImageView) findViewById(R.id.img_left_arrow);

        left_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        redirect_moreapps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Share.is_more_apps) {
                    AccountRedirectActivity.get_url(EMI_Result_Activity.this);
                }
            }
        });



        emiText = (TextView) findViewById(R.id.et_resultEMI);
        totalInterestText = (TextView) findViewById(R.id.et_ofPrincipalone);
        totalPaymentText = (TextView) findViewById(R.id.et_ofPrincipaltwo);
        // The (int) cast truncates toward zero, so 106618.55 shows as 106618. NaN becomes 0, and
        // values beyond the int range clamp to Integer.MAX_VALUE or Integer.MIN_VALUE.
        totalPaymentText.setText(Integer.toString((int) (Share.totalPaymentResult)));
        totalInterestText.setText(Integer.toString((int) (Share.totalInterestResult)));
        emiText.setText(Integer.toString((int) (Share.emiResult)));
    }
}
