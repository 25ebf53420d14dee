package ge.lb.mobilebank.presentation.main.offers.term_deposit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.info.TermDepositInfoActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The offers list and opening a term deposit: the drawer's offers page (OffersFragment) shows the deposits the bank
 * lets the customer open with the loan and card offers; the term deposit's card opens its terms
 * (TermDepositInfoActivity: limits, rates and effective rates from the bank).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TermDepositJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    private static List<String> offers(MainActivity main, int list) {
        return TestApp.texts(main.findViewById(list), R.id.offerTitle);
    }

    @Test
    public void theOffersListOpensTheTermDepositsTermsFromTheBank() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 5000);
        bank.offerDepositProduct(3007, "Term deposit", 500, 100000, 1.5);
        bank.addDepositRate(3007, "GEL", 6, 9);
        bank.addDepositRate(3007, "GEL", 12, 11);
        bank.addDepositRate(3007, "USD", 12, 3);

        MainActivity main = TestApp.openAppAs("nino", "SECRET-1");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_offers, 0);
        TestApp.await(() -> offers(main, R.id.depositsRecycler).size() == 2);
        assertEquals(List.of(main.getString(R.string.piggy_bank_deposit_title), main.getString(R.string.term_deposit)),
                offers(main, R.id.depositsRecycler));
        assertEquals(List.of(main.getString(R.string.consumer_loan_title), main.getString(R.string.mb_loan_title),
                main.getString(R.string.mortgage_loan_title)), offers(main, R.id.loansRecycler));

        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened before
        }
        main.<RecyclerView>findViewById(R.id.depositsRecycler).getChildAt(1).findViewById(R.id.offerCard).performClick();
        Intent next = TestApp.nextScreen(main);
        assertEquals(TermDepositInfoActivity.class.getName(), next.getComponent().getClassName());
        TermDepositInfoActivity info = Robolectric.buildActivity(TermDepositInfoActivity.class, next).setup().get();
        TestApp.await(() -> TestApp.texts(info.findViewById(R.id.tdLlRates), R.id.textView).size() == 2);

        // The best rate per currency, and the effective rate of a year's deposit with monthly interest.
        assertEquals(List.of(info.getString(R.string.interest_rate_per_currency, "GEL", "11.00"),
                info.getString(R.string.interest_rate_per_currency, "USD", "3.00")),
                TestApp.texts(info.findViewById(R.id.tdLlRates), R.id.textView));
        assertEquals(List.of(info.getString(R.string.cancellation_rate, "GEL", "11.57"),
                info.getString(R.string.cancellation_rate, "USD", "3.04")),
                TestApp.texts(info.findViewById(R.id.tdLlEffectivePricingInfo), R.id.textView));
        assertEquals(info.getString(R.string.basic_condition_4, 500), TestApp.text(info, R.id.tdTvMaxAmount));
    }
}
