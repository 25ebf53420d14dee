/*
 * Robolectric tests of a transfer between two of the customer's own accounts, run against a
 * BankServer shared by the whole class. Each test seeds a customer with its own username;
 * openOwnTransfer goes from the transfers hub's "to me" shortcut to the form, then feeds the
 * picker's choice of receiver back by hand; transfer types an amount and taps Transfer. The tests
 * then follow the review and result screens, or the refusal message. Outcomes are read back from
 * the server, either as balances through refreshedAccounts or as the exchanges it recorded.
 */
package ge.lb.mobilebank.presentation.main.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.account.usecase.RefreshAccountsUseCase;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferActivity;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A transfer between the customer's own accounts, from the transfers hub's "to me" (the account picker for TRN_OWN):
 * the transfer form (TransferPresenter → TransferUseCase →
 * TransferApi.transferBetweenAccounts), the review screen (ConfirmTransferPresenter → ConfirmTransferUseCase →
 * TransferApi.approveTransfer) and the result screen, against the server stand-in. Between accounts in different
 * currencies the form converts at the bank's rate (all rates, the user's exchange limit and the calculator) and
 * checks the amount against that limit.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnTransferJobTest {

    /**
     * Shared by all tests; usernames differ so each test's accounts and exchanges stay separate.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before every test; the rate and exchange limit set by one test stay on the
        // server for the tests that run after it.
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The customer's accounts as the home page refreshes them from the server. */
    private static List<AccountModel> refreshedAccounts() throws InterruptedException {
        // The use case reports accounts through a callback, so the first delivery is caught in a
        // list and awaited; tests read index 0 as the first account added and index 1 as the
        // second.
        List<List<AccountModel>> delivered = new ArrayList<>();
        new RefreshAccountsUseCase(TestApp.component().accountRepository()).refreshAccounts(delivered::add);
        await(() -> !delivered.isEmpty());
        return delivered.get(0);
    }

    /** A customer with a GEL salary account (the primary one) and a GEL savings account, both allowing own transfers. */
    private static void customerWithTwoGelAccounts(String username, double salary, double savings) {
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        // The IBAN embeds the username's length, so "nino" gives GE11LB0000000000004001 and
        // GE11LB0000000000004002 for the savings account.
        int salaryId = bank.addAccount(username, "GE11LB000000000000" + username.length() + "001", "GEL", "DEBIT", "Salary", salary);
        int savingsId = bank.addAccount(username, "GE11LB000000000000" + username.length() + "002", "GEL", "CURRENT", "Savings", savings);
        bank.setAccountImages(username, salaryId, "images/debit.png");
        bank.setAccountImages(username, savingsId, "images/current.png");
        // TRN_OWN on both accounts is what lets each one serve as sender or receiver of an own
        // transfer.
        bank.setAccountServices(username, salaryId, "TRN_OWN");
        bank.setAccountServices(username, savingsId, "TRN_OWN");
    }

    /**
     * From the drawer to the transfers hub, "to me": the picker's primary-account shortcut opens the form from the
     * salary account; the form's receiver field opens the picker again, which offers the other own account alone.
     */
    private static TransferActivity openOwnTransfer(String username, String receiver) {
        MainActivity main = TestApp.openAppAs(username, "SECRET-1");
        TestApp.openTransfersHub(main);
        // Accounts must be stored before the "to me" shortcut, which opens the form from the
        // salary account.
        TestApp.awaitStoredAccounts();
        TestApp.tap(main.findViewById(R.id.transferToMe));
        TransferActivity form = Robolectric.buildActivity(TransferActivity.class,
                nextScreen(main, TransferActivity.class)).setup().get();
        TestApp.tap(form.findViewById(R.id.clSelectTo));
        // The receiver field starts the picker for a result; the intent is kept because
        // receiveResult needs it to match the request.
        Intent pick = nextScreen(form, SelectAccountActivity.class);
        SelectAccountActivity picker = Robolectric.buildActivity(SelectAccountActivity.class, pick).setup().get();
        RecyclerView rows = picker.findViewById(R.id.accountsRecycler);
        await(() -> rows.getChildCount() > 0);
        // Exactly one row, the receiver, is listed: the salary account already sending is left out
        // of the picker.
        assertEquals(List.of(receiver), TestApp.texts(rows, R.id.tvAccountName));
        TestApp.tap(rows.getChildAt(0));
        // The picker and the form are built separately, so the picker's result code and data reach
        // the form only by being handed over through receiveResult.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs the form's result handling and any rate loading it posts before the form is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    private static void transfer(TransferActivity form, String amount) {
        // The button must be enabled once an amount is typed; tapping a disabled button would
        // leave the test waiting for nothing.
        form.<EditText>findViewById(R.id.inputEditSellAmount).setText(amount);
        assertTrue(form.findViewById(R.id.btnTransfer).isEnabled());
        TestApp.tap(form.findViewById(R.id.btnTransfer));
    }

    @Test
    public void aConfirmedTransferMovesTheAmountBetweenTheTwoAccountsAndShowsTheResult() throws Exception {
        // Salary 500 and savings 20; moving 40 should leave 460 and 60.
        customerWithTwoGelAccounts("nino", 500, 20);
        TransferActivity form = openOwnTransfer("nino", "Savings");
        transfer(form, "40");

        // Returns the intent the form started, or null when nothing was started, as the refusal
        // test relies on.
        Intent review = SplashRoutingTest.nextScreen(form);
        assertEquals(ConfirmTransferActivity.class.getName(), review.getComponent().getClassName());
        ConfirmTransferActivity confirm = Robolectric.buildActivity(ConfirmTransferActivity.class, review).setup().get();
        // Lets the review screen fill its fields before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40.00 ₾", confirm.<TextView>findViewById(R.id.amountValue).getText().toString());
        assertEquals("Salary", confirm.<TextView>findViewById(R.id.senderAccountValue).getText().toString());
        // Registered, not yet executed.
        assertEquals(500, refreshedAccounts().get(0).getBalance().getAvailableBalance(), 0);

        // Confirm approves the registered transfer; only after this does the money move.
        TestApp.tap(confirm.findViewById(R.id.confirmButton));
        Intent result = SplashRoutingTest.nextScreen(confirm);
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.transfer_result_success_text),
                main.<TextView>findViewById(R.id.tvResult).getText().toString());

        List<AccountModel> after = refreshedAccounts();
        // 500 − 40 = 460 on salary and 20 + 40 = 60 on savings.
        assertEquals(460, after.get(0).getBalance().getAvailableBalance(), 0);
        assertEquals(60, after.get(1).getBalance().getAvailableBalance(), 0);
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedOnTheFormAndNothingMoves() throws Exception {
        // Salary holds 30, so an amount of 31 must be refused by the form before any review.
        customerWithTwoGelAccounts("giorgi", 30, 20);
        TransferActivity form = openOwnTransfer("giorgi", "Savings");
        transfer(form, "31");

        await(() -> "There is not enough money on Salary".equals(shownMessage()));
        // Null means no review screen was started.
        assertNull(SplashRoutingTest.nextScreen(form));
        List<AccountModel> after = refreshedAccounts();
        assertEquals(30, after.get(0).getBalance().getAvailableBalance(), 0);
        assertEquals(20, after.get(1).getBalance().getAvailableBalance(), 0);
    }

    /** A customer with a GEL salary account and a USD account (balance 10), both allowing own transfers; the bank sells USD at 2.75. */
    private static void customerWithGelAndDollars(String username, double salary) {
        // Buy rate 2.68 and sell rate 2.75: lari to dollars uses 2.75 and dollars to lari uses
        // 2.68, as the swapped transfer shows.
        bank.setRate("USD", "US Dollar", 2.68, 2.75);
        bank.registerUser(username, "SECRET-1", "Tamar", "Gelashvili");
        int salaryId = bank.addAccount(username, "GE11LB000000000000" + username.length() + "051", "GEL", "DEBIT", "Salary", salary);
        int dollarsId = bank.addAccount(username, "GE11LB000000000000" + username.length() + "052", "USD", "CURRENT", "Dollars", 10);
        bank.setAccountServices(username, salaryId, "TRN_OWN");
        bank.setAccountServices(username, dollarsId, "TRN_OWN");
    }

    /** Whether this currency sign stands on the line of this amount field. */
    private static boolean beside(TransferActivity form, int sign, int field) {
        // Idling first lets pending layout settle, so the window positions and heights below are
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        View signView = form.findViewById(sign), fieldView = form.findViewById(field);
        int[] at = new int[2], fieldAt = new int[2];
        signView.getLocationInWindow(at);
        fieldView.getLocationInWindow(fieldAt);
        // Only the vertical position is checked. For example, a sign at y 100 with height 40 has
        // its middle at 120; a field at y 90 with height 60 spans 90–150, so the sign is beside
        // it.
        int middle = at[1] + signView.getHeight() / 2;
        return signView.isShown() && middle > fieldAt[1] && middle < fieldAt[1] + fieldView.getHeight();
    }

    @Test
    public void aTransferToADollarAccountIsConvertedAtTheBankRateAndTheServerRecordsTheExchange() throws Exception {
        customerWithGelAndDollars("tamar", 500);
        TransferActivity form = openOwnTransfer("tamar", "Dollars");
        // The rate line appears once the form has loaded the rates, so the currency checks wait
        // for it.
        await(() -> "1 $ = 2.7500 ₾".equals(text(form, R.id.tvCalculatedRate)));
        // The lari sold and the dollars bought, each beside its own sign.
        assertEquals("₾", text(form, R.id.currencyText));
        assertTrue(beside(form, R.id.currencyText, R.id.inputEditSellAmount));
        assertEquals("$", text(form, R.id.currencyTextTo));
        assertTrue(beside(form, R.id.currencyTextTo, R.id.inputEditBuyAmount));
        assertFalse(form.findViewById(R.id.inputEditIban).isShown()); // another bank's fields stay hidden
        transfer(form, "219.20");
        // 219.20 ₾ / 2.75 = 79.709…, which the buy field shows rounded to 79.71.
        assertEquals("79.71", text(form, R.id.inputEditBuyAmount));

        ConfirmTransferActivity confirm = Robolectric.buildActivity(ConfirmTransferActivity.class,
                SplashRoutingTest.nextScreen(form)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("219.20 ₾ = 79.71 $", text(confirm, R.id.amountValue));
        assertFalse(confirm.findViewById(R.id.resendSmsButton).isShown()); // no code asked, so no line to send it again
        assertFalse(confirm.findViewById(R.id.codeProgressBar).isShown()); // nor a wait for one
        TestApp.tap(confirm.findViewById(R.id.confirmButton));
        assertEquals(MainActivity.class.getName(), SplashRoutingTest.nextScreen(confirm).getComponent().getClassName());

        List<AccountModel> after = refreshedAccounts();
        // 500 − 219.20 = 280.80 lari left, and 10 + 79.71 = 89.71 dollars.
        assertEquals(280.80, after.get(0).getBalance().getAvailableBalance(), 0.001);
        assertEquals(89.71, after.get(1).getBalance().getAvailableBalance(), 0.001);
        Map<String, Object> exchange = bank.exchanges("tamar").get(0);
        assertEquals("StandartRate", exchange.get("exchangeType"));
        // The rate is recorded as dollars per lari, 1 / 2.75.
        assertEquals(1 / 2.75, (double) exchange.get("rate"), 1e-9);

        // Swapped, the form sells dollars to the salary account at the bank's buy rate.
        TransferActivity back = openOwnTransfer("tamar", "Dollars");
        await(() -> !text(back, R.id.tvCalculatedRate).isEmpty());
        TestApp.tap(back.findViewById(R.id.ivSwapAccounts));
        await(() -> "1 $ = 2.6800 ₾".equals(text(back, R.id.tvCalculatedRate)));
        transfer(back, "25.50");
        // 25.50 × 2.68 = 68.34 lari bought.
        assertEquals("68.34", text(back, R.id.inputEditBuyAmount));
        TestApp.tap(Robolectric.buildActivity(ConfirmTransferActivity.class, SplashRoutingTest.nextScreen(back)).setup()
                .get().findViewById(R.id.confirmButton));
        // The second exchange is appended after the first, so it is read at index 1.
        await(() -> bank.exchanges("tamar").size() == 2);
        assertEquals(25.50, (double) bank.exchanges("tamar").get(1).get("sold"), 0.001);
        assertEquals(68.34, (double) bank.exchanges("tamar").get(1).get("bought"), 0.001);
    }

    @Test
    public void anAmountAboveTheExchangeLimitIsRefusedOnTheFormAndNothingIsRegistered() throws Exception {
        // With the limit at 1000, the 1200 typed below is over it, although the 5000 balance would
        // cover it.
        bank.setExchangeLimit(1000);
        customerWithGelAndDollars("levan", 5000);
        TransferActivity form = openOwnTransfer("levan", "Dollars");
        await(() -> !text(form, R.id.tvCalculatedRate).isEmpty());
        transfer(form, "1200");

        await(() -> form.getString(R.string.convert_limit_warning_text).equals(shownMessage()));
        assertNull(SplashRoutingTest.nextScreen(form));
        // Nothing moved and no exchange was recorded, so the refusal happened on the form and not
        // at the bank.
        assertEquals(5000, refreshedAccounts().get(0).getBalance().getAvailableBalance(), 0);
        assertEquals(List.of(), bank.exchanges("levan"));
    }
}
