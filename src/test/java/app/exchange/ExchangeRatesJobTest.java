package app.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Exchange rates and the calculator as a visitor gets them from the login screen's drawer: the rates pager
 * (app.exchange.rates) with its rate list page (app.exchange.rates2) and the calculator inside it, through
 * ExchangeRepository's public endpoints to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeRatesJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        bank.setRate("USD", "US Dollar", 2.68, 2.75);
        bank.setRate("EUR", "Euro", 2.90, 3.02);
        bank.setRate("GBP", "Pound Sterling", 3.35, 3.49);
        bank.setRate("TRY", "Turkish Lira", 0.07, 0.09);
        bank.setDiscountRate("USD", 2.69, 2.73);
        bank.addRateHistory("USD", System.currentTimeMillis() / 1000 - 86_400, 2.70); // yesterday's official rate
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The login screen a visitor gets, with the drawer's "Rates" entry tapped. */
    private static UnauthorizedActivity openRates() {
        SplashRoutingTest.launch(SplashActivity.class);
        Intent opened = SplashRoutingTest.launch(SplashActivity.class);
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        login.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_rates, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    private static String text(UnauthorizedActivity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void aVisitorOpensTheRatesFromTheLoginDrawerAndSeesTheBanksBuyAndSellRates() {
        UnauthorizedActivity screen = openRates();
        TestApp.await(() -> "2.7500".equals(text(screen, R.id.tvUsdSellRate)));

        assertEquals("2.6800", text(screen, R.id.tvUsdBuyRate));
        assertEquals("2.6900", text(screen, R.id.tvUsdBuyRateDiscount));
        assertEquals("2.7300", text(screen, R.id.tvUsdSellRateDiscount));
        // Each summary rate stands in a row with its currency and its word, the standard rate before the mobile one.
        assertEquals(List.of("USD", "Buy", "2.6800", "2.6900"), texts((View) screen.findViewById(R.id.tvUsdBuyRate).getParent(), new ArrayList<>()));
        assertEquals(List.of("Sell", "2.7500", "2.7300"), texts((View) screen.findViewById(R.id.tvUsdSellRate).getParent(), new ArrayList<>()));
        assertEquals("2.9000", text(screen, R.id.tvEurBuyRate));
        assertEquals("3.0200", text(screen, R.id.tvEurSellRate));
        assertEquals("3.3500", text(screen, R.id.tvGbpBuyRate));
        assertEquals("3.4900", text(screen, R.id.tvGbpSellRate));
        // The list: USD, EUR and GBP with their official (center) rate, every other currency with buy and sell.
        RecyclerView list = screen.findViewById(R.id.rvRates);
        assertTrue(texts(list, new ArrayList<>()).contains("2.7150")); // USD's center rate
        assertTrue(texts(list, new ArrayList<>()).contains("0.0150")); // and its change since yesterday
        TestApp.await(() -> screen.<ImageView>findViewById(R.id.ivFlagUSD).getDrawable() != null); // its flag
        // In the phone's window all six rows (two headers, three official rates, the lira) are laid out, one line
        // for each official rate.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, list.getChildCount());
        assertTrue(list.getChildAt(1).getHeight() < 2 * list.getChildAt(0).getHeight()); // USD's row against a header's line
        List<String> shown = texts(list, new ArrayList<>());
        int lira = shown.indexOf("TRY"); // its official rate and change, then its buy and sell rates each after its word
        assertEquals(List.of("Buy", "0.0700", "Sell", "0.0900"), shown.subList(lira + 4, lira + 8));
    }

    @Test
    public void theCalculatorConvertsEitherWayAtTheBanksRate() {
        UnauthorizedActivity screen = openRates();
        TestApp.await(() -> text(screen, R.id.tvStandardRate) != null && !text(screen, R.id.tvStandardRate).isEmpty());
        // A visitor changes lari into dollars, which the bank sells at 2.75.
        assertEquals("GEL", text(screen, R.id.tvSelectedBuyCurrency));
        assertEquals("USD", text(screen, R.id.tvSelectedSellCurrency));
        // Each currency stands on the line of its amount.
        assertEquals(screen.findViewById(R.id.tvSelectedBuyCurrency).getParent(), screen.findViewById(R.id.etBuyValue).getParent());
        assertEquals(screen.findViewById(R.id.tvSelectedSellCurrency).getParent(), screen.findViewById(R.id.etSellValue).getParent());
        assertEquals("1 USD = 2.7500 GEL", text(screen, R.id.tvStandardRate));
        // Offline (no session), converting into an account is not offered.
        assertEquals(View.GONE, screen.findViewById(R.id.btnConvert).getVisibility());

        screen.<EditText>findViewById(R.id.etBuyValue).setText("275");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100.00", text(screen, R.id.etSellValue));

        // Typing the dollars wanted gives the lari to pay.
        screen.<EditText>findViewById(R.id.etSellValue).setText("10");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("27.50", text(screen, R.id.etBuyValue));
    }
}
