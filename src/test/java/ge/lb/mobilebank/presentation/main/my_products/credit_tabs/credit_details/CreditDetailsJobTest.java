package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferActivity;
import ge.lb.mobilebank.presentation.main.transfer.TransferActivity;
import ge.lb.mobilebank.presentation.main.injection.MyProductsJobTest;
import ge.lb.mobilebank.presentation.main.product_tabs.credit.CreditTabsAdapter;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Credit card details: the credit card's card in My Products, its Details tab with the used amount, the limit and
 * the cashback earned in the chosen category; the download button saves the card's details PDF. On the Debts tab of a
 * card with the bank's repayment service, an option and Pay open the transfer from the primary account to the card.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditDetailsJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** My Products turned to the credit card's card, on its Details tab. */
    public static MainActivity openCreditDetails(String username, String password) {
        MainActivity main = MyProductsJobTest.openMyProducts(username, password);
        main.<ViewPager>findViewById(R.id.productsPager).setCurrentItem(1, false);
        TestApp.await(() -> main.<ViewPager>findViewById(R.id.productTabsPager).getAdapter() instanceof CreditTabsAdapter);
        main.<ViewPager>findViewById(R.id.productTabsPager).setCurrentItem(1, false);
        TestApp.await(() -> main.findViewById(R.id.tvTotalCashback) != null);
        return main;
    }

    @Test
    public void theDetailsTabShowsTheCardsTermsAndCashbackAndItsPdfDownloads() throws Exception {
        TestApp.startWorkManager();
        bank.registerUser("tako", "SECRET-1", "Tako", "Jorjadze");
        bank.addAccount("tako", "GE15LB0000000000000001", "GEL", "DEBIT", "Salary", 90);
        int card = bank.addAccount("tako", "GE15LB0000000000000002", "GEL", "CREDIT", "Gold card", 1400);
        bank.setCreditCardTerms("tako", card, 2000, 24);
        bank.addCashbackCategory(1, "Restaurants", 5);
        bank.addCashbackCategory(2, "Travel", 3);
        bank.earnCashback("tako", card, 1, 12.5);
        bank.earnCashback("tako", card, 2, 4);
        MainActivity main = openCreditDetails("tako", "SECRET-1");
        TestApp.await(() -> TestApp.text(main, R.id.tvTotalCashback).startsWith("16.50")
                && !TestApp.text(main, R.id.tvCategoryTitle).isEmpty());

        assertEquals(main.getString(R.string.label_credit_used) + " 600.00 ₾", TestApp.text(main, R.id.tvUsed));
        assertEquals(main.getString(R.string.credit_card_limit_text) + " 2,000.00 ₾", TestApp.text(main, R.id.tvTotal));
        assertEquals(main.getString(R.string.no_active_category_title), TestApp.text(main, R.id.tvCategoryTitle));

        // The details PDF: what the worker writes into Downloads is what the server sent. (Without a media provider
        // the shadow resolver numbers inserted files from 1.)
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), written);
        TestApp.tap(main.findViewById(R.id.btnDownload));
        TestApp.await(() -> written.size() > 0);
        assertEquals("%PDF-1.4\n% Credit card GE15LB0000000000000002: limit 2000.0 GEL, used 600.0, interest 24.0%\n%%EOF\n",
                written.toString(StandardCharsets.UTF_8.name()));
    }

    @Test
    public void theDebtsTabShowsWhatIsOwedOrThatNothingIs() throws Exception {
        bank.registerUser("levani", "SECRET-2", "Levani", "Beridze");
        bank.addAccount("levani", "GE15LB0000000000000003", "GEL", "DEBIT", "Salary", 90);
        int card = bank.addAccount("levani", "GE15LB0000000000000004", "GEL", "CREDIT", "Silver card", 250);
        bank.setCreditCardTerms("levani", card, 1000, 20);
        MainActivity main = openCreditDetails("levani", "SECRET-2");

        main.<ViewPager>findViewById(R.id.productTabsPager).setCurrentItem(2, false);
        TestApp.await(() -> main.findViewById(R.id.tv_debt_total_fee) != null
                && !TestApp.text(main, R.id.tv_debt_total_fee).isEmpty());
        assertEquals("750.00 ₾", TestApp.text(main, R.id.tv_debt_total_fee));
        assertEquals(android.view.View.GONE, main.findViewById(R.id.tv_empty_state).getVisibility());

        // A card whose limit is all there: nothing owed.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the first main screen started
        }
        bank.registerUser("maka", "SECRET-3", "Maka", "Beridze");
        bank.addAccount("maka", "GE15LB0000000000000005", "GEL", "DEBIT", "Salary", 90);
        int full = bank.addAccount("maka", "GE15LB0000000000000006", "GEL", "CREDIT", "Silver card", 1000);
        bank.setCreditCardTerms("maka", full, 1000, 20);
        MainActivity other = openCreditDetails("maka", "SECRET-3");
        other.<ViewPager>findViewById(R.id.productTabsPager).setCurrentItem(2, false);
        TestApp.await(() -> other.findViewById(R.id.tv_empty_state) != null
                && other.findViewById(R.id.tv_empty_state).getVisibility() == android.view.View.VISIBLE);
    }

    private static int salary;
    private static int card;

    /**
     * A customer with a salary account (500, primary) and a credit card (limit 1000, 700 left) whose repayment the bank
     * offers with this type, an interest-free payment of 187.35 due: the card's Debts tab.
     */
    private static MainActivity debtsTab(String username, String type) {
        bank.registerUser(username, "SECRET-4", "Nana", "Kvaratskhelia");
        salary = bank.addAccount(username, "GE15LB00000000000000" + (10 + username.length()), "GEL", "DEBIT", "Salary", 500);
        card = bank.addAccount(username, "GE15LB00000000000000" + (30 + username.length()), "GEL", "CREDIT", "Gold card", 700);
        bank.setCreditCardTerms(username, card, 1000, 20);
        bank.setCreditCardRepayment(username, card, type, 13.2, 2.35, 187.35);
        // The service that the Debts tab's payment asks for (its code is empty), towards the card.
        bank.addAccountServiceTowards(username, salary, "", "PAY");
        MainActivity main = openCreditDetails(username, "SECRET-4");
        TestApp.awaitStoredAccounts();
        main.<ViewPager>findViewById(R.id.productTabsPager).setCurrentItem(2, false);
        return main;
    }

    /** Taps the option, then Pay; the transfer form it opens carries the amount; Transfer, then the review's Confirm. */
    private static void pay(MainActivity main, int option, int pay) {
        TestApp.await(() -> main.findViewById(pay) != null && main.findViewById(pay).isShown());
        TestApp.tap(main.findViewById(option));
        TestApp.tap(main.findViewById(pay));
        TransferActivity form = Robolectric.buildActivity(TransferActivity.class,
                TestApp.nextScreen(main, TransferActivity.class)).setup().get();
        assertEquals("187.35", TestApp.text(form, R.id.inputEditSellAmount));
        TestApp.tap(form.findViewById(R.id.btnTransfer));
        ConfirmTransferActivity confirm = Robolectric.buildActivity(ConfirmTransferActivity.class,
                TestApp.nextScreen(form, ConfirmTransferActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.tap(confirm.findViewById(R.id.confirmButton));
        TestApp.nextScreen(confirm, MainActivity.class);
    }

    @Test
    public void aFixedCommissionCardsInterestFreePaymentIsMadeFromThePrimaryAccount() throws Exception {
        MainActivity main = debtsTab("nana", "FIXED_COMMISION");
        pay(main, R.id.rbSecondOption, R.id.btnPay);
        assertEquals("Fixed monthly payment: 15.55 ₾", TestApp.text(main, R.id.tvFixedMonthlyPayment));
        assertEquals(312.65, bank.availableBalance("nana", salary), 0.001);
        assertEquals(887.35, bank.availableBalance("nana", card), 0.001);
    }

    @Test
    public void anotherCardsInterestFreePaymentIsMadeFromThePrimaryAccount() throws Exception {
        MainActivity main = debtsTab("irakli", "");
        pay(main, R.id.rb_special_repayment, R.id.tv_pay_button);
        assertEquals(312.65, bank.availableBalance("irakli", salary), 0.001);
        assertEquals(887.35, bank.availableBalance("irakli", card), 0.001);
    }
}
