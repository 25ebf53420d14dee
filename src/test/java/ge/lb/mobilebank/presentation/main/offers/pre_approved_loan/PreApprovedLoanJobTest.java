/*
 * Drives a pre-approved loan end to end under Robolectric against a stub bank server. The single
 * test signs a customer in, opens the offers page from the drawer and taps the one offer card. It
 * then fills the loan form, the contact person and the insurance screens, and confirms on the
 * review with the texted code. Each screen is built from the intent the previous one started, so
 * the screens must be walked in this order. The server is started once for the class, and its
 * loan-offer state is both what the screens read and what the final assertions inspect.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm.ConfirmPreApprovedLoanActivity;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.contact_person.PreApprovedLoanContactPersonActivity;
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.insurance.PreApprovedLoanInsuranceActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A pre-approved loan: the offers list's "for you" card (shown while the customer consents to credit-info checks and
 * the bank offers a loan) opens the loan form (PreApprovedLoanActivity: amount within the offer's range, payment day);
 * then the contact person, the insurance, and the review (ConfirmPreApprovedLoanActivity), which has the bank text a
 * code and pays the loan out under it.
 */
@RunWith(RobolectricTestRunner.class)
public class PreApprovedLoanJobTest {

    /**
     * Shared by every test in the class: it is created before the first test and stopped after the
     * last, so state one test adds stays visible to later ones.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // Three insurance products with ids 51, 61 and 71. The test picks the second, so its 0.6
        // rate gives the 18.00 fee (0.6% of 3000) and its id 61 appears in the information sheet's
        // path.
        bank.loanOffers().addInsurance(51, 5, "Irao", 0.5);
        bank.loanOffers().addInsurance(61, 6, "GPI", 0.6);
        bank.loanOffers().addInsurance(71, 7, "Benefits", 0.7);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** A word and the value the screen lays out right under it. */
    private static String wordAndValue(android.app.Activity screen, int word, int value) {
        // Runs pending main-looper work first, so layout has settled before view positions are
        // compared.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View w = screen.findViewById(word);
        View v = screen.findViewById(value);
        // Passes only if both views are visible, share a parent, the value's top is at or below
        // the word's bottom, and the value is the word's very next child. Only then is the
        // combined "word value" text returned for comparison.
        assertTrue(screen.getResources().getResourceEntryName(value) + " stands right under its word",
                w.isShown() && v.isShown() && w.getParent() == v.getParent() && w.getBottom() <= v.getTop()
                && ((android.view.ViewGroup) w.getParent()).indexOfChild(v) == ((android.view.ViewGroup) w.getParent()).indexOfChild(w) + 1);
        return TestApp.text(screen, word) + " " + TestApp.text(screen, value);
    }

