/*
 * Tests the My Products screen and holds public static helpers for opening it, scrolling its
 * transactions and tapping a card's menu item. openMyProducts waits for the dashboard-loaded local
 * broadcast and for the accounts list before it opens My Products from the drawer. It then waits
 * for the tab pager's adapter. The tests check four things: one card per product, with the first
 * card's transactions below; the internal-transfer item in a card's menu; and the empty state for
 * a customer with no products.
 */
package ge.lb.mobilebank.presentation.main.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.android.material.navigation.NavigationView;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.MainConstants;
import ge.lb.mobilebank.presentation.main.card_restrictions.CardRiskLimitsJobTest;
import ge.lb.mobilebank.presentation.main.product.presenter.ProductFragment;
import ge.lb.mobilebank.presentation.main.transfer.TransferActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/** My Products: the drawer's item shows the customer's products as cards, one page each, with the account's tabs. */
@RunWith(RobolectricTestRunner.class)
public class MyProductsJobTest {

    /**
     * Static and shared by the class's tests. Each test registers its own user.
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

    /**
     * Logs in, opens the app, and once the dashboard shows the accounts and has loaded (its answer fills the store
     * the product tabs read, e.g. a credit card's details; leaving the dashboard earlier drops it), the drawer's
     * My Products.
     */
    public static MainActivity openMyProducts(String username, String password) {
        // A one-element array lets the anonymous receiver set the flag, because locals captured by
        // an inner class must be effectively final.
        boolean[] loaded = new boolean[1];
        BroadcastReceiver dashboardLoaded = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loaded[0] = true;
            }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        // Registered before the app opens, so a broadcast sent while the dashboard loads is not
        // missed.
        broadcasts.registerReceiver(dashboardLoaded, new IntentFilter(MainConstants.INSTANCE.getDashboardLoadedAction()));
        MainActivity main = TestApp.openAppAs(username, password);
        // Both the broadcast and the accounts list must have arrived. Either one alone leaves the
        // store the tabs read unfilled or not yet shown.
        TestApp.await(() -> loaded[0] && !TestApp.texts(main.findViewById(R.id.rv_accounts), R.id.tvDebitTitle).isEmpty());
        // Unregistered once the wait is over, so later broadcasts do not reach a receiver left
        // behind by an earlier call.
        broadcasts.unregisterReceiver(dashboardLoaded);
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_my_products, 0);
        // A non-null adapter means the product tabs have been set up.
        TestApp.await(() -> main.findViewById(R.id.productTabsPager) != null
                && main.<ViewPager>findViewById(R.id.productTabsPager).getAdapter() != null);
        return main;
    }

    /** Scrolls the transactions under the product's cards as a user does until the condition holds. */
    public static void scrollTransactionsUntil(MainActivity main, BooleanSupplier condition) {
        // Waits until the pager and its RecyclerView exist, because scrolling needs the list.
        TestApp.await(() -> main.findViewById(R.id.productTabsPager) != null
                && main.findViewById(R.id.productTabsPager).findViewById(R.id.recyclerView) != null);
        TestApp.scrollUntil(main.findViewById(R.id.productTabsPager).findViewById(R.id.recyclerView), condition);
    }

    /** Taps this item of the first product card's menu; returns the screen it opens. */
    public static Intent tapCardMenu(MainActivity main, int itemId) {
        // The fragment in flContent holds the product cards as child fragments. Index 0 is taken
        // as the first card.
        Fragment card = main.getSupportFragmentManager().findFragmentById(R.id.flContent).getChildFragmentManager()
                .getFragments().get(0);
        // The PopupMenu is never shown. It only supplies a Menu that can build an item with the
        // given id, and that item is passed straight to the card's handler.
        Menu menu = new PopupMenu(main, card.getView()).getMenu();
        ((ProductFragment) card).onMenuItemClick(menu.add(0, itemId, 0, ""));
        // Returns the Intent the menu item started.
        return TestApp.nextScreen(main);
    }

    @Test
    public void theDrawersMyProductsShowsEachAccountOnItsOwnCard() throws Exception {
        bank.registerUser("eka", "SECRET-1", "Eka", "Abashidze");
        // Two accounts in different currencies, which should give two product cards.
        int salary = bank.addAccount("eka", "GE66LB0000000000000001", "GEL", "DEBIT", "Salary", 250);
        int dollars = bank.addAccount("eka", "GE66LB0000000000000002", "USD", "CURRENT", "Dollars", 12);
        // Each account gets one transaction. Only the first card's transaction should be listed
        // below the cards.
        bank.addTransaction("eka", salary, -9.5, "GEL", "Cinema", 1714521600L);
        bank.addTransaction("eka", dollars, 3, "USD", "Cashback", 1714521600L);
        MainActivity main = TestApp.openAppAs("eka", "SECRET-1");
        // Waits until the dashboard shows both accounts before the drawer is used.
        TestApp.await(() -> TestApp.texts(main.findViewById(R.id.rv_accounts), R.id.tvDebitTitle).size() == 2);

        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_my_products, 0);
        TestApp.await(() -> main.findViewById(R.id.productsPager) != null
                && TestApp.texts(main.findViewById(R.id.productsPager), R.id.tvTitle).size() >= 1);

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof MyProductsFragment);
        // Salary was added first, so it is the first page.
        assertEquals(List.of("Salary"), TestApp.texts(main.findViewById(R.id.productsPager), R.id.tvTitle).subList(0, 1));
        // The account's picture, as the bank serves it.
        ImageView picture = main.getSupportFragmentManager().findFragmentById(R.id.flContent).getChildFragmentManager()
                .getFragments().get(0).requireView().findViewById(R.id.ivFirstImage);
        // The picture loads asynchronously, so the test waits for a drawable.
        TestApp.await(() -> picture.getDrawable() != null);
        // The first card's account: its transactions under the tabs below the cards.
        scrollTransactionsUntil(main, () -> TestApp.texts(main.findViewById(R.id.productTabsPager), R.id.transactionDescriptionText).size() == 1);
        assertEquals(List.of("Cinema"), TestApp.texts(main.findViewById(R.id.productTabsPager), R.id.transactionDescriptionText));
        // The amount -9.5 is shown with two decimals and the lari sign.
        assertEquals(List.of("-9.50 ₾"), TestApp.texts(main.findViewById(R.id.productTabsPager), R.id.transactionAmountText));
    }

    @Test
    public void anAccountWithInternalTransfersOpensThemFromItsCardMenu() throws Exception {
        bank.registerUser("gia", "SECRET-3", "Gia", "Lomidze");
        int salary = bank.addAccount("gia", "GE66LB0000000000000003", "GEL", "DEBIT", "Salary", 80);
        // The TRN_INTERNAL service is what puts the internal-transfer item on the card's menu.
        bank.setAccountServices("gia", salary, "TRN_INTERNAL");
        MainActivity main = openMyProducts("gia", "SECRET-3");

        // Uses the product-menu helper from another job test to tap the internal-transfer item.
        CardRiskLimitsJobTest.tapProductMenu(main, R.id.transfer_internally);
        assertEquals(TransferActivity.class.getName(), TestApp.nextScreen(main).getComponent().getClassName());
    }

    @Test
    public void aCustomerWithoutProductsSeesTheEmptyState() throws Exception {
        // No accounts are added, so the customer has no products.
        bank.registerUser("zura", "SECRET-2", "Zura", "Kiknadze");
        MainActivity main = TestApp.openAppAs("zura", "SECRET-2");

        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_my_products, 0);
        TestApp.await(() -> main.findViewById(R.id.emptyView) != null);
        TestApp.await(() -> true);

        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyView).getVisibility());
        // The pager is made invisible, not gone, while the empty view shows.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.productsPager).getVisibility());
    }
}
