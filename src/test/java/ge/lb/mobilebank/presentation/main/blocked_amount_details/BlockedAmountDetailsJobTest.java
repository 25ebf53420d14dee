package ge.lb.mobilebank.presentation.main.blocked_amount_details;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.injection.MyProductsJobTest;
import ge.lb.mobilebank.stubserver.BankServer;

/** Blocked amounts: an account's held card payment in My Products opens its details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class BlockedAmountDetailsJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The row (a view that reacts to taps) showing this text in the view with this id, or null. */
    private static View row(View root, int id, String text) {
        for (View v : root.getTouchables()) {
            if (v.findViewById(id) instanceof TextView && ((TextView) v.findViewById(id)).getText().toString().equals(text)) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void aHeldPaymentShowsWhereAndHowMuch() throws Exception {
        bank.registerUser("nika", "SECRET-1", "Nika", "Lomia");
        int salary = bank.addAccount("nika", "GE18LB0000000000000001", "GEL", "DEBIT", "Salary", 300);
        bank.addBlockedAmount("nika", salary, 45.3, "GEL", "Fuel station", 1714521600L);
        MainActivity main = MyProductsJobTest.openMyProducts("nika", "SECRET-1");
        TestApp.await(() -> row(main.findViewById(R.id.productTabsPager), R.id.tvTransactionLocationId, "Fuel station") != null);

        row(main.findViewById(R.id.productTabsPager), R.id.tvTransactionLocationId, "Fuel station").performClick();
        BlockedAmountDetailsActivity details = Robolectric.buildActivity(BlockedAmountDetailsActivity.class,
                TestApp.nextScreen(main)).setup().get();

        assertEquals("Fuel station", TestApp.text(details, R.id.tvLocation));
        assertEquals("45.30 ₾", TestApp.text(details, R.id.tvBlockedAmount));
        assertEquals("01/05/2024", TestApp.text(details, R.id.tvDate));
    }
}
