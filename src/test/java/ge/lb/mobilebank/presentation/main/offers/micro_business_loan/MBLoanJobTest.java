/*
 * Exercises the micro-business loan flow in MBLoanActivity, whose steps are fragments swapped into
 * one container. awaitFragment polls until the expected step is shown, so each test alternates UI
 * actions with waits. The shared stub bank is configured once with loan terms and one city with
 * two branches; a test that changes the server puts it back in a finally block. openCreateStep
 * replays the route through both consents for the shorter tests. The first test walks it inline
 * and also checks the consent downloads, the amount cap, revenue input, branch choice and the
 * texted-code confirmation.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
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
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create.MBLoanCreateFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info.CreditInfoFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs.MBLoanCheckFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission.SelectRevenueFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income.CreateRevenueFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request.UserRevenuesFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact.ContactPersonFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location.DistributionPlaceFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm.MicroBusinessLoanConfirmFragment;
import ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary.LiabilitiesFragment;
import ge.lb.mobilebank.stubserver.BankServer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Asking for a micro-business loan: the offers list's card opens MBLoanActivity, whose fragments take the customer
 * from the terms through the revenue-service and credit-info consents to the request, its revenues, the branch, the
 * contact person and the review, which sends the request under the code the bank texts.
 */
@RunWith(RobolectricTestRunner.class)
public class MBLoanJobTest {

