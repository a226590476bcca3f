/*
 * Drives the EMI calculator screen through its fields and buttons. It checks the numbers the
 * result screen shows, the message for each empty or unreadable field, and the reset button. Each
 * test gets a new calculator after the static results in Share are set to zero.
 */
package com.norraren.balance.passbook.epfo.ppo.claim;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norraren.balance.passbook.epfo.ppo.claim.activity.EMICalculator;
import com.norraren.balance.passbook.epfo.ppo.claim.activity.EMI_Result_Activity;
import com.norraren.balance.passbook.epfo.ppo.claim.common.Share;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The EMI calculator. */
@RunWith(RobolectricTestRunner.class)
public class EmiTest {

    private EMICalculator calculator;

    @Before
    public void openCalculator() {
        // Share's results are static and outlive a test, so they are zeroed first to keep one
        // test's values out of the next.
        Share.emiResult = 0;
        Share.totalPaymentResult = 0;
        Share.totalInterestResult = 0;
        calculator = Robolectric.buildActivity(EMICalculator.class, new Intent()).setup().get();
    }

    private void fill(String amount, String rate, String tenure) {
        ((EditText) calculator.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) calculator.findViewById(R.id.et_rate)).setText(rate);
        ((EditText) calculator.findViewById(R.id.et_tenure)).setText(tenure);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void getEmiShowsInstalmentInterestAndTotalForYearsAndMonths() {
        // One year and twelve months must give the same figures; the radio button decides how the
        // tenure text is read.
        Object[][] tenures = {{R.id.radio_year, "1"}, {R.id.radio_month, "12"}};
        for (Object[] tenure : tenures) {
            ((RadioButton) calculator.findViewById((Integer) tenure[0])).performClick();
            fill("100000", "12", (String) tenure[1]);
            calculator.findViewById(R.id.getemi).performClick();
            // Runs work posted to the main looper, so any screen that was started is recorded
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so the second pass sees its
            // own start and not the first pass's.
            Intent next = shadowOf(calculator).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(EMI_Result_Activity.class.getName(), next.getComponent().getClassName());
            EMI_Result_Activity result = Robolectric.buildActivity(EMI_Result_Activity.class, next).setup().get();
            String label = "tenure " + tenure[1];
            // 100000 at 12% a year is 1% a month over 12 months: 100000·0.01·1.01^12/(1.01^12−1) ≈
            // 8884.88 a month, a total of 12·8884.88 ≈ 106618.55 and interest of 6618.55, each
            // shown without the fraction.
            assertEquals(label, "8884", text(result, R.id.et_resultEMI));
            assertEquals(label, "6618", text(result, R.id.et_ofPrincipalone));
            assertEquals(label, "106618", text(result, R.id.et_ofPrincipaltwo));
        }
    }

    @Test
    public void zeroRateSplitsThePrincipalEvenlyOverTheMonths() {
        // With the radio buttons untouched, tenure "1" must mean one year: 120000 over 12 months
        // is 10000 a month, with no interest.
        fill("120000", "0", "1");
        calculator.findViewById(R.id.getemi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EMI_Result_Activity result = Robolectric.buildActivity(EMI_Result_Activity.class,
                shadowOf(calculator).getNextStartedActivity()).setup().get();
        assertEquals("10000", text(result, R.id.et_resultEMI));
        assertEquals("0", text(result, R.id.et_ofPrincipalone));
        assertEquals("120000", text(result, R.id.et_ofPrincipaltwo));
    }

    @Test
    public void emptyOrUnreadableFieldsShowTheirMessageAndResetClears() {
        // The "." amount is not empty yet is not a number, and it must give the same message as an
        // empty amount.
        String[][] cases = {
                {"", "12", "1", "Enter Amount..."},
                {"100000", "", "1", "Enter Rate..."},
                {"100000", "12", "", "Enter Tenure..."},
                {".", "12", "1", "Enter Amount..."},
        };
        for (String[] c : cases) {
            fill(c[0], c[1], c[2]);
            calculator.findViewById(R.id.getemi).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(c[3] + " not shown", HubTest.shows(calculator, c[3]));
            // No case may open the result screen.
            assertNull(c[3] + " still opened a screen", shadowOf(calculator).getNextStartedActivity());
        }

        fill("100000", "12", "1");
        calculator.findViewById(R.id.reset).performClick();
        assertEquals("", text(calculator, R.id.et_amount));
        assertEquals("", text(calculator, R.id.et_rate));
        assertEquals("", text(calculator, R.id.et_tenure));
    }
}
