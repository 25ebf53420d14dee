package ge.lb.mobilebank.presentation.main.automatic_payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.repository.RalriVelService;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.App;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.app.TestKeyStore;
import ge.lb.mobilebank.app.services.MessagingService;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params.DirectDebitParamsActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.pay_direct_debit.PayDirectDebitActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params.StandingOrderParamsActivity;
import ge.lb.mobilebank.presentation.helper.PinKeyStore;
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesActivity;
import ge.lb.mobilebank.presentation.main.transfer.TransferActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Creating a standing order: the automatic payments' "to my account" opens the account picker for a standing order
 * (STANDING_ORDER_OWN), whose transfer form hands the order to its parameters (StandingOrderParamsActivity); the
 * review (ConfirmAutomaticPaymentActivity) creates it at the bank once confirmed. A direct debit: the automatic
 * payments' utility item opens the utility templates; a ticked one is paid automatically (PayDirectDebitActivity), with
 * its parameters (DirectDebitParamsActivity) and the same review, signed with the texted code or, for a customer with
 * Digipass on the phone, by approving the bank's Authy request with the Digipass PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateAutomaticPaymentJobTest {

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

    /** The message of the latest dialog shown (the main screen behind shows its own). */
    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The drawer's transfers hub and its "Automatic payments". */
    private static AutomaticPaymentsActivity openAutomaticPayments(MainActivity main) {
        TestApp.openTransfersHub(main);
        TestApp.tap(main.findViewById(R.id.continueButton));
        return Robolectric.buildActivity(AutomaticPaymentsActivity.class,
                nextScreen(main, AutomaticPaymentsActivity.class)).setup().get();
    }

    /**
     * Opens the app as the customer; the automatic payments' utility item lists the templates that take direct debits,
     * the first is ticked and paid automatically (27.85 GEL), from the date picked with three days of retries (its
     * parameters); returns the review.
     */
    private static ConfirmAutomaticPaymentActivity reviewDirectDebit(String username, String password)
            throws InterruptedException {
        MainActivity main = TestApp.openAppAs(username, password);
        AutomaticPaymentsActivity payments = openAutomaticPayments(main);
        TestApp.openFabMenu(payments.findViewById(R.id.menuAPA));
        TestApp.tap(payments.findViewById(R.id.menuItemTransferToUtility));
        UtilityTemplatesActivity templates = Robolectric.buildActivity(UtilityTemplatesActivity.class,
                nextScreen(payments, UtilityTemplatesActivity.class)).setup().get();
        RecyclerView rows = templates.findViewById(R.id.rv_utility_template_list);
        await(() -> !TestApp.texts(rows, R.id.tvServiceName).isEmpty());
        TestApp.settle(); // the stored templates come again once downloaded; a tick made on the first list is lost
        TestApp.tap(rows.getChildAt(0).findViewById(R.id.ivIcon));
        await(() -> templates.findViewById(R.id.btn_utility_template_pay).isShown());
        TestApp.tap(templates.findViewById(R.id.btn_utility_template_pay));
        PayDirectDebitActivity pay = Robolectric.buildActivity(PayDirectDebitActivity.class,
                nextScreen(templates, PayDirectDebitActivity.class)).setup().get();
        pay.<EditText>findViewById(R.id.etAmount).setText("27.85");
        TestApp.tap(pay.findViewById(R.id.btnPay));

        DirectDebitParamsActivity params = Robolectric.buildActivity(DirectDebitParamsActivity.class,
                nextScreen(pay, DirectDebitParamsActivity.class)).setup().get();
        TestApp.tap(params.findViewById(R.id.tvParamsStartDate));
        TestApp.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        params.<EditText>findViewById(R.id.etParamsAttemptDays).setText("3");
        TestApp.tap(params.findViewById(R.id.btnParamsContinue));

        return Robolectric.buildActivity(ConfirmAutomaticPaymentActivity.class,
                nextScreen(params, ConfirmAutomaticPaymentActivity.class)).setup().get();
    }

    @Test
    public void aStandingOrderBetweenOwnAccountsIsNamedDatedReviewedAndCreatedAtTheBank() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        int salary = bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 500);
        int savings = bank.addAccount("nino", "GE11LB0000000000000002", "GEL", "CURRENT", "Savings", 20);
        bank.setAccountServices("nino", salary, "STANDING_ORDER_OWN");
        bank.setAccountServices("nino", savings, "STANDING_ORDER_OWN");
        MainActivity main = TestApp.openAppAs("nino", "SECRET-1");

        // The automatic payments' transfer to one's own account: the picker's primary-account shortcut opens the
        // form from the salary account; its receiver field opens the picker, which offers the other account.
        AutomaticPaymentsActivity payments = openAutomaticPayments(main);
        TestApp.awaitStoredAccounts();
        TestApp.openFabMenu(payments.findViewById(R.id.menuAPA));
        TestApp.tap(payments.findViewById(R.id.menuItemTransferBetweenUsers));
        TransferActivity form = Robolectric.buildActivity(TransferActivity.class,
                nextScreen(payments, TransferActivity.class)).setup().get();
        TestApp.tap(form.findViewById(R.id.clSelectTo));
        Intent pick = nextScreen(form, SelectAccountActivity.class);
        assertTrue(pick.getExtras().toString(), pick.getExtras().toString().contains("STANDING_ORDER_OWN"));
        SelectAccountActivity picker = Robolectric.buildActivity(SelectAccountActivity.class, pick).setup().get();
        RecyclerView rows = picker.findViewById(R.id.accountsRecycler);
        await(() -> rows.getChildCount() > 0);
        assertEquals(List.of("Savings"), TestApp.texts(rows, R.id.tvAccountName));
        TestApp.tap(rows.getChildAt(0));
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        form.<EditText>findViewById(R.id.inputEditSellAmount).setText("40");
        TestApp.tap(form.findViewById(R.id.btnTransfer));

        // Parameters: a name is needed, then a one-time order on the date picked.
        StandingOrderParamsActivity params = Robolectric.buildActivity(StandingOrderParamsActivity.class,
                nextScreen(form, StandingOrderParamsActivity.class)).setup().get();
        assertEquals("Savings", TestApp.text(params, R.id.etParamsName));
        params.<EditText>findViewById(R.id.etParamsName).setText("");
        TestApp.tap(params.findViewById(R.id.tvParamsStartDate));
        TestApp.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(params.findViewById(R.id.btnParamsContinue).isEnabled());
        params.<EditText>findViewById(R.id.etParamsName).setText("Savings top-up");
        assertTrue(params.findViewById(R.id.btnParamsContinue).isEnabled());
        // A monthly order needs its end date too, so without one it can't go on.
        TestApp.tap(params.findViewById(R.id.cbParamsMonthly));
        assertFalse(params.findViewById(R.id.btnParamsContinue).isEnabled());
        TestApp.tap(params.findViewById(R.id.cbParamsMonthly));
        TestApp.tap(params.findViewById(R.id.btnParamsContinue));

        // The review: own-account orders need no code; confirming creates the order.
        ConfirmAutomaticPaymentActivity confirm = Robolectric.buildActivity(ConfirmAutomaticPaymentActivity.class,
                nextScreen(params, ConfirmAutomaticPaymentActivity.class)).setup().get();
        assertEquals("Salary", TestApp.text(confirm, R.id.senderAccountNameText));
        assertEquals("Savings", TestApp.text(confirm, R.id.receiverNameText));
        assertFalse(confirm.findViewById(R.id.confirmButton).isEnabled());
        // No code is asked yet, so no code field shows.
        assertFalse(confirm.findViewById(R.id.smsCodeInput).isShown());
        assertFalse(confirm.findViewById(R.id.totpCodeInput).isShown());
        TestApp.tap(confirm.findViewById(R.id.requestCodeCheckBox));
        assertTrue(confirm.findViewById(R.id.confirmButton).isEnabled());
        TestApp.tap(confirm.findViewById(R.id.confirmButton));

        nextScreen(confirm, MainActivity.class);
        List<Map<String, Object>> orders = bank.standingOrders("nino");
        assertEquals(1, orders.size());
        assertEquals("Savings top-up", orders.get(0).get("name"));
        assertEquals(40.0, ((Number) orders.get(0).get("amount")).doubleValue(), 0.001);
    }

    @Test
    public void aDirectDebitForAUtilityTemplateIsSignedWithTheTextedCodeAfterAWrongOneAndCreatedAtTheBank() throws Exception {
        bank.addUtilityProvider(11, "Telasi", 0.5);
        bank.takeDirectDebits(11);
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        int account = bank.addAccount("giorgi", "GE22LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.setAccountServices("giorgi", account, "DIRECT_DEBET", "TRN_UTILITY");
        bank.addSubscriber(11, "1234567", "G. Lomidze", 35.2);
        bank.addUtilityTemplate("giorgi", 11, "1234567");
        // The review asks the bank for the customer's approve type; a code is texted, and a wrong one refused.
        ConfirmAutomaticPaymentActivity confirm = reviewDirectDebit("giorgi", "SECRET-2");
        assertEquals("Telasi", TestApp.text(confirm, R.id.serviceNameText));
        TestApp.tap(confirm.findViewById(R.id.requestCodeCheckBox));
        // Texted, and the bank's ways to sign it (the code) known.
        await(() -> bank.textedCode("giorgi") != null
                && confirm.findViewById(R.id.smsCodeCard).getVisibility() == View.VISIBLE
                && confirm.findViewById(R.id.loadingOverlay).getVisibility() == View.VISIBLE);
        // One code field, with its line to send the code again.
        assertTrue(confirm.findViewById(R.id.resendCodeText).isShown());
        assertFalse(confirm.findViewById(R.id.totpCodeInput).isShown());
        String code = bank.textedCode("giorgi");
        confirm.<EditText>findViewById(R.id.smsCodeInput).setText(code.equals("0000") ? "1111" : "0000");
        TestApp.tap(confirm.findViewById(R.id.confirmButton));
        await(() -> "The code is wrong".equals(latestMessage()));
        assertEquals(List.of(), bank.directDebits("giorgi"));

        ShadowDialog.getLatestDialog().dismiss();
        confirm.<EditText>findViewById(R.id.smsCodeInput).setText(code);
        await(() -> confirm.findViewById(R.id.confirmButton).isEnabled());
        TestApp.tap(confirm.findViewById(R.id.confirmButton));

        nextScreen(confirm, MainActivity.class);
        List<Map<String, Object>> debits = bank.directDebits("giorgi");
        assertEquals(1, debits.size());
        assertEquals("1234567", debits.get(0).get("identifier"));
        assertEquals(27.85, ((Number) debits.get(0).get("amount")).doubleValue(), 0.001);
        assertEquals(3, ((Number) debits.get(0).get("retryPeriod")).intValue());
    }

    /** The push Authy sends for an approval request, as Firebase hands it to the app's MessagingService. */
    private static void receiveApprovalPush(String uuid) {
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage.Builder("authy@fcm.googleapis.com")
                .addData("type", "onetouch_approval_request").addData("approval_request_uuid", uuid)
                .addData("twi_body", "A new request").build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDirectDebitIsSignedInDigipassWithThePinOnceItsOwnApprovalRequestArrivesAndCreatedAtTheBank() throws Exception {
        bank.addUtilityProvider(12, "GWP", 0.5);
        bank.takeDirectDebits(12);
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Gelashvili");
        bank.setPhone("tamar", "+995555000111");
        int account = bank.addAccount("tamar", "GE33LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.setAccountServices("tamar", account, "DIRECT_DEBET", "TRN_UTILITY");
        bank.addSubscriber(12, "7654321", "T. Gelashvili", 12.4);
        bank.addUtilityTemplate("tamar", 12, "7654321");
        ConfirmAutomaticPaymentActivity confirm = reviewDirectDebit("tamar", "SECRET-3");

        // Digipass set up on this phone (its PIN, the phone, the Authy device): the bank has operations signed in it.
        RalriVelService pass = TestApp.ralriVelService();
        pass.confirmPassCode(PinKeyStore.INSTANCE.hashPin("5791" + "salt-7"));
        pass.setPassId("salt-7");
        pass.savePhoneNumber("+995555000111");
        String token = bank.authy().issueRegistrationToken();
        ((App) RuntimeEnvironment.getApplication()).getTwilioAuth().registerDevice(token, null);
        String deviceId = bank.authy().deviceIdFor(token);
        bank.signWithDigipass("tamar", deviceId);

        // Asked for, the bank has Authy send an approval request; the review waits for it on its Digipass card.
        TestApp.tap(confirm.findViewById(R.id.requestCodeCheckBox));
        await(() -> bank.digipassRequest("tamar") != null
                && confirm.findViewById(R.id.ralriVelCard).getVisibility() == View.VISIBLE
                && confirm.findViewById(R.id.loadingOverlay).getVisibility() == View.VISIBLE);
        assertFalse(confirm.findViewById(R.id.smsCodeInput).isShown());
        String uuid = bank.digipassRequest("tamar");

        // Another operation's request is not this one's: the review still waits.
        receiveApprovalPush(bank.authy().createApprovalRequest(deviceId, "Sign in", Collections.emptyMap()));
        assertFalse(confirm.findViewById(R.id.confirmButton).isEnabled());

        receiveApprovalPush(uuid);
        await(() -> confirm.findViewById(R.id.confirmButton).isEnabled());
        TestApp.tap(confirm.findViewById(R.id.confirmButton));
        Intent asked = nextScreen(confirm, PinPassDummyActivity.class);
        PinPassDummyActivity pin = Robolectric.buildActivity(PinPassDummyActivity.class, asked).setup().get();
        int[] keys = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7,
                R.id.key8, R.id.key9};
        for (char digit : "5791".toCharArray()) {
            TestApp.tap(pin.findViewById(keys[digit - '0']));
        }
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(confirm).receiveResult(asked, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());

        // The PIN approves the request at Authy, and the bank creates the direct debit.
        await(() -> "approved".equals(bank.authy().approvalStatus(uuid)));
        nextScreen(confirm, MainActivity.class);
        List<Map<String, Object>> debits = bank.directDebits("tamar");
        assertEquals(1, debits.size());
        assertEquals("7654321", debits.get(0).get("identifier"));
        assertEquals(27.85, ((Number) debits.get(0).get("amount")).doubleValue(), 0.001);
    }
}
