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
import ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment.RenameAutomaticPaymentActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_order_list.StandingOrdersFragment;
import ge.lb.mobilebank.presentation.main.cards.TransfersFragment;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Standing orders: the hub's "Automatic payments" opens the automatic payments (AutomaticPaymentsActivity), whose
 * standing orders page (StandingOrdersFragment) lists the orders the bank holds; an order opens its details
 * (AutomaticPaymentDetailsActivity), whose Delete, once confirmed, cancels it at the bank, and whose Edit renames it
 * (RenameAutomaticPaymentActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class StandingOrdersJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** From the drawer to the hub and "Automatic payments", then the first standing order: its details. */
    private static AutomaticPaymentDetailsActivity openFirstStandingOrder(String username, String password) {
        MainActivity main = TestApp.openAppAs(username, password);
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_transfers, 0);
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof TransfersFragment);
        main.findViewById(R.id.continueButton).performClick();
        AutomaticPaymentsActivity payments = Robolectric.buildActivity(AutomaticPaymentsActivity.class,
                nextScreen(main, AutomaticPaymentsActivity.class)).setup().get();
        Fragment[] page = new Fragment[1];
        await(() -> (page[0] = payments.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StandingOrdersFragment).findFirst().orElse(null)) != null
                && page[0].getView() != null
                && page[0].getView().<RecyclerView>findViewById(R.id.directDebitsRecyclerView).getChildCount() > 0);
        RecyclerView rows = page[0].getView().findViewById(R.id.directDebitsRecyclerView);
        assertEquals(List.of("Rent"), TestApp.texts(rows, R.id.tvServiceName));
        assertEquals(List.of("Levan Kapanadze"), TestApp.texts(rows, R.id.tvId));
        rows.getChildAt(0).performClick();
        return Robolectric.buildActivity(AutomaticPaymentDetailsActivity.class,
                nextScreen(payments, AutomaticPaymentDetailsActivity.class)).setup().get();
    }

    /** Delete from the details' menu, answering the confirmation with this button. */
    private static void delete(AutomaticPaymentDetailsActivity details, int answer) {
        shadowOf(details).clickMenuItem(R.id.menu_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(answer).performClick();
    }

    @Test
    public void aStandingOrderIsListedShownAndCancelledOnceTheDeleteIsConfirmed() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 500);
        bank.addStandingOrder("nino", "Rent", "GE33LB0000000000000009", "Levan Kapanadze", 350, "GEL");

        AutomaticPaymentDetailsActivity details = openFirstStandingOrder("nino", "SECRET-1");
        assertEquals("Levan Kapanadze", text(details, R.id.tv_receiver_name));
        delete(details, DialogInterface.BUTTON_POSITIVE);

        await(details::isFinishing);
        assertEquals(List.of(), bank.standingOrders("nino"));
    }

    @Test
    public void aDeleteNotConfirmedKeepsTheStandingOrder() throws Exception {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        bank.addAccount("giorgi", "GE22LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.addStandingOrder("giorgi", "Rent", "GE33LB0000000000000009", "Levan Kapanadze", 350, "GEL");

        AutomaticPaymentDetailsActivity details = openFirstStandingOrder("giorgi", "SECRET-2");
        delete(details, DialogInterface.BUTTON_NEGATIVE);

        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_receiver_name).getVisibility());
        assertEquals(1, bank.standingOrders("giorgi").size());
    }

    @Test
    public void aStandingOrderIsRenamedAndAnEmptyNameCannotBeSaved() throws Exception {
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Gelashvili");
        bank.addAccount("tamar", "GE44LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.addStandingOrder("tamar", "Rent", "GE33LB0000000000000009", "Levan Kapanadze", 350, "GEL");
        AutomaticPaymentDetailsActivity details = openFirstStandingOrder("tamar", "SECRET-3");

        shadowOf(details).clickMenuItem(R.id.menu_edit);
        RenameAutomaticPaymentActivity rename = Robolectric.buildActivity(RenameAutomaticPaymentActivity.class,
                nextScreen(details, RenameAutomaticPaymentActivity.class)).setup().get();
        assertEquals("Rent", text(rename, R.id.etCardName));
        rename.<EditText>findViewById(R.id.etRenameCard).setText("");
        assertFalse(rename.findViewById(R.id.bRenameConfirm).isEnabled());
        rename.<EditText>findViewById(R.id.etRenameCard).setText("Flat rent");
        rename.findViewById(R.id.bRenameConfirm).performClick();

        await(rename::isFinishing);
        assertEquals("Flat rent", bank.standingOrders("tamar").get(0).get("name"));
    }
}
