package ge.lb.mobilebank.presentation.main.deposit_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.account.usecase.RefreshAccountsUseCase;
import app.deposit.usecases.RemainingDepositsUseCase;
import app.deposit.usecases.SaveDeposits;
import app.repository.DepositService;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.deposit.DepositModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.deposit_transfer.confirm.ConfirmDepositTransferActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Topping up a deposit from an account: the deposit list (RemainingDepositsUseCase, SaveDeposits →
 * DepositService.getDeposits/setDeposits, as DepositsPresenter refreshes it), the top-up form (DepositTransferPresenter →
 * GetDepositTranchePercent, DepositTopUpRegisterUseCase → DepositService.registerDepositTopUp), the review screen
 * (DepositTopUpConfirmPresenter → ConfirmDepositTopUp → DepositService.confirmDepositTopUp) and the result screen,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositTopUpJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    private static int accountId;

    /**
     * A logged-in customer with a GEL account (accountId) that may top up deposits and a GEL accumulative deposit,
     * whose id is returned.
     */
    private static long customerWithDeposit(String username, double account, double deposit) {
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        accountId = bank.addAccount(username, "GE11LB0000000000000" + username.length() + "01", "GEL", "DEBIT",
                "Salary", account);
        bank.addAccountService(username, accountId, "TRN_DEPOSIT_ACCUMULATIVE_TOPUP", "GEL");
        long depositId = bank.addDeposit(username, "Holiday", "Accumulative deposit", "GEL", deposit, 7.5);
        TestApp.logIn(username, "SECRET-1");
        List<List<AccountModel>> accounts = new ArrayList<>();
        new RefreshAccountsUseCase(TestApp.component().accountRepository()).refreshAccounts(accounts::add);
        TestApp.await(() -> !accounts.isEmpty());
        // The deposits screen's refresh: the list from the server, kept for the product screens.
        DepositService deposits = TestApp.component().depositRepository();
        List<List<DepositModel>> loaded = new ArrayList<>();
        new RemainingDepositsUseCase(deposits).getRemainingDeposits().subscribe(list -> { loaded.add(list); });
        TestApp.await(() -> !loaded.isEmpty());
        new SaveDeposits(deposits).saveDeposits(loaded.get(0));
        return depositId;
    }

    /** Opens the top-up form the way the deposit's product page does ("add money"), and lets it load. */
    private static DepositTransferActivity openTopUp(long depositId) {
        Activity products = Robolectric.buildActivity(Activity.class).setup().get();
        DepositTransferActivity.Companion.start(products, (int) depositId);
        Intent intent = shadowOf(products).getNextStartedActivity();
        DepositTransferActivity form = Robolectric.buildActivity(DepositTransferActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first tap loads the primary account and the deposit's tranche percent.
        TestApp.tap(form.findViewById(R.id.btnConfirm));
        TestApp.await(() -> form.<TextView>findViewById(R.id.tvTranchePercentShow).getText().length() > 0);
        return form;
    }

    /** Types the amount and submits the form; returns the review screen it opens. */
    private static ConfirmDepositTransferActivity topUp(DepositTransferActivity form, String amount) {
        form.<EditText>findViewById(R.id.etAmount).setText(amount);
        assertTrue(form.findViewById(R.id.btnConfirm).isEnabled());
        TestApp.tap(form.findViewById(R.id.btnConfirm));
        Intent review = SplashRoutingTest.nextScreen(form);
        assertEquals(ConfirmDepositTransferActivity.class.getName(), review.getComponent().getClassName());
        ConfirmDepositTransferActivity confirm =
                Robolectric.buildActivity(ConfirmDepositTransferActivity.class, review).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return confirm;
    }

    /** Confirms on the review screen (no second factor asked) and returns what the result screen says. */
    private static String confirmAndReadResult(ConfirmDepositTransferActivity confirm) {
        assertTrue(confirm.findViewById(R.id.btnConfirm).isEnabled());
        // Screens an earlier result screen opened on its own are not this one's.
        while (shadowOf(confirm).getNextStartedActivity() != null) {
        }
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));
        Intent result = SplashRoutingTest.nextScreen(confirm);
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, result).setup();
        shadowOf(Looper.getMainLooper()).idle();
        String shown = main.get().<TextView>findViewById(R.id.tvResult).getText().toString();
        main.pause().stop().destroy();
        return shown;
    }

    private static String text(int stringId) {
        return RuntimeEnvironment.getApplication().getString(stringId);
    }

    @Test
    public void aConfirmedTopUpMovesTheAmountFromTheAccountToTheDepositAndShowsTheResult() throws Exception {
        long depositId = customerWithDeposit("nino", 500, 100);
        DepositTransferActivity form = openTopUp(depositId);
        assertEquals("Holiday", form.<TextView>findViewById(R.id.tvTitle).getText().toString());
        assertEquals("7.5 %", form.<TextView>findViewById(R.id.tvTranchePercentShow).getText().toString());
        assertEquals("Salary", form.<TextView>findViewById(R.id.tvAccountName).getText().toString());

        ConfirmDepositTransferActivity confirm = topUp(form, "40.35");
        assertEquals("Salary", confirm.<TextView>findViewById(R.id.tvAccountName).getText().toString());
        assertEquals("Holiday", confirm.<TextView>findViewById(R.id.tvDepositName).getText().toString());
        assertEquals("40.35", confirm.<TextView>findViewById(R.id.tvAmount).getText().toString());
        // Registered, not yet executed.
        assertEquals(500, bank.availableBalance("nino", accountId), 0);

        assertEquals(text(R.string.transfer_result_success_text), confirmAndReadResult(confirm));
        assertEquals(459.65, bank.availableBalance("nino", accountId), 0.001);
        assertEquals(140.35, bank.depositBalance("nino", depositId), 0.001);
    }

    @Test
    public void aTopUpTheAccountCanNoLongerCoverAtConfirmationEndsOnTheInsufficientFundsResult() throws Exception {
        long depositId = customerWithDeposit("giorgi", 50, 100);
        // Two top-ups of 40 are each covered when registered; only one is after the other is confirmed.
        ConfirmDepositTransferActivity first = topUp(openTopUp(depositId), "40");
        ConfirmDepositTransferActivity second = topUp(openTopUp(depositId), "40");
        assertEquals(text(R.string.transfer_result_success_text), confirmAndReadResult(first));

        assertEquals(text(R.string.insufficient_fund_result_text), confirmAndReadResult(second));
        assertEquals(10, bank.availableBalance("giorgi", accountId), 0);
        assertEquals(140, bank.depositBalance("giorgi", depositId), 0);
    }
}
