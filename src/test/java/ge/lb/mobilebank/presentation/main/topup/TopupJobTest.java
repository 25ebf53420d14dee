package ge.lb.mobilebank.presentation.main.topup;

import static org.junit.Assert.assertEquals;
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

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.account.usecase.RefreshAccountsUseCase;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.app.TestKeyStore;
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel;
import ge.lb.mobilebank.presentation.authorization.pincode.PinLoginJobTest;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.EasyMethodsPinJobTest;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.transferresult.TransferResultFragment;
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmActivity;
import ge.lb.mobilebank.stubserver.BankServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Mobile top-up: a saved phone (mobile template) is paid from an account (MobileTemplatesActivity opens
 * TopupActivity.start with both); the top-up screen asks the bank for the commission, the confirm screen shows it,
 * asks the bank to text a code and pays with the code the customer types.
 */
@RunWith(RobolectricTestRunner.class)
public class TopupJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        TestKeyStore.install();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        TestKeyStore.uninstall();
        bank.stop();
    }

    /** The customer's first account as the app holds it after a refresh from the bank. */
    private static AccountModel firstAccount() {
        List<List<AccountModel>> delivered = new ArrayList<>();
        new RefreshAccountsUseCase(TestApp.component().accountRepository()).refreshAccounts(delivered::add);
        await(() -> !delivered.isEmpty());
        return delivered.get(0).get(0);
    }

    /** Opens the top-up screen as the templates list does, types the amount and taps Pay: the confirm screen. */
    private static TopupConfirmActivity payFromTopup(MobileTemplateModel template, AccountModel from, String amount)
            throws InterruptedException {
        // The templates list calls the start helper from its own screen.
        android.app.Activity templates = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        TopupActivity.Companion.start(templates, template, from);
        TopupActivity topup = Robolectric.buildActivity(TopupActivity.class, nextScreen(templates)).setup().get();
        // Pay needs the operator the screen asks the bank for when it opens (it shows nothing when the operator
        // offers no services): wait for that request, then let its answer arrive.
        RecordedRequest request;
        do {
            request = bank.server().takeRequest(5, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().contains("/provider/"));
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        topup.<EditText>findViewById(R.id.etAmount).setText(amount);
        assertTrue(topup.findViewById(R.id.btnPay).isEnabled());
        TestApp.tap(topup.findViewById(R.id.btnPay));
        Intent confirm = nextScreen(topup);
        assertEquals(TopupConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        return Robolectric.buildActivity(TopupConfirmActivity.class, confirm).setup().get();
    }

    /** Waits for the code the bank texts and the code entry it asks for, types the code and taps Confirm. */
    private static void confirmWithCode(TopupConfirmActivity confirm, String username, boolean typeTheTextedCode) {
        await(() -> bank.textedCode(username) != null
                && confirm.findViewById(R.id.ralriVelMain).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.cardApprove).getVisibility());
        String texted = bank.textedCode(username);
        confirm.<EditText>findViewById(R.id.editSms).setText(
                typeTheTextedCode ? texted : texted.equals("0000") ? "1111" : "0000");
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));
    }

    @Test
    public void aCustomerTopsUpAPhoneAndPaysTheAmountPlusTheCommissionTheBankComputed() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        int salary = bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 100);
        bank.setAccountImages("nino", salary, "cards/visa-classic.png");
        bank.addMobileProvider(3, "Magti", 2.5, 1, 500, "Mobile balance", "Internet pack");
        TestApp.logIn("nino", "SECRET-1");
        MobileTemplateModel mom = new MobileTemplateModel(7, "Mom", "555123456", 3, null, null, false, null, false);

        TopupConfirmActivity confirm = payFromTopup(mom, firstAccount(), "12.40");

        // The confirm screen shows what the bank computed: 2.5% of 12.40 is 0.31, 12.71 in all, for the chosen service.
        assertEquals("12.40 ₾", text(confirm, R.id.tvAmount));
        assertEquals("0.31 ₾", text(confirm, R.id.tvCommission));
        assertEquals("12.71 ₾", text(confirm, R.id.tvTotalAmount));
        assertEquals("555123456", text(confirm, R.id.tvMobileNumber));
        assertEquals("Magti", text(confirm, R.id.tvProvider));
        assertEquals("Mobile balance", text(confirm, R.id.tvService));

        confirmWithCode(confirm, "nino", true);

        Intent result = nextScreen(confirm);
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Pending", result.<ApproveResultModel>getParcelableExtra("transfer_result_main").getStatus());
        // The main screen shows it as a payment in progress.
        TestApp.startWorkManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, result).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof TransferResultFragment);
        assertEquals(main.getString(R.string.transfer_result_processing_text), text(main, R.id.tvResult));
        assertEquals(87.29, bank.availableBalance("nino", salary), 0.001);
        Map<String, Object> paid = bank.topUps("nino").get(0);
        assertEquals("555123456", paid.get("phoneNumber"));
        assertEquals("MOBILE_BALANCE", paid.get("service"));
        assertEquals("Paid", paid.get("status"));
    }

    @Test
    public void aCustomerWithAPinAndNoFingerprintSignsTheTopUpWithThePinAndItIsPaid() throws Exception {
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Kapanadze");
        int salary = bank.addAccount("tamar", "GE33LB0000000000000001", "GEL", "DEBIT", "Salary", 100);
        bank.addMobileProvider(5, "Beeline", 1, 1, 100);
        PinLoginJobTest.setUpPin(bank, "tamar", "SECRET-3", "24680");
        MobileTemplateModel me = new MobileTemplateModel(9, "Me", "568000222", 5, null, null, false, null, false);

        // The bank asks for the PIN's signature, not a code: Confirm opens the PIN pad, the PIN signs the top-up.
        TopupConfirmActivity confirm = payFromTopup(me, firstAccount(), "10");
        await(() -> confirm.findViewById(R.id.btnConfirm).isEnabled());
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));
        await(() -> confirm.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof PinCodeFragment);
        PinLoginJobTest.tap(confirm, EasyMethodsPinJobTest.KEYPAD, "24680");

        assertEquals(MainActivity.class.getName(), nextScreen(confirm).getComponent().getClassName());
        assertEquals("Paid", bank.topUps("tamar").get(0).get("status"));
        assertEquals(89.90, bank.availableBalance("tamar", salary), 0.001);
    }

    @Test
    public void aWrongCodeIsRefusedAndShownAndNothingIsPaid() throws Exception {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        int current = bank.addAccount("giorgi", "GE22LB0000000000000001", "GEL", "CURRENT", "Main", 50);
        bank.setAccountImages("giorgi", current, "cards/mastercard.png");
        bank.addMobileProvider(4, "Silknet", 1, 1, 100); // no services to choose from
        TestApp.logIn("giorgi", "SECRET-2");
        MobileTemplateModel me = new MobileTemplateModel(8, "Me", "599000111", 4, null, null, false, null, false);

        TopupConfirmActivity confirm = payFromTopup(me, firstAccount(), "20");
        assertEquals(View.GONE, confirm.findViewById(R.id.tvService).getVisibility());
        confirmWithCode(confirm, "giorgi", false);

        await(() -> "The code is wrong".equals(shownMessage()));
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertEquals(50, bank.availableBalance("giorgi", current), 0.001);
        Map<String, Object> topUp = bank.topUps("giorgi").get(0);
        assertEquals("Created", topUp.get("status"));
        assertNull(topUp.get("service"));
    }
}
