/*
 * Computes a loan's equated monthly instalment from the amount, annual rate and tenure the user
 * types, then opens EMI_Result_Activity to show it. onClick first checks that all three fields
 * parse as numbers. It then either calculates at once or, when
 * EPF_BEll_CHAKER.requestNewInterstitial() returns true, defers the calculation until that shared
 * interstitial is closed. calclulation keeps every intermediate in instance fields and passes its
 * three results to the next screen through static fields of Share, not intent extras. onCreate
 * must run findViewById() before intview(), because intview() attaches listeners to the buttons
 * that findViewById() looks up.
 */
package com.norraren.balance.passbook.epfo.ppo.claim.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.norraren.balance.passbook.epfo.ppo.claim.R;
import com.norraren.balance.passbook.epfo.ppo.claim.common.AccountRedirectActivity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;
import com.google.android.gms.ads.AdListener;

public class EMICalculator extends AppCompatActivity implements View.OnClickListener {

    public static String TAG = "TAG";
    /**
     * These hold the raw inputs as parsed in onClick: annualRate is a percentage per year, and
     * tenure is in years or months depending on the radio buttons.
     */
    double annualRate;
    double principal;
    double tenure;
    /**
     * Intermediates of calclulation are kept as fields and logged at the end of it; each call
     * overwrites them.
     */
    double monthlyRate;
    double onePlusRate;
    /**
     * Because this field is static, all instances share it, and it keeps the last principal ×
     * monthly rate that was computed.
     */
    public static double pr;
    double ratePower;
    double ratePowerMinusOne;

    double rateFactor;
    double emi;

    /**
     * months is the tenure converted to months, totalPayment is emi × months, and totalInterest is
     * the amount by which totalPayment exceeds the principal.
     */
    double months;
    double totalPayment;
    double totalInterest;
    EditText amountInput, rateInput, tenureInput;
    Button emiButton, resetButton;

