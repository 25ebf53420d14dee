/*
 * Robolectric test that walks one customer through the whole consumer loan request against an
 * in-process BankServer whose loan terms are set once for the class. Each screen is built from the
 * intent the previous one started, then filled in and left through its button, so the screens are
 * opened in the order the flow starts them. Consent PDFs are captured through
 * TestApp.nextDownload, and the texted codes are read back from the server. At the end, the
 * request the server recorded is compared with what was entered.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.ConfirmLoanActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent.CheckRSActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person.ContactPersonActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.create.CreateConsumerLoanActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info.CheckCreditInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.info.ConsumerLoanInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities.LoanLiabilitiesActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.loan_revenue.LoanRevenueActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues.RevenuesActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms.RevenueServiceSMSActivity;
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type.SelectRevenueTypeActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Asking for a consumer loan: the offers list's consumer loan card opens its terms (ConsumerLoanInfoActivity); the
 * revenue-service consent (CheckRSActivity) has the bank text a code, typed on RevenueServiceSMSActivity's keypad; the
 * credit-info consent (CheckCreditInfoActivity) opens the request (CreateConsumerLoanActivity: amount in the bank's
 * range, term, payment day); a salary is added (SelectRevenueTypeActivity, LoanRevenueActivity, RevenuesActivity), a
 * contact person named, the customer's debts shown (LoanLiabilitiesActivity), and the review (ConfirmLoanActivity) sends the request under the code the bank texts.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumerLoanJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // Set before any test so that the terms screen, the form's term list and its amount check
        // all see the same bounds; the maximum of 20,000 is the one the form rejects below.
        bank.loanOffers().setConsumerLoanTerms(500, 20000, 6, 48);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    private static <T extends Activity> T open(Class<T> screen, Activity from) {
        // TestApp.nextScreen takes the intent `from` started and matches it to `screen`; setup()
        // then creates, starts and resumes the new activity.
        return Robolectric.buildActivity(screen, TestApp.nextScreen(from, screen)).setup().get();
    }

    /** The consent the screen's download item saves, as the bank sent it. */
    private static String download(Activity screen) {
        // Registered before the menu tap so that the worker's file lands in this stream.
        java.io.ByteArrayOutputStream file = TestApp.nextDownload();
        screen.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_download));
        // Waits only for the first bytes; the callers then check a single phrase with contains.
        TestApp.await(() -> file.size() > 0);
        return file.toString();
    }

    @Test
    public void theCustomerAsksForALoanWithTheirSalaryUnderTheTextedCodes() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 100);
        // This loan is the one liability row that the debts screen is later waited on for.
        bank.addLoan("nino", "L-1", "Car loan", "GEL", 1200, 14, 0, "GE11LB0000000000000001"); // a debt the bank knows
        // Started before login so that the consent download workers run when the download items
        // are tapped.
        TestApp.startWorkManager();
        MainActivity main = TestApp.openAppAs("nino", "SECRET-1");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_offers, 0);
        // The offers list loads three cards; the first one, tapped next, is the consumer loan.
        TestApp.await(() -> TestApp.texts(main.findViewById(R.id.loansRecycler), R.id.offerTitle).size() == 3);
        TestApp.tap(main.<RecyclerView>findViewById(R.id.loansRecycler).getChildAt(0).findViewById(R.id.offerCard));
        ConsumerLoanInfoActivity info = open(ConsumerLoanInfoActivity.class, main);
        // The request button is used only after the bank's terms have filled the amount view.
        TestApp.await(() -> info.<android.widget.TextView>findViewById(R.id.tvAmount).length() > 0); // the bank's terms are in
        TestApp.tap(info.findViewById(R.id.btnRequest));

        CheckRSActivity rs = open(CheckRSActivity.class, info);
        assertEquals(true, download(rs).contains("Consent to the revenue service check")); // DownloadRSWorker
        rs.<CheckBox>findViewById(R.id.cb_agree).setChecked(true);
        TestApp.tap(rs.findViewById(R.id.btn_confirm));
        RevenueServiceSMSActivity rsCode = open(RevenueServiceSMSActivity.class, rs);
        int[] keys = {R.id.id_consumer_loan_rs_sms_zero, R.id.id_consumer_loan_rs_sms_one, R.id.id_consumer_loan_rs_sms_two,
                R.id.id_consumer_loan_rs_sms_three, R.id.id_consumer_loan_rs_sms_four, R.id.id_consumer_loan_rs_sms_five,
                R.id.id_consumer_loan_rs_sms_six, R.id.id_consumer_loan_rs_sms_seven, R.id.id_consumer_loan_rs_sms_eight,
                R.id.id_consumer_loan_rs_sms_nine};
        // Each digit of the code taps its key: digit - '0' turns a character into an index into
        // keys, so '7' gives 7, the seven key; the array therefore has to stay in zero-to-nine
        // order.
        for (char digit : bank.textedCode("nino").toCharArray()) {
            TestApp.tap(rsCode.findViewById(keys[digit - '0']));
        }

        CheckCreditInfoActivity ci = open(CheckCreditInfoActivity.class, rsCode);
        assertEquals(true, download(ci).contains("Consent to the credit-info check")); // DownloadCIWorker
        ci.<CheckBox>findViewById(R.id.termsCheckBox).setChecked(true);
        TestApp.tap(ci.findViewById(R.id.confirmButton));
        CreateConsumerLoanActivity form = open(CreateConsumerLoanActivity.class, ci);
        form.<Spinner>findViewById(R.id.spinnerDuration).setSelection(7); // 12 months: the bank's terms start at 6
        form.<Spinner>findViewById(R.id.spinnerPayDay).setSelection(10);
        EditText amount = form.findViewById(R.id.amountInput);
        amount.onCreateInputConnection(new EditorInfo()).commitText("13780.50", 1); // typed: no tetri
        // The field keeps digits only, so 13780.50 becomes 1,378,050, which is over the bank's
        // maximum, and Continue shows the max-amount message.
        assertEquals("1378050", amount.getText().toString()); // beyond the bank's 20,000
        TestApp.tap(form.findViewById(R.id.btnContinue));
        // The limit in the message is formatted with a thousands separator and two decimals.
        assertEquals(form.getString(R.string.consumer_loan_create_max_amount_error, "20,000.00"), TestApp.shownMessage());
        // 6000 lies inside the bank's 500 to 20,000 range, so this Continue goes on to the revenue
        // types.
        form.<EditText>findViewById(R.id.amountInput).setText("6000");
        TestApp.tap(form.findViewById(R.id.btnContinue));

        SelectRevenueTypeActivity types = open(SelectRevenueTypeActivity.class, form);
        TestApp.tap(types.findViewById(R.id.salaryContainer));
        // The salary form is started for a result from the types screen, so its intent is kept for
        // handing the result back.
        Intent salaryForm = TestApp.nextScreen(types, LoanRevenueActivity.class);
        LoanRevenueActivity salary = Robolectric.buildActivity(LoanRevenueActivity.class, salaryForm).setup().get();
        salary.<EditText>findViewById(R.id.et_amount).setText("2400");
        salary.<EditText>findViewById(R.id.et_organization).setText("Tbilisi School 1");
        salary.<EditText>findViewById(R.id.et_position).setText("Teacher");
        TestApp.tap(salary.findViewById(R.id.btn_create));
        // Gives the types screen the salary form's result as the platform would when the form
        // finishes; only then does the types screen start RevenuesActivity.
        shadowOf(types).receiveResult(salaryForm, shadowOf(salary).getResultCode(), shadowOf(salary).getResultIntent());

        RevenuesActivity revenues = open(RevenuesActivity.class, types);
        TestApp.tap(revenues.findViewById(R.id.nextButton));
        ContactPersonActivity contact = open(ContactPersonActivity.class, revenues);
        contact.<EditText>findViewById(R.id.etName).setText("Giorgi");
        contact.<EditText>findViewById(R.id.etLastName).setText("Beridze");
        contact.<EditText>findViewById(R.id.etPhoneNumber).setText("599111222");
        TestApp.tap(contact.findViewById(R.id.btnNext));

        LoanLiabilitiesActivity debts = open(LoanLiabilitiesActivity.class, contact);
        // One row, the loan the bank knows about, must appear before Continue, because the list
        // loads after the screen opens.
        TestApp.await(() -> debts.<RecyclerView>findViewById(R.id.rvLiabilities).getChildCount() == 1);
        TestApp.tap(debts.findViewById(R.id.btnContinue)); // not refinanced

        ConfirmLoanActivity review = open(ConfirmLoanActivity.class, debts);
        review.<CheckBox>findViewById(R.id.cbTerms).setChecked(true);
        // The code is waited on rather than read once, because the review screen asks for its own
        // code after it opens; typing it earlier could enter a code that is out of date.
        TestApp.await(() -> bank.textedCode("nino").length() == 4
                && review.findViewById(R.id.SMS_CARD).getVisibility() == View.VISIBLE
                && review.findViewById(R.id.ralriVelMain).getVisibility() == View.VISIBLE); // the approval methods are in
        review.<EditText>findViewById(R.id.SMS_CODE_INPUT).setText(bank.textedCode("nino"));
        TestApp.tap(review.findViewById(R.id.btnConfirm));
        // On success the review returns to the main screen, carrying an ApproveResultModel whose
        // status names the loan request.
        Intent result = TestApp.nextScreen(review, MainActivity.class);
        assertEquals("consumer_loan_request_success",
                result.<ApproveResultModel>getParcelableExtra("transfer_result_main").getStatus());
        Map<?, ?> sent = bank.loanOffers().consumerLoanRequests("nino").get(0);
        // Numbers in the recorded request come back as Double, so the amount and the 12-month term
        // are compared as 6000.0 and 12.0.
        assertEquals(6000.0, sent.get("loanAmount"));
        assertEquals(12.0, sent.get("loanDuration"));
        assertEquals("599111222", sent.get("ensurerPhone"));
        // The salary entered on LoanRevenueActivity reaches the server as the first entry of the
        // request's salaries list.
        assertEquals("Tbilisi School 1", ((Map<?, ?>) ((java.util.List<?>) sent.get("salaries")).get(0)).get("organization"));
    }
}
