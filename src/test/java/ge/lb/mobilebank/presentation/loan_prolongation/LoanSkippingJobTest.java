package ge.lb.mobilebank.presentation.loan_prolongation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Skipping a loan payment: when the bank offers it, the main screen opens the offer (LoanProlongationActivity), and
 * the customer's answer goes to the bank (UpdateLoanSkippingUseCase → LoanApi.updateLoanSkippingResponse).
 */
@RunWith(RobolectricTestRunner.class)
public class LoanSkippingJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** A customer the bank offers to skip a payment opens the app; returns the offer screen it opens. */
    private static LoanProlongationActivity openOffer(String username) {
        bank.registerUser(username, "SECRET-1", "Levan", "Kapanadze");
        bank.addAccount(username, "GE44LB000000000000000" + username.length(), "GEL", "DEBIT", "Salary", 500);
        bank.offerLoanSkipping(username);
        MainActivity main = TestApp.openAppAs(username, "SECRET-1");
        Intent next = TestApp.nextScreen(main);
        assertEquals(LoanProlongationActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoanProlongationActivity.class, next).setup().get();
    }

    @Test
    public void acceptingTheOfferTellsTheBankAndClosesIt() throws Exception {
        LoanProlongationActivity offer = openOffer("levan");

        TestApp.tap(offer.findViewById(R.id.btnAccept));
        TestApp.await(offer::isFinishing);
        assertEquals(Integer.valueOf(1), bank.loanSkippingAnswer("levan"));
    }

    @Test
    public void anOfferTheBankNoLongerHoldsIsRefusedAndStaysOpen() throws Exception {
        LoanProlongationActivity offer = openOffer("ana");
        LoanProlongationActivity again = Robolectric.buildActivity(LoanProlongationActivity.class,
                new Intent(offer, LoanProlongationActivity.class)).setup().get();
        TestApp.tap(again.findViewById(R.id.btnDecline));
        TestApp.await(again::isFinishing);

        // The offer was answered on the other screen: this answer is refused.
        TestApp.tap(offer.findViewById(R.id.btnAccept));
        TestApp.await(() -> "The payment skipping offer is no longer open".equals(TestApp.shownMessage()));
        assertFalse(offer.isFinishing());
        assertEquals(Integer.valueOf(0), bank.loanSkippingAnswer("ana"));
    }
}
