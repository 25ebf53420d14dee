/*
 * Exercises listing, viewing, deleting and renaming standing orders and direct debits against one
 * stub bank shared by the whole class. Utility provider 7 is registered once and set to take
 * direct debits before any test runs, and customerWithDirectDebit seeds a debit against it. Each
 * test registers its own username, so the shared bank's data never leaks into another test's list
 * and the tests need no order. openFirst walks the UI from the main screen to the first row's
 * details, and delete answers the confirmation dialog. Results are checked both on screen and in
 * the bank's own lists.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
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
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.details.AutomaticPaymentDetailsActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.DirectDebitsFragment;
import ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment.RenameAutomaticPaymentActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_order_list.StandingOrdersFragment;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Standing orders and direct debits: the hub's "Automatic payments" opens the automatic payments
 * (AutomaticPaymentsActivity), whose standing orders page (StandingOrdersFragment) and direct debits page
 * (DirectDebitsFragment) list what the bank holds; a row opens its details (AutomaticPaymentDetailsActivity), whose
 * Delete, once confirmed, cancels it at the bank, and whose Edit renames it (RenameAutomaticPaymentActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class AutomaticPaymentsJobTest {

    /**
     * Never reset between tests; distinct usernames keep each test's standing orders and direct
     * debits apart.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // Provider id 7 must match the id that customerWithDirectDebit passes for its template and
        // debit.
        bank.addUtilityProvider(7, "Telasi", 0);
        // Done before any test registers a debit, since every direct debit here is against
        // provider 7.
        bank.takeDirectDebits(7);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** A customer paying electricity (Telasi subscriber 123456) by a 40 GEL direct debit from the main account. */
    private static void customerWithDirectDebit(String username, String password) {
        bank.registerUser(username, password, "Nino", "Beridze");
        // The IBAN's third character is the username length, so each customer gets a distinct
        // number: "eka" gives GE53LB0000000000000001 and "lasha" gives GE55LB0000000000000001. The
        // returned account id feeds the debit below.
        int account = bank.addAccount(username, "GE5" + username.length() + "LB0000000000000001", "GEL", "DEBIT", "Salary", 500);
        bank.addUtilityTemplate(username, 7, "123456");
        // The amount 40 is what the details later show as "40.00 ₾", and "123456" is what the list
        // shows as "ID: 123456".
        bank.addDirectDebit(username, "Electricity", 7, "123456", account, 40);
    }

    /** From the drawer to the hub and "Automatic payments", then the first row of this page (its name and subtitle): its details. */
    private static AutomaticPaymentDetailsActivity openFirst(String username, String password,
            Class<? extends Fragment> pageKind, String name, String subtitle) {
        MainActivity main = TestApp.openAppAs(username, password);
        TestApp.openTransfersHub(main);
        TestApp.tap(main.findViewById(R.id.continueButton));
        AutomaticPaymentsActivity payments = Robolectric.buildActivity(AutomaticPaymentsActivity.class,
                nextScreen(main, AutomaticPaymentsActivity.class)).setup().get();
        // A one-element array lets the waiting lambda store the page it finds, since a lambda can
        // capture only effectively final locals.
        Fragment[] page = new Fragment[1];
        // The checks run in order: the page of this kind must exist, then its view, then rows in
        // its list; both pages use the id directDebitsRecyclerView for their list.
        await(() -> (page[0] = payments.getSupportFragmentManager().getFragments().stream()
                .filter(pageKind::isInstance).findFirst().orElse(null)) != null
                && page[0].getView() != null
                && page[0].getView().<RecyclerView>findViewById(R.id.directDebitsRecyclerView).getChildCount() > 0);
        RecyclerView rows = page[0].getView().findViewById(R.id.directDebitsRecyclerView);
        // Each test seeds exactly one payment, so each list holds exactly one name and one
        // subtitle; a second row for the same user would fail here.
        assertEquals(List.of(name), TestApp.texts(rows, R.id.tvServiceName));
        assertEquals(List.of(subtitle), TestApp.texts(rows, R.id.tvId));
        TestApp.tap(rows.getChildAt(0));
        // The details screen is built from the intent the row tap started, read back through
        // nextScreen.
        return Robolectric.buildActivity(AutomaticPaymentDetailsActivity.class,
                nextScreen(payments, AutomaticPaymentDetailsActivity.class)).setup().get();
    }

    /** Delete from the details' menu, answering the confirmation with this button. */
    private static void delete(AutomaticPaymentDetailsActivity details, int answer) {
        TestApp.tapMenu(details, R.id.menu_delete);
        // Takes the latest dialog to be the delete confirmation; the cast fails if it is not an
        // AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestApp.tap(((AlertDialog) dialog).getButton(answer));
    }

    @Test
    public void aStandingOrderIsListedShownAndCancelledOnceTheDeleteIsConfirmed() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 500);
        bank.addStandingOrder("nino", "Rent", "GE33LB0000000000000009", "Levan Kapanadze", 350, "GEL");

        // For a standing order the row's subtitle is the receiver's name.
        AutomaticPaymentDetailsActivity details = openFirst("nino", "SECRET-1", StandingOrdersFragment.class, "Rent", "Levan Kapanadze");
        assertEquals("Levan Kapanadze", text(details, R.id.tv_receiver_name));
        delete(details, DialogInterface.BUTTON_POSITIVE);

        // A confirmed delete closes the details screen, and the bank's list for the user ends up
        // empty.
        await(details::isFinishing);
        assertEquals(List.of(), bank.standingOrders("nino"));
    }

    @Test
    public void aDeleteNotConfirmedKeepsTheStandingOrder() throws Exception {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        bank.addAccount("giorgi", "GE22LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.addStandingOrder("giorgi", "Rent", "GE33LB0000000000000009", "Levan Kapanadze", 350, "GEL");

        AutomaticPaymentDetailsActivity details = openFirst("giorgi", "SECRET-2", StandingOrdersFragment.class, "Rent", "Levan Kapanadze");
        delete(details, DialogInterface.BUTTON_NEGATIVE);

        // A negative answer leaves the details on screen, shown by the receiver's name still being
        // visible, and the bank keeps its one order.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_receiver_name).getVisibility());
        assertEquals(1, bank.standingOrders("giorgi").size());
    }

    @Test
    public void aStandingOrderIsRenamedAndAnEmptyNameCannotBeSaved() throws Exception {
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Gelashvili");
        bank.addAccount("tamar", "GE44LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.addStandingOrder("tamar", "Rent", "GE33LB0000000000000009", "Levan Kapanadze", 350, "GEL");
        AutomaticPaymentDetailsActivity details = openFirst("tamar", "SECRET-3", StandingOrdersFragment.class, "Rent", "Levan Kapanadze");

        TestApp.tapMenu(details, R.id.menu_edit);
        RenameAutomaticPaymentActivity rename = Robolectric.buildActivity(RenameAutomaticPaymentActivity.class,
                nextScreen(details, RenameAutomaticPaymentActivity.class)).setup().get();
        assertEquals("Rent", text(rename, R.id.etCardName));
        rename.<EditText>findViewById(R.id.etRenameCard).setText("");
        // An empty name keeps the confirm button disabled, so no blank name can reach the bank.
        assertFalse(rename.findViewById(R.id.bRenameConfirm).isEnabled());
        rename.<EditText>findViewById(R.id.etRenameCard).setText("Flat rent");
        TestApp.tap(rename.findViewById(R.id.bRenameConfirm));

        await(rename::isFinishing);
        // Standing orders keep their name under "name", while direct debits keep it under
        // "serviceName".
        assertEquals("Flat rent", bank.standingOrders("tamar").get(0).get("name"));
    }

    @Test
    public void aDirectDebitIsListedShownAndCancelledOnceTheDeleteIsConfirmed() throws Exception {
        customerWithDirectDebit("eka", "SECRET-4");

        // A direct debit's subtitle is "ID: " followed by its subscriber identifier.
        AutomaticPaymentDetailsActivity details = openFirst("eka", "SECRET-4", DirectDebitsFragment.class, "Electricity", "ID: 123456");
        assertEquals("Electricity", text(details, R.id.tv_payment_method));
        assertEquals("Telasi", text(details, R.id.provider_name));
        assertEquals("40.00 ₾", text(details, R.id.tv_debt_amount));
        // The sender shown is the account's name "Salary", not its IBAN.
        assertEquals("Salary", text(details, R.id.tv_sender_name));
        delete(details, DialogInterface.BUTTON_POSITIVE);

        await(details::isFinishing);
        assertEquals(List.of(), bank.directDebits("eka"));
    }

    @Test
    public void aDirectDebitIsRenamedAtTheBank() throws Exception {
        customerWithDirectDebit("dato", "SECRET-5");
        AutomaticPaymentDetailsActivity details = openFirst("dato", "SECRET-5", DirectDebitsFragment.class, "Electricity", "ID: 123456");

        TestApp.tapMenu(details, R.id.menu_edit);
        RenameAutomaticPaymentActivity rename = Robolectric.buildActivity(RenameAutomaticPaymentActivity.class,
                nextScreen(details, RenameAutomaticPaymentActivity.class)).setup().get();
        assertEquals("Electricity", text(rename, R.id.etCardName));
        rename.<EditText>findViewById(R.id.etRenameCard).setText("Home power");
        TestApp.tap(rename.findViewById(R.id.bRenameConfirm));

        await(rename::isFinishing);
        assertEquals("Home power", bank.directDebits("dato").get(0).get("serviceName"));
    }

    @Test
    public void aDirectDebitTheBankNoLongerHoldsIsNotDeletedAndTheScreenSaysSo() throws Exception {
        customerWithDirectDebit("lasha", "SECRET-6");
        AutomaticPaymentDetailsActivity details = openFirst("lasha", "SECRET-6", DirectDebitsFragment.class, "Electricity", "ID: 123456");
        // The debit is removed at the bank after the details have loaded, so the delete targets
        // one the bank no longer has.
        bank.directDebits("lasha").clear(); // cancelled at a branch meanwhile

        delete(details, DialogInterface.BUTTON_POSITIVE);

        // The bank's refusal is shown as a message, and the details screen stays open instead of
        // finishing.
        await(() -> "You have no such direct debit".equals(TestApp.shownMessage()));
        assertFalse(details.isFinishing());
    }
}
