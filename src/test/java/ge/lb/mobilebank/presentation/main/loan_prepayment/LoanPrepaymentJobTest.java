package ge.lb.mobilebank.presentation.main.loan_prepayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Loans and their complete prepayment: the dashboard's loans page (LoansFragment) lists the customer's loans from
 * the bank, and the prepayment screen (opened with LoanPrepaymentActivity.start, as the product screen does) shows the
 * loan and the amounts the bank calculates as due today; confirming pays the loan off at the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanPrepaymentJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** Opens the prepayment screen of the loan with the intent the app's start helper builds. */
    private static LoanPrepaymentActivity openPrepayment(MainActivity main, String loanId) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened before
        }
        LoanPrepaymentActivity.Companion.start(main, loanId);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoanPrepaymentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoanPrepaymentActivity.class, intent).setup().get();
    }

    /** The texts that the views with this id show in the loans list, top to bottom. */
    private static List<String> loansShown(MainActivity main, int id) {
        return TestApp.texts(main.findViewById(R.id.rvLoans), id);
    }

    /** The paths of the requests the server received since the last call. */
    private static List<String> received() throws InterruptedException {
        List<String> paths = new ArrayList<>();
        for (RecordedRequest r; (r = bank.server().takeRequest(50, TimeUnit.MILLISECONDS)) != null; ) {
            if (!r.getRequestUrl().encodedPath().startsWith("/images/")) // product pictures
            paths.add(r.getMethod() + " " + r.getRequestUrl().encodedPath());
        }
        return paths;
    }

    @Test
    public void theCustomerSeesTheBanksPrepaymentAmountsAndConfirmingPaysTheLoanOff() throws Exception {
        bank.registerUser("levan", "SECRET-1", "Levan", "Kapanadze");
        bank.addAccount("levan", "GE44LB0000000000000001", "GEL", "DEBIT", "Salary", 5000);
        // 1,200 ₾ at 18 % a year and 5 ₾ a month commission
        bank.addLoan("levan", "LN-1001", "Car loan", "GEL", 1200, 18, 5, "GE44LB0000000000000001");

        MainActivity main = TestApp.openAppAs("levan", "SECRET-1");
        TestApp.await(() -> loansShown(main, R.id.tvDebitTitle).size() == 1);
        assertEquals(List.of("Car loan"), loansShown(main, R.id.tvDebitTitle));
        assertEquals(List.of("1,200.00 ₾"), loansShown(main, R.id.tvDebitAmount));
        received();

        LoanPrepaymentActivity screen = openPrepayment(main, "LN-1001");
        TestApp.await(() -> text(screen, R.id.tvSum).length() > 0);
        assertEquals("Car loan", text(screen, R.id.tvLoanName));
        assertEquals("1,200.00 ₾", text(screen, R.id.tvLoanOutstanding));
        assertEquals("Salary", text(screen, R.id.tvAccountName));
        // As the bank calculated them: the principal, a month's interest (1,200 × 18 % / 12) and the commission;
        // no penalty, so its row is hidden.
        assertEquals("1,200.00 ₾", text(screen, R.id.tvPrincipalDebt));
        assertEquals("18.00 ₾", text(screen, R.id.tvInterest));
        assertEquals("5.00 ₾", text(screen, R.id.tvCommission));
        assertEquals(View.GONE, screen.findViewById(R.id.tvPenalty).getVisibility());
        assertEquals("1,223.00 ₾", text(screen, R.id.tvSum));
        assertEquals(List.of("GET /api/loan/V1/calculation/prepayment-calculated"), received());

        TestApp.tap(screen.findViewById(R.id.btnConfirm));
        Intent next = SplashRoutingTest.nextScreen(screen);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ApproveResultModel result = next.getParcelableExtra("transfer_result_main");
        assertEquals("Pending", result.getStatus());
        assertEquals(0.0, bank.loanPrincipal("LN-1001"), 0.001);
        List<String> paths = received();
        assertEquals("GET /api/loan/V1/payments/prepayment/operation", paths.get(0));
        assertTrue(paths.get(1), paths.get(1).matches("POST /api/loan/V1/payments/[0-9a-f-]+/prepayment"));
    }

    @Test
    public void aLoanWithNothingLeftToPrepayIsRefusedAndNoAmountsAreShown() throws Exception {
        bank.registerUser("ana", "SECRET-2", "Ana", "Tsereteli");
        bank.addAccount("ana", "GE55LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.addLoan("ana", "LN-2001", "Repaid loan", "GEL", 0, 12, 0, "GE55LB0000000000000001");
        MainActivity main = TestApp.openAppAs("ana", "SECRET-2");
        TestApp.await(() -> loansShown(main, R.id.tvDebitTitle).size() == 1);

        LoanPrepaymentActivity screen = openPrepayment(main, "LN-2001");
        TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("The loan has no outstanding principal", message.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.mlDetails).getVisibility());
        assertEquals("", text(screen, R.id.tvSum));
    }
}
