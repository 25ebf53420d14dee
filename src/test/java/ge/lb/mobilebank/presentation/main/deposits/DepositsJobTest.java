/*
 * Exercises the deposits screens end to end against one BankServer shared by the class.
 * customerWithDeposit seeds a user with an account and a deposit opened at zero that then receives
 * two movements. openDeposit selects the dashboard's second tab, checks that exactly one deposit
 * is listed along with its balance, taps it, and waits until the details page shows its interest.
 * page() then finds the product pages among the child fragments of whatever sits in flContent. The
 * tests check the terms, the statement order, an empty amount for a zero movement, a piggy bank's
 * collected share, and the download notification for success and for a session the bank has ended.
 */
package ge.lb.mobilebank.presentation.main.deposits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.deposit.statement.DepositStatementFragment;
import ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details.DepositDetailsFragment;
import ge.lb.mobilebank.presentation.main.payments.bundles.PiggyBankDepositDetailsFragment;
import ge.lb.mobilebank.stubserver.BankServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Deposits: the dashboard's deposits page (DepositsFragment) lists the customer's deposits from the bank; tapping one
 * opens it among the customer's products (MyProductsFragment), whose details page (DepositDetailsFragment) shows its
 * terms and downloads them as a PDF (DownloadDepositDetailsWorker), and whose statement page
 * (DepositStatementFragment) lists its movements; a piggy bank's page (PiggyBankDepositDetailsFragment) shows its goal and
 * what the bank has collected towards it.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositsJobTest {

    /**
     * Shared by all tests; each uses a different username so accounts and deposits stay separate.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The product page of this kind that the products screen holds, or null. */
    private static Fragment page(MainActivity main, Class<? extends Fragment> kind) {
        Fragment products = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // Searches only one level down, among the children of the fragment in flContent.
        for (Fragment page : products.getChildFragmentManager().getFragments()) {
            // A page whose view is not created yet, or was destroyed, is skipped, so callers can
            // use getView() on the result directly.
            if (kind.isInstance(page) && page.getView() != null) {
                return page;
            }
        }
        // Null means "not there yet"; the await conditions poll on this.
        return null;
    }

    private static List<String> shown(View root, int id) {
        return TestApp.texts(root, id);
    }

    /** Logs in, opens the dashboard's deposits page and taps the only deposit; returns its details page. */
    private static View openDeposit(MainActivity main, String balance) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Waits for both tabs to exist before selecting index 1, the deposits page.
        TestApp.await(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        // Waits for exactly one row, so the two equality checks below read a fully loaded list.
        TestApp.await(() -> shown(main.findViewById(R.id.rvDeposits), R.id.tvDebitTitle).size() == 1);
        assertEquals(List.of("Holiday"), shown(main.findViewById(R.id.rvDeposits), R.id.tvDebitTitle));
        // The balance is formatted with a thousands separator and two decimals, e.g. 1000 + 250
        // shows as "1,250.00 ₾".
        assertEquals(List.of(balance), shown(main.findViewById(R.id.rvDeposits), R.id.tvDebitAmount));

        TestApp.tap(main.<RecyclerView>findViewById(R.id.rvDeposits).getChildAt(1));
        // The details view can exist before the bank's answer fills it, so this also waits for the
        // interest text to be non-empty.
        TestApp.await(() -> page(main, DepositDetailsFragment.class) != null
                && !String.join("", shown(page(main, DepositDetailsFragment.class).getView(), R.id.tvInterestValue)).isEmpty());
        return page(main, DepositDetailsFragment.class).getView();
    }

    /** A customer whose deposit took 1,000 ₾ and then 250 ₾. */
    private static long customerWithDeposit(String username) {
        TestApp.startWorkManager();
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        // Appending the username's length gives each user a different account number (nino 4,
        // levan 5, giorgi 6).
        bank.addAccount(username, "GE11LB000000000000000" + username.length(), "GEL", "DEBIT", "Salary", 500);
        // Opened at 0 with rate 9.5, which the details page shows as "9.50%". The listed balance
        // 1,250.00 comes from the two movements below.
        long depositId = bank.addDeposit(username, "Holiday", "Term deposit", "GEL", 0, 9.5);
        bank.addDepositMovement(username, depositId, 1_700_000_000L, 1000);
        // The later timestamp means the 250 movement comes first in the newest-first statement.
        bank.addDepositMovement(username, depositId, 1_710_000_000L, 250);
        return depositId;
    }

    private static String lastNotificationText() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification posted with id 10; null when none is posted yet, so the await
        // loops keep polling.
        Notification shown = shadowOf(manager).getNotification(10);
        return shown == null ? null : shadowOf(shown).getContentText().toString();
    }

    @Test
    public void theCustomerSeesTheDepositItsTermsAndStatementAndDownloadsItsDetails() throws Exception {
        customerWithDeposit("nino");
        MainActivity main = TestApp.openAppAs("nino", "SECRET-1");
        View details = openDeposit(main, "1,250.00 ₾");
        assertEquals(List.of("9.50%"), shown(details, R.id.tvInterestValue));

        // The statement page: the bank's movements, newest first.
        RecyclerView statement = page(main, DepositStatementFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits for both movements to be bound before comparing the order.
        TestApp.await(() -> TestApp.scrolledTexts(statement, R.id.amount).size() == 2);
        assertEquals(List.of("250.00 ₾", "1,000.00 ₾"), TestApp.scrolledTexts(statement, R.id.amount));

        // Obtained before the tap so the destination is in place before anything is written.
        ByteArrayOutputStream pdf = TestApp.nextDownload();
        TestApp.tap(details.findViewById(R.id.btnDownload));
        TestApp.await(() -> pdf.size() > 0);
        String saved = pdf.toString(StandardCharsets.UTF_8.name());
        // Passing saved as the message prints the whole file if the check fails. The PDF writes
        // the balance as "1250.0 GEL", unlike the screen's "1,250.00 ₾".
        assertTrue(saved, saved.startsWith("%PDF") && saved.contains("Deposit Holiday") && saved.contains("Balance 1250.0 GEL"));
        assertEquals(main.getString(R.string.download_complete), lastNotificationText());
    }

    @Test
    public void aStatementRowWithNoMoneyMovedShowsNoAmount() throws Exception {
        long depositId = customerWithDeposit("levan");
        // A third movement of zero with the latest timestamp: it lists first with an empty amount,
        // and the listed balance stays 1,250.00.
        bank.addDepositMovement("levan", depositId, 1_720_000_000L, 0);
        MainActivity main = TestApp.openAppAs("levan", "SECRET-1");
        openDeposit(main, "1,250.00 ₾");

        RecyclerView statement = page(main, DepositStatementFragment.class).getView().findViewById(R.id.recyclerView);
        TestApp.await(() -> TestApp.scrolledTexts(statement, R.id.amount).size() == 3);
        assertEquals(List.of("", "250.00 ₾", "1,000.00 ₾"), TestApp.scrolledTexts(statement, R.id.amount));
    }

    @Test
    public void aPiggyBanksPageShowsHowMuchOfItsGoalTheBankHasCollected() throws Exception {
        TestApp.startWorkManager();
        bank.registerUser("tamar", "SECRET-1", "Tamar", "Gelashvili");
        bank.addAccount("tamar", "GE11LB0000000000000009", "GEL", "DEBIT", "Salary", 500);
        // A goal of 2,000 with 500 collected; 500 / 2000 = 25, which the page shows as "25.00%".
        bank.addPiggyBank("tamar", "Holiday", 2000, 500, 50, "GE11LB0000000000000009");
        MainActivity main = TestApp.openAppAs("tamar", "SECRET-1");
        // The dashboard lists the piggy bank at its collected 500.00.
        openDeposit(main, "500.00 ₾");

        TestApp.await(() -> page(main, PiggyBankDepositDetailsFragment.class) != null
                && !String.join("", shown(page(main, PiggyBankDepositDetailsFragment.class).getView(),
                        R.id.collectedAmountText)).isEmpty()); // the bank's answer is in (the field is there, empty, before it)
        View piggyBank = page(main, PiggyBankDepositDetailsFragment.class).getView();
        assertEquals(List.of("25.00" + main.getString(R.string.percent_symbol)), shown(piggyBank, R.id.collectedPercentage));
        assertEquals(List.of("2,000.00 " + main.getString(R.string.gel_symbol)), shown(piggyBank, R.id.amountToBeCollectedValue));
        assertEquals(List.of("500.00 " + main.getString(R.string.gel_symbol)), shown(piggyBank, R.id.collectedAmountText));
    }

    @Test
    public void aDownloadTheBankRefusesEndsInTheFailedNotification() throws Exception {
        customerWithDeposit("giorgi");
        MainActivity main = TestApp.openAppAs("giorgi", "SECRET-1");
        View details = openDeposit(main, "1,250.00 ₾");

        // Ended only after the details page has loaded, so the download is the only request that
        // meets the ended session.
        bank.endSessions("giorgi"); // the bank no longer serves this session
        TestApp.tap(details.findViewById(R.id.btnDownload));
        // Waits for the failure text in the same notification slot the success test reads.
        TestApp.await(() -> main.getString(R.string.download_unsuccessful).equals(lastNotificationText()));
    }
}
