/*
 * Each test drives the app's budget-payment screens in Robolectric against one stub bank server,
 * started once for the class and shared by all its tests. Every test registers its own user, so
 * accounts, templates and transfers are kept per user on the server and tests do not see each
 * other's data. Two helpers walk from login through the transfers hub: newBudgetTemplate ends on
 * an empty template form, and payFirstTemplate ends with the first template's transfer sent. Each
 * test then checks what the screens show and what the server recorded.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferActivity;
import ge.lb.mobilebank.presentation.main.templates.budget_template_details.BudgetTemplateDetailActivity;
import ge.lb.mobilebank.presentation.main.templates.treasury_code.TreasuryCodeActivity;
import ge.lb.mobilebank.presentation.main.transfer.TransferActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A budget (treasury) transfer: the hub's "Budget payments" opens the budget templates (BudgetTemplatesActivity, its
 * "for myself" page a TemplatesFragment), a template opens the transfer form from the primary account, and the
 * review screen signs the payment to the treasury code with the texted code. With no budget template yet, "Budget payments"
 * opens a new template's form (BudgetTemplateDetailActivity), whose code is built from the bank's lists of tax
 * beneficiaries, regions and tax types (TreasuryCodeActivity) and checked with the bank before it is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class BudgetTransferJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // The only treasury code the server knows. The build test picks its three parts from the
        // lists, and the two refusal tests rely on 101001999 and 999999999 not being this code.
        bank.addTreasuryCode("101001000", "Revenue Service", "Tbilisi", "Property tax");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** From the drawer to the hub and "Budget payments" with no budget template yet: a new template's form. */
    private static BudgetTemplateDetailActivity newBudgetTemplate(String username, String password) {
        MainActivity main = TestApp.openAppAs(username, password);
        TestApp.openTransfersHub(main);
        TestApp.tap(main.findViewById(R.id.transferToBudget));
        // The form is built from the intent the hub started, so it gets whatever extras the hub
        // put into that intent.
        return Robolectric.buildActivity(BudgetTemplateDetailActivity.class,
                nextScreen(main, BudgetTemplateDetailActivity.class)).setup().get();
    }

    /** Taps the row with this name once the list shows it. */
    private static void pick(RecyclerView rows, String name) {
        // The list fills only after the server answers, so the name is awaited first; the second
        // texts read gives the child index of that row to tap.
        await(() -> TestApp.texts(rows, R.id.tvName).contains(name));
        TestApp.tap(rows.getChildAt(TestApp.texts(rows, R.id.tvName).indexOf(name)));
    }

    @Test
    public void aTreasuryCodeBuiltFromTheBanksListsIsCheckedAndSavedAsABudgetTemplate() throws Exception {
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Gelashvili");
        bank.addAccount("tamar", "GE44LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        BudgetTemplateDetailActivity form = newBudgetTemplate("tamar", "SECRET-3");
        TestApp.tap(form.findViewById(R.id.swThirdPerson)); // paid for herself, not a third person
        assertFalse(form.<SwitchCompat>findViewById(R.id.swThirdPerson).isChecked());

        TestApp.tap(form.findViewById(R.id.btnBuildCode));
        // The intent is kept so the code screen's result can later be handed back to the form
        // under the same request.
        Intent build = nextScreen(form, TreasuryCodeActivity.class);
        TreasuryCodeActivity codes = Robolectric.buildActivity(TreasuryCodeActivity.class, build).setup().get();
        RecyclerView rows = codes.findViewById(R.id.treasuryCodesList);
        // All three picks read from one RecyclerView: beneficiary, then region, then tax type,
        // each chosen by its name in the order the list shows them.
        pick(rows, "Revenue Service");
        pick(rows, "Tbilisi");
        pick(rows, "Property tax");
        // The screen shows the built code for a second before it closes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The screen must have closed before its result intent is read and passed on.
        assertTrue(codes.isFinishing());
        // Robolectric does not route results between activities built on their own, so the code
        // screen's RESULT_OK intent is delivered to the form by hand.
        shadowOf(form).receiveResult(build, Activity.RESULT_OK, shadowOf(codes).getResultIntent());

        // The name label appears only once the built code has reached the form and been checked,
        // so its visibility is what the test waits on.
        await(() -> form.findViewById(R.id.tvCodeName).getVisibility() == View.VISIBLE);
        assertEquals("101001000", text(form, R.id.etTreasuryCode));
        // The label joins the beneficiary and the tax type; the region is not part of it.
        assertEquals("Revenue Service, Property tax", text(form, R.id.tvCodeName));
        form.<SwitchCompat>findViewById(R.id.swSaveTemplate).setChecked(true);
        form.<EditText>findViewById(R.id.etDescription).setText("Property tax");
        // Here Save is enabled with a known code, the save switch on and a description; the next
        // test shows it disabled with an unknown code.
        assertTrue(form.findViewById(R.id.btnSave).isEnabled());
        TestApp.tap(form.findViewById(R.id.btnSave));

        // The form closes only after the save call returns, so the server's template list is read
        // after that.
        await(form::isFinishing);
        Map<String, Object> saved = bank.transferTemplates("tamar").get(0);
        assertEquals("Property tax", saved.get("name"));
        assertEquals("101001000", saved.get("treasuryCode"));
        assertEquals("Budget", saved.get("transferType"));
    }

    @Test
    public void aTreasuryCodeTheBankDoesNotKnowIsShownAsWrongAndCannotBeSaved() throws Exception {
        bank.registerUser("levan", "SECRET-4", "Levan", "Kapanadze");
        bank.addAccount("levan", "GE55LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        BudgetTemplateDetailActivity form = newBudgetTemplate("levan", "SECRET-4");
        TestApp.tap(form.findViewById(R.id.swThirdPerson));

        // A well-formed code typed by hand that is not in the bank's list.
        form.<EditText>findViewById(R.id.etTreasuryCode).setText("101001999");

        // The error label appears only after the bank has answered the check, so it is awaited
        // rather than asserted at once.
        await(() -> form.findViewById(R.id.tvCodeError).getVisibility() == View.VISIBLE);
        form.<SwitchCompat>findViewById(R.id.swSaveTemplate).setChecked(true);
        form.<EditText>findViewById(R.id.etDescription).setText("Property tax");
        // Save stays disabled even with the switch on and a description typed, and the server
        // holds no template for this user.
        assertFalse(form.findViewById(R.id.btnSave).isEnabled());
        assertEquals(List.of(), bank.transferTemplates("levan"));
    }

    /** From the drawer to the hub, "Budget payments", then the first template: the transfer form with this amount sent. */
    private static TransferActivity payFirstTemplate(String username, String password, String amount) {
        MainActivity main = TestApp.openAppAs(username, password);
        TestApp.openTransfersHub(main);
        TestApp.tap(main.findViewById(R.id.transferToBudget));
        BudgetTemplatesActivity templates = Robolectric.buildActivity(BudgetTemplatesActivity.class,
                nextScreen(main, BudgetTemplatesActivity.class)).setup().get();
        RecyclerView rows = templates.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 0);
        assertEquals(List.of("Property tax"), TestApp.texts(rows, R.id.tvTemplateName));
        // Waits for the app to store the accounts, so the primary account is there when the
        // template opens the transfer form.
        TestApp.awaitStoredAccounts();
        TestApp.tap(rows.getChildAt(0));
        TransferActivity form = Robolectric.buildActivity(TransferActivity.class,
                nextScreen(templates, TransferActivity.class)).setup().get();
        form.<EditText>findViewById(R.id.inputEditSellAmount).setText(amount);
        form.<EditText>findViewById(R.id.inputEditDescription).setText("Property tax 2026");
        TestApp.tap(form.findViewById(R.id.btnTransfer));
        return form;
    }

    @Test
    public void aBudgetTemplatePaysTheTreasuryCodeOnceSignedWithTheTextedCode() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        int salary = bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 400);
        // The paying account gets the TRN_TREASURE service; the refusal test gives its account the
        // same service.
        bank.setAccountServices("nino", salary, "TRN_TREASURE");
        bank.addBudgetTemplate("nino", "Property tax", "101001000");

        TransferActivity form = payFirstTemplate("nino", "SECRET-1", "150");

        ConfirmTransferActivity confirm = Robolectric.buildActivity(ConfirmTransferActivity.class,
                nextScreen(form, ConfirmTransferActivity.class)).setup().get();
        // Three conditions must all hold before typing: the server has texted a code, the
        // presenter has matched the approval type, and the SMS card is shown.
        await(() -> bank.textedCode("nino") != null
                && confirm.presenter.isApprovalTypeMatched()
                && confirm.findViewById(R.id.smsCard).getVisibility() == View.VISIBLE);
        assertEquals("101001000", text(confirm, R.id.treasuryCodeValue));
        // The amount typed as 150 is shown with two decimals and the lari sign.
        assertEquals("150.00 ₾", text(confirm, R.id.amountValue));
        confirm.<EditText>findViewById(R.id.smsCodeInput).setText(bank.textedCode("nino"));
        TestApp.tap(confirm.findViewById(R.id.confirmButton));

        nextScreen(confirm, MainActivity.class);
        // 400 − 150 = 250: the balance drops by the amount alone.
        assertEquals(250, bank.availableBalance("nino", salary), 0.001);
        Map<String, Object> paid = bank.transfersToOthers("nino").get(0);
        // For a budget payment the receiver's IBAN field holds the treasury code, and the
        // receiver's name is the beneficiary from the bank's code list.
        assertEquals("101001000", paid.get("receiverIban"));
        assertEquals("Revenue Service", paid.get("receiverName"));
        assertEquals("Paid", paid.get("status"));
    }

    @Test
    public void aTemplateWithATreasuryCodeTheBankDoesNotKnowIsRefused() throws Exception {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        int main = bank.addAccount("giorgi", "GE22LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.setAccountServices("giorgi", main, "TRN_TREASURE");
        // The stored template carries a code the server's list does not have, so the refusal comes
        // at payment time.
        bank.addBudgetTemplate("giorgi", "Property tax", "999999999");

        payFirstTemplate("giorgi", "SECRET-2", "20");

        // The server's refusal message is shown; the balance stays at 100 and no transfer is
        // recorded.
        await(() -> "The treasury code 999999999 is unknown".equals(shownMessage()));
        assertEquals(100, bank.availableBalance("giorgi", main), 0.001);
        assertEquals(List.of(), bank.transfersToOthers("giorgi"));
    }
}
