/*
 * Exercises sending and receiving remittances against one stub bank for the whole class, seeded
 * once with a country, two providers and dollar and euro rates that every test shares. Each test
 * creates its own customer with a 500 $ account through customer(), which also stores that
 * account's id in a static field that the balance checks read. Helpers drive the screens in order.
 * send and fill produce the send form. sendToNewReceiver goes through the hub's add button to a
 * confirm screen that awaits a texted code. receive fills the receive form, acceptTheRate answers
 * the euro rate dialog, and open reaches the hub from the transfers screen. Each next screen is
 * built with Robolectric from the intent the previous one started, and the outcome is checked in
 * the bank's balances, statuses and templates.
 */
package ge.lb.mobilebank.presentation.main.remittance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.account.usecase.RefreshAccountsUseCase;
import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel;
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel;
import ge.lb.mobilebank.presentation.main.remittance.send.confirm.ConfirmSendRemittanceActivity;
import ge.lb.mobilebank.presentation.main.remittance.send.create.CreateRemittanceActivity;
import ge.lb.mobilebank.presentation.main.remittance.send.recipient.RemittanceRecipientActivity;
import ge.lb.mobilebank.presentation.main.remittance.receive.confirm.ConfirmReceiveRemittanceActivity;
import ge.lb.mobilebank.presentation.main.remittance.receive.info.ReceiveRemittanceInfoActivity;
import ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal.ReceiveRemittanceInfoRefusalActivity;
import ge.lb.mobilebank.presentation.main.remittance.receive.receive.ReceiveRemittanceActivity;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.select_account.SelectAccountActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The remittance hub (RemittanceActivity, opened with its start helpers as the transfers screen does): the customer's
 * send templates from the bank (RemittanceTemplatesFragment), which it deletes there, and the money-transfer systems that pay out a remittance
 * (RemittanceOverviewSubcomponent, the receive providers); receiving one under its transfer code
 * (ReceiveRemittanceActivity → ReceiveRemittanceInfoActivity → ConfirmReceiveRemittanceActivity) pays it to the
 * customer's account; refusing the credit bureau shows and downloads the refusal (ReceiveRemittanceInfoRefusalActivity,
 * DownloadRemittanceRefusalAgreementWorker) first. Sending one with a template (CreateRemittanceActivity → the hub's send
 * providers → RemittanceRecipientActivity → ConfirmSendRemittanceActivity) pays it from the account; without one, the
 * receiver's name is transliterated and saved as a template, and a large remittance is confirmed with the texted code.
 */
