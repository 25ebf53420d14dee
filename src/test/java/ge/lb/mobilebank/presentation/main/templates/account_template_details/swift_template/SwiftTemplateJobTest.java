package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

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
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.ActivityCheckUserByPersonalInfo;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter.SwiftFilterActivity;
import ge.lb.mobilebank.presentation.main.transfer.TransferActivity;
import ge.lb.mobilebank.presentation.main.transferresult.TransferResultFragment;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A SWIFT transfer saved as a template: the hub's "On other account" with foreign currency ticked and a foreign account
 * typed opens the SWIFT form (SwiftTransferActivity). Its first step takes the receiver, the country and the bank
 * (each picked in SwiftFilterActivity from the bank's directories; a typed SWIFT code must look like one), its second
 * step names the template, which the bank then holds. Or its second step's "Transfer" pays at once: the account picker
 * (SelectAccountActivity) offers the accounts in the receiver's currency, the transfer form (TransferActivity) sends
 * the amount, and the review screen (ConfirmTransferActivity) signs it with the code the bank texts; the bank refuses a
 * SWIFT code no bank of its directory has.
 */
@RunWith(RobolectricTestRunner.class)
public class SwiftTemplateJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // The bank's directories.
        bank.addCountry("DE", "გერმანია", "Germany");
        bank.addCountry("FR", "საფრანგეთი", "France");
        bank.addForeignBank("DEUTDEFFXXX", "Deutsche Bank", "DE", "Frankfurt am Main");
        bank.addForeignBank("BNPAFRPPXXX", "BNP Paribas", "FR", "Paris");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** Picks the first row the filter screen lists for this search, handing the choice back to the form. */
    private static void pick(SwiftTransferActivity form, int field, String search) {
        TestApp.tap(form.findViewById(field));
        Intent asked = nextScreen(form, SwiftFilterActivity.class);
        SwiftFilterActivity filter = Robolectric.buildActivity(SwiftFilterActivity.class, asked).setup().get();
        ListView rows = filter.findViewById(R.id.lvSwiftFilter);
        // The screen's own unfiltered search answers first, so it can't land after (and over) the typed one's.
        await(() -> rows.getAdapter() != null);
        filter.<EditText>findViewById(R.id.etSwiftFilterSearch).setText(search);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The hub's "On other account", foreign currency (EUR), a foreign account number: the SWIFT form, its first step
     * filled up to the bank.
     */
    private static SwiftTransferActivity openSwiftForm(String username, String password) {
        MainActivity main = TestApp.openAppAs(username, password);
        ActivityCheckUserByPersonalInfo check = TestApp.openReceiverCheck(main);
        TestApp.tap(check.findViewById(R.id.currencyCheckBox));
        Spinner currency = check.findViewById(R.id.currencySpinner);
        await(() -> currency.getAdapter() != null && currency.getAdapter().getCount() == 2);
        currency.setSelection(1);
        assertEquals("EUR", currency.getSelectedItem());
        check.<EditText>findViewById(R.id.numberInput).setText("DE1234567890");
        TestApp.tap(check.findViewById(R.id.continueButton));
        SwiftTransferActivity form = Robolectric.buildActivity(SwiftTransferActivity.class,
                nextScreen(check, SwiftTransferActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // First step: the account came along; the receiver and the country.
        assertEquals("DE1234567890", TestApp.text(form, R.id.etAccountReceiver));
        form.<EditText>findViewById(R.id.etReceiverName).setText("john smith");
        form.<EditText>findViewById(R.id.etBankAddress).setText("Berlin, Hauptstrasse 1");
        pick(form, R.id.etReceiverCountry, "germ");
        assertEquals("Germany", TestApp.text(form, R.id.etReceiverCountry));
        return form;
    }

    /**
     * The second step's "Transfer" without saving a template: the account picker offers the euro account alone (the
     * receiver is paid in euro), the transfer form opens from it and sends this amount.
     */
    private static TransferActivity transferFromTheEuroAccount(SwiftTransferActivity form, String amount) {
        TestApp.tap(form.findViewById(R.id.btnNext));
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.tap(form.findViewById(R.id.btnTransfer));
        SelectAccountActivity picker = Robolectric.buildActivity(SelectAccountActivity.class,
                nextScreen(form, SelectAccountActivity.class)).setup().get();
        RecyclerView accounts = picker.findViewById(R.id.accountsRecycler);
        await(() -> accounts.getChildCount() > 0);
        assertEquals(List.of("Euro"), TestApp.texts(accounts, R.id.tvAccountName));
        TestApp.tap(accounts.getChildAt(0));
        TransferActivity transfer = Robolectric.buildActivity(TransferActivity.class,
                nextScreen(picker, TransferActivity.class)).setup().get();
        transfer.<EditText>findViewById(R.id.inputEditSellAmount).setText(amount);
        transfer.<EditText>findViewById(R.id.inputEditDescription).setText("Gift");
        TestApp.tap(transfer.findViewById(R.id.btnTransfer));
        return transfer;
    }

    @Test
    public void aSwiftTransferIsSavedAsATemplateOnceTheBankCodeIsOneTheBankKnows() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 300);
        bank.addAccount("nino", "GE11LB0000000000000002", "EUR", "CURRENT", "Euro", 200);

        SwiftTransferActivity form = openSwiftForm("nino", "SECRET-1");
        form.<EditText>findViewById(R.id.etReceiverBankCode).setText("DEUT");
        assertEquals(form.getString(R.string.swift_bank_code_error),
                String.valueOf(form.<TextInputLayout>findViewById(R.id.ilSwiftCode).getError()));
        assertFalse(form.findViewById(R.id.btnNext).isEnabled());
        pick(form, R.id.etReceiverBankCode, "deutsche");
        assertEquals("DEUTDEFFXXX", TestApp.text(form, R.id.etReceiverBankCode));
        assertEquals("Deutsche Bank", TestApp.text(form, R.id.etReceiverBankName));
        assertNull(form.<TextInputLayout>findViewById(R.id.ilSwiftCode).getError());
        assertTrue(form.findViewById(R.id.btnNext).isEnabled());
        TestApp.tap(form.findViewById(R.id.btnNext));
        shadowOf(Looper.getMainLooper()).idle();

        // Second step: saved as a template under a name.
        TestApp.tap(form.findViewById(R.id.swSaveTemplate));
        assertFalse(form.findViewById(R.id.btnSaveTemplate).isEnabled());
        form.<EditText>findViewById(R.id.etTemplateName).setText("Uncle John");
        assertTrue(form.findViewById(R.id.btnSaveTemplate).isEnabled());
        TestApp.tap(form.findViewById(R.id.btnSaveTemplate));

        await(form::isFinishing);
        assertEquals(1, bank.transferTemplates("nino").size());
        Map<String, Object> template = bank.transferTemplates("nino").get(0);
        assertEquals("Uncle John", template.get("name"));
        assertEquals("JOHN SMITH", template.get("receiverName"));
        assertEquals("DE1234567890", template.get("receiverIban"));
        assertEquals("DEUTDEFFXXX", template.get("receiverSwiftCode"));
        assertEquals("Germany", template.get("country"));
        assertEquals("EUR", template.get("receiverCurrency"));
    }

    @Test
    public void aSwiftTransferWithoutATemplateGoesFromTheChosenEuroAccountSignedWithTheTextedCode() throws Exception {
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Gelashvili");
        int salary = bank.addAccount("tamar", "GE44LB0000000000000001", "GEL", "DEBIT", "Salary", 300);
        int euro = bank.addAccount("tamar", "GE44LB0000000000000002", "EUR", "CURRENT", "Euro", 200);
        bank.setAccountServices("tamar", salary, "TRN_INTERNAL", "TRN_EXTERNAL");
        bank.setAccountServices("tamar", euro, "TRN_INTERNAL", "TRN_EXTERNAL");

        SwiftTransferActivity form = openSwiftForm("tamar", "SECRET-3");
        pick(form, R.id.etReceiverBankCode, "deutsche");
        TransferActivity transfer = transferFromTheEuroAccount(form, "150");

        ConfirmTransferActivity confirm = Robolectric.buildActivity(ConfirmTransferActivity.class,
                nextScreen(transfer, ConfirmTransferActivity.class)).setup().get();
        await(() -> bank.textedCode("tamar") != null && confirm.presenter.isApprovalTypeMatched()
                && confirm.findViewById(R.id.smsCard).getVisibility() == View.VISIBLE);
        assertEquals("JOHN SMITH", text(confirm, R.id.receiverNameValue));
        assertEquals("DEUTDEFFXXX", text(confirm, R.id.receiverSwiftValue));
        assertEquals("151.00 €", text(confirm, R.id.totalValue));
        confirm.<EditText>findViewById(R.id.smsCodeInput).setText(bank.textedCode("tamar"));
        TestApp.tap(confirm.findViewById(R.id.confirmButton));

        MainActivity result = Robolectric.buildActivity(MainActivity.class, nextScreen(confirm, MainActivity.class))
                .setup().get();
        await(() -> result.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof TransferResultFragment);
        assertEquals(result.getString(R.string.transfer_result_success_text), text(result, R.id.tvResult));
        assertEquals(49, bank.availableBalance("tamar", euro), 0.001);
        assertEquals(300, bank.availableBalance("tamar", salary), 0.001);
        Map<String, Object> sent = bank.transfersToOthers("tamar").get(0);
        assertEquals("DE1234567890", sent.get("receiverIban"));
        assertEquals("DEUTDEFFXXX", sent.get("receiverSwiftCode"));
        assertEquals("EUR", sent.get("currency"));
        assertEquals("OUR", sent.get("chargeType"));
        assertEquals("Germany", sent.get("country"));
        assertEquals("Paid", sent.get("status"));
        assertEquals(List.of(), bank.transferTemplates("tamar"));
    }

    @Test
    public void aSwiftCodeNoBankHasIsRefusedByTheBankAndNothingIsRegistered() throws Exception {
        bank.registerUser("irakli", "SECRET-4", "Irakli", "Tsereteli");
        bank.addAccount("irakli", "GE55LB0000000000000001", "GEL", "DEBIT", "Salary", 300);
        int euro = bank.addAccount("irakli", "GE55LB0000000000000002", "EUR", "CURRENT", "Euro", 200);
        bank.setAccountServices("irakli", euro, "TRN_INTERNAL", "TRN_EXTERNAL");

        // A well-formed code typed by hand instead of picked from the bank's directory.
        SwiftTransferActivity form = openSwiftForm("irakli", "SECRET-4");
        form.<EditText>findViewById(R.id.etReceiverBankCode).setText("COBADEFFXXX");
        form.<EditText>findViewById(R.id.etReceiverBankName).setText("Commerz");
        transferFromTheEuroAccount(form, "150");

        await(() -> "No bank has the SWIFT code COBADEFFXXX".equals(shownMessage()));
        assertEquals(List.of(), bank.transfersToOthers("irakli"));
        assertEquals(200, bank.availableBalance("irakli", euro), 0.001);
    }
}
