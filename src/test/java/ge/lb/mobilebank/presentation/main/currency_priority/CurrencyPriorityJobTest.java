/*
 * A Robolectric test that opens a multi-currency account's priority screen from the My products
 * card menu, reorders the two currencies as a drag would, and checks the request that Confirm
 * sends. The screen is reached through the My products test's helpers. Server requests and started
 * activities from earlier steps are drained first, so that only what Confirm causes is read
 * afterwards.
 */
package ge.lb.mobilebank.presentation.main.currency_priority;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.injection.MyProductsJobTest;
import ge.lb.mobilebank.stubserver.BankServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Currency priority: a multi-currency account's card menu orders its currencies; the new order reaches the bank. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyPriorityJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    @Test
    public void dollarsDraggedFirstReachTheBankFirst() throws Exception {
        bank.registerUser("irakli", "SECRET-1", "Irakli", "Tsereteli");
        bank.addAccount("irakli", "GE12LB0000000000000001", "GEL", "DEBIT", "Salary", 100);
        // Two accounts with the same IBAN but different currencies make up one multi-currency
        // account with two rows.
        bank.addAccount("irakli", "GE12LB0000000000000001", "USD", "DEBIT", "Salary", 40);
        MainActivity main = MyProductsJobTest.openMyProducts("irakli", "SECRET-1");
        CurrencyPriorityActivity screen = Robolectric.buildActivity(CurrencyPriorityActivity.class,
                MyProductsJobTest.tapCardMenu(main, R.id.currency_priority)).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rvCurrencyPriority);
        TestApp.await(() -> TestApp.texts(rows, R.id.tv_currency_priority_item).size() == 2);
        assertEquals(List.of("GEL", "USD"), TestApp.texts(rows, R.id.tv_currency_priority_item));
        assertEquals(List.of("1.", "2."), TestApp.texts(rows, R.id.tv_number_currency_priority_item));

        // What dragging the dollars' cell onto the lari's does (the screen's touch callback).
        CurrencyPriorityAdapter adapter = (CurrencyPriorityAdapter) rows.getAdapter();
        // The swap and the two move notifications are what the screen's touch callback calls for
        // this drag. Their positions are the adapter's own, so they do not match the two list
        // indices one to one.
        adapter.swapItems(3, 1);
        adapter.notifyItemMoved(3, 1);
        adapter.notifyItemMoved(2, 3);
        TestApp.await(() -> TestApp.texts(rows, R.id.tv_currency_priority_item).equals(List.of("USD", "GEL")));
        // Empties the server's request queue, stopping after 50 ms with no request, so the next
        // takeRequest returns the request that Confirm sent.
        while (bank.server().takeRequest(50, TimeUnit.MILLISECONDS) != null) {
        }
        // Discards intents already started, so nextScreen returns the one that Confirm starts.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // what the main screen started meanwhile
        }
        TestApp.tap(screen.findViewById(R.id.btnConfirm));
        Intent next = TestApp.nextScreen(screen);

        RecordedRequest sent = bank.server().takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/api/account/V2/account/SetAccountCurrencyPriorities", sent.getRequestUrl().encodedPath());
        // The orders are zero-based and follow the new list: USD at 0, GEL at 1.
        assertEquals("{\"iban\":\"GE12LB0000000000000001\",\"accountCurrencies\":[{\"order\":0,\"currency\":\"USD\"},"
                + "{\"order\":1,\"currency\":\"GEL\"}]}", sent.getBody().readUtf8());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
