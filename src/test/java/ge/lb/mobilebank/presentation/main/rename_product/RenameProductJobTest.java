/*
 * Robolectric tests that drive the rename screen against one stub bank server, which starts before
 * the first test and stops after the last, so every test adds its own user and products. Each test
 * logs in, reaches My products, and opens the rename screen from a product card's menu. It then
 * types a name, confirms, and waits for the screen to finish. Only then does it check the bank:
 * for an account it reads the recorded HTTP request itself, and for a loan, deposit or investment
 * it reads the name the server now stores.
 */
package ge.lb.mobilebank.presentation.main.rename_product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.Menu;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.ProductModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.injection.MyProductsJobTest;
import ge.lb.mobilebank.presentation.main.product.presenter.ProductFragment;
import ge.lb.mobilebank.stubserver.BankServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Renaming a product: a product card's "Rename" menu item; the new name reaches the bank (an account's by its own
 * request, a loan's, a deposit's and an investment's by their own). An empty name can't be saved.
 */
@RunWith(RobolectricTestRunner.class)
public class RenameProductJobTest {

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
    public void theNewNameReachesTheBank() throws Exception {
        bank.registerUser("sopo", "SECRET-1", "Sopo", "Chikovani");
        // The id the server assigned is kept to compare with the accountId field of the request
        // body below.
        int id = bank.addAccount("sopo", "GE10LB0000000000000001", "GEL", "DEBIT", "Salary", 60);
        MainActivity main = MyProductsJobTest.openMyProducts("sopo", "SECRET-1");
        // Robolectric records an activity start instead of performing it, so the rename screen is
        // built here from the intent that tapping the card's rename item produced.
        RenameProductActivity rename = Robolectric.buildActivity(RenameProductActivity.class,
                MyProductsJobTest.tapCardMenu(main, R.id.rename)).setup().get();
        // The rename screen shows the product's current name before anything is typed.
        assertEquals("Salary", TestApp.text(rename, R.id.etCardName));

        // No name: nothing to save.
        rename.<EditText>findViewById(R.id.etRenameCard).setText("R");
        // Typing a letter and then clearing it checks the button state after an edit, not just the
        // screen's initial state.
        rename.<EditText>findViewById(R.id.etRenameCard).setText("");
        assertFalse(rename.findViewById(R.id.bRenameConfirm).isEnabled());
        rename.<EditText>findViewById(R.id.etRenameCard).setText("Rent money");
        // Drains every request already recorded, such as the product loading, polling 50 ms at a
        // time until none is left. Without this, the takeRequest after the tap would return an
        // earlier call instead of the rename.
        while (bank.server().takeRequest(50, TimeUnit.MILLISECONDS) != null) {
        }
        TestApp.tap(rename.findViewById(R.id.bRenameConfirm));
        // The screen closing marks the end of the save, so the request must already be on the
        // server.
        TestApp.await(rename::isFinishing);

        RecordedRequest sent = bank.server().takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/api/account/V2/account/property/friendlyname", sent.getRequestUrl().encodedPath());
        // Gson parses a JSON object into a Map and every JSON number into a Double, hence the
        // Number cast for accountId.
        Map<?, ?> body = new Gson().fromJson(sent.getBody().readUtf8(), Map.class);
        assertEquals("GE10LB0000000000000001", body.get("iban"));
        assertEquals(id, ((Number) body.get("accountId")).intValue());
        assertEquals("Rent money", body.get("friendlyName"));
    }

    @Test
    public void anInvestmentsNewNameReachesTheBank() throws Exception {
        bank.registerUser("dachi", "SECRET-2", "Dachi", "Chikovani");
        bank.addAccount("dachi", "GE10LB0000000000000002", "GEL", "DEBIT", "Salary", 60);
        long fund = bank.addInvestment("dachi", "Growth fund", "GEL", 1000, 9);
        // Type 5 selects the investment card among the account and investment cards shown.
        rename(MyProductsJobTest.openMyProducts("dachi", "SECRET-2"), 5, "Growth fund", "Retirement");
        assertEquals("Retirement", bank.investmentName("dachi", fund));
    }

    @Test
    public void aLoansNewNameReachesTheBank() throws Exception {
        bank.registerUser("irma", "SECRET-3", "Irma", "Chikovani");
        bank.addAccount("irma", "GE10LB0000000000000003", "GEL", "DEBIT", "Salary", 60);
        bank.addLoan("irma", "L-77", "Car loan", "GEL", 8000, 12, 5, "GE10LB0000000000000003");

        rename(MyProductsJobTest.openMyProducts("irma", "SECRET-3"), 2, "Car loan", "Family car");
        assertEquals("Family car", bank.loanName("L-77"));
    }

    @Test
    public void aDepositsNewNameReachesTheBank() throws Exception {
        bank.registerUser("gvanca", "SECRET-4", "Gvanca", "Chikovani");
        bank.addAccount("gvanca", "GE10LB0000000000000004", "GEL", "DEBIT", "Salary", 60);
        long deposit = bank.addDeposit("gvanca", "Savings", "Term deposit", "GEL", 3000, 8);

        rename(MyProductsJobTest.openMyProducts("gvanca", "SECRET-4"), 3, "Savings", "Holidays");
        assertEquals("Holidays", bank.depositName("gvanca", deposit));
    }

    /** Renames the product card of this type (2 loan, 3 deposit, 5 investment) from its menu, as a customer does. */
    private static void rename(MainActivity main, int type, String name, String newName) {
        // A one-element array lets the polling lambda store the fragment it finds, since a
        // captured local variable cannot be reassigned.
        Fragment[] card = new Fragment[1];
        // Polls until the content fragment has a ProductFragment child whose KEY_PRODUCT argument
        // has the wanted type; orElse(null) makes the condition false, so the wait keeps going
        // until the cards load.
        TestApp.await(() -> (card[0] = main.getSupportFragmentManager().findFragmentById(R.id.flContent)
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof ProductFragment
                        && f.requireArguments().<ProductModel>getParcelable("KEY_PRODUCT").getType() == type)
                .findFirst().orElse(null)) != null);
        // A PopupMenu is used only to supply a real Menu that can create an item with the rename
        // id; the item goes straight to the card's click handler and the popup is never shown.
        Menu menu = new PopupMenu(main, card[0].getView()).getMenu();
        ((ProductFragment) card[0]).onMenuItemClick(menu.add(0, R.id.rename, 0, ""));
        // The rename screen is built from the intent the main activity started in response to the
        // menu click.
        RenameProductActivity rename = Robolectric.buildActivity(RenameProductActivity.class, TestApp.nextScreen(main)).setup().get();
        assertEquals(name, TestApp.text(rename, R.id.etCardName));

        rename.<EditText>findViewById(R.id.etRenameCard).setText(newName);
        TestApp.tap(rename.findViewById(R.id.bRenameConfirm));
        TestApp.await(rename::isFinishing);
    }
}
