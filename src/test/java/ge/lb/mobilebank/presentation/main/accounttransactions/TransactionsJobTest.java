/*
 * Checks how transactions reach two screens, using one stub bank server for the whole class. The
 * received and transactionRequests helpers drain the server's request log and filter it, so each
 * test can count how many transaction calls the app made and with which Take parameter.
 * feedCallsAnswered drains the log until the dashboard's other feed calls have arrived. The first
 * test therefore counts every request since the app opened. The second test uses it to clear the
 * dashboard's calls before it opens the drawer's transactions screen.
 */
package ge.lb.mobilebank.presentation.main.accounttransactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.android.material.navigation.NavigationView;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.stubserver.BankServer;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The account feed's transactions: the dashboard shows the customer's latest transactions, newest first, and an
 * account's transaction list shows them a page at a time. The lists are read scrolling them, as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsJobTest {

    /**
     * Seconds in a day, matching the epoch-second timestamps passed to addTransaction.
     */
    private static final long DAY = 24 * 60 * 60;
    private static final long MAY_1_2024 = 1714521600L; // 00:00 UTC, in epoch seconds

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The requests the server received since the last call. */
    private static List<HttpUrl> received() throws InterruptedException {
        List<HttpUrl> urls = new ArrayList<>();
        // Polls with a 50 ms timeout until nothing more arrives. Each recorded request is removed
        // as it is taken, so a later call sees only newer requests.
        for (RecordedRequest r; (r = bank.server().takeRequest(50, TimeUnit.MILLISECONDS)) != null; ) {
            urls.add(r.getRequestUrl());
        }
        return urls;
    }

    private static List<HttpUrl> transactionRequests(List<HttpUrl> urls) {
        List<HttpUrl> found = new ArrayList<>();
        for (HttpUrl url : urls) {
            // Matches on the encoded path only, so the query (such as Take) does not affect the
            // match.
            if (url.encodedPath().equals("/api/transaction/V2/transactions")) {
                found.add(url);
            }
        }
        return found;
    }

    /** Waits until the feed's other calls (blocked amounts, banners, credit info) were made and answered. */
    private static List<HttpUrl> feedCallsAnswered() throws InterruptedException {
        List<HttpUrl> urls = new ArrayList<>();
        List<String> others = List.of("/api/transaction/V2/blocked-amounts", "/api/banner/V1/banner/banner-collection",
                "/api/configuration/V1/credit-info");
        // Each check drains new requests into urls and passes once all three paths have been seen,
        // in any order. The InterruptedException is rethrown unchecked because the lambda cannot
        // throw it.
        TestApp.await(() -> {
            try {
                urls.addAll(received());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return others.stream().allMatch(p -> urls.stream().anyMatch(u -> u.encodedPath().equals(p)));
        });
        // The log shows a request once it is made, not once it is answered. The pause, followed by
        // an await whose condition holds at once, gives the answers time to be handled before the
        // caller checks the screen.
        Thread.sleep(300);
        TestApp.await(() -> true);
        // Returns every request drained while waiting, transaction calls included, for the caller
        // to filter.
        return urls;
    }

    @Test
    public void theDashboardShowsTheLatestFiveTransactionsNewestFirst() throws Exception {
        bank.registerUser("levan", "SECRET-1", "Levan", "Kapanadze");
        int salary = bank.addAccount("levan", "GE44LB0000000000000001", "GEL", "DEBIT", "Salary", 500);
        int dollars = bank.addAccount("levan", "GE44LB0000000000000002", "USD", "CURRENT", "Dollars", 100);
        bank.addTransaction("levan", salary, -3, "GEL", "Bakery", MAY_1_2024);
        bank.addTransaction("levan", salary, -20, "GEL", "Pharmacy", MAY_1_2024 + DAY);
        bank.addTransaction("levan", salary, 1500, "GEL", "Salary for April", MAY_1_2024 + 2 * DAY);
        bank.addTransaction("levan", dollars, -12.5, "USD", "Online store", MAY_1_2024 + 3 * DAY);
        // Supermarket is an hour later on the same day as Taxi, so it must come first in the list.
        bank.addTransaction("levan", salary, -45.9, "GEL", "Supermarket", MAY_1_2024 + 4 * DAY + 3600);
        bank.addTransaction("levan", salary, -7, "GEL", "Taxi", MAY_1_2024 + 4 * DAY);
        // Clears anything recorded before login, so the counts below cover only what the app asks
        // for.
        received();

        MainActivity main = TestApp.openAppAs("levan", "SECRET-1");
        RecyclerView feed = main.findViewById(R.id.rv_accounts);
        TestApp.await(() -> TestApp.scrolledTexts(feed, R.id.transactionDescriptionText).size() == 5);

        // The five latest of both accounts, newest day first; the oldest one is left out.
        assertEquals(List.of("Supermarket", "Taxi", "Online store", "Salary for April", "Pharmacy"),
                TestApp.scrolledTexts(feed, R.id.transactionDescriptionText));
        // Amounts keep their sign and their own currency: the USD transaction shows as dollars,
        // not converted.
        assertEquals(List.of("-45.90 ₾", "-7.00 ₾", "-12.50 $", "1,500.00 ₾", "-20.00 ₾"),
                TestApp.scrolledTexts(feed, R.id.transactionAmountText));
        // Every call of the feed got an answer: no "Something went wrong" over the dashboard.
        List<HttpUrl> asked = transactionRequests(feedCallsAnswered());
        assertFalse(main.isErrorShown());
        // The dashboard's transaction request is still in the log, because nothing drained it
        // since login. Exactly one transactions call is allowed.
        assertEquals(1, asked.size());
        // The dashboard asks the server for five items instead of trimming a longer list itself.
        assertEquals("5", asked.get(0).queryParameter("Take"));
    }

    @Test
    public void theDrawersTransactionsItemListsTheWholeHistoryBeyondTheDashboardsFive() throws Exception {
        bank.registerUser("ana", "SECRET-2", "Ana", "Tsiklauri");
        // An account id, not the activity, which is named activity below.
        int main = bank.addAccount("ana", "GE55LB0000000000000001", "GEL", "DEBIT", "Main", 900);
        int dollars = bank.addAccount("ana", "GE55LB0000000000000002", "USD", "CURRENT", "Dollars", 10);
        for (int i = 1; i <= 6; i++) {
            // Payment i is dated (7 - i) days after the base. For example, Payment 1 falls on day
            // 6 and is the newest, and Payment 6 on day 1. Refund on day 0 is the oldest.
            bank.addTransaction("ana", main, -i, "GEL", "Payment " + i, MAY_1_2024 + (7 - i) * DAY);
        }
        bank.addTransaction("ana", dollars, 30, "USD", "Refund", MAY_1_2024);

        MainActivity activity = TestApp.openAppAs("ana", "SECRET-2");
        TestApp.await(() -> TestApp.scrolledTexts(activity.findViewById(R.id.rv_accounts), R.id.transactionDescriptionText).size() == 5);
        // Drains the dashboard's requests, so the received() below sees only what the transactions
        // screen asks for.
        feedCallsAnswered();
        // Triggers the drawer's menu item directly, as a tap on it would.
        activity.<NavigationView>findViewById(R.id.navigation_view).getMenu()
                .performIdentifierAction(R.id.nav_transactions, 0);
        TestApp.await(() -> activity.findViewById(R.id.recycler) != null
                && TestApp.scrolledTexts(activity.findViewById(R.id.recycler), R.id.transactionDescriptionText).size() == 7);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flContent)
                instanceof ge.lb.mobilebank.presentation.main.pass_dialog.TransactionsAndBlockedAmountsFragment);
        // Every transaction of every account, newest first, the two oldest included.
        assertEquals(List.of("Payment 1", "Payment 2", "Payment 3", "Payment 4", "Payment 5", "Payment 6", "Refund"),
                TestApp.scrolledTexts(activity.findViewById(R.id.recycler), R.id.transactionDescriptionText));
        // Index 6 is the last and oldest row, the dollar Refund.
        assertEquals("30.00 $", TestApp.scrolledTexts(activity.findViewById(R.id.recycler), R.id.transactionAmountText).get(6));
        assertFalse(activity.isErrorShown());
        List<HttpUrl> asked = transactionRequests(received());
        assertEquals(1, asked.size());
        // No Take parameter: the screen requests the full history rather than a page.
        assertEquals(null, asked.get(0).queryParameter("Take"));
    }
}
