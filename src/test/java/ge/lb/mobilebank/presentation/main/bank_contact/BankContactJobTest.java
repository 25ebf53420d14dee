/*
 * Checks what the contact screen opened from the main screen's menu shows, using one stub bank
 * server shared by both tests. A user with an assigned personal banker sees the banker's name,
 * position, mobile and email. A user without one sees the bank's phone, and the mobile field is
 * hidden. Each test registers its own user on the server; openContact then logs in, waits for the
 * bank's answer, taps the menu item and builds the screen that was started.
 */
package ge.lb.mobilebank.presentation.main.bank_contact;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Bank contact: the main screen's contact menu item shows the customer's personal banker as the bank names them;
 * a customer without one sees the bank's own contact, without a mobile number.
 */
@RunWith(RobolectricTestRunner.class)
public class BankContactJobTest {

    /**
     * Started once before the tests and stopped after all of them, so each user a test registers
     * stays on the server for the rest of the class; this is why each test uses its own username.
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

    /** Opens the app and taps the contact item once the main screen has the bank's answer. */
    private static BankContactActivity openContact(String username, String password) {
        MainActivity main = TestApp.openAppAs(username, password);
        // Drains every screen the main screen started while opening, so that nextScreen below gets
        // the contact screen's intent rather than an earlier one.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on opening
        }
        // The tap waits until the presenter holds the bank's contact answer, which is the data the
        // contact screen is checked against.
        TestApp.await(() -> main.presenter.getBankContact() != null);
        TestApp.tapMenu(main, R.id.menu_contact);
        // setup() takes the built screen from creation to resumed, so its views are filled before
        // the assertions read them.
        return Robolectric.buildActivity(BankContactActivity.class, TestApp.nextScreen(main, BankContactActivity.class)).setup().get();
    }

    @Test
    public void theContactItemShowsThePersonalBanker() throws Exception {
        bank.registerUser("natia", "SECRET-1", "Natia", "Kobakhidze");
        bank.addAccount("natia", "GE13LB0000000000000001", "GEL", "DEBIT", "Main", 1);
        bank.assignPersonalBanker("natia", "Giorgi", "Maisuradze", "+995599123456", "g.maisuradze@bank.example");

        BankContactActivity contact = openContact("natia", "SECRET-1");

        assertEquals("Giorgi Maisuradze", TestApp.text(contact, R.id.tvName));
        assertEquals("Personal banker", TestApp.text(contact, R.id.tvPosition));
        assertEquals("+995599123456", TestApp.text(contact, R.id.tvMobilePhone));
        assertEquals("g.maisuradze@bank.example", TestApp.text(contact, R.id.tvEmail));
    }

    @Test
    public void withoutAPersonalBankerTheBanksContactShows() throws Exception {
        bank.registerUser("gela", "SECRET-2", "Gela", "Abuladze");
        bank.addAccount("gela", "GE13LB0000000000000002", "GEL", "DEBIT", "Main", 1);

        BankContactActivity contact = openContact("gela", "SECRET-2");

        assertEquals("Call the bank", TestApp.text(contact, R.id.tvContactInfo));
        assertEquals("+995322000000", TestApp.text(contact, R.id.tvBankPhone));
        // The mobile field is GONE, so it takes no room at all, rather than showing empty text.
        assertEquals(View.GONE, contact.findViewById(R.id.tvMobilePhone).getVisibility());
    }
}
