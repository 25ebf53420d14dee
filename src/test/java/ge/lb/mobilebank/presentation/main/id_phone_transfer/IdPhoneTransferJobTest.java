/*
 * Tests the transfer by phone number and its templates against a shared BankServer. checkReceiver
 * opens the app as a user, goes to the receiver check, types a number and taps continue. Each test
 * then builds the next activity from the Intent the previous one started. The tests cover four
 * cases: a full transfer signed with the texted code, with its balance changes; a number no
 * customer has; saving the found receiver as a named template; and renaming a seeded template from
 * the templates list, which needs the hub's two template lists loaded first.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;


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
import ge.lb.mobilebank.data.models.network.id_phone_transfer.ResponseAccountModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.cards.TemplatesPresenter;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.ActivityCheckUserByPersonalInfo;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer.IDPhoneTransferConfirm;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer.IDPhoneTransferActivity;
import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatesActivity;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details.IDPhoneTransferTDetailsActivity;
import ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit.IDPhoneTemplateEditActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A transfer by the receiver's phone number: with no saved receivers, the hub's "On other account" opens the
 * receiver check (ActivityCheckUserByPersonalInfo), the bank finds the customer by phone and shows their masked
 * accounts (IDPhoneTransferTDetailsActivity), the transfer form (IDPhoneTransferActivity) takes the amount from the
 * primary account and the confirm screen (IDPhoneTransferConfirm) signs it with the texted code. The found receiver
 * can instead be saved as a template under a name; a saved one is listed under "On other account" and renamed from
 * the list's Edit (IDPhoneTemplateEditActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class IdPhoneTransferJobTest {

    /**
     * Static and shared by all four tests. Each test registers its own users and phone numbers so
     * none interferes with another.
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

    /** From the drawer to the hub and "On other account": the receiver check, with this number typed and sent. */
    private static ActivityCheckUserByPersonalInfo checkReceiver(String username, String password, String number) {
        // Each call logs in as the given user and starts from a freshly opened app.
        MainActivity main = TestApp.openAppAs(username, password);
        ActivityCheckUserByPersonalInfo check = TestApp.openReceiverCheck(main);
        check.<EditText>findViewById(R.id.numberInput).setText(number);
        // Typing a number enables continue. The assert fails early if it did not.
        assertTrue(check.findViewById(R.id.continueButton).isEnabled());
        // The tap sends the number to the bank. The caller picks up whatever screen or message
        // follows.
        TestApp.tap(check.findViewById(R.id.continueButton));
        return check;
    }

    @Test
    public void aTransferToAPhoneNumberReachesTheCustomerWhoHasItAndIsSignedWithTheTextedCode() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        // The payer's only account has 300 GEL, and TRN_INTERNAL allows transfers from it.
        int salary = bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 300);
        bank.setAccountServices("nino", salary, "TRN_INTERNAL");
        bank.registerUser("levan", "SECRET-9", "Levan", "Kapanadze");
        int levans = bank.addAccount("levan", "GE33LB0000000000000009", "GEL", "DEBIT", "Main", 10);
        // The phone number is what lets the check find this customer.
        bank.setPersonalInfo("levan", "555123456", "01001012345");

        ActivityCheckUserByPersonalInfo check = checkReceiver("nino", "SECRET-1", "555123456");
        IDPhoneTransferTDetailsActivity details = Robolectric.buildActivity(IDPhoneTransferTDetailsActivity.class,
                nextScreen(check, IDPhoneTransferTDetailsActivity.class)).setup().get();
        // The receiver is shown by first name and the initial of the surname.
        assertEquals("Levan K.", text(details, R.id.etName));
        // The receiver's accounts, masked, under the "Select account" prompt: the customer picks the first.
        Spinner accounts = details.findViewById(R.id.spinnerAccounts);
        // Position 0 holds the "Select account" prompt, so the first account is at position 1. Its
        // IBAN is masked to the first four and last four characters.
        assertEquals("GE33****0009", ((ResponseAccountModel) accounts.getItemAtPosition(1)).getMaskedIban());
        accounts.setSelection(1);
        // Continue becomes enabled only once a real account is selected.
        await(() -> details.findViewById(R.id.btnContinue).isEnabled());
        // The form that follows works from the payer's stored accounts, so they are awaited before
        // continuing.
        TestApp.awaitStoredAccounts();
        TestApp.tap(details.findViewById(R.id.btnContinue));

        IDPhoneTransferActivity form = Robolectric.buildActivity(IDPhoneTransferActivity.class,
                nextScreen(details, IDPhoneTransferActivity.class)).setup().get();
        assertEquals("GE33****0009", text(form, R.id.receiverIban));
        // An amount of 75 is typed, which is within the 300 available, and confirm must then be
        // enabled.
        form.<EditText>findViewById(R.id.amount).setText("75");
        assertTrue(form.findViewById(R.id.confirmButton).isEnabled());
        TestApp.tap(form.findViewById(R.id.confirmButton));

        IDPhoneTransferConfirm confirm = Robolectric.buildActivity(IDPhoneTransferConfirm.class,
                nextScreen(form, IDPhoneTransferConfirm.class)).setup().get();
        // The code texted and the ways to sign it known (an OTP).
        await(() -> bank.textedCode("nino") != null && confirm.presenter.getOtpOrAuthy()
                && confirm.findViewById(R.id.llPushNotification).getVisibility() == View.VISIBLE);
        // The code the server texted is typed in, which enables confirm.
        confirm.<EditText>findViewById(R.id.editSms).setText(bank.textedCode("nino"));
        assertTrue(confirm.findViewById(R.id.btnConfirm).isEnabled());
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));

        // A signed transfer returns to MainActivity. nextScreen checks that this was the screen
        // started.
        nextScreen(confirm, MainActivity.class);
        // The payer had 300 and sent 75, so 225 is left.
        assertEquals(225, bank.availableBalance("nino", salary), 0.001);
        // The receiver had 10 and got 75, so the balance is 85.
        assertEquals(85, bank.availableBalance("levan", levans), 0.001);
        Map<String, Object> sent = bank.transfersToOthers("nino").get(0);
        // The bank records the transfer as paid.
        assertEquals("Paid", sent.get("status"));
    }

    @Test
    public void aPhoneNumberNoCustomerHasIsRefusedOnTheCheck() throws Exception {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        bank.addAccount("giorgi", "GE22LB0000000000000001", "GEL", "DEBIT", "Main", 50);

        // Nobody was given this number with setPersonalInfo, so the lookup finds no one.
        ActivityCheckUserByPersonalInfo check = checkReceiver("giorgi", "SECRET-2", "599000000");

        // The bank's refusal is shown as a message, and no details screen is opened.
        await(() -> "No customer of the bank has this phone number".equals(shownMessage()));
        // An empty list shows that a refused check records no transfer.
        assertEquals(List.of(), bank.transfersToOthers("giorgi"));
        // Continue stays enabled, so the user can correct the number and try again.
        assertTrue(check.findViewById(R.id.continueButton).isEnabled());
    }

    @Test
    public void theFoundReceiverIsSavedAsANamedTemplate() throws Exception {
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Gelashvili");
        bank.addAccount("tamar", "GE44LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.registerUser("ana", "SECRET-8", "Ana", "Kalandadze");
        bank.addAccount("ana", "GE55LB0000000000000008", "GEL", "DEBIT", "Main", 10);
        // The phone number lets the check find this receiver, and the stored template keeps it.
        bank.setPersonalInfo("ana", "577111222", "01001099999");

        ActivityCheckUserByPersonalInfo check = checkReceiver("tamar", "SECRET-3", "577111222");
        IDPhoneTransferTDetailsActivity details = Robolectric.buildActivity(IDPhoneTransferTDetailsActivity.class,
                nextScreen(check, IDPhoneTransferTDetailsActivity.class)).setup().get();
        // Position 1 is the receiver's first account, after the prompt.
        details.<Spinner>findViewById(R.id.spinnerAccounts).setSelection(1);
        details.<SwitchCompat>findViewById(R.id.switchSaveTemplate).setChecked(true);
        // With the switch on and the name empty, saving is refused until a name is typed.
        details.<EditText>findViewById(R.id.etTemplateName).setText("");
        assertFalse(details.findViewById(R.id.btnSaveWithAutoPayment).isEnabled());
        details.<EditText>findViewById(R.id.etTemplateName).setText("Ana");
        // Save is enabled once the name is not empty.
        await(() -> details.findViewById(R.id.btnSaveWithAutoPayment).isEnabled());
        TestApp.tap(details.findViewById(R.id.btnSaveWithAutoPayment));

        // The details screen finishes after the template is saved.
        await(details::isFinishing);
        Map<String, Object> saved = bank.idPhoneTemplates("tamar").get(0);
        assertEquals("Ana", saved.get("name"));
        assertEquals("577111222", saved.get("receiverPhoneNumber"));
        // The template keeps only the masked IBAN, the first four and last four characters.
        assertEquals("GE55****0008", saved.get("receiverIbanMask"));
    }

    @Test
    public void aSavedReceiverIsRenamedFromTheTemplatesList() throws Exception {
        bank.registerUser("luka", "SECRET-6", "Luka", "Abashidze");
        bank.addAccount("luka", "GE66LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.registerUser("eka", "SECRET-7", "Eka", "Tsereteli");
        bank.addAccount("eka", "GE77LB0000000000000007", "GEL", "DEBIT", "Main", 10);
        bank.setPersonalInfo("eka", "568333444", "01001077777");
        // Seeds the template that the list should show under its name.
        bank.addIdPhoneTemplate("luka", "Eka", "Eka T.", "568333444");

        MainActivity main = TestApp.openAppAs("luka", "SECRET-6");
        // The hub picks the screen from the saved receivers it has downloaded: wait for both lists.
        TemplatesPresenter hub = TestApp.openTransfersHub(main).presenter;
        // Tapping before both flags are true could let the hub pick a screen from lists that are
        // not complete yet.
        await(() -> hub.getIdPhoneTemplatesLoaded() && hub.getBudgetTemplatesLoaded());
        // A saved template exists, so "On other account" opens the templates list instead of the
        // receiver check.
        TestApp.tap(main.findViewById(R.id.transferToUser));
        AccountTemplatesActivity templates = Robolectric.buildActivity(AccountTemplatesActivity.class,
                nextScreen(main, AccountTemplatesActivity.class)).setup().get();
        RecyclerView rows = templates.findViewById(R.id.recycler_templates);
        await(() -> TestApp.texts(rows, R.id.tvTemplateName).contains("Eka"));
        // A long press selects the row, and Edit then applies to it.
        rows.getChildAt(0).performLongClick();
        TestApp.tapMenu(templates, R.id.menu_edit);
        IDPhoneTemplateEditActivity edit = Robolectric.buildActivity(IDPhoneTemplateEditActivity.class,
                nextScreen(templates, IDPhoneTemplateEditActivity.class)).setup().get();

        // The receiver looked up again: the customer picks the account again.
        Spinner accounts = edit.findViewById(R.id.spinnerTransferAccount);
        // A count above 1 means at least one account arrived after the prompt.
        await(() -> accounts.getCount() > 1);
        accounts.setSelection(1);
        // Save becomes enabled once an account is picked, so emptying the name next tests the name
        // rule alone.
        await(() -> edit.findViewById(R.id.btn_Save).isEnabled());
        edit.<EditText>findViewById(R.id.et_Name).setText("");
        assertFalse(edit.findViewById(R.id.btn_Save).isEnabled());
        edit.<EditText>findViewById(R.id.et_Name).setText("Eka (sister)");
        await(() -> edit.findViewById(R.id.btn_Save).isEnabled());
        // Saves the new name to the bank.
        TestApp.tap(edit.findViewById(R.id.btn_Save));

        // The edit screen finishes once the rename is saved.
        await(edit::isFinishing);
        // The server's only template for this user now has the new name.
        assertEquals("Eka (sister)", bank.idPhoneTemplates("luka").get(0).get("name"));
    }
}
