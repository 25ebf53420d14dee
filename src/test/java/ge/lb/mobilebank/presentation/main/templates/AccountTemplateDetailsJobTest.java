/*
 * Robolectric tests for adding a receiver by IBAN, run against one stub bank started for the
 * class, where "levan" holds the bank's own receiving account. checkIban registers a paying
 * customer with a salary account that allows both transfer services. It then opens the hub's "On
 * other account" and sends the IBAN to the receiver check screen. From there a found receiver
 * opens the receiver form, which either saves a template or goes on to the transfer form and the
 * SMS-code review. The third test sends an IBAN that no account holds, which the check screen
 * refuses.
 */
package ge.lb.mobilebank.presentation.main.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static ge.lb.mobilebank.app.TestApp.text;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferActivity;
import ge.lb.mobilebank.presentation.main.transfer.TransferActivity;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.ActivityCheckUserByPersonalInfo;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateDetailsActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A new receiver by IBAN: with no saved receivers, the hub's "On other account" opens the receiver check, an IBAN of
 * this bank opens the receiver's form (AccountTemplateDetailsActivity) with the holder's name and bank as the bank
 * gives them, and the form saves the receiver as a transfer template. Another bank's IBAN finds that bank and the
 * holder there; the form's "Transfer" goes on to the transfer form (the account picker's shortcut to the primary
 * account) and the review, which signs it with the texted code. An IBAN of no account is refused on the check.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTemplateDetailsJobTest {

    /**
     * One bank for the whole class, so the other bank's account added in one test stays registered
     * for the rest.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        bank.registerUser("levan", "SECRET-9", "Levan", "Kapanadze");
        // This IBAN is the one the tests look up as an account of this bank.
        bank.addAccount("levan", "GE33LB0000000000000009", "GEL", "DEBIT", "Main", 10);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** From the drawer to the hub and "On other account": the receiver check with this IBAN sent. */
    private static ActivityCheckUserByPersonalInfo checkIban(String username, String password, String iban) {
        bank.registerUser(username, password, "Nino", "Beridze");
        // The payer's IBAN depends on the username's length: "nino" gives GE11LB0000000000000041,
        // "tamar" gives ...51 and "giorgi" gives ...61, so the three accounts differ.
        int salary = bank.addAccount(username, "GE11LB00000000000000" + username.length() + "1", "GEL", "DEBIT", "Salary", 100);
        // The salary account is given both transfer service codes, the internal and the external
        // one.
        bank.setAccountServices(username, salary, "TRN_INTERNAL", "TRN_EXTERNAL");
        MainActivity main = TestApp.openAppAs(username, password);
        TestApp.openTransfersHub(main);
        // transferToUser is the hub's "On other account" entry that opens the receiver check.
        TestApp.tap(main.findViewById(R.id.transferToUser));
        ActivityCheckUserByPersonalInfo check = Robolectric.buildActivity(ActivityCheckUserByPersonalInfo.class,
                nextScreen(main, ActivityCheckUserByPersonalInfo.class)).setup().get();
        check.<EditText>findViewById(R.id.numberInput).setText(iban);
        TestApp.tap(check.findViewById(R.id.continueButton));
        return check;
    }

    @Test
    public void aReceiverFoundByIbanIsSavedAsATemplate() throws Exception {
        ActivityCheckUserByPersonalInfo check = checkIban("nino", "SECRET-1", "GE33LB0000000000000009");
        AccountTemplateDetailsActivity form = Robolectric.buildActivity(AccountTemplateDetailsActivity.class,
                nextScreen(check, AccountTemplateDetailsActivity.class)).setup().get();

        // The holder's name comes from the bank's lookup, so the test waits for it; the bank name
        // and SWIFT code are filled with it.
        await(() -> "Levan Kapanadze".equals(text(form, R.id.etReceiverName)));
        assertEquals("LB", text(form, R.id.etBankName));
        assertEquals("LBRTGE22", text(form, R.id.etSwiftCode));
        form.<SwitchCompat>findViewById(R.id.switchSaveTemplate).setChecked(true);
        form.<EditText>findViewById(R.id.etTemplateName).setText("Levan");
        // With the switch on and a name typed, the save button must be enabled.
        assertTrue(form.findViewById(R.id.btnSaveTemplate).isEnabled());
        TestApp.tap(form.findViewById(R.id.btnSaveTemplate));

        // Saving is asynchronous, so the test waits for the bank to hold a template and then
        // checks the first one's name, IBAN and holder.
        await(() -> !bank.transferTemplates("nino").isEmpty());
        Map<String, Object> saved = bank.transferTemplates("nino").get(0);
        assertEquals("Levan", saved.get("name"));
        assertEquals("GE33LB0000000000000009", saved.get("receiverIban"));
        assertEquals("Levan Kapanadze", saved.get("receiverName"));
    }

    @Test
    public void anotherBanksAccountFoundByIbanIsPaidFromTheChosenAccountSignedWithTheTextedCode() throws Exception {
        bank.addOtherBankAccount("GE29TB0000000000000123", "Giorgi Maisuradze", "TBCBGE22", "TBC Bank");
        ActivityCheckUserByPersonalInfo check = checkIban("tamar", "SECRET-3", "GE29TB0000000000000123");
        AccountTemplateDetailsActivity form = Robolectric.buildActivity(AccountTemplateDetailsActivity.class,
                nextScreen(check, AccountTemplateDetailsActivity.class)).setup().get();
        await(() -> "Giorgi Maisuradze".equals(text(form, R.id.etReceiverName)));
        assertEquals("TBC Bank", text(form, R.id.etBankName));
        assertEquals("TBCBGE22", text(form, R.id.etSwiftCode));

        // The account picker's primary-account shortcut opens the transfer form from the primary account.
        TestApp.awaitStoredAccounts();
        TestApp.tap(form.findViewById(R.id.btnTransfer));
        TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class,
                nextScreen(form, TransferActivity.class)).setup().get();
        transfer.<EditText>findViewById(R.id.inputEditSellAmount).setText("30");
        transfer.<EditText>findViewById(R.id.inputEditDescription).setText("Rent");
        TestApp.tap(transfer.findViewById(R.id.btnTransfer));

        ConfirmTransferActivity confirm = Robolectric.buildActivity(ConfirmTransferActivity.class,
                nextScreen(transfer, ConfirmTransferActivity.class)).setup().get();
        // The test waits for three things: the texted code at the bank, the presenter's approval
        // type matching, and the SMS card on screen.
        await(() -> bank.textedCode("tamar") != null && confirm.presenter.isApprovalTypeMatched()
                && confirm.findViewById(R.id.smsCard).getVisibility() == View.VISIBLE);
        assertEquals("Giorgi Maisuradze", text(confirm, R.id.receiverNameValue));
        confirm.<EditText>findViewById(R.id.smsCodeInput).setText(bank.textedCode("tamar"));
        TestApp.tap(confirm.findViewById(R.id.confirmButton));

        // Confirming leads back to MainActivity; only then is the first transfer to another bank
        // read from the bank.
        nextScreen(confirm, MainActivity.class);
        Map<String, Object> sent = bank.transfersToOthers("tamar").get(0);
        assertEquals("GE29TB0000000000000123", sent.get("receiverIban"));
        assertEquals("TBCBGE22", sent.get("receiverSwiftCode"));
        assertEquals("Paid", sent.get("status"));
        // The bank records the 30 typed and marks the transfer "Paid".
        assertEquals(30.0, (Double) sent.get("amount"), 0.001);
        assertEquals(1.0, (Double) sent.get("fee"), 0.001); // another bank's
    }

    @Test
    public void anIbanNoAccountHasIsRefusedOnTheCheck() throws Exception {
        // GE33LB0000000000000099 differs from levan's ...09 and no account holds it.
        checkIban("giorgi", "SECRET-2", "GE33LB0000000000000099");

        // The check screen shows the bank's refusal, and no template is saved for the customer.
        await(() -> "No bank account GE33LB0000000000000099 was found".equals(shownMessage()));
        assertEquals(List.of(), bank.transferTemplates("giorgi"));
    }
}
