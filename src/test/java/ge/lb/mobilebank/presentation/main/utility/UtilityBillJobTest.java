/*
 * Drives the utility-bill screens end to end under Robolectric against one BankServer, started
 * once for the whole class, with provider 11 charging a 0.50 commission. openTemplates sets up a
 * customer, an account and a subscriber owing 35.20, then opens the template list from the hub.
 * payTheBill goes on from that list through PayUtilityActivity to the confirm screen. Each test
 * uses its own username and subscriber number on the shared server. Each then checks both the
 * screens and what the server stored: balances, debts, templates and tags.
 */
package ge.lb.mobilebank.presentation.main.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static ge.lb.mobilebank.app.TestApp.text;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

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
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesActivity;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag.SetTagActivity;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.tag_details.TagDetailsActivity;
import ge.lb.mobilebank.presentation.main.utility.confirm.ConfirmUtilitiesActivity;
import ge.lb.mobilebank.presentation.main.utility.pay.PayUtilityActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A utility bill: the hub's "Utilities" opens the customer's utility templates (UtilityTemplatesActivity) with each
 * subscriber's debt from the provider; a ticked template's Pay opens the payment from the primary account (PayUtilityActivity),
 * the bank adds its commission, and the confirm screen (ConfirmUtilitiesActivity) pays with the texted code. A
 * template's menu (a long press) deletes it at the bank once confirmed, or sets one of the customer's tags on it
 * (SetTagActivity); the list's new-tag button creates a tag (TagDetailsActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityBillJobTest {

    /**
     * Shared by every test in the class; startServer sets it before any test runs, and stopServer
     * shuts it down after the last one.
     */
    private static BankServer bank;
    /**
     * Written by each openTemplates call and read after payment, so it always holds the account of
     * the customer set up most recently.
     */
    private static int account;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // Provider 11 with a 0.50 commission; the payment test expects 35.20 + 0.50 = 35.70 from
        // it.
        bank.addUtilityProvider(11, "Telasi", 0.5);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** A customer with a template for a subscriber owing 35.20: the utility templates from the hub. */
    private static UtilityTemplatesActivity openTemplates(String username, String password, String subscriber) {
        // Each test passes a different username, so registration on the shared server does not
        // clash with earlier tests.
        bank.registerUser(username, password, "Nino", "Beridze");
        // The account number ends in the lengths of the subscriber and the username, e.g.
        // "1234567" and "nino" give the suffix "74".
        account = bank.addAccount(username, "GE11LB00000000000000" + subscriber.length() + username.length(), "GEL",
                "DEBIT", "Salary", 100);
        // Enables the utility-transfer service on the account.
        bank.setAccountServices(username, account, "TRN_UTILITY");
        // The provider reports a debt of 35.2 for this subscriber, which the list shows as
        // "35.20".
        bank.addSubscriber(11, subscriber, "N. Beridze", 35.2);
        bank.addUtilityTemplate(username, 11, subscriber);

        MainActivity main = TestApp.openAppAs(username, password);
        TestApp.openTransfersHub(main);
        TestApp.tap(main.findViewById(R.id.transferToUtility));
        UtilityTemplatesActivity templates = Robolectric.buildActivity(UtilityTemplatesActivity.class,
                nextScreen(main, UtilityTemplatesActivity.class)).setup().get();
        RecyclerView rows = templates.findViewById(R.id.rv_utility_template_list);
        // The list arrives asynchronously, so the test polls until the debt appears before it
        // reads the rows.
        await(() -> TestApp.texts(rows, R.id.tvStatus).contains("35.20"));
        assertEquals(List.of("Telasi"), TestApp.texts(rows, R.id.tvServiceName));
        // The view named tvLastPaymentDate is expected to carry the subscriber's name.
        assertEquals(List.of("N. Beridze"), TestApp.texts(rows, R.id.tvLastPaymentDate));
        return templates;
    }

    /** The bill ticked (its icon) and paid from the primary account: the confirm screen. */
    private static ConfirmUtilitiesActivity payTheBill(String username, String password, String subscriber) {
        UtilityTemplatesActivity templates = openTemplates(username, password, subscriber);
        RecyclerView rows = templates.findViewById(R.id.rv_utility_template_list);
        // Tapping the row's icon ticks the template for payment.
        TestApp.tap(rows.getChildAt(0).findViewById(R.id.ivIcon));
        // Called between the tick and Pay; the trust test also calls it before the menu's edit,
        // the other path that opens PayUtilityActivity.
        TestApp.awaitStoredAccounts();
        TestApp.tap(templates.findViewById(R.id.btn_utility_template_pay));

        PayUtilityActivity pay = Robolectric.buildActivity(PayUtilityActivity.class,
                nextScreen(templates, PayUtilityActivity.class)).setup().get();
        RecyclerView orders = pay.findViewById(R.id.recyclerView);
        // Each poll scrolls again, because the buy button is found only once its row has been
        // bound; findViewById returns null until then.
        await(() -> {
            orders.scrollToPosition(orders.getAdapter().getItemCount() - 1); // the rows may come after the screen
            return pay.findViewById(R.id.buy_button) != null;
        });
        TestApp.tap(pay.findViewById(R.id.buy_button));
        return Robolectric.buildActivity(ConfirmUtilitiesActivity.class,
                nextScreen(pay, ConfirmUtilitiesActivity.class)).setup().get();
    }

    @Test
    public void aSubscribersDebtIsPaidWithTheCommissionOnceSignedWithTheTextedCode() throws Exception {
        ConfirmUtilitiesActivity confirm = payTheBill("nino", "SECRET-1", "1234567");

        // Waits for both things: the server must have generated the code, and the SMS card must be
        // showing, before the code is typed in.
        await(() -> bank.textedCode("nino") != null
                && confirm.findViewById(R.id.smsCodeCard).getVisibility() == View.VISIBLE);
        // 35.20 owed, 0.50 the provider's commission.
        assertEquals("35.70", text(confirm, R.id.tvTotalAmount).replaceAll("[^0-9.]", ""));
        // Types the very code the server generated for this user, so the payment is signed
        // correctly.
        confirm.<EditText>findViewById(R.id.smsCodeInput).setText(bank.textedCode("nino"));
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));

        // nextScreen expects the confirm screen to return to MainActivity once the payment
        // succeeds.
        nextScreen(confirm, MainActivity.class);
        // 100 - 35.70 = 64.30: the debt plus the commission leaves the account.
        assertEquals(64.3, bank.availableBalance("nino", account), 0.001);
        // The provider's debt for the subscriber drops to zero.
        assertEquals(0, bank.subscriberDebt(11, "1234567"), 0.001);
    }

    @Test
    public void aWrongCodeIsRefusedAndTheDebtStays() throws Exception {
        ConfirmUtilitiesActivity confirm = payTheBill("giorgi", "SECRET-2", "7654321");

        await(() -> bank.textedCode("giorgi") != null
                && confirm.findViewById(R.id.smsCodeCard).getVisibility() == View.VISIBLE);
        // Picks a code that can never equal the texted one: 1111 if the texted code is 0000,
        // otherwise 0000.
        confirm.<EditText>findViewById(R.id.smsCodeInput).setText(bank.textedCode("giorgi").equals("0000") ? "1111" : "0000");
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));

        await(() -> "The code is wrong".equals(shownMessage()));
        // The balance is untouched after the refused code; nothing was debited.
        assertEquals(100, bank.availableBalance("giorgi", account), 0.001);
        // The subscriber still owes the full 35.2.
        assertEquals(35.2, bank.subscriberDebt(11, "7654321"), 0.001);
    }

    @Test
    public void aTemplateIsDeletedFromItsMenuOnceConfirmed() throws Exception {
        UtilityTemplatesActivity templates = openTemplates("tamar", "SECRET-3", "5550001");
        RecyclerView rows = templates.findViewById(R.id.rv_utility_template_list);

        // A long press on the row opens the template's menu dialog.
        rows.getChildAt(0).findViewById(R.id.tvServiceName).performLongClick();
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_template));
        // By now the latest dialog is the delete confirmation rather than the menu, so its
        // positive button confirms the delete.
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // The list, downloaded again, is empty.
        await(() -> bank.utilityTemplates("tamar").isEmpty() && rows.getVisibility() == View.GONE);
    }

    @Test
    public void aTagIsSetOnATemplateFromItsMenu() throws Exception {
        UtilityTemplatesActivity templates = openTemplates("levan", "SECRET-4", "5550002");
        // The tag is added only after the list has loaded and before SetTagActivity opens; the
        // set-tag screen is expected to offer it.
        bank.addUtilityTag("levan", "Home");
        RecyclerView rows = templates.findViewById(R.id.rv_utility_template_list);
        rows.getChildAt(0).findViewById(R.id.tvServiceName).performLongClick();
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_set_tag));
        SetTagActivity setTag = Robolectric.buildActivity(SetTagActivity.class,
                nextScreen(templates, SetTagActivity.class)).setup().get();

        // The content layout becomes visible only once the set-tag screen has loaded its data.
        await(() -> setTag.findViewById(R.id.contentLayout).getVisibility() == View.VISIBLE);
        // Nothing chosen yet: the prompt row.
        assertFalse(setTag.findViewById(R.id.setTagButton).isEnabled());
        // Position 0 is the prompt row, so 1 selects "Home", this customer's only tag.
        setTag.<Spinner>findViewById(R.id.tagSpinner).setSelection(1);
        await(() -> setTag.findViewById(R.id.setTagButton).isEnabled());
        TestApp.tap(setTag.findViewById(R.id.setTagButton));

        // The screen finishes itself after the tag has been set at the server.
        await(setTag::isFinishing);
        // Reads the server's stored template map; its "tags" entry is a list of maps, each
        // carrying a name.
        List<?> tags = (List<?>) bank.utilityTemplates("levan").get(0).get("tags");
        assertEquals("Home", ((Map<?, ?>) tags.get(0)).get("name"));
    }

    @Test
    public void aNewTagIsCreatedAndANameOfTwoLettersCannotBeSaved() throws Exception {
        UtilityTemplatesActivity templates = openTemplates("ana", "SECRET-5", "5550003");
        // This button opens tag creation (TagDetailsActivity).
        TestApp.tap(templates.findViewById(R.id.btn_info));
        TagDetailsActivity tag = Robolectric.buildActivity(TagDetailsActivity.class,
                nextScreen(templates, TagDetailsActivity.class)).setup().get();

        // With two letters the save button must stay disabled; with four ("Home") it can be
        // tapped.
        tag.<EditText>findViewById(R.id.nameEditText).setText("Ho");
        assertFalse(tag.findViewById(R.id.saveButton).isEnabled());
        tag.<EditText>findViewById(R.id.nameEditText).setText("Home");
        TestApp.tap(tag.findViewById(R.id.saveButton));

        await(tag::isFinishing);
        // The server stores the tag under the customer, with the name as typed.
        assertEquals("Home", bank.utilityTags("ana").get(0).get("name"));
    }
}
