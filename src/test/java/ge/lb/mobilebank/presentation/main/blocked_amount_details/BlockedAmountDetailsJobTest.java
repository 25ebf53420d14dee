/*
 * Checks held payment amounts on two screens against a stub bank server shared by both tests. The
 * first is the details of a held payment opened from an account in My Products. The second is the
 * drawer's transactions pager, whose second page lists holds and whose filter screen narrows them
 * to one card. row finds a tappable view by the text it shows, and each started screen is built by
 * hand from the intent the main screen queued.
 */
package ge.lb.mobilebank.presentation.main.blocked_amount_details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;

import com.google.android.material.navigation.NavigationView;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.blocked_amounts.filter.BlockedAmountsFilterActivity;
import ge.lb.mobilebank.presentation.main.blockedamounts.BlockedAmountsFragment;
import ge.lb.mobilebank.presentation.main.injection.MyProductsJobTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Blocked amounts: an account's held card payment in My Products opens its details; the drawer's transactions screen
 * lists the held amounts, and its filter narrows them to one card.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockedAmountDetailsJobTest {

    /**
     * Shared by both tests, so each registers its own user.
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

    /** The row (a view that reacts to taps) showing this text in the view with this id, or null. */
    private static View row(View root, int id, String text) {
        // getTouchables lists the views under root that take touches, and the first whose view
        // with that id is a TextView showing exactly this text is returned; rows not yet laid out
        // aren't found, so callers wait on it.
        for (View v : root.getTouchables()) {
            if (v.findViewById(id) instanceof TextView && ((TextView) v.findViewById(id)).getText().toString().equals(text)) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void aHeldPaymentShowsWhereAndHowMuch() throws Exception {
        bank.registerUser("nika", "SECRET-1", "Nika", "Lomia");
        int salary = bank.addAccount("nika", "GE18LB0000000000000001", "GEL", "DEBIT", "Salary", 300);
        // 45.3 appears on the details screen below as "45.30 ₾": two decimals and the lari sign.
        bank.addBlockedAmount("nika", salary, 45.3, "GEL", "Fuel station", 1714521600L);
        MainActivity main = MyProductsJobTest.openMyProducts("nika", "SECRET-1");
        TestApp.await(() -> row(main.findViewById(R.id.productTabsPager), R.id.tvTransactionLocationId, "Fuel station") != null);

        TestApp.tap(row(main.findViewById(R.id.productTabsPager), R.id.tvTransactionLocationId, "Fuel station"));
        BlockedAmountDetailsActivity details = Robolectric.buildActivity(BlockedAmountDetailsActivity.class,
                TestApp.nextScreen(main)).setup().get();

        assertEquals("Fuel station", TestApp.text(details, R.id.tvLocation));
        assertEquals("45.30 ₾", TestApp.text(details, R.id.tvBlockedAmount));
        assertEquals("01/05/2024", TestApp.text(details, R.id.tvDate));
    }

    @Test
    public void theDrawersBlockedAmountsNarrowToOneCard() throws Exception {
        bank.registerUser("ia", "SECRET-2", "Ia", "Lomia");
        int salary = bank.addAccount("ia", "GE18LB0000000000000002", "GEL", "DEBIT", "Salary", 300);
        // addCard returns the card's id, which ties each hold below to its card.
        String visa = bank.addCard("ia", salary, "Visa", "4111 **** **** 1111", false);
        String master = bank.addCard("ia", salary, "Master", "5222 **** **** 2222", false);
        bank.addCardBlockedAmount("ia", salary, visa, 12, "Bakery", 1714521600L);
        bank.addCardBlockedAmount("ia", salary, master, 30, "Cinema", 1714521600L);
        MainActivity main = TestApp.openAppAs("ia", "SECRET-2");
        // The drawer is used only after the accounts list is filled, that is, once the main screen
        // has loaded.
        TestApp.await(() -> !TestApp.texts(main.findViewById(R.id.rv_accounts), R.id.tvDebitTitle).isEmpty());
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_transactions, 0);
        TestApp.await(() -> main.findViewById(R.id.vpTransactionsAndBlockedAmounts) != null);
        // Page 1 of the pager holds the blocked amounts; false skips the scroll animation.
        main.<ViewPager>findViewById(R.id.vpTransactionsAndBlockedAmounts).setCurrentItem(1, false);
        View tabs = main.findViewById(R.id.vpTransactionsAndBlockedAmounts);
        TestApp.await(() -> TestApp.texts(tabs, R.id.title).containsAll(List.of("Bakery", "Cinema")));
        Fragment list = main.getSupportFragmentManager().findFragmentById(R.id.flContent).getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof BlockedAmountsFragment).findFirst().get();
        // Drains what the main screen started on opening, so nextScreen below gets the filter's
        // intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on opening
        }

        // Calls the fragment's handler directly with a fake menu item, with no toolbar involved.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.filter));
        BlockedAmountsFilterActivity filter = Robolectric.buildActivity(BlockedAmountsFilterActivity.class,
                TestApp.nextScreen(main)).setup().get();
        Spinner cards = filter.findViewById(R.id.spinner);
        // Three entries for two cards; position 2 is the entry that leaves only Cinema, the Master
        // card's hold, after confirming.
        TestApp.await(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 3);
        cards.setSelection(2);
        TestApp.tap(filter.findViewById(R.id.btnConfirm));
        // The filter's answer, as the list's own request (1) gets it.
        list.onActivityResult(1, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        TestApp.await(() -> !TestApp.texts(tabs, R.id.title).contains("Bakery"));

        // The day's header and the one card's hold.
        assertEquals("Cinema", TestApp.texts(tabs, R.id.title).get(1));
    }
}