    RadioButton radioYear, radioMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emicalculator);
        findViewById();
        intview();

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
                    AccountRedirectActivity.get_url(EMICalculator.this);
                }
            }
        });

    }

    /**
     * Overloads Activity.findViewById(int) with a no-argument version; the calls inside pass an
     * id, so they resolve to the framework method, not to this one.
     */
    public void findViewById() {
        radioYear = (RadioButton) findViewById(R.id.radio_year);
        radioMonth = (RadioButton) findViewById(R.id.radio_month);

        emiButton = (Button) findViewById(R.id.getemi);
        resetButton = (Button) findViewById(R.id.reset);
        tenureInput = (EditText) findViewById(R.id.et_tenure);
        rateInput = (EditText) findViewById(R.id.et_rate);
        amountInput = (EditText) findViewById(R.id.et_amount);

    }

    /**
     * Both buttons share this activity's onClick, which switches on the view id.
     */
    public void intview() {
        resetButton.setOnClickListener(this);
        emiButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getemi:
                // Empty fields, and text that parseDouble cannot read such as ".", are rejected
                // here, so the parses below always succeed.
                if (!isNumber(amountInput)) {
                    // The fields are checked in the order amount, rate, tenure, and only the first
                    // one that fails is reported.
                    Snackbar.make(view, "Enter Amount...", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else if (!isNumber(rateInput)) {
                    Snackbar.make(view, "Enter Rate...", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else if (!isNumber(tenureInput)) {
                    Snackbar.make(view, "Enter Tenure...", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                } else {

                    // When requestNewInterstitial returns false, the result screen opens
                    // immediately. When it returns true, the same work moves into the ad's close
                    // callback below.
                    if (!EPF_BEll_CHAKER.getInstance().requestNewInterstitial()) {
                        tenure = Double.parseDouble(tenureInput.getText().toString());
                        principal = Double.parseDouble(amountInput.getText().toString());
                        annualRate = Double.parseDouble(rateInput.getText().toString());
                        Log.e(TAG, "onClick:ammout :" + principal);
                        Log.e(TAG, "onClick: rate  :" + annualRate);
                        Log.e(TAG, "onClick: n     :" + tenure);

                        calclulation();
                        Intent k = new Intent(EMICalculator.this, EMI_Result_Activity.class);
                        startActivity(k);

                    } else {
                        // Replaces any listener already on the shared interstitial, so the
                        // calculation now waits for onAdClosed.
                        EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                            public void onAdClosed() {

                                super.onAdClosed();
                                // The calculation and navigation run only while
                                // ManuActivity.isInForeGround is true; onResume sets that flag.
                                if (ManuActivity.isInForeGround) {
                                    // Detaching the listener and dropping the used ad and its
                                    // request before LoadAds lets the singleton prepare a fresh
                                    // interstitial for the next tap.
                                    EPF_BEll_CHAKER.getInstance().mInterstitialAd.setAdListener(null);
                                    EPF_BEll_CHAKER.getInstance().mInterstitialAd = null;
                                    EPF_BEll_CHAKER.getInstance().ins_adRequest = null;
                                    EPF_BEll_CHAKER.getInstance().LoadAds();
                                    // The inputs are parsed again here, at close time, not
                                    // captured at the moment of the tap.
                                    tenure = Double.parseDouble(tenureInput.getText().toString());
                                    principal = Double.parseDouble(amountInput.getText().toString());
                                    annualRate = Double.parseDouble(rateInput.getText().toString());
                                    Log.e(TAG, "onClick:ammout :" + principal);
                                    Log.e(TAG, "onClick: rate  :" + annualRate);
                                    Log.e(TAG, "onClick: n     :" + tenure);

                                    calclulation();
                                    Intent k = new Intent(EMICalculator.this, EMI_Result_Activity.class);
                                    startActivity(k);
                                }
                            }

                            public void onAdFailedToLoad(int errorCode) {

                                super.onAdFailedToLoad(errorCode);
                            }

                            public void onAdLoaded() {

                                super.onAdLoaded();
                            }


                        });
                    }

                }

                break;
            case R.id.reset:

                // Only the text is cleared; the radio choice and the last results in Share stay as
                // they are.
                tenureInput.getText().clear();
                rateInput.getText().clear();
                amountInput.getText().clear();
                amountInput.requestFocus();


                break;
        }
    }

    /**
     * Accepts anything Double.parseDouble accepts, including exponent forms such as "1e3" and
     * values with leading or trailing spaces, because parseDouble trims whitespace.
     */
    private static boolean isNumber(EditText input) {
        try {
            Double.parseDouble(input.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public void calclulation() {


        // Any state other than radio_year being checked, including neither button being checked,
        // makes the method treat tenure as a count of months.
        if (radioYear.isChecked()) {
            months = tenure * 12;
            Log.e(TAG, "radio_year: ");

            // A rate of 0 makes ratePowerMinusOne 0 and the formula NaN; that case is set after
            // this branch.
            monthlyRate = (((annualRate / 12) / 100));

            onePlusRate = (1 + monthlyRate);

            pr = principal * monthlyRate;
            // Example: 100000 at 12% for 1 year gives months 12, monthlyRate 0.01, pr 1000,
            // ratePower 1.01^12 ≈ 1.126825, rateFactor ≈ 8.884879, emi ≈ 8884.88, totalPayment ≈
            // 106618.55 and totalInterest ≈ 6618.55.
            ratePower = Math.pow(onePlusRate, months);
            ratePowerMinusOne = (ratePower - 1);

            // Together these steps form the standard EMI formula P·r·(1+r)^n / ((1+r)^n − 1),
            // split up so that each part can be logged.
            rateFactor = (ratePower / ratePowerMinusOne);

            emi = rateFactor * pr;

            totalPayment = emi * months;
            totalInterest = (totalPayment - (principal));
        } else {
            // Here tenure is already in months; the remaining steps match the yearly branch.
            months = tenure;
            Log.e(TAG, "radio_month: ");
            monthlyRate = (((annualRate / 12) / 100));

            onePlusRate = (1 + monthlyRate);
            pr = principal * monthlyRate;
            ratePower = Math.pow(onePlusRate, months);
            ratePowerMinusOne = (ratePower - 1);

            rateFactor = (ratePower / ratePowerMinusOne);

            emi = (rateFactor * pr);
            totalPayment = emi * months;
            totalInterest = (totalPayment - (principal));
        }
        // With no interest the principal is simply split evenly over the months.
        if (monthlyRate == 0) {
            // Example: 12000 at 0% over 12 months gives emi 1000, totalPayment 12000 and
            // totalInterest 0.
            emi = principal / months;
            totalPayment = principal;
            totalInterest = 0;
        }


        // EMI_Result_Activity reads these static fields, so both callers run calclulation before
        // they call startActivity.
        Share.emiResult = emi;
        Share.totalPaymentResult = totalPayment;
        Share.totalInterestResult = totalInterest;

        // Debug output only: every intermediate is logged at error level under TAG.
        Log.e(TAG, "l:++++++++++++++++++++ " + months);
        Log.e(TAG, "<++++++++++++++++++++> ");
        Log.e(TAG, "r:++++++++++++++++++++ " + (monthlyRate));
        Log.e(TAG, "<++++++++++++++++++++> ");
        Log.e(TAG, "q:++++++++++++++++++++ " + (onePlusRate));
        Log.e(TAG, "<++++++++++++++++++++> ");
        Log.e(TAG, "pr:++++++++++++++++++++ " + (pr));
        Log.e(TAG, "<++++++++++++++++++++> ");
        Log.e(TAG, "a:++++++++++++++++++++ " + ratePower);
        Log.e(TAG, "<++++++++++++++++++++> ");
        Log.e(TAG, "b:++++++++++++++++++++ " + (ratePowerMinusOne));
        Log.e(TAG, "<++++++++++++++++++++> ");
        Log.e(TAG, "c:++++++++++++++++++++ " + (rateFactor));
        Log.e(TAG, "<++++++++++++++++++++> ");
        Log.e(TAG, "d:++++++++++++++++++++ " + emi);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the foreground flag that the interstitial close callback checks, and starts loading
        // an interstitial if none is ready so that a later calculate tap can show one.
        ManuActivity.isInForeGround = true;
        if (!EPF_BEll_CHAKER.getInstance().isLoaded()) {
            EPF_BEll_CHAKER.getInstance().LoadAds();
        }
    }


}
