/*
 * Covers deposit offers under Robolectric against one stub bank server shared by the class. Each
 * test signs in a fresh user through customer(), then walks from the offers page or a direct start
 * into a deposit's terms, form and review. It then checks what the server recorded. Screens are
 * built one after another from the intent the previous screen started, so taps must come in order.
 * A term deposit is opened end to end, an accumulative one the same way from its own card, and an
 * amount under the product minimum is refused before any deposit exists.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.List;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.create.CreateAccumulativeDepositActivity;
import ge.lb.mobilebank.presentation.main.offers.accumulative_deposit.info.AccumulativeDepositInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.confirm.ConfirmTermDepositActivity;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.create.CreateTermDepositActivity;
import ge.lb.mobilebank.presentation.main.offers.term_deposit.info.TermDepositInfoActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The offers list and opening a term deposit: the drawer's offers page (OffersFragment) shows the deposits the bank
 * lets the customer open with the loan and card offers; the term deposit's card opens its terms
 * (TermDepositInfoActivity: limits, rates and effective rates from the bank), and its form
 * (CreateTermDepositActivity) registers the deposit, whose review (ConfirmTermDepositActivity) downloads the agreement
 * (DownloadAgreementWorker) and confirms: the account pays and the deposit opens. An accumulative deposit opens
 * the same way from its own card, terms and form (AccumulativeDepositInfoActivity, CreateAccumulativeDepositActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class TermDepositJobTest {

    /**
     * Created once for the class. Each test registers its own user name, so balances and deposit
     * counts are asserted per user.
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
     * Titles of the cards bound in the given recycler, in display order.
     */
    private static List<String> offers(MainActivity main, int list) {
        return TestApp.texts(main.findViewById(list), R.id.offerTitle);
    }

    /**
     * Set by each customer() call and read by the same test right after it, so each test asserts
     * on its own account.
     */
    private static int accountId;

    /**
     * A customer whose salary account may open term and accumulative deposits; the bank offers term deposits from
     * 500 in GEL and USD, accumulative ones from 100 in GEL.
     */
    private static MainActivity customer(String username) {
        TestApp.startWorkManager();
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        // The account number ends in the user name's length (4, 5 and 6 for the three tests), so
        // the customers' numbers differ. Opening balance is 5000.
        accountId = bank.addAccount(username, "GE11LB000000000000000" + username.length(), "GEL", "DEBIT", "Salary", 5000);
        bank.addAccountService(username, accountId, "TRN_DEPOSIT_OPENTERM_REGISTER", "GEL");
        bank.addAccountService(username, accountId, "TRN_DEPO_ACCUMULATIVE_REGISTER", "GEL");
        // Product 3011 allows 100 to 50000, which the accumulative terms screen shows as its
        // minimum and maximum.
        bank.offerDepositProduct(3011, "Accumulative deposit", 100, 50000, 0.5);
        bank.addDepositRate(3011, "GEL", 12, 8);
        // Product 3007 gets two GEL rates (9 for 6 months, 11 for 12) and one USD rate (3 for 12).
        // The terms screen shows the highest rate per currency: 11 and 3.
        bank.offerDepositProduct(3007, "Term deposit", 500, 100000, 1.5);
        bank.addDepositRate(3007, "GEL", 6, 9);
        bank.addDepositRate(3007, "GEL", 12, 11);
        bank.addDepositRate(3007, "USD", 12, 3);
        return TestApp.openAppAs(username, "SECRET-1");
    }

    /** The term deposit's form, opened from its terms' request button, with the name, amount and the rate at this place. */
    private static CreateTermDepositActivity fill(TermDepositInfoActivity info, String amount, int rate) {
        // The form is built from the intent the request button started. It is filled only once the
        // pricing spinner holds three entries, so setSelection has something to select.
        TestApp.tap(info.findViewById(R.id.tdBtnRequest));
        Intent next = TestApp.nextScreen(info);
        CreateTermDepositActivity form = Robolectric.buildActivity(CreateTermDepositActivity.class, next).setup().get();
        TestApp.await(() -> form.<Spinner>findViewById(R.id.pricingSpinner).getCount() == 3);
        form.<EditText>findViewById(R.id.depositNameEditText).setText("Holiday");
        form.<EditText>findViewById(R.id.amountEditText).setText(amount);
        form.<Spinner>findViewById(R.id.pricingSpinner).setSelection(rate);
        // Lets the selection and text changes be processed before the caller taps submit.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    @Test
    public void theOffersListOpensTheTermDepositWhichTheCustomerOpensFromTheAccount() throws Exception {
        MainActivity main = customer("nino");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_offers, 0);
        // Waits until the three deposit cards are bound before comparing titles.
        TestApp.await(() -> offers(main, R.id.depositsRecycler).size() == 3);
        assertEquals(List.of(main.getString(R.string.piggy_bank_deposit_title),
                main.getString(R.string.open_accumulative_deposit_title), main.getString(R.string.term_deposit)),
                offers(main, R.id.depositsRecycler));
        assertEquals(List.of(main.getString(R.string.consumer_loan_title), main.getString(R.string.mb_loan_title),
                main.getString(R.string.mortgage_loan_title)), offers(main, R.id.loansRecycler));

        // Empties the queue of activities the main screen started earlier, so the next intent read
        // is the one from the card tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened before
        }
        TestApp.tap(main.<RecyclerView>findViewById(R.id.depositsRecycler).getChildAt(2).findViewById(R.id.offerCard));
        Intent next = TestApp.nextScreen(main);
        assertEquals(TermDepositInfoActivity.class.getName(), next.getComponent().getClassName());
        TermDepositInfoActivity info = Robolectric.buildActivity(TermDepositInfoActivity.class, next).setup().get();
        // Two rate rows, one per currency.
        TestApp.await(() -> TestApp.texts(info.findViewById(R.id.tdLlRates), R.id.textView).size() == 2);

        // The best rate per currency, and the effective rate of a year's deposit with monthly interest.
        assertEquals(List.of(info.getString(R.string.interest_rate_per_currency, "GEL", "11.00"),
                info.getString(R.string.interest_rate_per_currency, "USD", "3.00")),
                TestApp.texts(info.findViewById(R.id.tdLlRates), R.id.textView));
        // Monthly compounding over a year: (1 + 0.11/12)^12 − 1 ≈ 0.1157, and (1 + 0.03/12)^12 − 1
        // ≈ 0.0304.
        assertEquals(List.of(info.getString(R.string.cancellation_rate, "GEL", "11.57"),
                info.getString(R.string.cancellation_rate, "USD", "3.04")),
                TestApp.texts(info.findViewById(R.id.tdLlEffectivePricingInfo), R.id.textView));
        // The terms line carries the product's 500 minimum.
        assertEquals(info.getString(R.string.basic_condition_4, 500), TestApp.text(info, R.id.tdTvMaxAmount));

        // 1,000 ₾ for 12 months at 11 %.
        CreateTermDepositActivity form = fill(info, "1000", 2);
        assertTrue(form.findViewById(R.id.submitButton).isEnabled());
        TestApp.tap(form.findViewById(R.id.submitButton));
        Intent review = TestApp.nextScreen(form);
        ConfirmTermDepositActivity confirm = Robolectric.buildActivity(ConfirmTermDepositActivity.class, review).setup().get();
        TestApp.await(() -> TestApp.text(confirm, R.id.effective_rate).length() > 0);
        assertEquals("Holiday", TestApp.text(confirm, R.id.deposit_name));
        // The amount is shown with grouping and two decimals.
        assertEquals("1,000.00", TestApp.text(confirm, R.id.deposit_amount));
        assertEquals(confirm.getString(R.string.percent_format, "11.57"), TestApp.text(confirm, R.id.effective_rate));
        // Submitting only registers the deposit; the 5000 stays on the account until confirmation.
        assertEquals(5000, bank.availableBalance("nino", accountId), 0); // registered, not paid

        ByteArrayOutputStream agreement = TestApp.nextDownload();
        TestApp.tap(confirm.findViewById(R.id.download_agreement));
        // Waits until the download stream holds any bytes, then checks it names the product and
        // the deposit's name.
        TestApp.await(() -> agreement.size() > 0);
        assertTrue(agreement.toString("UTF-8").contains("Agreement: Term deposit Holiday"));
        confirm.<CheckBox>findViewById(R.id.accept_terms_check).setChecked(true);
        TestApp.tap(confirm.findViewById(R.id.confirm_button));
        Intent result = TestApp.nextScreen(confirm);

        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        // 5000 − 1000 = 4000: the account pays on confirmation, and exactly one deposit exists for
        // this user.
        assertEquals(4000, bank.availableBalance("nino", accountId), 0);
        assertEquals(1, bank.depositCount("nino"));
    }

    @Test
    public void anAccumulativeDepositOpensFromItsOfferCardTheSameWay() throws Exception {
        MainActivity main = customer("tamar");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_offers, 0);
        TestApp.await(() -> offers(main, R.id.depositsRecycler).size() == 3);
        // Drains the activities started earlier, as in the first test, so the next intent belongs
        // to the card tap.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened before
        }
        // Card index 1 is the accumulative deposit, second in the order the first test asserts.
        TestApp.tap(main.<RecyclerView>findViewById(R.id.depositsRecycler).getChildAt(1).findViewById(R.id.offerCard));
        AccumulativeDepositInfoActivity info = Robolectric.buildActivity(AccumulativeDepositInfoActivity.class,
                TestApp.nextScreen(main)).setup().get();
        TestApp.await(() -> TestApp.texts(info.findViewById(R.id.ll_main_info), R.id.textView).size() > 0);
        // The product's 100 and 50000 limits, printed as doubles.
        assertEquals(List.of("Minimum amount: 100.0", "Maximum amount: 50000.0"),
                TestApp.texts(info.findViewById(R.id.ll_main_info), R.id.textView));

        TestApp.tap(info.findViewById(R.id.b_request));
        CreateAccumulativeDepositActivity form = Robolectric.buildActivity(CreateAccumulativeDepositActivity.class,
                TestApp.nextScreen(info)).setup().get();
        // Waits for the spinner's two entries before choosing index 1.
        TestApp.await(() -> form.<Spinner>findViewById(R.id.spinner_lists).getCount() == 2);
        form.<EditText>findViewById(R.id.editTextAmount).setText("300");
        form.<Spinner>findViewById(R.id.spinner_lists).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.tap(form.findViewById(R.id.buttonSubmit));
        ConfirmTermDepositActivity confirm = Robolectric.buildActivity(ConfirmTermDepositActivity.class,
                TestApp.nextScreen(form)).setup().get();
        TestApp.await(() -> TestApp.text(confirm, R.id.effective_rate).length() > 0);
        assertEquals("300.00", TestApp.text(confirm, R.id.deposit_amount));

        // The agreement is tapped without waiting for its bytes. Confirm stays disabled until the
        // check box is ticked, so the box gates it.
        TestApp.tap(confirm.findViewById(R.id.download_agreement));
        assertFalse(confirm.findViewById(R.id.confirm_button).isEnabled());
        TestApp.tap(confirm.findViewById(R.id.accept_terms_check));
        assertTrue(confirm.findViewById(R.id.confirm_button).isEnabled());
        TestApp.tap(confirm.findViewById(R.id.confirm_button));
        TestApp.nextScreen(confirm);
        // 5000 − 300 = 4700.
        assertEquals(4700, bank.availableBalance("tamar", accountId), 0);
        assertEquals(1, bank.depositCount("tamar"));
    }

    @Test
    public void anAmountUnderTheMinimumIsNotRegistered() throws Exception {
        MainActivity main = customer("giorgi");
        // Starts the terms screen directly through the companion's start, skipping the offers
        // page.
        TermDepositInfoActivity.Companion.start(main);
        TermDepositInfoActivity info = Robolectric.buildActivity(TermDepositInfoActivity.class, TestApp.nextScreen(main))
                .setup().get();
        // Waits until the terms are filled from the server before requesting the form.
        TestApp.await(() -> TestApp.text(info, R.id.tdTvMaxAmount).length() > 0);

        // 200 is under product 3007's 500 minimum.
        CreateTermDepositActivity form = fill(info, "200", 1);
        TestApp.tap(form.findViewById(R.id.submitButton));
        TestApp.await(() -> TestApp.shownMessage() != null);
        // The message gives the minimum with two decimals and the currency, and no deposit is
        // registered.
        assertEquals(form.getString(R.string.deposit_min_amount, "500.00", "GEL"), TestApp.shownMessage());
        assertEquals(0, bank.depositCount("giorgi"));
    }
}