@RunWith(RobolectricTestRunner.class)
public class RemittanceJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // These shared rates drive the worked amounts in the tests: 400 $ × 2.65 = 1,060 ₾, 5,000
        // $ × 2.65 = 13,250 ₾, and 1 € = 2.90 / 2.75 $.
        bank.addRemittanceCountry(90, "Turkey", "TUR");
        bank.addRemittanceProvider(7, "Western Union", 1, "USD", "EUR");
        bank.addRemittanceProvider(8, "MoneyGram", 0, "EUR");
        bank.setRate("USD", "US dollar", 2.65, 2.75);
        bank.setRate("EUR", "Euro", 2.90, 3.00);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /**
     * Set by each customer() call and overwritten by the next one, so a test reads it only after
     * its own call.
     */
    private static int accountId;

    /** A logged-in customer with a dollar account of 500 $. */
    private static MainActivity customer(String username) {
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        // The IBAN's last digit is the username's length. The starting balance of 500 is the base
        // of every balance check below.
        accountId = bank.addAccount(username, "GE11LB000000000000000" + username.length(), "USD", "DEBIT", "Dollars", 500);
        return TestApp.openAppAs(username, "SECRET-1");
    }

    /**
     * The use case's callback appends each list it delivers. The method waits for the first
     * delivery and returns that list's first account, which is the customer's only account.
     */
    private static AccountModel account() {
        List<List<AccountModel>> accounts = new ArrayList<>();
        new RefreshAccountsUseCase(TestApp.component().accountRepository()).refreshAccounts(accounts::add);
        TestApp.await(() -> !accounts.isEmpty());
        return accounts.get(0).get(0);
    }

    /**
     * The send form as the templates page opens it once the template and the account are chosen
     * (CreateRemittanceActivity.start), filled with the country, city and amount; returns it after Continue.
     */
    private static CreateRemittanceActivity send(MainActivity main, String amount) {
        // The template already holds the receiver's names in Latin and Cyrillic letters; its Latin
        // first name is what the recipient screen later shows.
        RemittanceTemplateModel mother = new RemittanceTemplateModel(501, "Mother", "ეკა", "ბერიძე", null, "Eka",
                "Beridze", "Эка", "Беридзе", null, null);
        // Drains the intents the main screen started earlier, so the next getNextStartedActivity
        // returns the one fired by start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened before
        }
        CreateRemittanceActivity.Companion.start(main, account(), mother);
        return fill(Robolectric.buildActivity(CreateRemittanceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get(), amount);
    }

    /** The send form filled with the country, city and amount; returns it after Continue. */
    private static CreateRemittanceActivity fill(CreateRemittanceActivity form, String amount) {
        // The country list fills from the bank. Two entries mean the blank row plus the one
        // country seeded for the class.
        TestApp.await(() -> form.<Spinner>findViewById(R.id.spnSendRemittanceCountry).getCount() == 2);
        form.<Spinner>findViewById(R.id.spnSendRemittanceCountry).setSelection(1); // under the blank row: Turkey
        form.<EditText>findViewById(R.id.etSendRemittanceCity).setText("Istanbul");
        form.<EditText>findViewById(R.id.etSendRemittanceAmount).setText(amount);
        // Runs pending main-thread work so the form reacts to the chosen country and the typed
        // text before Continue's enabled state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.findViewById(R.id.btnSendRemittanceContinue).isEnabled());
        TestApp.tap(form.findViewById(R.id.btnSendRemittanceContinue));
        return form;
    }

    @Test
    public void aRemittanceSentWithATemplatePaysTheAmountAndCommissionFromTheAccount() throws Exception {
        MainActivity main = customer("eka");
        CreateRemittanceActivity form = send(main, "100");
        RemittanceActivity providers = Robolectric.buildActivity(RemittanceActivity.class, TestApp.nextScreen(form))
                .setup().get();
        // Only one provider is listed for sending from this dollar account, and the test taps the
        // first row.
        TestApp.await(() -> TestApp.texts(providers.findViewById(R.id.rvProviders), android.R.id.text1).size() == 1);
        TestApp.tap(providers.<RecyclerView>findViewById(R.id.rvProviders).getChildAt(0));

        RemittanceRecipientActivity recipient = Robolectric.buildActivity(RemittanceRecipientActivity.class,
                TestApp.nextScreen(providers)).setup().get();
        // Lets the recipient screen apply the template before its Latin first name is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Eka", TestApp.text(recipient, R.id.etFirstNameEn));
        TestApp.await(() -> recipient.<ImageView>findViewById(R.id.ivProviderIcon).getDrawable() != null); // its picture
        TestApp.tap(recipient.findViewById(R.id.btnTransfer));
        ConfirmSendRemittanceActivity confirm = Robolectric.buildActivity(ConfirmSendRemittanceActivity.class,
                TestApp.nextScreen(recipient)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(500, bank.availableBalance("eka", accountId), 0); // registered, not sent

        TestApp.tap(confirm.findViewById(R.id.btnConfirm));
        Intent result = TestApp.nextScreen(confirm);
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(399, bank.availableBalance("eka", accountId), 0); // 100 $ and the provider's commission of 1 $
    }

    /**
     * Without a template: the hub's "add" asks for the account (SelectAccountActivity), the send form follows; the
     * provider chosen, the receiver's Georgian name is spelt in Latin and Cyrillic letters by the bank, saved as a
     * template, and the remittance (1,060 ₾ at the bank's rate, over its limit for no code) awaits the texted code.
     */
    private static ConfirmSendRemittanceActivity sendToNewReceiver(MainActivity main) {
        // Opens the templates page of the hub, whose add button starts the account chooser for a
        // result.
        RemittanceActivity hub = open(main, true);
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.tap(hub.findViewById(R.id.btnAddRemittance));
        Intent chooser = shadowOf(hub).getNextStartedActivityForResult().intent;
        assertEquals(SelectAccountActivity.class.getName(), chooser.getComponent().getClassName());
        // Drains what the hub started, including the chooser, so that after the result below the
        // next intent is the send form.
        while (shadowOf(hub).getNextStartedActivity() != null) {
            // the chooser, answered here
        }
        // Answers the chooser as it would, with the customer's account under the "product" extra.
        shadowOf(hub).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("product", account()));
        CreateRemittanceActivity form = fill(Robolectric.buildActivity(CreateRemittanceActivity.class,
                TestApp.nextScreen(hub)).setup().get(), "400");
        RemittanceActivity providers = Robolectric.buildActivity(RemittanceActivity.class, TestApp.nextScreen(form))
                .setup().get();
        TestApp.await(() -> TestApp.texts(providers.findViewById(R.id.rvProviders), android.R.id.text1).size() == 1);
        TestApp.tap(providers.<RecyclerView>findViewById(R.id.rvProviders).getChildAt(0));

        RemittanceRecipientActivity recipient = Robolectric.buildActivity(RemittanceRecipientActivity.class,
                TestApp.nextScreen(providers)).setup().get();
        recipient.<EditText>findViewById(R.id.etFirstName).setText("ეკა");
        recipient.<EditText>findViewById(R.id.etLastName).setText("ბერიძე");
        TestApp.tap(recipient.findViewById(R.id.btnContinue));
        // The Latin and Cyrillic spellings are filled after Continue, once the bank answers, so
        // the test waits on the Latin last name before checking the other spellings.
        TestApp.await(() -> "Beridze".equals(TestApp.text(recipient, R.id.etLastNameEn)));
        assertEquals("Eka", TestApp.text(recipient, R.id.etFirstNameEn));
        assertEquals("Беридзе", TestApp.text(recipient, R.id.etLastNameRu));
        // Turning the switch on fills the template name with the Georgian first and last names
        // joined by a space.
        TestApp.tap(recipient.findViewById(R.id.switchSaveTemplate));
        assertEquals("ეკა ბერიძე", TestApp.text(recipient, R.id.etTemplateName));
        TestApp.tap(recipient.findViewById(R.id.btnSaveTemplate));
        ConfirmSendRemittanceActivity confirm = Robolectric.buildActivity(ConfirmSendRemittanceActivity.class,
                TestApp.nextScreen(recipient)).setup().get();
        TestApp.await(() -> confirm.findViewById(R.id.ralriVelMain).isShown()); // the code texted, the kit read
        assertTrue(confirm.findViewById(R.id.cvSmsCode).isShown());
        return confirm;
    }

    @Test
    public void aRemittanceToANewReceiverSavesTheTemplateAndIsSentWithTheTextedCode() throws Exception {
        MainActivity main = customer("mari");
        ConfirmSendRemittanceActivity confirm = sendToNewReceiver(main);
        // Exactly one template is stored at the bank for this user before the remittance is
        // confirmed.
        assertEquals(1, bank.remittanceTemplateIds("mari").size());

        confirm.<EditText>findViewById(R.id.etSmsCode).setText(bank.textedCode("mari"));
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));
        assertEquals(MainActivity.class.getName(), TestApp.nextScreen(confirm).getComponent().getClassName());
        assertEquals(99, bank.availableBalance("mari", accountId), 0); // 400 $ and the provider's commission of 1 $
    }

    @Test
    public void aWrongTextedCodeSendsNothing() throws Exception {
        MainActivity main = customer("sandro");
        ConfirmSendRemittanceActivity confirm = sendToNewReceiver(main);
        // Picks a code that always differs from the texted one: "1111" when the texted code is
        // "0000", otherwise "0000".
        String wrong = "0000".equals(bank.textedCode("sandro")) ? "1111" : "0000";
        confirm.<EditText>findViewById(R.id.etSmsCode).setText(wrong);
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));
        TestApp.await(() -> "The code is wrong".equals(TestApp.shownMessage()));
        // A refused code leaves the balance at its starting 500.
        assertEquals(500, bank.availableBalance("sandro", accountId), 0);
    }

    @Test
    public void anAmountAboveTheLimitIsRefusedBeforeAProviderIsChosen() throws Exception {
        MainActivity main = customer("luka");
        CreateRemittanceActivity form = send(main, "5000"); // 13,250 ₾ at the bank's rate
        // The refusal comes from the send form itself; no provider screen is started.
        TestApp.await(() -> "One remittance may send up to 10000.0 GEL".equals(TestApp.shownMessage()));
        assertEquals(null, shadowOf(form).getNextStartedActivity());
    }

    /**
     * The receive form for the provider and the customer's account, as the hub opens it once both are chosen
     * (ReceiveRemittanceActivity.start), filled with the transfer code and the amount in the provider's currency at
     * this row (1 dollars, 2 euros).
     */
    private static ReceiveRemittanceActivity receive(MainActivity main, String code, String amount, int currency) {
        AccountModel account = account();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened before
        }
        // The provider is built by hand with id 7, the provider under which incoming remittances
        // are seeded. It offers the two currencies that the spinner lists after its hint row.
        ReceiveRemittanceActivity.Navigator.start(main, new RemittanceProviderModel(7, "Western Union", "", 1.0,
                new ArrayList<>(List.of("USD", "EUR")), false), account);
        ReceiveRemittanceActivity form = Robolectric.buildActivity(ReceiveRemittanceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        form.<Spinner>findViewById(R.id.spCurrency).setSelection(currency); // under the hint
        form.<EditText>findViewById(R.id.inputIban).setText(code);
        form.<EditText>findViewById(R.id.inputAmount).setText(amount);
        // Lets the form react to the chosen currency and the typed fields before a test taps
        // Continue.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    private static RemittanceActivity open(MainActivity main, boolean templates) {
        // Reaches the transfers hub, then drains what the main screen started, so the next intent
        // comes from the tapped entry.
        View hub = TestApp.openTransfersHub(main).requireView();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened before
        }
        // The hub's two entries: sending starts from the templates page, receiving from the providers.
        TextView entry = hub.findViewById(templates ? R.id.scheduleButton : R.id.sendRemittanceButton);
        // The label check confirms which entry was found, since the send entry is the view with
        // the id scheduleButton.
        assertEquals(templates ? "Send a remittance" : "Receive a remittance", entry.getText().toString());
        TestApp.tap(entry);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RemittanceActivity.class, intent).setup().get();
    }

    @Test
    public void theHubListsTheCustomersTemplatesFromTheBankAndDeletesTheChosenOne() throws Exception {
        MainActivity main = customer("nino");
        bank.addRemittanceTemplate("nino", "Mother", "Eka", "Beridze");
        int brother = bank.addRemittanceTemplate("nino", "Brother", "Luka", "Beridze");

        RemittanceActivity hub = open(main, true);
        TestApp.await(() -> TestApp.texts(hub.findViewById(R.id.rvTemplates), R.id.tvTemplateName).size() == 2);
        // Templates are listed in the order they were added, each showing the receiver's first and
        // last name.
        assertEquals(List.of("Mother", "Brother"), TestApp.texts(hub.findViewById(R.id.rvTemplates), R.id.tvTemplateName));
        assertEquals(List.of("Eka Beridze", "Luka Beridze"),
                TestApp.texts(hub.findViewById(R.id.rvTemplates), R.id.tvReceiverName));

        // A long press chooses a template (once the bank's list has landed: a later one clears the choice);
        // the menu's delete, once confirmed, deletes it at the bank.
        TestApp.await(() -> !hub.<SwipeRefreshLayout>findViewById(R.id.swipeRefreshLayout).isRefreshing());
        // Row 0 is the first template, so only the second one's id must remain at the bank.
        hub.<RecyclerView>findViewById(R.id.rvTemplates).getChildAt(0).performLongClick();
        TestApp.tapMenu(hub, R.id.menu_delete);
        TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.await(() -> bank.remittanceTemplateIds("nino").equals(List.of(brother)));
        // The list must also redraw with only the remaining template.
        TestApp.awaitTexts(hub.findViewById(R.id.rvTemplates), R.id.tvTemplateName, List.of("Brother"));
    }

    @Test
    public void aRemittanceReceivedUnderItsCodeIsPaidToTheAccount() throws Exception {
        MainActivity main = customer("tamar");
        bank.addIncomingRemittance("7712345678", 7, 120.0, "USD");

        // Row 1 is dollars paid into the dollar account, so this test handles no rate dialog.
        ReceiveRemittanceActivity form = receive(main, "7712345678", "120", 1);
        assertTrue(form.findViewById(R.id.butContinue).isEnabled());
        TestApp.tap(form.findViewById(R.id.butContinue));
        Intent infoIntent = TestApp.nextScreen(form);
        ReceiveRemittanceInfoActivity info = Robolectric.buildActivity(ReceiveRemittanceInfoActivity.class, infoIntent)
                .setup().get();
        TestApp.tap(info.findViewById(R.id.btnContinue));
        ConfirmReceiveRemittanceActivity confirm = Robolectric.buildActivity(ConfirmReceiveRemittanceActivity.class,
                TestApp.nextScreen(info)).setup().get();
        assertEquals("7712345678", TestApp.text(confirm, R.id.remittanceCodeEditText));
        assertEquals("120.00 $", TestApp.text(confirm, R.id.amountEditText));

        TestApp.tap(confirm.findViewById(R.id.confirmButton));
        Intent result = TestApp.nextScreen(confirm);
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Paid", bank.remittanceStatus("7712345678"));
        // 500 $ + 120 $ received = 620 $; the remittance's status at the bank turns to paid.
        assertEquals(620, bank.availableBalance("tamar", accountId), 0);
    }

    @Test
    public void refusingTheCreditBureauShowsAndDownloadsTheRefusalBeforeThePayout() throws Exception {
        MainActivity main = customer("ana");
        // WorkManager is started before the refusal screen, so the download started from its menu
        // can run.
        TestApp.startWorkManager();
        bank.addIncomingRemittance("7787654321", 7, 50.0, "USD");
        ReceiveRemittanceActivity form = receive(main, "7787654321", "50", 1);
        TestApp.tap(form.findViewById(R.id.butContinue));
        ReceiveRemittanceInfoActivity info = Robolectric.buildActivity(ReceiveRemittanceInfoActivity.class,
                TestApp.nextScreen(form)).setup().get();

        TestApp.tap(info.findViewById(R.id.btnDecline));
        ReceiveRemittanceInfoRefusalActivity refusal = Robolectric.buildActivity(ReceiveRemittanceInfoRefusalActivity.class,
                TestApp.nextScreen(info)).setup().get();
        WebView agreement = refusal.findViewById(R.id.webViewAgreement);
        // The agreement is loaded into the web view as data; the test waits for it, then checks
        // that it names the customer and the amount as "50.0 USD".
        TestApp.await(() -> shadowOf(agreement).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(agreement).getLastLoadDataWithBaseURL().data.contains("Nino Beridze, remittance of 50.0 USD"));
        // The download sink is taken before the menu is tapped, and the test waits until bytes
        // have been written into it.
        ByteArrayOutputStream pdf = TestApp.nextDownload();
        TestApp.tapMenu(refusal, R.id.menu_download);
        TestApp.await(() -> pdf.size() > 0);
        assertTrue(pdf.toString("UTF-8").contains("Customer's refusal on provision of the data"));

        TestApp.tap(refusal.findViewById(R.id.btnContinue));
        ConfirmReceiveRemittanceActivity confirm = Robolectric.buildActivity(ConfirmReceiveRemittanceActivity.class,
                TestApp.nextScreen(refusal)).setup().get();
        // Declining the credit bureau leaves the confirm screen showing "no" for the
        // credit-information answer.
        assertEquals(confirm.getString(R.string.no), TestApp.text(confirm, R.id.accountCreditInfoEditText));
        TestApp.tap(confirm.findViewById(R.id.confirmButton));
        TestApp.nextScreen(confirm);
        assertEquals("Paid", bank.remittanceStatus("7787654321"));
    }

    /** Continue on the form of a remittance in euros to the dollar account: the bank's rate, shown to be accepted. */
    private static void acceptTheRate(ReceiveRemittanceActivity form) throws Exception {
        // The form asks the rate when the currency is chosen; Continue before its answer sends at once.
        java.lang.reflect.Field rate = form.presenter.getClass().getDeclaredField("exchangeRate");
        // The rate is kept in a private field of the presenter, read by reflection. The checked
        // access exception is rethrown as an assertion error so that a failure ends the test.
        rate.setAccessible(true);
        TestApp.await(() -> {
            try {
                return rate.get(form.presenter) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        TestApp.tap(form.findViewById(R.id.butContinue));
        TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // 2.90 / 2.75 = 1.05454…, which the dialog shows to four places as 1.0545.
        assertTrue(TestApp.shownMessage(), TestApp.shownMessage().contains("1 € = 1.0545 $")); // 2.90 ₾ bought, 2.75 ₾ sold
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aRemittanceInEurosIsPaidToTheDollarAccountAtTheRateTheCustomerAccepted() throws Exception {
        MainActivity main = customer("sopho");
        bank.addIncomingRemittance("7755500011", 7, 100.0, "EUR");

        ReceiveRemittanceActivity form = receive(main, "7755500011", "100", 2);
        acceptTheRate(form);
        ReceiveRemittanceInfoActivity info = Robolectric.buildActivity(ReceiveRemittanceInfoActivity.class,
                TestApp.nextScreen(form)).setup().get();
        TestApp.tap(info.findViewById(R.id.btnContinue));
        ConfirmReceiveRemittanceActivity confirm = Robolectric.buildActivity(ConfirmReceiveRemittanceActivity.class,
                TestApp.nextScreen(info)).setup().get();
        TestApp.tap(confirm.findViewById(R.id.confirmButton));
        TestApp.nextScreen(confirm);
        assertEquals("Paid", bank.remittanceStatus("7755500011"));
        // 100 € × 1.0545 = 105.45 $, so 500 + 105.45 = 605.45 $.
        assertEquals(605.45, bank.availableBalance("sopho", accountId), 0.001);
    }

    @Test
    public void anUnknownTransferCodeIsRefused() throws Exception {
        MainActivity main = customer("levan");
        // The only waiting remittance is seeded under a different code, in euros.
        bank.addIncomingRemittance("7712345678", 7, 120.0, "EUR");

        // Euros are row 2, so the rate dialog must be accepted before the bank can refuse the
        // unknown code.
        acceptTheRate(receive(main, "7700000000", "120", 2));
        TestApp.await(() -> "No remittance waits under the code 7700000000".equals(TestApp.shownMessage()));
        // The seeded remittance is untouched and stays waiting.
        assertEquals("Waiting", bank.remittanceStatus("7712345678"));
    }

    @Test
    public void receivingARemittanceStartsWithTheBanksProviders() throws Exception {
        MainActivity main = customer("giorgi");

        RemittanceActivity hub = open(main, false);
        // Both seeded providers are listed for receiving, in the order they were added, whereas
        // the send flow from a dollar account listed only one.
        TestApp.await(() -> TestApp.texts(hub.findViewById(R.id.rvProviders), android.R.id.text1).size() == 2);
        assertEquals(List.of("Western Union", "MoneyGram"),
                TestApp.texts(hub.findViewById(R.id.rvProviders), android.R.id.text1));
    }
}
