/*
 * Opens the logged-in main screen on its rates page and its history tab, and checks the shown
 * values against rates set on a shared bank server. The general rates, the USD discount and the
 * history are set once for the class, while each test registers its own user for anything
 * customer-specific. Screens load asynchronously, so each step waits for its view or value before
 * asserting.
 */
package app.exchange;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Rates for a logged-in customer: the main drawer's rates (ExchangeRatesFragment) come from the customer's rate
 * endpoints (ExchangeService.getExchangeRates → user-exchange-rates), which carry the customer's own discount; the
 * history tab (ExchangeHistoryFragment) charts the bank's past rates of the currencies the customer ticks.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerRatesJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // The arguments are code, name, buy and sell: the first test expects USD buy 2.6800 and
        // sell 2.7500 from 2.68 and 2.75.
        bank.setRate("USD", "US Dollar", 2.68, 2.75);
        bank.setRate("EUR", "Euro", 2.90, 3.02);
        bank.setRate("GBP", "Pound Sterling", 3.35, 3.49);
        // The general USD discount. For the first test's customer, their own rate replaces it on
        // screen, so 2.7000/2.7200 shows instead of 2.6900/2.7300.
        bank.setDiscountRate("USD", 2.69, 2.73);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    @Test
    public void aCustomerSeesTheBanksRatesWithTheirOwnDiscount() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 500);
        // This customer's USD rates, expected in the discount fields with four decimals, as 2.7000
        // and 2.7200.
        bank.setCustomerRate("nino", "USD", 2.70, 2.72);

        MainActivity main = TestApp.openAppAs("nino", "SECRET-1");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_rates, 0);
        // Both parts are needed: the view can exist before the customer's rate has loaded into it.
        TestApp.await(() -> main.findViewById(R.id.tvUsdBuyRateDiscount) != null
                && "2.7000".equals(TestApp.text(main, R.id.tvUsdBuyRateDiscount)));

        assertEquals("2.7200", TestApp.text(main, R.id.tvUsdSellRateDiscount));
        assertEquals("2.6800", TestApp.text(main, R.id.tvUsdBuyRate));
        assertEquals("2.7500", TestApp.text(main, R.id.tvUsdSellRate));
        assertEquals("3.0200", TestApp.text(main, R.id.tvEurSellRate));
    }

    @Test
    public void theHistoryTabChartsTheLastWeeksRatesOfTheChosenCurrency() throws Exception {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        bank.addAccount("giorgi", "GE22LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        // Seconds since the epoch, the unit the history offsets below use; 86400 is one day.
        long now = System.currentTimeMillis() / 1000;
        bank.addRateHistory("USD", now - 30 * 86400, 2.60); // a month ago: outside the week
        bank.addRateHistory("USD", now - 3 * 86400, 2.70);
        bank.addRateHistory("USD", now - 86400, 2.72);
        // EUR has history but its box is never ticked, so the chart must hold one data set only.
        bank.addRateHistory("EUR", now - 86400, 2.95);

        MainActivity main = TestApp.openAppAs("giorgi", "SECRET-2");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_rates, 0);
        TestApp.await(() -> main.findViewById(R.id.tlTabs) != null);
        TabLayout tabs = main.findViewById(R.id.tlTabs);
        // The history tab is found by its localized title, not by a fixed position.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (main.getString(R.string.history).contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        TestApp.await(() -> main.findViewById(R.id.firstCurrencyCheckBox) != null);
        main.<CheckBox>findViewById(R.id.firstCurrencyCheckBox).setChecked(true); // USD
        LineChart chart = main.findViewById(R.id.historyChart);
        // Exactly one data set is expected: the one for the ticked currency.
        TestApp.await(() -> chart.getData() != null && chart.getData().getDataSets().size() == 1);

        List<Float> rates = new ArrayList<>();
        for (Entry point : ((LineDataSet) chart.getData().getDataSets().get(0)).getValues()) {
            rates.add(point.getY());
        }
        // Only the two points from the last week, oldest first; the 2.60 from thirty days ago is
        // excluded.
        assertEquals(List.of(2.70f, 2.72f), rates);
    }
}
