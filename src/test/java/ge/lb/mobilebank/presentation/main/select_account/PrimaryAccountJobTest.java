/*
 * One Robolectric test. A customer with two accounts opens the app, and the account picker is
 * started for one stored account as the transfer screen starts it. The test taps the Everyday
 * row's badge, confirms the dialog, and waits until the stub server reports that account as
 * primary.
 */
package ge.lb.mobilebank.presentation.main.select_account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The primary account: in the account picker opened for a chosen account (as the transfer screen opens it), tapping
 * another account's "Make primary" badge and confirming makes it the primary one at the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class PrimaryAccountJobTest {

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
    public void aConfirmedAccountBecomesThePrimaryOne() throws Exception {
        bank.registerUser("nana", "SECRET-1", "Nana", "Ioseliani");
        int salary = bank.addAccount("nana", "GE22LB0000000000000001", "GEL", "DEBIT", "Salary", 100);
        int savings = bank.addAccount("nana", "GE22LB0000000000000002", "GEL", "CURRENT", "Everyday", 50);
        bank.addAccountServiceTowards("nana", salary, "TRN_INTERNAL", "PAY");
        MainActivity main = TestApp.openAppAs("nana", "SECRET-1");
        // Both accounts must be on the main screen before the stored accounts are read at the next
        // steps.
        TestApp.await(() -> TestApp.texts(main.findViewById(R.id.rv_accounts), R.id.tvDebitTitle).size() == 2);
        // Empties the queue of activities the main screen started while opening, so the next
        // started activity read afterwards is the picker.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on opening
        }
        // The chosen account comes from the repository's stored list, which the app filled while
        // loading the main screen.
        AccountModel chosen = TestApp.component().accountRepository().getStoredAccounts().get(0);

        // Launcher.start only records the intent; the picker is built from it on the next line.
        SelectAccountActivity.Launcher.start(main, "TRN_INTERNAL", false, 1, null, null, null, chosen, null, true, true,
                null, null, null, false, null, false, false, null);
        SelectAccountActivity picker = Robolectric.buildActivity(SelectAccountActivity.class, TestApp.nextScreen(main)).setup().get();
        RecyclerView rows = picker.findViewById(R.id.accountsRecycler);
        // Rows bind asynchronously, so the test waits until the Everyday name is among the
        // rendered names.
        TestApp.await(() -> TestApp.texts(rows, R.id.tvAccountName).contains("Everyday"));

        // Keeps the child row whose only account-name text is exactly Everyday; if no row matches,
        // it stays null and the tap below throws.
        View everyday = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (TestApp.texts(rows.getChildAt(i), R.id.tvAccountName).equals(List.of("Everyday"))) {
                everyday = rows.getChildAt(i);
            }
        }
        TestApp.tap(everyday.findViewById(R.id.tv_item_account_badge));
        // The badge opens a confirmation dialog, and its positive button sends the change.
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.await(() -> bank.isPrimary("nana", savings));

        // Once the server makes the new account primary, the previous one is no longer primary.
        assertFalse(bank.isPrimary("nana", salary));
        assertTrue(bank.isPrimary("nana", savings));
    }
}
