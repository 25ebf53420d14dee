/*
 * Robolectric tests of the home dashboard, each seeding the shared stub bank server with one
 * user's accounts, messages, offers or holds and then opening the app as that user. Rows are read
 * through shown and row, and rows below the window are reached with scrollUntil. The received
 * helper drains the server's request log, so calling it before an action and again after shows
 * which endpoints that action used. Some tests then call the accounts fragment's display methods
 * directly, passing lists as the bank's next answers would, and check that the rows around the
 * changed group keep their order. TestApp.settle runs after each test and before reads that follow
 * redraws.
 */
package ge.lb.mobilebank.presentation.main.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel;
import ge.lb.mobilebank.data.models.business.notification.NotificationModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.accounts.item.AccountItem;
import ge.lb.mobilebank.presentation.main.accounts.item.AccountsFragment;
import ge.lb.mobilebank.presentation.main.accounts.item.DashboardAdapter;
import ge.lb.mobilebank.presentation.main.accounts.item.ShowMoreItem;
import ge.lb.mobilebank.presentation.main.feed.BlockedAmountItem;
import ge.lb.mobilebank.presentation.main.feed.CreditInfoItem;
import ge.lb.mobilebank.presentation.main.injection2.OffersFragment;
import ge.lb.mobilebank.presentation.main.notifications.must_read.MustReadNotificationActivity;
import ge.lb.mobilebank.presentation.main.pass_dialog.TransactionsAndBlockedAmountsFragment;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The home dashboard: a logged-in customer opens the app, the splash opens the main screen on the dashboard
 * (MainActivity → DashboardFragment → its accounts page), which shows the accounts the bank holds; the row after
 * the latest transactions opens all of them, the credit offer's card the offers. Rows below the window are reached
 * by scrolling the list, as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobTest {

    /**
     * One server for the whole class: each test registers a different user, so its accounts and
     * requests are seeded apart from the others.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @After
    public void settle() throws InterruptedException {
        // Runs after every test, so pending work from one test is settled before the next one
        // opens the app.
        TestApp.settle();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The texts that the views with this id show on the dashboard's account list, top to bottom. */
    private static List<String> shown(MainActivity main, int id) {
        // Only rows currently laid out are read, which is why the tests scroll before reading
        // lower rows.
        return TestApp.texts(main.findViewById(R.id.rv_accounts), id);
    }

    /** Scrolls the dashboard's account list as a user does until the condition holds. */
    private static void scrollUntil(MainActivity main, BooleanSupplier condition) {
        // The list exists only once the dashboard fragment is inflated, so scrolling waits for it
        // first.
        TestApp.await(() -> main.findViewById(R.id.rv_accounts) != null);
        TestApp.scrollUntil(main.findViewById(R.id.rv_accounts), condition);
    }

    /** The paths of the requests the server received since the last call. */
    private static List<String> received() throws InterruptedException {
        List<String> paths = new ArrayList<>();
        // takeRequest returns null after 50 ms with no request, which ends the loop; every request
        // received since the last drain is returned and removed.
        for (RecordedRequest r; (r = bank.server().takeRequest(50, TimeUnit.MILLISECONDS)) != null; ) {
            paths.add(r.getRequestUrl().encodedPath());
        }
        return paths;
    }

    @Test
    public void theDashboardShowsTheCustomersAccountsFromTheBank() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 1250.5);
        bank.addAccount("nino", "GE11LB0000000000000002", "USD", "CURRENT", "Dollars", 40);
        bank.addAccount("nino", "GE11LB0000000000000003", "EUR", "SAVING", "Savings", 1000);
        bank.addAccount("nino", "GE11LB0000000000000004", "GEL", "CREDIT", "Credit card", 300);
        // Drains the queue now, so the later received() reflects only what the app asked for.
        received();

        MainActivity main = TestApp.openAppAs("nino", "SECRET-1");
        // The accounts and the credit cards come in separate answers: wait for both.
        TestApp.await(() -> shown(main, R.id.tvDebitTitle).size() == 2
                && main.<TabLayout>findViewById(R.id.tabLayout).getTabCount() == 2);

        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof DashboardFragment);
        // Debit and current accounts, as the bank holds them; the total is in lari at the bank's rates.
        assertEquals(List.of("Salary", "Dollars"), shown(main, R.id.tvDebitTitle));
        // Amounts use thousands separators and two decimals, with the currency sign after the
        // amount.
        assertEquals(List.of("1,250.50 ₾", "40.00 $"), shown(main, R.id.tvDebitAmount));
        // The total covers only the listed debit and current rows: 1,250.50 plus 40 dollars
        // counted as 108.00 ₾, which gives 1,358.50 ₾. The savings and credit-card balances are
        // not in it.
        assertEquals(List.of("1,358.50 ₾"), shown(main, R.id.tvTotalAmount));
        // The total's word hides the balances.
        TestApp.tap(main.findViewById(R.id.rv_accounts).findViewById(R.id.balance_text));
        // After the tap, the total's text is empty.
        assertEquals(List.of(""), shown(main, R.id.tvTotalAmount));
        // The credit card gets a tab of its own next to the accounts.
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.credits), tabs.getTabAt(1).getText().toString());
        // The accounts list came from this endpoint.
        assertTrue(received().contains("/api/account/V3/account"));
        // A tap on the first account opens My products on that account's card.
        TestApp.tap(row(main, AccountItem.AccountViewHolder.class));
        TestApp.await(() -> main.findViewById(R.id.productsPager) != null
                && main.<ViewPager>findViewById(R.id.productsPager).getAdapter() != null
                && main.<ViewPager>findViewById(R.id.productsPager).getAdapter().getCount() >= 2);
        TestApp.settle();
        // Page 0 means the card of the tapped, first account.
        assertEquals(0, main.<ViewPager>findViewById(R.id.productsPager).getCurrentItem());
    }

    @Test
    public void pullingTheAccountListDownShowsAnAccountOpenedSinceItWasShown() throws Exception {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        bank.addAccount("giorgi", "GE22LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        MainActivity main = TestApp.openAppAs("giorgi", "SECRET-2");
        TestApp.await(() -> shown(main, R.id.tvDebitTitle).equals(List.of("Main")));
        received();

        bank.addAccount("giorgi", "GE22LB0000000000000002", "EUR", "CURRENT", "Travel", 20);
        // The list's pull-to-refresh.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.srl_accounts))).onRefresh();
        TestApp.await(() -> shown(main, R.id.tvDebitTitle).size() == 2);

        assertEquals(List.of("Main", "Travel"), shown(main, R.id.tvDebitTitle));
        assertEquals(List.of("100.00 ₾", "20.00 €"), shown(main, R.id.tvDebitAmount));
        // 100 ₾ plus 20 euros counted as 59.00 ₾ gives 159.00 ₾.
        assertEquals(List.of("159.00 ₾"), shown(main, R.id.tvTotalAmount));
        assertTrue(received().contains("/api/account/V3/account"));
    }

    @Test
    public void theBanksMustReadMessageOpensOverTheMainScreenAndUnreadMessagesAreCounted() throws Exception {
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Gelashvili");
        bank.addAccount("tamar", "GE33LB0000000000000001", "GEL", "DEBIT", "Main", 10);
        bank.addInboxMessage("tamar", "Welcome", "Your account is open", false);
        bank.addInboxMessage("tamar", "New terms", "Please read the new terms", true);

        MainActivity main = TestApp.openAppAs("tamar", "SECRET-3");
        // The must-read message is opened over the main screen as the next started activity, with
        // the message passed as a parcelable extra.
        Intent next = SplashRoutingTest.nextScreen(main);

        // The message flagged true, New terms, is the one opened; the other is not.
        assertEquals(MustReadNotificationActivity.class.getName(), next.getComponent().getClassName());
        NotificationModel message = next.getParcelableExtra("must_read_notification");
        assertEquals("New terms", message.getSubject());
        // The unread count is the first child of the notifications entry's action view in the
        // drawer.
        TextView badge = (TextView) ((ViewGroup) main.<NavigationView>findViewById(R.id.navigation_view).getMenu()
                .findItem(R.id.nav_notifications).getActionView()).getChildAt(0);
        TestApp.await(() -> badge.getVisibility() == View.VISIBLE);
        // Both messages are counted as unread, including the must-read one.
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void theAccountsPageShowsTheCustomersCashbackSocialAmountAndPensionSavings() throws Exception {
        bank.registerUser("temo", "SECRET-4", "Temo", "Japaridze");
        // Here main is the account's id, used for the social amount, not an activity.
        int main = bank.addAccount("temo", "GE33LB0000000000000010", "GEL", "DEBIT", "Main", 10);
        int card = bank.addAccount("temo", "GE33LB0000000000000011", "GEL", "CREDIT", "Card", 500);
        bank.addCashbackCategory(1, "Restaurants", 5);
        // Cashback of 8.4 is earned on the card in category 1, and the page shows it starting with
        // 8.40.
        bank.earnCashback("temo", card, 1, 8.4);
        bank.setSocialAmount("temo", main, 320, 10);
        bank.setPensionSavings("temo", 1234.5);
        received();

        MainActivity activity = TestApp.openAppAs("temo", "SECRET-4");
        // Each block sits below the window, so the list is scrolled until that block's row is laid
        // out.
        scrollUntil(activity, () -> shown(activity, R.id.socialNameText).size() == 1);
        assertEquals(List.of("Temo,"), shown(activity, R.id.socialNameText));
        scrollUntil(activity, () -> !shown(activity, R.id.tvCashback).isEmpty() && shown(activity, R.id.tvCashback).get(0).startsWith("8.40"));
        scrollUntil(activity, () -> shown(activity, R.id.pensionAmountText).size() == 1);
        assertEquals(List.of("1,234.50 ₾"), shown(activity, R.id.pensionAmountText));
        // The page redraws after the pension status without asking the bank for it again.
        TestApp.settle();
        // Exactly one pensions-status request has arrived since the drain above, including the
        // redraws after settle.
        assertEquals(1, Collections.frequency(received(), "/api/configuration/V1/pensions/status"));
    }

    @Test
    public void aBannerTheBankPublishesForTheDashboardShowsBeforeTheMyOffersTile() throws Exception {
        bank.registerUser("salome", "SECRET-5", "Salome", "Kiknadze");
        bank.addAccount("salome", "GE33LB0000000000000020", "GEL", "DEBIT", "Main", 10);
        bank.publishBanner("dashboard_rightbar_new", "https://portal.example/offers/deposits/term",
                "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABQAAAAKCAIAAAA7N+mxAAAAFUlEQVR4nGP4z8BANiJf56jmEaMZADFExzl02osRAAAAAElFTkSuQmCC");

        MainActivity main = TestApp.openAppAs("salome", "SECRET-5");
        scrollUntil(main, () -> main.findViewById(R.id.offersList) != null
                && ((RecyclerView) main.findViewById(R.id.offersList)).getChildCount() == 2
                && main.<ImageView>findViewById(R.id.bannerImage).getDrawable() != null);

        // The bank's banner, its (red) image drawn, then the app's own "my offers" tile.
        RecyclerView offers = main.findViewById(R.id.offersList);
        ImageView banner = offers.getChildAt(0).findViewById(R.id.bannerImage);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's bitmap is checked at its top-left pixel.
        assertEquals(Color.RED, ((BitmapDrawable) banner.getDrawable()).getBitmap().getPixel(0, 0));
        assertEquals(View.GONE, offers.getChildAt(1).findViewById(R.id.bannerImage).getVisibility());
        // The app's own tile hides the banner image and shows its placeholder instead.
        assertEquals(View.VISIBLE, offers.getChildAt(1).findViewById(R.id.bannerPlaceholder).getVisibility());
    }

    /** The accounts page's row drawn by this kind of holder, or null. */
    private static View row(MainActivity main, Class<?> holder) {
        RecyclerView list = main.findViewById(R.id.rv_accounts);
        // Returns null when the list is not there yet or no laid-out row has this holder, which
        // callers use as a wait condition.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (holder.isInstance(list.getChildViewHolder(list.getChildAt(i)))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void theRowAfterTheLatestFiveTransactionsOpensAllTransactions() throws Exception {
        bank.registerUser("levan", "SECRET-6", "Levan", "Kapanadze");
        int account = bank.addAccount("levan", "GE33LB0000000000000030", "GEL", "DEBIT", "Main", 500);
        for (int i = 1; i <= 5; i++) {
            // Five purchases of 1 to 5 GEL, one day (86400 s) apart, fill the dashboard's latest
            // transactions, after which the show-more row appears.
            bank.addTransaction("levan", account, -i, "GEL", "Shop " + i, 1714521600L + i * 86400L);
        }

        MainActivity main = TestApp.openAppAs("levan", "SECRET-6");
        scrollUntil(main, () -> row(main, ShowMoreItem.ShowMoreViewHolder.class) != null);
        TestApp.tap(row(main, ShowMoreItem.ShowMoreViewHolder.class));

        TestApp.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent)
                instanceof TransactionsAndBlockedAmountsFragment);
    }

    @Test
    public void theCreditOfferWithTheLargestLoanOpensTheOffers() throws Exception {
        bank.registerUser("mariam", "SECRET-7", "Mariam", "Tsiklauri");
        bank.addAccount("mariam", "GE33LB0000000000000040", "GEL", "DEBIT", "Main", 10);
        bank.settings().setCreditInfoCheck("mariam", "2026-12-01", "2027-12-01");
        bank.loanOffers().offer("mariam", "OFFER-1", 500, 2000, 12, 24);
        bank.loanOffers().offer("mariam", "OFFER-2", 500, 5000, 14, 36);

        MainActivity main = TestApp.openAppAs("mariam", "SECRET-7");
        // The card shows 5000, the larger loan of the two offers (2000 and 5000).
        scrollUntil(main, () -> shown(main, R.id.tvCreditInfoOfferAmount).equals(List.of("5000")));
        TestApp.tap(row(main, CreditInfoItem.CreditInfoViewHolder.class));

        // The credit offer's tap replaces the main content with the offers fragment.
        TestApp.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof OffersFragment);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theHoldsBelowTheOffersShowTheBanksNextList() throws Exception {
        bank.registerUser("nika", "SECRET-8", "Nika", "Gabunia");
        int account = bank.addAccount("nika", "GE33LB0000000000000050", "GEL", "DEBIT", "Main", 100);
        bank.addBlockedAmount("nika", account, 12, "GEL", "Cafe", 1714521600L);
        bank.addBlockedAmount("nika", account, 30, "GEL", "Cinema", 1714608000L);

        MainActivity main = TestApp.openAppAs("nika", "SECRET-8");
        scrollUntil(main, () -> shown(main, R.id.tvTransactionLocationId).size() == 2);
        // Settles so the holds are read after the page stops redrawing.
        TestApp.settle();
        List<String> holds = new ArrayList<>(shown(main, R.id.tvTransactionLocationId));

        // The bank's next answer lists the holds the other way round.
        AccountsFragment accounts = (AccountsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.flContent).getChildFragmentManager().getFragments().get(0);
        DashboardAdapter adapter = (DashboardAdapter) main.<RecyclerView>findViewById(R.id.rv_accounts).getAdapter();
        // Takes group 6 of the adapter as the holds and copies it. If the dashboard's group order
        // changes, this unchecked cast reads the wrong group.
        List<BlockedAmountItem> items = new ArrayList<>((List<BlockedAmountItem>) adapter.getGroups().get(6).getItems());
        Collections.reverse(items);
        // The expected texts are reversed too, so the wait checks that the list follows the new
        // order.
        Collections.reverse(holds);
        // Called directly on the accounts fragment, as the bank's next answer of holds would be.
        accounts.showBlockedAmounts(items);

        TestApp.awaitTexts(main.findViewById(R.id.rv_accounts), R.id.tvTransactionLocationId, holds);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    @SuppressWarnings("unchecked")
    public void theHoldsStayRightWhenRowsAroundThemComeOrGo() throws Exception {
        bank.registerUser("ana", "SECRET-9", "Ana", "Maisuradze");
        int account = bank.addAccount("ana", "GE33LB0000000000000060", "GEL", "DEBIT", "Main", 100);
        bank.addBlockedAmount("ana", account, 12, "GEL", "Cafe", 1714521600L);
        bank.addBlockedAmount("ana", account, 30, "GEL", "Cinema", 1714608000L);
        bank.addTransaction("ana", account, -5, "GEL", "Shop", 1714521600L);

        // A screen that shows the whole page; a transaction's row shows no place.
        MainActivity main = TestApp.openAppAs("ana", "SECRET-9");
        // Three place texts: the two holds and the transaction's row, whose place is empty.
        TestApp.await(() -> shown(main, R.id.tvTransactionLocationId).size() == 3);
        TestApp.settle();
        List<String> places = shown(main, R.id.tvTransactionLocationId);
        AccountsFragment accounts = (AccountsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.flContent).getChildFragmentManager().getFragments().get(0);
        DashboardAdapter adapter = (DashboardAdapter) main.<RecyclerView>findViewById(R.id.rv_accounts).getAdapter();
        // This is the adapter's live list; the sub-list below is copied before it is passed back,
        // so the argument is not a view onto the list being replaced.
        List<BlockedAmountItem> items = (List<BlockedAmountItem>) adapter.getGroups().get(6).getItems();

        // The pension savings' first amount, then the bank's next answers: the second hold released, no transactions.
        accounts.setRetirementSavings(100.0, true);
        // Adding the pension row above must leave the hold and transaction rows in place.
        TestApp.awaitTexts(main.findViewById(R.id.rv_accounts), R.id.tvTransactionLocationId, places);
        accounts.showBlockedAmounts(new ArrayList<>(items.subList(0, 1)));
        // With the second hold released, the first hold stays and the transaction's empty place
        // follows it.
        TestApp.awaitTexts(main.findViewById(R.id.rv_accounts), R.id.tvTransactionLocationId, List.of(places.get(0), ""));
        accounts.showTransactions(List.of());
        // With no transactions left, only the first hold's place remains.
        TestApp.awaitTexts(main.findViewById(R.id.rv_accounts), R.id.tvTransactionLocationId, List.of(places.get(0)));
    }

    @Test
    public void theCreditOfferAndPensionRowsGoWhenTheirBlocksEmpty() throws Exception {
        bank.registerUser("dato", "SECRET-10", "Dato", "Kvaratskhelia");
        bank.addAccount("dato", "GE33LB0000000000000070", "GEL", "DEBIT", "Main", 10);
        bank.settings().setCreditInfoCheck("dato", "2026-12-01", "2027-12-01");
        bank.loanOffers().offer("dato", "OFFER-3", 500, 2000, 12, 24);
        bank.setPensionSavings("dato", 1234.5);

        MainActivity main = TestApp.openAppAs("dato", "SECRET-10");
        AccountsFragment accounts = (AccountsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.flContent).getChildFragmentManager().getFragments().get(0);
        // The bank's next answers: no loan offers, then the pension savings block closed.
        scrollUntil(main, () -> shown(main, R.id.tvCreditInfoOfferAmount).equals(List.of("2000")));
        TestApp.settle();
        // A null loan-offer list removes the credit offer's row, so no offer amount is left on the
        // page.
        accounts.showCreditInfo(new CreditInfoCheckModel("2026-12-01", "2027-12-01"), null);
        TestApp.awaitTexts(main.findViewById(R.id.rv_accounts), R.id.tvCreditInfoOfferAmount, List.of());
        scrollUntil(main, () -> shown(main, R.id.pensionAmountText).size() == 1);
        // Null savings with a false flag remove the pension row.
        accounts.setRetirementSavings(null, false);
        TestApp.awaitTexts(main.findViewById(R.id.rv_accounts), R.id.pensionAmountText, List.of());
    }
}
