/*
 * Checks the payment-orders screen against a stub bank that each test seeds with its own user,
 * account and orders, and reaches the screen through MainActivity after login. The first test
 * seeds two orders one day apart, expects them newest first, then opens the older one and checks
 * the receiver and sender IBANs on its details screen. The second seeds no orders and waits for
 * the empty view.
 */
package ge.lb.mobilebank.presentation.main.payment_orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.payment_order_details.PaymentOrderDetailsActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Payment orders: the transfers screen's payment orders list the customer's orders, newest first; one opens its
 * details. A customer without orders sees the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentOrdersJobTest {

    /**
     * A timestamp in seconds. The second order adds 86400 seconds (one day) to it, which makes
     * that order the newer one.
     */
    private static final long MAY_1_2024 = 1714521600L;

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The payment orders screen, as the transfers screen's payments item opens it. */
    private static PaymentOrdersActivity openPaymentOrders(String username, String password) {
        MainActivity main = TestApp.openAppAs(username, password);
        // The loop drains every intent the main screen started while opening, so the nextScreen
        // call below returns the one fired by start. The empty body is intended.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on opening
        }
        PaymentOrdersActivity.Companion.start(main, false);
        return Robolectric.buildActivity(PaymentOrdersActivity.class, TestApp.nextScreen(main)).setup().get();
    }

    @Test
    public void theOrdersListNewestFirstAndOneOpensItsDetails() throws Exception {
        bank.registerUser("gia", "SECRET-1", "Gia", "Kancheli");
        int salary = bank.addAccount("gia", "GE19LB0000000000000001", "GEL", "DEBIT", "Salary", 500);
        bank.addPaymentOrder("gia", salary, "GE00TB0000000000000009", "Rent Ltd", 400, "Rent for May", "Completed", MAY_1_2024);
        bank.addPaymentOrder("gia", salary, "GE00TB0000000000000008", "Tutor", 60, "Lessons", "Pending", MAY_1_2024 + 86400);
        PaymentOrdersActivity orders = openPaymentOrders("gia", "SECRET-1");
        RecyclerView rows = orders.findViewById(R.id.recyclerView);
        // Rows arrive from the bank asynchronously, so both descriptions must be present before
        // they are read.
        TestApp.await(() -> TestApp.texts(rows, R.id.taskDescription).size() == 2);

        // "Lessons" is one day newer, so newest first puts it before "Rent for May". The amounts
        // follow the same order, with two decimals and ₾.
        assertEquals(List.of("Lessons", "Rent for May"), TestApp.texts(rows, R.id.taskDescription));
        assertEquals(List.of("60.00 ₾", "400.00 ₾"), TestApp.texts(rows, R.id.amount));

        TestApp.await(() -> rows.getChildCount() >= 3);
        View rent = null;
        // The wanted row is found by its exact description rather than by a fixed child index. If
        // no child matched, rent would stay null and the tap below would fail.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestApp.texts(rows.getChildAt(i), R.id.taskDescription).equals(List.of("Rent for May"))) {
                rent = rows.getChildAt(i);
            }
        }
        TestApp.tap(rent);
        PaymentOrderDetailsActivity details = Robolectric.buildActivity(PaymentOrderDetailsActivity.class,
                TestApp.nextScreen(orders)).setup().get();
        // The details are filled after the screen opens, so the test waits for the receiver name
        // before reading the IBANs.
        TestApp.await(() -> "Rent Ltd".equals(TestApp.text(details, R.id.receiverNameText)));
        assertEquals("GE00TB0000000000000009", TestApp.text(details, R.id.receiverIbanText));
        assertEquals("GE19LB0000000000000001", TestApp.text(details, R.id.senderIbanText));
    }

    @Test
    public void withoutOrdersTheEmptyStateShows() throws Exception {
        bank.registerUser("eto", "SECRET-2", "Eto", "Kancheli");
        bank.addAccount("eto", "GE19LB0000000000000002", "GEL", "DEBIT", "Salary", 5);
        PaymentOrdersActivity orders = openPaymentOrders("eto", "SECRET-2");

        // The account exists but holds no orders; the test passes once the empty view becomes
        // visible.
        TestApp.await(() -> orders.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }
}
