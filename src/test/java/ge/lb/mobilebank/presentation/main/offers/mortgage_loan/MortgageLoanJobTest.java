/*
 * Tests the mortgage request from the offers list to code entry, building each screen from the
 * intent the previous one started. request registers a fresh customer, fills phone and email,
 * accepts the review and stops on the code screen. type taps the keypad digit by digit. The three
 * tests differ only in how the code arrives: typed correctly, read from an incoming text, or typed
 * wrong.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorAuthJobTest;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm.ConfirmMortgageLoanActivity;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.create.CreateMortgageLoanActivity;
import ge.lb.mobilebank.presentation.main.offers.mortgage_loan.info.MortgageLoanInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.sms.OffersSMSActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Asking for a mortgage: the offers list's mortgage card opens its information (MortgageLoanInfoActivity), whose
 * request opens the form (CreateMortgageLoanActivity, the bank's regions); its review (ConfirmMortgageLoanActivity)
 * has the bank text a code to the phone, and the code typed on the keypad (OffersSMSActivity) sends the request.
 */
@RunWith(RobolectricTestRunner.class)
public class MortgageLoanJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // Region 1 with two districts gives the form's region lists the bank's data.
        bank.addRegion(1, "Tbilisi", "Vake", "Saburtalo");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** From the offers list to the code screen, with this phone on the form. */
    private static OffersSMSActivity request(String username, String phone) {
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        // The account number ends in the username's length, so "nino", "eka" and "giorgi" each get
        // a different one.
        bank.addAccount(username, "GE11LB000000000000000" + username.length(), "GEL", "DEBIT", "Salary", 500);
        MainActivity main = TestApp.openAppAs(username, "SECRET-1");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_offers, 0);
        TestApp.await(() -> TestApp.texts(main.findViewById(R.id.loansRecycler), R.id.offerTitle).size() == 3);
        // Each call pops one recorded intent, so the loop empties the queue and the next screen
        // taken is the one the card tap starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened before
        }
        // Index 2 of the three loan cards is the mortgage card.
        TestApp.tap(main.<RecyclerView>findViewById(R.id.loansRecycler).getChildAt(2).findViewById(R.id.offerCard));
        MortgageLoanInfoActivity info = Robolectric.buildActivity(MortgageLoanInfoActivity.class,
                TestApp.nextScreen(main)).setup().get();

        TestApp.tap(info.findViewById(R.id.bottomButton));
        CreateMortgageLoanActivity form = Robolectric.buildActivity(CreateMortgageLoanActivity.class,
                TestApp.nextScreen(info)).setup().get();
        form.<EditText>findViewById(R.id.et_phone).setText(phone);
        form.<EditText>findViewById(R.id.et_email).setText("nino@example.com");
        TestApp.tap(form.findViewById(R.id.btn_submit_request));

        ConfirmMortgageLoanActivity review = Robolectric.buildActivity(ConfirmMortgageLoanActivity.class,
                TestApp.nextScreen(form)).setup().get();
        // The review echoes the phone typed on the form.
        assertEquals(phone, TestApp.text(review, R.id.tv_phone_val));
        review.<CheckBox>findViewById(R.id.cb_confirm).setChecked(true);
        TestApp.tap(review.findViewById(R.id.btn_confirm));
        return Robolectric.buildActivity(OffersSMSActivity.class, TestApp.nextScreen(review)).setup().get();
    }

    private static void type(OffersSMSActivity screen, String code) {
        // Ordered by digit value, so keys[d] is the key for digit d.
        int[] keys = {R.id.keypadDigit0, R.id.keypadDigit1, R.id.keypadDigit2, R.id.keypadDigit3, R.id.keypadDigit4,
                R.id.keypadDigit5, R.id.keypadDigit6, R.id.keypadDigit7, R.id.keypadDigit8, R.id.keypadDigit9};
        for (char digit : code.toCharArray()) {
            // digit - '0' maps '0' to '9' onto 0 to 9; code "4071" taps keys[4], keys[0], keys[7],
            // keys[1].
            TestApp.tap(screen.findViewById(keys[digit - '0']));
        }
    }

    @Test
    public void theCodeTextedToThePhoneSendsTheMortgageRequest() throws Exception {
        OffersSMSActivity sms = request("nino", "599123456");
        type(sms, bank.textedCode("nino"));
        // The screen sends the request after the last digit, with no separate confirm tap.
        Intent result = TestApp.nextScreen(sms);

        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        ApproveResultModel shown = result.getParcelableExtra("transfer_result_main");
        assertEquals("loan_mortgage_request_success", shown.getStatus());
        Map<?, ?> sent = bank.mortgageRequests("nino").get(0);
        assertEquals("599123456", sent.get("phoneNumber"));
        assertEquals("nino@example.com", sent.get("email"));
    }

    @Test
    public void theCodeReadFromTheTextSendsTheRequestOnce() throws Exception {
        OffersSMSActivity sms = request("eka", "599111333");
        String code = bank.textedCode("eka");
        // The incoming text carries the code after the "<#> Code: " prefix, and the screen reads
        // it from there instead of the keypad.
        TwoFactorAuthJobTest.smsArrives("<#> Code: " + code);
        assertEquals(MainActivity.class.getName(), TestApp.nextScreen(sms).getComponent().getClassName());
        // Lets any further sending run before the assertions, so a second request would be
        // counted.
        TestApp.settle();

        // Sent once: the bank would refuse a second sending (the request's session is spent), and the refusal
        // would empty the boxes.
        assertEquals(code, sms.getEnteredCode());
        assertEquals(1, bank.mortgageRequests("eka").size());
    }

    @Test
    public void aWrongCodeIsRefusedAndNothingIsSent() throws Exception {
        OffersSMSActivity sms = request("giorgi", "599765432");
        String code = bank.textedCode("giorgi");
        // Picks a code sure to differ from the real one: 2222 when the real code is 1111,
        // otherwise 1111.
        type(sms, code.equals("1111") ? "2222" : "1111");

        TestApp.await(() -> "The code is wrong".equals(TestApp.shownMessage()));
        // The refused code stores no request.
        assertEquals(0, bank.mortgageRequests("giorgi").size());
    }
}
