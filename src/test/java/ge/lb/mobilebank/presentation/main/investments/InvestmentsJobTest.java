/*
 * Checks the dashboard's investments tab and the investment screen it leads to, using a stub bank
 * server that all tests in the class share and that is stopped once after them. The test seeds a
 * user, an account and two investments with statement entries, and logs in. It then waits for the
 * investments tab, compares the listed names and balances, and taps the growth fund's row. Finally
 * it checks the product pager's interest rate and the statement's amounts.
 */
package ge.lb.mobilebank.presentation.main.investments;

import static org.junit.Assert.assertEquals;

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
import ge.lb.mobilebank.presentation.main.investment.InvestmentPagerAdapter;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Investments: the dashboard's investments tab lists the customer's investments; the first of two opens in My Products with its
 * statement (what was deposited and the interest received) and its details.
 */
@RunWith(RobolectricTestRunner.class)
public class InvestmentsJobTest {

    /**
     * Set once before any test runs and shared by all of them, so each test seeds its own user and
     * products.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Runs once after the last test in the class.
        bank.stop();
    }

    @Test
    public void anInvestmentFromTheDashboardShowsItsStatementAndDetails() throws Exception {
        bank.registerUser("saba", "SECRET-1", "Saba", "Kvaratskhelia");
        bank.addAccount("saba", "GE20LB0000000000000001", "GEL", "DEBIT", "Salary", 10);
        // addInvestment returns the investment's id, which links the statement entries below to
        // this fund.
        long fund = bank.addInvestment("saba", "Growth fund", "GEL", 5000, 11);
        // The fund's two entries: a deposit of 5000 with no interest, then 45.8 of interest with
        // no deposit.
        bank.addInvestmentStatement(fund, 1714521600L, 5000, 0);
        bank.addInvestmentStatement(fund, 1717200000L, 0, 45.8);
        long bonds = bank.addInvestment("saba", "Bond fund", "GEL", 2000, 7);
        bank.addInvestmentStatement(bonds, 1714521600L, 2000, 0);
        MainActivity main = TestApp.openAppAs("saba", "SECRET-1");
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The tabs appear after the screen loads, so reading tab 1 before two tabs exist could
        // fail.
        TestApp.await(() -> tabs.getTabCount() == 2);
        assertEquals(main.getString(R.string.investments), tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        // The null check comes first because the list's view may not exist until the tab has been
        // selected.
        TestApp.await(() -> main.findViewById(R.id.rvInvestments) != null
                && TestApp.texts(main.findViewById(R.id.rvInvestments), R.id.tvAccountName).size() == 2);
        assertEquals(List.of("Growth fund", "Bond fund"), TestApp.texts(main.findViewById(R.id.rvInvestments), R.id.tvAccountName));
        // Balances use a thousands separator and two decimals, so 5000 shows as "5,000.00 ₾".
        assertEquals(List.of("5,000.00 ₾", "2,000.00 ₾"), TestApp.texts(main.findViewById(R.id.rvInvestments), R.id.tvAccountBalance));

        RecyclerView rows = main.findViewById(R.id.rvInvestments);
        for (int i = 0; i < rows.getChildCount(); i++) { // the first investment's row (the header row comes before it)
            // Rows are matched by their name text rather than by index; the loop carries on after
            // the tap.
            if (TestApp.texts(rows.getChildAt(i), R.id.tvAccountName).equals(List.of("Growth fund"))) {
                TestApp.tap(rows.getChildAt(i));
            }
        }
        // The adapter check makes sure the pager shows an investment rather than another product,
        // and exactly one rate text means its page has been filled.
        TestApp.await(() -> main.findViewById(R.id.productTabsPager) != null
                && main.<ViewPager>findViewById(R.id.productTabsPager).getAdapter() instanceof InvestmentPagerAdapter
                && TestApp.texts(main.findViewById(R.id.productTabsPager), R.id.interestRateText).size() == 1);
        // The rate of 11 given to addInvestment is shown with two decimals.
        assertEquals(List.of("11.00%"), TestApp.texts(main.findViewById(R.id.productTabsPager), R.id.interestRateText));
        RecyclerView statement = main.findViewById(R.id.productTabsPager).findViewById(R.id.rcvDeposits);
        TestApp.await(() -> TestApp.scrolledTexts(statement, R.id.txvAmount).size() == 2);
        // The entry added second (45.80) is listed before the 5,000.00 deposit.
        assertEquals(List.of("45.80 ₾", "5,000.00 ₾"), TestApp.scrolledTexts(statement, R.id.txvAmount));
    }
}
