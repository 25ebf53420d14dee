/*
 * Drives a transfer to another person's account under Robolectric, from the main screen's drawer
 * through the transfers hub, the saved receivers list, the transfer form and the confirmation
 * screen, against one BankServer shared by the class. The helpers chain: openTemplates waits until
 * receivers are listed, openTransferToFirstTemplate taps the first receiver and builds the form,
 * and transfer fills in the amount and description and submits. Each test then checks what the
 * screen shows next against the balances, transfers and templates the server records.
 */
package ge.lb.mobilebank.presentation.main.cards;

import static org.junit.Assert.assertEquals;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferActivity;
import ge.lb.mobilebank.presentation.main.templates.account_templates.AccountTemplatesActivity;
import ge.lb.mobilebank.presentation.main.transfer.TransferActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The transfers hub and a transfer to someone else's account: the main screen's drawer opens the hub
 * (TransfersFragment, whose TemplatesPresenter syncs the templates from the bank), "On other account" opens the
 * saved receivers (AccountTemplatesActivity), a receiver opens the transfer form from the primary account, and the
 * review screen signs the transfer with the code the bank texts. A receiver chosen by a long press is deleted with the
 * menu's delete, at the bank and from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferToOtherAccountJobTest {

    /**
     * Shared by every test; each test sets up its own accounts and templates on it.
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

    /** From the drawer to the hub and "On other account": the saved receivers, once listed. */
    private static AccountTemplatesActivity openTemplates(String username, String password) {
        MainActivity main = TestApp.openAppAs(username, password);
        TestApp.openTransfersHub(main);
        // The hub's "On other account" entry; its tap starts AccountTemplatesActivity from the
        // main screen.
        TestApp.tap(main.findViewById(R.id.transferToUser));
        AccountTemplatesActivity templates = Robolectric.buildActivity(AccountTemplatesActivity.class,
                nextScreen(main, AccountTemplatesActivity.class)).setup().get();
        RecyclerView rows = templates.findViewById(R.id.recycler_templates);
        // The receivers come from the bank after the screen opens, so the list stays empty until
        // they arrive.
        await(() -> rows.getChildCount() > 0);
        return templates;
    }

    /** The saved receivers, then the first one: the transfer form. */
    private static TransferActivity openTransferToFirstTemplate(String username, String password) {
        AccountTemplatesActivity templates = openTemplates(username, password);
        RecyclerView rows = templates.findViewById(R.id.recycler_templates);
        // Both callers save exactly one receiver; the check fails if the list holds anything else.
        assertEquals(List.of("Levan"), TestApp.texts(rows, R.id.tvTemplateName));
        // The form opens from the primary account, so the test waits for the stored accounts
        // before tapping the row.
        TestApp.awaitStoredAccounts();
        TestApp.tap(rows.getChildAt(0));
        return Robolectric.buildActivity(TransferActivity.class, nextScreen(templates, TransferActivity.class)).setup().get();
    }

    private static void transfer(TransferActivity form, String amount) {
        // The amount goes in as typed text: 187.35 in the first test, 80 in the last.
        form.<EditText>findViewById(R.id.inputEditSellAmount).setText(amount);
        form.<EditText>findViewById(R.id.inputEditDescription).setText("Rent");
        TestApp.tap(form.findViewById(R.id.btnTransfer));
    }

    @Test
    public void aTransferToASavedReceiverInThisBankIsSignedWithTheTextedCodeAfterAWrongOneAndMovesTheMoney() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        int salary = bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 500);
        bank.setAccountServices("nino", salary, "TRN_INTERNAL", "TRN_EXTERNAL");
        bank.registerUser("levan", "SECRET-9", "Levan", "Kapanadze");
        int levans = bank.addAccount("levan", "GE33LB0000000000000009", "GEL", "DEBIT", "Main", 10);
        // The template's IBAN is the second user's account, so the test can watch the money arrive
        // there.
        bank.addTransferTemplate("nino", "Levan", "GE33LB0000000000000009", "Levan Kapanadze", "LB", "LBRTGE22", "GEL");

        TransferActivity form = openTransferToFirstTemplate("nino", "SECRET-1");
        transfer(form, "187.35");

        ConfirmTransferActivity confirm = Robolectric.buildActivity(ConfirmTransferActivity.class,
                nextScreen(form, ConfirmTransferActivity.class)).setup().get();
        // The code field is ready only once all three hold: the code was texted, the presenter
        // matched the approval type, and the SMS card is visible.
        await(() -> bank.textedCode("nino") != null
                && confirm.presenter.isApprovalTypeMatched()
                && confirm.findViewById(R.id.smsCard).getVisibility() == View.VISIBLE);
        assertEquals("Levan Kapanadze", text(confirm, R.id.receiverNameValue));
        // The amount shows with two decimals and the lari sign.
        assertEquals("187.35 ₾", text(confirm, R.id.amountValue));
        String code = bank.textedCode("nino");
        // A code that cannot match: 1111 if the texted code is 0000, otherwise 0000.
        confirm.<EditText>findViewById(R.id.smsCodeInput).setText(code.equals("0000") ? "1111" : "0000");
        TestApp.tap(confirm.findViewById(R.id.confirmButton));
        await(() -> "The code is wrong".equals(TestApp.shownMessage()));
        // The wrong code moved nothing: the sender still holds 500.
        assertEquals(500, bank.availableBalance("nino", salary), 0.001);

        // Closes the error dialog before the retry.
        ShadowDialog.getLatestDialog().dismiss();
        confirm.<EditText>findViewById(R.id.smsCodeInput).setText(code);
        // Waits until the screen enables the button again after the failed attempt.
        await(() -> confirm.findViewById(R.id.confirmButton).isEnabled());
        TestApp.tap(confirm.findViewById(R.id.confirmButton));

        // The signed transfer leads on to MainActivity.
        nextScreen(confirm, MainActivity.class);
        // 500 − 187.35 = 312.65 left with the sender, and 10 + 187.35 = 197.35 reached the
        // receiver, so the whole amount moved with no fee in this case.
        assertEquals(312.65, bank.availableBalance("nino", salary), 0.001);
        assertEquals(197.35, bank.availableBalance("levan", levans), 0.001);
        // The sender's first recorded transfer to others is this one, paid to the saved IBAN.
        Map<String, Object> sent = bank.transfersToOthers("nino").get(0);
        assertEquals("GE33LB0000000000000009", sent.get("receiverIban"));
        assertEquals("Paid", sent.get("status"));
    }

    @Test
    public void aSavedReceiverChosenByALongPressIsDeletedAtTheBankOnceConfirmed() throws Exception {
        bank.registerUser("eka", "SECRET-4", "Eka", "Tsereteli");
        bank.addAccount("eka", "GE44LB0000000000000001", "GEL", "DEBIT", "Main", 50);
        // Two receivers, so deleting one leaves exactly one to check.
        bank.addTransferTemplate("eka", "Levan", "GE33LB0000000000000009", "Levan Kapanadze", "LB", "LBRTGE22", "GEL");
        bank.addTransferTemplate("eka", "Ana", "GE33LB0000000000000029", "Ana Abuladze", "LB", "LBRTGE22", "GEL");

        AccountTemplatesActivity templates = openTemplates("eka", "SECRET-4");
        RecyclerView rows = templates.findViewById(R.id.recycler_templates);
        await(() -> rows.getChildCount() == 2);
        TestApp.settle(); // the screen asks the bank twice: a list landing after the delete's reload would add to it
        // Row order follows the list, so the receiver to delete is found by its name rather than
        // assumed to be second.
        int ana = TestApp.texts(rows, R.id.tvTemplateName).indexOf("Ana");
        // The long press selects the row, and the menu's delete then applies to that selection.
        rows.getChildAt(ana).performLongClick();
        TestApp.tapMenu(templates, R.id.menu_delete);
        // The delete asks for confirmation in an AlertDialog; its positive button confirms.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // The bank is checked first, then the list, which reloads to show only the remaining
        // receiver.
        await(() -> bank.transferTemplates("eka").size() == 1);
        TestApp.awaitTexts(rows, R.id.tvTemplateName, List.of("Levan"));
        assertEquals("Levan", bank.transferTemplates("eka").get(0).get("name"));
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedAndNothingIsRegistered() throws Exception {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        // A balance of 50 against the 80 entered below.
        int main = bank.addAccount("giorgi", "GE22LB0000000000000001", "GEL", "DEBIT", "Main", 50);
        // The account allows transfers, so the refusal comes from the balance, not from a missing
        // service.
        bank.setAccountServices("giorgi", main, "TRN_INTERNAL", "TRN_EXTERNAL");
        bank.registerUser("levan", "SECRET-9", "Levan", "Kapanadze");
        bank.addAccount("levan", "GE33LB0000000000000019", "GEL", "DEBIT", "Main", 10);
        bank.addTransferTemplate("giorgi", "Levan", "GE33LB0000000000000019", "Levan Kapanadze", "LB", "LBRTGE22", "GEL");

        TransferActivity form = openTransferToFirstTemplate("giorgi", "SECRET-2");
        transfer(form, "80");

        // The refusal is a message naming the account that lacks the money.
        await(() -> "There is not enough money on Main".equals(shownMessage()));
        // Nothing changed: the balance is still 50 and the server recorded no transfer.
        assertEquals(50, bank.availableBalance("giorgi", main), 0.001);
        assertEquals(List.of(), bank.transfersToOthers("giorgi"));
    }
}

