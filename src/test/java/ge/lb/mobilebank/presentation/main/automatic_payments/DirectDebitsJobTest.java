package ge.lb.mobilebank.presentation.main.automatic_payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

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
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.DirectDebitsFragment;
import ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment.RenameAutomaticPaymentActivity;
import ge.lb.mobilebank.presentation.main.cards.TransfersFragment;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Direct debits: the automatic payments (AutomaticPaymentsActivity) open on the direct debits page
 * (DirectDebitsFragment), which lists the direct debits the bank holds; one opens its details
 * (AutomaticPaymentDetailsActivity), whose Delete, once confirmed, cancels it at the bank, and whose Edit renames it
 * (RenameAutomaticPaymentActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class DirectDebitsJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        bank.addUtilityProvider(7, "Telasi", 0);
        bank.takeDirectDebits(7);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** A customer paying electricity (Telasi subscriber 123456) by a 40 GEL direct debit from the main account. */
    private static void customerWithDirectDebit(String username, String password) {
        bank.registerUser(username, password, "Nino", "Beridze");
        int account = bank.addAccount(username, "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 500);
        bank.addUtilityTemplate(username, 7, "123456");
        bank.addDirectDebit(username, "Electricity", 7, "123456", account, 40);
    }

    /** From the drawer to the hub and "Automatic payments", then the first direct debit: its details. */
    private static AutomaticPaymentDetailsActivity openFirstDirectDebit(String username, String password) {
        MainActivity main = TestApp.openAppAs(username, password);
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_transfers, 0);
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof TransfersFragment);
        main.findViewById(R.id.continueButton).performClick();
        AutomaticPaymentsActivity payments = Robolectric.buildActivity(AutomaticPaymentsActivity.class,
                nextScreen(main, AutomaticPaymentsActivity.class)).setup().get();
        Fragment[] page = new Fragment[1];
        await(() -> (page[0] = payments.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DirectDebitsFragment).findFirst().orElse(null)) != null
                && page[0].getView() != null
                && page[0].getView().<RecyclerView>findViewById(R.id.directDebitsRecyclerView).getChildCount() > 0);
        RecyclerView rows = page[0].getView().findViewById(R.id.directDebitsRecyclerView);
        assertEquals(List.of("Electricity"), TestApp.texts(rows, R.id.tvServiceName));
        assertEquals(List.of("ID: 123456"), TestApp.texts(rows, R.id.tvId));
        rows.getChildAt(0).performClick();
        return Robolectric.buildActivity(AutomaticPaymentDetailsActivity.class,
                nextScreen(payments, AutomaticPaymentDetailsActivity.class)).setup().get();
    }

    /** Delete from the details' menu, confirmed. */
    private static void delete(AutomaticPaymentDetailsActivity details) {
        shadowOf(details).clickMenuItem(R.id.menu_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aDirectDebitIsListedShownAndCancelledOnceTheDeleteIsConfirmed() throws Exception {
        customerWithDirectDebit("nino", "SECRET-1");

        AutomaticPaymentDetailsActivity details = openFirstDirectDebit("nino", "SECRET-1");
        assertEquals("Electricity", text(details, R.id.tv_payment_method));
        assertEquals("Telasi", text(details, R.id.provider_name));
        assertEquals("40.00 ₾", text(details, R.id.tv_debt_amount));
        assertEquals("Salary", text(details, R.id.tv_sender_name));
        delete(details);

        await(details::isFinishing);
        assertEquals(List.of(), bank.directDebits("nino"));
    }

    @Test
    public void aDirectDebitIsRenamedAtTheBank() throws Exception {
        customerWithDirectDebit("tamar", "SECRET-3");
        AutomaticPaymentDetailsActivity details = openFirstDirectDebit("tamar", "SECRET-3");

        shadowOf(details).clickMenuItem(R.id.menu_edit);
        RenameAutomaticPaymentActivity rename = Robolectric.buildActivity(RenameAutomaticPaymentActivity.class,
                nextScreen(details, RenameAutomaticPaymentActivity.class)).setup().get();
        assertEquals("Electricity", text(rename, R.id.etCardName));
        rename.<EditText>findViewById(R.id.etRenameCard).setText("Home power");
        rename.findViewById(R.id.bRenameConfirm).performClick();

        await(rename::isFinishing);
        assertEquals("Home power", bank.directDebits("tamar").get(0).get("serviceName"));
    }

    @Test
    public void aDirectDebitTheBankNoLongerHoldsIsNotDeletedAndTheScreenSaysSo() throws Exception {
        customerWithDirectDebit("giorgi", "SECRET-2");
        AutomaticPaymentDetailsActivity details = openFirstDirectDebit("giorgi", "SECRET-2");
        bank.directDebits("giorgi").clear(); // cancelled at a branch meanwhile

        delete(details);

        await(() -> "You have no such direct debit".equals(TestApp.shownMessage()));
        assertFalse(details.isFinishing());
    }
}
