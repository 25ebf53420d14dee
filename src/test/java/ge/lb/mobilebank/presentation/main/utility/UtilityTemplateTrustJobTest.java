/*
 * Drives the trusting of a utility template against one BankServer for the class, with provider 11
 * both charging 0.50 and allowed to be trusted. trustFromTheMenu sets up a customer whose
 * approvals go to a second device. It opens the list, confirms "trust" from the template's menu
 * and opens UtilityApproveTrustActivity. It then waits until the server holds the approval request
 * and the screen reports it sent. The tests answer that request on the server side as approved or
 * denied and check the screen and the stored trustStatus. The last test instead edits a trustable
 * template and checks the flag passed to the payment.
 */
package ge.lb.mobilebank.presentation.main.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.shownMessage;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesActivity;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.UtilityApproveTrustActivity;
import ge.lb.mobilebank.presentation.main.utility.pay.PayUtilityActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Trusting a utility template: a template of a provider the bank allows it for offers "trust" in its menu (a long
 * press in UtilityTemplatesActivity); once confirmed, the approval screen (UtilityApproveTrustActivity) starts the
 * bank's trust operation, which the customer signs in Digipass (DigipassApproveFragment: the bank's request goes to
 * the customer's Digipass on another phone and the screen polls the validation's status).
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityTemplateTrustJobTest {

    /**
     * Shared by every test; each test uses its own username and subscriber.
     */
    private static BankServer bank;
    /** The list that asked for the approval, and its request. */
    private static UtilityTemplatesActivity templates;
    /**
     * The intent that opened the approval screen; the approve test hands it back to the list with
     * the approval's result code. Each trustFromTheMenu call overwrites it.
     */
    private static Intent asked;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        bank.addUtilityProvider(11, "Telasi", 0.5);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The hub's "Utilities" with the customer's trustable template, its menu's "trust" confirmed: the approval. */
    private static UtilityApproveTrustActivity trustFromTheMenu(String username, String subscriber) {
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        // The phone ends in the subscriber's first four digits, e.g. "1234567" gives +99555501234.
        bank.setPhone(username, "+99555500" + subscriber.substring(0, 4));
        // Here the account number ends in the subscriber number itself.
        int account = bank.addAccount(username, "GE11LB0000000000000" + subscriber, "GEL", "DEBIT", "Salary", 100);
        bank.setAccountServices(username, account, "TRN_UTILITY");
        bank.addSubscriber(11, subscriber, "N. Beridze", 35.2);
        bank.addUtilityTemplate(username, 11, subscriber);
        // Marks provider 11 as one whose templates may be trusted; without this the menu would not
        // offer trust.
        bank.utilityTrust().letTrust(11);
        // The customer's approvals are expected to go to a second device, named "other-phone-"
        // plus the username.
        bank.signWithDigipass(username, "other-phone-" + username);

        MainActivity main = TestApp.openAppAs(username, "SECRET-1");
        TestApp.openTransfersHub(main);
        TestApp.tap(main.findViewById(R.id.transferToUtility));
        templates = Robolectric.buildActivity(UtilityTemplatesActivity.class,
                nextScreen(main, UtilityTemplatesActivity.class)).setup().get();
        RecyclerView rows = templates.findViewById(R.id.rv_utility_template_list);
        await(() -> TestApp.texts(rows, R.id.tvStatus).contains("35.20"));
        // The trusted mark is hidden before the template is trusted.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.ivStatus).getVisibility());

        rows.getChildAt(0).findViewById(R.id.tvServiceName).performLongClick();
        TextView trust = ShadowDialog.getLatestDialog().findViewById(R.id.tv_trust_template);
        // Checks that the menu's trust entry is labelled with the trusted_template_text string.
        assertEquals(templates.getString(R.string.trusted_template_text), trust.getText().toString());
        TestApp.tap(trust);
        // The latest dialog is now the confirmation; its positive button proceeds to the approval
        // screen.
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Kept in the static field so the approve test can return the result to the list.
        asked = nextScreen(templates, UtilityApproveTrustActivity.class);
        UtilityApproveTrustActivity approve = Robolectric.buildActivity(UtilityApproveTrustActivity.class, asked)
                .setup().get();

        // The bank asked Authy for the approval on the customer's other phone; this one says so and waits.
        await(() -> bank.digipassRequest(username) != null
                && approve.getString(R.string.digital_pass_request_sent).equals(shownMessage()));
        // Closes the "request sent" dialog so that later dialog checks do not find it.
        ShadowDialog.getLatestDialog().dismiss();
        return approve;
    }

    @Test
    public void aTemplateApprovedInDigipassIsTrustedAndTheListShowsIt() throws Exception {
        UtilityApproveTrustActivity approve = trustFromTheMenu("nino", "1234567");

        // Answers the pending request as approved, as the customer would on the other device; the
        // screen learns of it by polling.
        bank.authy().answerElsewhere(bank.digipassRequest("nino"), "approved");
        // The confirm button appears only after the approval has arrived.
        await(() -> approve.findViewById(R.id.confirmButton).getVisibility() == View.VISIBLE);
        TestApp.tap(approve.findViewById(R.id.confirmButton));
        await(approve::isFinishing);
        // The server stores trustStatus 2 for a trusted template; the denied test expects 0.
        assertEquals(2, bank.utilityTemplates("nino").get(0).get("trustStatus"));

        // Back on the list: the bank's answer, and the template, downloaded again, carries the trusted mark.
        shadowOf(templates).receiveResult(asked, shadowOf(approve).getResultCode(), null);
        // The success text the list is expected to show once the result comes back.
        String trusted = templates.getString(R.string.trust_status_success_message);
        // Searches every dialog shown so far, because the success dialog need not be the latest
        // one.
        await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && TestApp.texts(d.getWindow().getDecorView(), R.id.tv_message).contains(trusted)));
        RecyclerView rows = templates.findViewById(R.id.rv_utility_template_list);
        // The reloaded list has one row, and its trusted mark is now visible.
        await(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.ivStatus).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRequestDeniedInDigipassLeavesTheTemplateUntrusted() throws Exception {
        UtilityApproveTrustActivity approve = trustFromTheMenu("giorgi", "7654321");

        // A denial from the other device should produce the rejection message and no confirm
        // button.
        bank.authy().answerElsewhere(bank.digipassRequest("giorgi"), "denied");
        await(() -> approve.getString(R.string.push_validation_rejected_error).equals(shownMessage()));
        assertEquals(View.GONE, approve.findViewById(R.id.confirmButton).getVisibility());
        // The template stays untrusted at the server (0).
        assertEquals(0, bank.utilityTemplates("giorgi").get(0).get("trustStatus"));
    }

    @Test
    public void editingATemplateThatMayBeTrustedOpensItsPaymentOfferingTheTrust() throws Exception {
        // Set up directly rather than through trustFromTheMenu: this customer has no phone set and
        // no second device, since the path only opens the payment screen.
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Beridze");
        int account = bank.addAccount("tamar", "GE11LB00000000000005550003", "GEL", "DEBIT", "Salary", 100);
        bank.setAccountServices("tamar", account, "TRN_UTILITY");
        bank.addSubscriber(11, "5550003", "T. Beridze", 35.2);
        bank.addUtilityTemplate("tamar", 11, "5550003");
        // Provider 11 may be trusted, which is the case the edit path is checked for.
        bank.utilityTrust().letTrust(11);

        MainActivity main = TestApp.openAppAs("tamar", "SECRET-3");
        TestApp.openTransfersHub(main);
        TestApp.tap(main.findViewById(R.id.transferToUtility));
        UtilityTemplatesActivity list = Robolectric.buildActivity(UtilityTemplatesActivity.class,
                nextScreen(main, UtilityTemplatesActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_utility_template_list);
        await(() -> TestApp.texts(rows, R.id.tvStatus).contains("35.20"));
        // Called before the menu's edit, as in the payment path before Pay.
        TestApp.awaitStoredAccounts();
        rows.getChildAt(0).findViewById(R.id.tvServiceName).performLongClick();
        // The menu's edit entry is expected to open PayUtilityActivity for this template.
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit_template));

        // Not trusted yet, of a provider that allows it: the payment offers to trust the template once paid.
        assertTrue(nextScreen(list, PayUtilityActivity.class).getBooleanExtra("utility_provider_trusted", false));
    }
}
