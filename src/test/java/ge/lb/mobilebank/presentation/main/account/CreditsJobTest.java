/*
 * Drives the dashboard's credit cards tab end to end against one stub bank server, started before
 * and stopped after all tests of the class. The test gives a customer one debit and two credit
 * accounts and logs in. It then switches to the second tab and reads the rows and the total
 * through the list's views. It toggles the balance icon twice and taps a card, which must land in
 * My Products with the credit tab adapter.
 */
package ge.lb.mobilebank.presentation.main.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import com.google.android.material.tabs.TabLayout;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.injection.MyProductsFragment;
import ge.lb.mobilebank.presentation.main.product_tabs.credit.CreditTabsAdapter;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Credit cards: the dashboard's credit cards tab lists the customer's credit cards with their total, which the
 * balance switch hides and shows; a card opens in My Products with its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditsJobTest {

    /**
     * Shared by every test in the class, so usernames must differ between tests.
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

    @Test
    public void theCreditCardsTabListsTheCardsAndOneOpensInMyProducts() throws Exception {
        bank.registerUser("rezo", "SECRET-1", "Rezo", "Gabriadze");
        bank.addAccount("rezo", "GE17LB0000000000000001", "GEL", "DEBIT", "Salary", 90);
        int gold = bank.addAccount("rezo", "GE17LB0000000000000002", "GEL", "CREDIT", "Gold card", 1200);
        bank.addAccount("rezo", "GE17LB0000000000000003", "USD", "CREDIT", "Travel card", 100);
        // Terms are set only for the Gold card, which is the card the test opens at the end.
        bank.setCreditCardTerms("rezo", gold, 2000, 24);
        MainActivity main = TestApp.openAppAs("rezo", "SECRET-1");
        // The tab is selected by index, so the wait makes sure both tabs exist before index 1 is
        // used.
        TestApp.await(() -> main.<TabLayout>findViewById(R.id.tabLayout).getTabCount() == 2);

        main.<TabLayout>findViewById(R.id.tabLayout).getTabAt(1).select();
        // The list may not exist right after the tab is selected, so the null check guards the row
        // count.
        TestApp.await(() -> main.findViewById(R.id.rv_credits_list) != null
                && TestApp.texts(main.findViewById(R.id.rv_credits_list), R.id.tvDebitTitle).size() == 2);
        // The debit "Salary" account must not appear; only the two CREDIT accounts are listed.
        assertEquals(List.of("Gold card", "Travel card"), TestApp.texts(main.findViewById(R.id.rv_credits_list), R.id.tvDebitTitle));
        assertEquals(List.of("1,200.00 ₾", "100.00 $"), TestApp.texts(main.findViewById(R.id.rv_credits_list), R.id.tvDebitAmount));
        // The total is in lari and includes the dollar card: 1,470 minus the Gold card's 1,200
        // leaves 270 ₾ for the 100 $ card.
        assertEquals(List.of("1,470.00 ₾"), TestApp.texts(main.findViewById(R.id.rv_credits_list), R.id.tvTotalAmount));

        // The balance switch hides the total and shows it again.
        View list = main.findViewById(R.id.rv_credits_list);
        TestApp.tap(list.findViewById(R.id.balance_icon));
        // A hidden total reads as an empty string, not as a missing view.
        assertEquals(List.of(""), TestApp.texts(list, R.id.tvTotalAmount));
        TestApp.tap(list.findViewById(R.id.balance_icon));
        assertEquals(List.of("1,470.00 ₾"), TestApp.texts(list, R.id.tvTotalAmount));

        // The final assertion expects the child at index 1 to be the Gold card row.
        TestApp.tap(main.<RecyclerView>findViewById(R.id.rv_credits_list).getChildAt(1));
        TestApp.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof MyProductsFragment
                && main.findViewById(R.id.productTabsPager) != null
                && main.<ViewPager>findViewById(R.id.productTabsPager).getAdapter() instanceof CreditTabsAdapter);
        assertTrue(TestApp.texts(main.findViewById(R.id.productsPager), R.id.tvTitle).contains("Gold card"));
    }
}
