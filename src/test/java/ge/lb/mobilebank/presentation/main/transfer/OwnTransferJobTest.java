package ge.lb.mobilebank.presentation.main.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.account.usecase.RefreshAccountsUseCase;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferActivity;
import ge.lb.mobilebank.presentation.main.select_account.AccountUtils;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A transfer between the customer's own accounts: the transfer form (TransferPresenter → TransferUseCase →
 * TransferApi.transferBetweenAccounts), the review screen (ConfirmTransferPresenter → ConfirmTransferUseCase →
 * TransferApi.approveTransfer) and the result screen, against the server stand-in. Between accounts in different
 * currencies the form converts at the bank's rate (all rates, the user's exchange limit and the calculator) and
 * checks the amount against that limit.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnTransferJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The customer's accounts as the home page refreshes them from the server. */
    private static List<AccountModel> refreshedAccounts() throws InterruptedException {
        List<List<AccountModel>> delivered = new ArrayList<>();
        new RefreshAccountsUseCase(TestApp.component().accountRepository()).refreshAccounts(delivered::add);
        await(() -> !delivered.isEmpty());
        return delivered.get(0);
    }

    /** A logged-in customer with a GEL salary account and a GEL savings account. */
    private static List<AccountModel> customerWithTwoGelAccounts(String username, double salary, double savings)
            throws InterruptedException {
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        int salaryId = bank.addAccount(username, "GE11LB000000000000" + username.length() + "001", "GEL", "DEBIT", "Salary", salary);
        int savingsId = bank.addAccount(username, "GE11LB000000000000" + username.length() + "002", "GEL", "CURRENT", "Savings", savings);
        bank.setAccountImages(username, salaryId, "images/debit.png");
        bank.setAccountImages(username, savingsId, "images/current.png");
        TestApp.logIn(username, "SECRET-1");
        return refreshedAccounts();
    }

    /** Opens the transfer form the way the account picker does for a transfer to one's own account. */
    private static TransferActivity openOwnTransfer(AccountModel from, AccountModel to) {
        Activity picker = Robolectric.buildActivity(Activity.class).setup().get();
        AccountUtils.INSTANCE.openProductScreen(picker, "TRN_OWN", from, to, null, null, false, null, false);
        Intent intent = shadowOf(picker).getNextStartedActivity();
        TransferActivity form = Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /** The message of the alert the screen shows, or null. */
    private static String shownMessage() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return dialog.<TextView>findViewById(android.R.id.message).getText().toString();
            }
        }
        return null;
    }

    private static void transfer(TransferActivity form, String amount) {
        form.<EditText>findViewById(R.id.inputEditSellAmount).setText(amount);
        assertTrue(form.findViewById(R.id.btnTransfer).isEnabled());
        form.findViewById(R.id.btnTransfer).performClick();
    }

    @Test
    public void aConfirmedTransferMovesTheAmountBetweenTheTwoAccountsAndShowsTheResult() throws Exception {
        List<AccountModel> accounts = customerWithTwoGelAccounts("nino", 500, 20);
        TransferActivity form = openOwnTransfer(accounts.get(0), accounts.get(1));
        transfer(form, "40");

        Intent review = SplashRoutingTest.nextScreen(form);
        assertEquals(ConfirmTransferActivity.class.getName(), review.getComponent().getClassName());
        ConfirmTransferActivity confirm = Robolectric.buildActivity(ConfirmTransferActivity.class, review).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("40.00 ₾", confirm.<TextView>findViewById(R.id.amountValue).getText().toString());
        assertEquals("Salary", confirm.<TextView>findViewById(R.id.senderAccountValue).getText().toString());
        // Registered, not yet executed.
        assertEquals(500, refreshedAccounts().get(0).getBalance().getAvailableBalance(), 0);

        confirm.findViewById(R.id.confirmButton).performClick();
        Intent result = SplashRoutingTest.nextScreen(confirm);
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, result).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.transfer_result_success_text),
                main.<TextView>findViewById(R.id.tvResult).getText().toString());

        List<AccountModel> after = refreshedAccounts();
        assertEquals(460, after.get(0).getBalance().getAvailableBalance(), 0);
        assertEquals(60, after.get(1).getBalance().getAvailableBalance(), 0);
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedOnTheFormAndNothingMoves() throws Exception {
        List<AccountModel> accounts = customerWithTwoGelAccounts("giorgi", 30, 20);
        TransferActivity form = openOwnTransfer(accounts.get(0), accounts.get(1));
        transfer(form, "31");

        await(() -> shownMessage() != null);
        assertEquals("There is not enough money on Salary", shownMessage());
        assertNull(SplashRoutingTest.nextScreen(form));
        List<AccountModel> after = refreshedAccounts();
        assertEquals(30, after.get(0).getBalance().getAvailableBalance(), 0);
        assertEquals(20, after.get(1).getBalance().getAvailableBalance(), 0);
    }

    /** A logged-in customer with a GEL salary account and a USD account (balance 10), the bank selling USD at 2.75. */
    private static List<AccountModel> customerWithGelAndDollars(String username, double salary)
            throws InterruptedException {
        bank.setRate("USD", "US Dollar", 2.68, 2.75);
        bank.registerUser(username, "SECRET-1", "Tamar", "Gelashvili");
        bank.addAccount(username, "GE11LB000000000000" + username.length() + "051", "GEL", "DEBIT", "Salary", salary);
        bank.addAccount(username, "GE11LB000000000000" + username.length() + "052", "USD", "CURRENT", "Dollars", 10);
        TestApp.logIn(username, "SECRET-1");
        return refreshedAccounts();
    }

    @Test
    public void aTransferToADollarAccountIsConvertedAtTheBankRateAndTheServerRecordsTheExchange() throws Exception {
        List<AccountModel> accounts = customerWithGelAndDollars("tamar", 500);
        TransferActivity form = openOwnTransfer(accounts.get(0), accounts.get(1));
        await(() -> "1 $ = 2.7500 ₾".equals(text(form, R.id.tvCalculatedRate)));
        transfer(form, "275");
        assertEquals("100.00", text(form, R.id.inputEditBuyAmount));

        ConfirmTransferActivity confirm = Robolectric.buildActivity(ConfirmTransferActivity.class,
                SplashRoutingTest.nextScreen(form)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("275.00 ₾ = 100.00 $", text(confirm, R.id.amountValue));
        confirm.findViewById(R.id.confirmButton).performClick();
        assertEquals(MainActivity.class.getName(), SplashRoutingTest.nextScreen(confirm).getComponent().getClassName());

        List<AccountModel> after = refreshedAccounts();
        assertEquals(225, after.get(0).getBalance().getAvailableBalance(), 0.001);
        assertEquals(110, after.get(1).getBalance().getAvailableBalance(), 0.001);
        Map<String, Object> exchange = bank.exchanges("tamar").get(0);
        assertEquals("StandartRate", exchange.get("exchangeType"));
        assertEquals(1 / 2.75, (double) exchange.get("rate"), 1e-9);
    }

    @Test
    public void anAmountAboveTheExchangeLimitIsRefusedOnTheFormAndNothingIsRegistered() throws Exception {
        bank.setExchangeLimit(1000);
        List<AccountModel> accounts = customerWithGelAndDollars("levan", 5000);
        TransferActivity form = openOwnTransfer(accounts.get(0), accounts.get(1));
        await(() -> !text(form, R.id.tvCalculatedRate).isEmpty());
        transfer(form, "1200");

        await(() -> shownMessage() != null);
        assertEquals(form.getString(R.string.convert_limit_warning_text), shownMessage());
        assertNull(SplashRoutingTest.nextScreen(form));
        assertEquals(5000, refreshedAccounts().get(0).getBalance().getAvailableBalance(), 0);
        assertEquals(List.of(), bank.exchanges("levan"));
    }
}