    /**
     * Shared by all tests in the class and configured in startServer, so each test registers a
     * username of its own.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // Amounts from 1,000 to 50,000 and periods of 6 to 48 months. The first test relies on the
        // 50,000 cap and the 6-month start; the period test widens the top to 72 and restores 48.
        bank.loanOffers().setConsumerLoanTerms(1000, 50000, 6, 48);
        // City 1 with branches 11 and 12, in that order; the first test picks the second row and
        // expects branchId 12 in the request.
        bank.loanOffers().addBranchCity(1, "Tbilisi", 11, "Vake branch", 12, "Saburtalo branch");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    private static void awaitFragment(MBLoanActivity screen, Class<? extends Fragment> kind) {
        // Fragment transactions commit asynchronously, so the check polls; any instance of the
        // class in the container passes.
        TestApp.await(() -> kind.isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.loan_fragment_container)));
    }

    /** The consent the shown fragment's download item saves, as the bank sent it. */
    private static String download(MBLoanActivity screen) {
        // The sink is taken before the download is triggered and then polled until bytes arrive,
        // because the download finishes off the calling thread.
        java.io.ByteArrayOutputStream file = TestApp.nextDownload();
        // Calls the shown fragment's own menu handler with a fake item carrying menu_download, so
        // no toolbar is needed.
        screen.getSupportFragmentManager().findFragmentById(R.id.loan_fragment_container)
                .onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.menu_download));
        TestApp.await(() -> file.size() > 0);
        // The downloaded bytes are read as text in the platform's default charset for the contains
        // checks.
        return file.toString();
    }

    /** From the offers list through both consents to the loan's amount and period. */
    private static MBLoanActivity openCreateStep(String username) throws Exception {
        // Each username is a separate customer with one GEL business account. The account number
        // ends in the username's length, which is 5 for both "levan" and "tamar".
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        bank.addAccount(username, "GE11LB000000000000000" + username.length(), "GEL", "DEBIT", "Business", 100);
        MainActivity main = TestApp.openAppAs(username, "SECRET-1");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_offers, 0);
        // The offers list shows three loan cards; index 1 is the one whose tap opens
        // MBLoanActivity.
        TestApp.await(() -> TestApp.texts(main.findViewById(R.id.loansRecycler), R.id.offerTitle).size() == 3);
        TestApp.tap(main.<RecyclerView>findViewById(R.id.loansRecycler).getChildAt(1).findViewById(R.id.offerCard));
        MBLoanActivity loan = Robolectric.buildActivity(MBLoanActivity.class,
                TestApp.nextScreen(main, MBLoanActivity.class)).setup().get();
        // The view can be missing until the first fragment attaches, hence the null check;
        // non-empty text means the bank's terms have been filled in.
        TestApp.await(() -> loan.findViewById(R.id.tvMBBasicCondition1) != null
                && loan.<android.widget.TextView>findViewById(R.id.tvMBBasicCondition1).length() > 0);
        TestApp.tap(loan.findViewById(R.id.btnMBOpenDeposit));
        awaitFragment(loan, MBLoanCheckFragment.class);
        // Both consent steps use the same checkbox and button ids, so the same two calls advance
        // each step.
        loan.<CheckBox>findViewById(R.id.cbMBTerms).setChecked(true);
        TestApp.tap(loan.findViewById(R.id.btnMBConfirm));
        awaitFragment(loan, CreditInfoFragment.class);
        loan.<CheckBox>findViewById(R.id.cbMBTerms).setChecked(true);
        TestApp.tap(loan.findViewById(R.id.btnMBConfirm));
        awaitFragment(loan, MBLoanCreateFragment.class);
        return loan;
    }

    @Test
    public void theCustomerAsksForABusinessLoanAtABranchUnderTheTextedCode() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Business", 100);
        // The consent downloads in this test are attributed to workers, so WorkManager is started
        // before any of them is triggered.
        TestApp.startWorkManager();
        MainActivity main = TestApp.openAppAs("nino", "SECRET-1");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_offers, 0);
        TestApp.await(() -> TestApp.texts(main.findViewById(R.id.loansRecycler), R.id.offerTitle).size() == 3);
        TestApp.tap(main.<RecyclerView>findViewById(R.id.loansRecycler).getChildAt(1).findViewById(R.id.offerCard));
        MBLoanActivity loan = Robolectric.buildActivity(MBLoanActivity.class,
                TestApp.nextScreen(main, MBLoanActivity.class)).setup().get();
        TestApp.await(() -> loan.findViewById(R.id.tvMBBasicCondition1) != null // the bank's terms are in
                && loan.<android.widget.TextView>findViewById(R.id.tvMBBasicCondition1).length() > 0);
        TestApp.tap(loan.findViewById(R.id.btnMBOpenDeposit));

        awaitFragment(loan, MBLoanCheckFragment.class);
        assertEquals(true, download(loan).contains("Consent to the revenue service check")); // MBLoanDownloadRSWorker
        loan.<CheckBox>findViewById(R.id.cbMBTerms).setChecked(true);
        TestApp.tap(loan.findViewById(R.id.btnMBConfirm));
        awaitFragment(loan, CreditInfoFragment.class);
        assertEquals(true, download(loan).contains("Consent to the credit-info check")); // DownloadMBLoanCIWorker
        loan.<CheckBox>findViewById(R.id.cbMBTerms).setChecked(true);
        TestApp.tap(loan.findViewById(R.id.btnMBConfirm));
        awaitFragment(loan, MBLoanCreateFragment.class);
        // Position 0 is the hint and periods start at 6, so position 1 is 6 months and position 7
        // is 6 + 6 = 12.
        loan.<Spinner>findViewById(R.id.spinnerPeriod).setSelection(7); // 12 months: the bank's terms start at 6
        loan.<Spinner>findViewById(R.id.spinnerDay).setSelection(10);
        EditText amount = loan.findViewById(R.id.etMBLoanAmount);
        // Text committed through an input connection passes through the field's input handling as
        // typing would, unlike setText.
        amount.onCreateInputConnection(new EditorInfo()).commitText("13780.50", 1); // typed: no tetri
        // The dot does not survive, so 13780.50 becomes 1378050, which is above the 50,000 cap.
        assertEquals("1378050", amount.getText().toString()); // beyond the bank's 50,000
        TestApp.tap(loan.findViewById(R.id.btnNext));
        // The error names the cap taken from the bank's terms, formatted as 50,000.00.
        assertEquals(loan.getString(R.string.mb_create_max_amount_error, "50,000.00"), TestApp.shownMessage());
        // setText bypasses the typing path; 15000 lies inside 1,000 to 50,000, so the next tap
        // moves on.
        loan.<EditText>findViewById(R.id.etMBLoanAmount).setText("15000");
        TestApp.tap(loan.findViewById(R.id.btnNext));
        awaitFragment(loan, SelectRevenueFragment.class);
        // Picks the revenue kind behind clBussAgro, which opens the revenue form.
        TestApp.tap(loan.findViewById(R.id.clBussAgro));
        awaitFragment(loan, CreateRevenueFragment.class);
        loan.<EditText>findViewById(R.id.etAmount).setText("3000");
        loan.<EditText>findViewById(R.id.etRevenueDescription).setText("Greenhouse tomatoes");
        loan.<EditText>findViewById(R.id.etAmount).setText("3000,50"); // no number to the app
        // With a comma in the amount the add button stays off; the plain value set next turns it
        // back on.
        assertFalse(loan.findViewById(R.id.btnAdd).isEnabled());
        loan.<EditText>findViewById(R.id.etAmount).setText("3000");
        TestApp.tap(loan.findViewById(R.id.btnAdd));
        awaitFragment(loan, UserRevenuesFragment.class);
        // The list now holds the one added revenue, which is enough to continue.
        TestApp.tap(loan.findViewById(R.id.btnNext));

        awaitFragment(loan, ContactPersonFragment.class);
        loan.<EditText>findViewById(R.id.etName).setText("Giorgi");
        loan.<EditText>findViewById(R.id.etLastName).setText("Beridze");
        loan.<EditText>findViewById(R.id.etPhoneNumber).setText("599111222");
        TestApp.tap(loan.findViewById(R.id.btnNext));

        // The bank's cities, then the chosen city's branches.
        awaitFragment(loan, DistributionPlaceFragment.class);
        // Two spinner entries means the hint plus the bank's single city.
        TestApp.await(() -> loan.<Spinner>findViewById(R.id.spinnerRegion).getCount() == 2);
        loan.<Spinner>findViewById(R.id.spinnerRegion).setSelection(1);
        RecyclerView branches = loan.findViewById(R.id.rvRegionList);
        TestApp.await(() -> TestApp.texts(branches, R.id.tvName).size() == 2);
        assertEquals(java.util.List.of("Vake branch", "Saburtalo branch"), TestApp.texts(branches, R.id.tvName));
        TestApp.settle(); // the city's list can come twice (the spinner reports the choice again); a choice made before the second is lost
        // The second row is branch 12, which the sent request must carry as its branchId.
        TestApp.tap(branches.getChildAt(1).findViewById(R.id.radioBtn));
        TestApp.tap(loan.findViewById(R.id.btnNext));

        awaitFragment(loan, MicroBusinessLoanConfirmFragment.class);
        loan.<CheckBox>findViewById(R.id.cbTerms).setChecked(true);
        // The code exists on the server only after the app asks for it, so both the server's
        // record and the visible code and approval views are awaited before typing.
        TestApp.await(() -> bank.textedCode("nino") != null
                && loan.findViewById(R.id.cvSmsCode).getVisibility() == View.VISIBLE
                && loan.findViewById(R.id.ralriVelMain).getVisibility() == View.VISIBLE); // the approval methods are in
        // The code is read straight from the server's record of what it texted.
        loan.<EditText>findViewById(R.id.etSmsCode).setText(bank.textedCode("nino"));
        TestApp.tap(loan.findViewById(R.id.btnConfirm));
        // A confirmed request returns to MainActivity with the result parcel.
        Intent result = TestApp.nextScreen(loan, MainActivity.class);
        assertEquals("mb_loan_request_success",
                result.<ApproveResultModel>getParcelableExtra("transfer_result_main").getStatus());
        Map<?, ?> sent = bank.loanOffers().microLoanRequests("nino").get(0);
        // Numbers read back from the sent request are compared as doubles, so 15000 appears as
        // 15000.0 and branch 12 as 12.0.
        assertEquals(15000.0, sent.get("loanAmount"));
        assertEquals(12.0, sent.get("branchId"));
        assertEquals("599111222", sent.get("ensurerPhone"));
    }

    @Test
    public void theLoanPeriodsAreTheBanksTerms() throws Exception {
        // Raises the top period to 72 for this test only; the finally block restores 48 so later
        // tests on the shared server see the original terms.
        bank.loanOffers().setConsumerLoanTerms(1000, 50000, 6, 72);
        try {
            Spinner period = openCreateStep("levan").findViewById(R.id.spinnerPeriod);
            assertEquals("6", period.getItemAtPosition(1).toString()); // the first row after the hint
            // The last spinner entry is the top of the bank's range, 72.
            assertEquals("72", period.getItemAtPosition(period.getCount() - 1).toString());
        } finally {
            bank.loanOffers().setConsumerLoanTerms(1000, 50000, 6, 48);
        }
    }

    @Test
    public void theBlankBankLeavesADebtAtAnotherBankUnrefinanced() throws Exception {
        // Every request except the liabilities lookup still goes to the bank; that lookup answers
        // with one debt of 1,200 owed to financial institution 2.
        bank.server().setDispatcher(new Dispatcher() { // the customer owes the terms' other bank
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return !request.getPath().contains("/loan-request-micro/liabilities/") ? bank.dispatch(request)
                        : new MockResponse().setBody("[{\"amount\":1200,\"currencyId\":1,\"loanTypeId\":1,\"financialInstituteId\":2}]");
            }
        });
        try {
            MBLoanActivity loan = openCreateStep("tamar");
            loan.<Spinner>findViewById(R.id.spinnerPeriod).setSelection(7);
            loan.<Spinner>findViewById(R.id.spinnerDay).setSelection(10);
            loan.<EditText>findViewById(R.id.etMBLoanAmount).setText("15000");
            TestApp.tap(loan.findViewById(R.id.btnNext));
            awaitFragment(loan, SelectRevenueFragment.class);
            TestApp.tap(loan.findViewById(R.id.clBussAgro));
            awaitFragment(loan, CreateRevenueFragment.class);
            loan.<EditText>findViewById(R.id.etRevenueDescription).setText("Greenhouse tomatoes");
            loan.<EditText>findViewById(R.id.etAmount).setText("3000");
            TestApp.tap(loan.findViewById(R.id.btnAdd));
            awaitFragment(loan, UserRevenuesFragment.class);
            TestApp.tap(loan.findViewById(R.id.btnNext));
            awaitFragment(loan, ContactPersonFragment.class);
            loan.<EditText>findViewById(R.id.etName).setText("Giorgi");
            loan.<EditText>findViewById(R.id.etLastName).setText("Beridze");
            loan.<EditText>findViewById(R.id.etPhoneNumber).setText("599111222");
            TestApp.tap(loan.findViewById(R.id.btnNext));
            awaitFragment(loan, DistributionPlaceFragment.class);
            TestApp.await(() -> loan.<Spinner>findViewById(R.id.spinnerRegion).getCount() == 2);
            loan.<Spinner>findViewById(R.id.spinnerRegion).setSelection(1);
            RecyclerView branches = loan.findViewById(R.id.rvRegionList);
            TestApp.await(() -> TestApp.texts(branches, R.id.tvName).size() == 2);
            TestApp.settle();
            // Any branch serves here, so the first row is taken.
            TestApp.tap(branches.getChildAt(0).findViewById(R.id.radioBtn));
            TestApp.tap(loan.findViewById(R.id.btnNext));

            awaitFragment(loan, LiabilitiesFragment.class);
            RecyclerView debts = loan.findViewById(R.id.rvLiabilities);
            // One row for the single debt injected by the dispatcher.
            TestApp.await(() -> debts.getChildCount() == 1);
            CheckBox mark = debts.getChildAt(0).findViewById(R.id.cbMark);
            // Only the touch-down is sent, and it opens the chooser of banks.
            mark.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0)); // the banks to choose
            // The main looper is drained so the dialog fragment is committed and can be found by
            // its tag.
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment banks = (DialogFragment) loan.getSupportFragmentManager().findFragmentByTag("LIABILITIES_DIALOG_TAG");
            ListView names = banks.getDialog().findViewById(R.id.listItems);
            assertEquals("", names.getItemAtPosition(0));
            // performItemClick needs no view here; position 0 is the blank name asserted just
            // above.
            names.performItemClick(null, 0, 0); // the blank first entry
            shadowOf(Looper.getMainLooper()).idle();
            // The blank choice leaves the debt unmarked and its bank name unchanged, so it is not
            // taken up for refinancing.
            assertFalse(mark.isChecked());
            assertEquals(java.util.List.of("Other bank"), TestApp.texts(debts, R.id.bankNameText));
        } finally {
            // Restores the bank as dispatcher even when an assertion fails, so later tests on the
            // shared server get normal answers.
            bank.server().setDispatcher(bank);
        }
    }
}