    @Test
    public void theCustomerTakesTheOfferedLoanUnderTheTextedCode() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        int account = bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Universal", 100);
        bank.loanOffers().makeUniversal("nino", account);
        bank.settings().setCreditInfoCheck("nino", "2026-12-01", "2027-12-01");
        // Offer range 500 to 5000 at 12% over 24 months. The range appears on the form, and 12 and
        // 24 drive the payment and the agreement text checked later.
        bank.loanOffers().offer("nino", "OFFER-1", 500, 5000, 12, 24);
        TestApp.startWorkManager();
        MainActivity main = TestApp.openAppAs("nino", "SECRET-1");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_offers, 0);
        // The offers load asynchronously, so the test waits until exactly one card is bound before
        // reading its description.
        TestApp.await(() -> TestApp.texts(main.findViewById(R.id.customOffersRecycler), R.id.offerTitle).size() == 1);
        assertEquals(List.of("A loan of up to 5,000 is approved for you"),
                TestApp.texts(main.findViewById(R.id.customOffersRecycler), R.id.offerDescription));
        TestApp.tap(main.<RecyclerView>findViewById(R.id.customOffersRecycler).getChildAt(0).findViewById(R.id.offerCard));
        // Robolectric does not start the next activity itself, so the intent the tap produced is
        // handed to buildActivity to create the form.
        PreApprovedLoanActivity form = Robolectric.buildActivity(PreApprovedLoanActivity.class,
                TestApp.nextScreen(main, PreApprovedLoanActivity.class)).setup().get();
        assertFalse(form.findViewById(R.id.btnSubmit).isEnabled()); // no amount yet

        // The bank's first payment day for the 15th; an amount beyond the offer's 5000 can't be asked for.
        form.<Spinner>findViewById(R.id.spPaymentDay).setSelection(15);
        TestApp.await(() -> form.findViewById(R.id.tvDayOfPayHint).getVisibility() == View.VISIBLE);
        assertEquals("Amount from 500 to 5,000", TestApp.text(form, R.id.tvAmountRange));
        // A lone point must leave submit disabled without breaking parsing. 6000 is above the
        // offer's 5000 ceiling, and 3000 lies inside 500 to 5000, so only the last value enables
        // submit.
        form.<EditText>findViewById(R.id.etAmount).setText("."); // the point of ".5", typed first
        assertFalse(form.findViewById(R.id.btnSubmit).isEnabled());
        form.<EditText>findViewById(R.id.etAmount).setText("6000");
        assertFalse(form.findViewById(R.id.btnSubmit).isEnabled());
        form.<EditText>findViewById(R.id.etAmount).setText("3000");
        assertTrue(form.findViewById(R.id.btnSubmit).isEnabled());
        // The figures, each under its word: 3000 at the offer's 12% over 24 months, from the account's 100.
        assertEquals("Monthly payment 141.22₾", wordAndValue(form, R.id.tvMonthlyPaymentLabel, R.id.tvMonthlyPaymentValue));
        // The 141.22 above is the annuity payment: r = 0.12 / 12 = 0.01, n = 24, and 3000 × 0.01 /
        // (1 − 1.01^−24) = 30 / 0.2124 ≈ 141.22.
        assertEquals("Interest rate 12.00%", wordAndValue(form, R.id.tvPercentLabel, R.id.tvPercentValue));
        // 100.0 is the account's opening balance; after payout the server reports 3100.
        assertEquals("Available balance 100.0 ₾", wordAndValue(form, R.id.tvBalanceLabel, R.id.tvBalance));
        TestApp.tap(form.findViewById(R.id.btnSubmit));

        PreApprovedLoanContactPersonActivity contact = Robolectric.buildActivity(PreApprovedLoanContactPersonActivity.class,
                TestApp.nextScreen(form)).setup().get();
        contact.<EditText>findViewById(R.id.etName).setText("Giorgi");
        contact.<EditText>findViewById(R.id.etLastName).setText("Beridze");
        contact.<EditText>findViewById(R.id.etPhoneNumber).setText("599111222");
        TestApp.tap(contact.findViewById(R.id.btnNext));

        PreApprovedLoanInsuranceActivity insurance = Robolectric.buildActivity(PreApprovedLoanInsuranceActivity.class,
                TestApp.nextScreen(contact)).setup().get();
        // The insurance products arrive asynchronously. Waiting on the second product's rate text
        // ensures its row is bound before it is tapped.
        TestApp.await(() -> TestApp.text(insurance, R.id.productSixRateTextView).contains("0.6"));
        TestApp.tap(insurance.findViewById(R.id.productSixLayout));
        TestApp.tap(insurance.findViewById(R.id.downloadTextView)); // the company's information sheet
        // The download link starts a viewer intent whose URI ends in the chosen product's id 61.
        assertTrue(shadowOf(insurance).getNextStartedActivity().getDataString().endsWith("/insurance/61.pdf"));
        TestApp.tap(insurance.findViewById(R.id.agreementCheckBox));
        TestApp.tap(insurance.findViewById(R.id.continueButton));

        ConfirmPreApprovedLoanActivity review = Robolectric.buildActivity(ConfirmPreApprovedLoanActivity.class,
                TestApp.nextScreen(insurance)).setup().get();
        // The bank's monthly payment on 3000 at 12% over 24 months, its effective rate, and its life insurance at 0.6%.
        assertEquals("Monthly payment 141.22 ₾", wordAndValue(review, R.id.tvLoanMonthlyAmountText, R.id.tvLoanMonthlyAmount));
        // (1.01)^12 − 1 = 0.1268, shown as 12.68.
        assertEquals("Effective interest rate 12.68 %", // 1% a month, compounded over the year
                wordAndValue(review, R.id.tvLoanEffectivePercentText, R.id.tvEffectiveLoanPercent));
        // 3000 × 0.6% = 18.00.
        assertEquals("18.00 ₾", TestApp.text(review, R.id.tvLifeInsurance));
        // The download sink is taken before the tap so the agreement's bytes land in it; the await
        // polls until they contain the amount and term.
        java.io.ByteArrayOutputStream agreement = TestApp.nextDownload();
        TestApp.tap(review.findViewById(R.id.tvAgreement)); // the agreement's PDF, as the bank made it
        TestApp.await(() -> agreement.toString().contains("Amount 3000.0 GEL over 24 months"));
        TestApp.tap(review.findViewById(R.id.tvSchedule));
        review.<CheckBox>findViewById(R.id.cbTerms).setChecked(true);
        // Checking the terms is followed by the server recording a texted code. The wait ends only
        // when that code exists and the code card is showing.
        TestApp.await(() -> bank.textedCode("nino") != null
                && review.findViewById(R.id.cardViewBiometric).getVisibility() == View.VISIBLE);
        String code = bank.textedCode("nino");
        // The texted code's field with its send-again line; no Digipass button.
        assertTrue(review.findViewById(R.id.tvResendSms).isShown());
        assertFalse(review.findViewById(R.id.bOptions).isShown());

        // Enters anything but the texted code: 2222 if the code happens to be 1111, otherwise
        // 1111, so this attempt must fail.
        review.<EditText>findViewById(R.id.editSms).setText(code.equals("1111") ? "2222" : "1111");
        TestApp.tap(review.findViewById(R.id.btnConfirm));
        TestApp.await(() -> "The code is wrong".equals(TestApp.shownMessage()));
        // A wrong code leaves nothing disbursed.
        assertEquals(0, bank.loanOffers().disbursed("nino").size());

        review.<EditText>findViewById(R.id.editSms).setText(code);
        TestApp.tap(review.findViewById(R.id.btnConfirm));
        // A correct code returns to MainActivity with a result parcel whose status marks the loan
        // request as successful.
        Intent result = TestApp.nextScreen(review, MainActivity.class);
        assertEquals("loan_offer_order_request_success",
                result.<ApproveResultModel>getParcelableExtra("transfer_result_main").getStatus());
        // The first disbursement record the server kept; its amount and contact phone are the ones
        // typed on the form and contact screens.
        Map<?, ?> sent = bank.loanOffers().disbursed("nino").get(0);
        assertEquals(3000.0, sent.get("amount"));
        assertEquals("599111222", sent.get("contactPersonPhoneNumber"));
        // 100 opening balance plus the 3000 paid out.
        assertEquals(3100, bank.availableBalance("nino", account), 0.001);
    }
}
