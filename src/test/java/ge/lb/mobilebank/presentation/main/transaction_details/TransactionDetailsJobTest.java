/*
 * Robolectric tests that drive the transaction details screen end to end against a BankServer
 * shared by the whole class. Each test seeds a user, an account and a transaction on the server,
 * opens My Products, waits until the transaction's row is on screen, taps it and builds the
 * details activity from the intent that tap started. The receipt test checks the export request
 * and the bytes written into Downloads. The other four tests use openDetails with exactly one
 * action flag set, tap that action through act, and follow the screens it opens until the server
 * records a transfer, a template or a standing order.
 */
package ge.lb.mobilebank.presentation.main.transaction_details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.confirm.ConfirmAutomaticPaymentActivity;
import ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params.StandingOrderParamsActivity;
import ge.lb.mobilebank.presentation.main.confirm_transfer.ConfirmTransferActivity;
import ge.lb.mobilebank.presentation.main.injection.MyProductsJobTest;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateDetailsActivity;
import ge.lb.mobilebank.presentation.main.transfer.TransferActivity;
import ge.lb.mobilebank.stubserver.BankServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Transaction details: tapping a transaction under an account in My Products opens its details, and the
 * receipt button downloads the receipt PDF into Downloads. The actions the bank offers on a transaction with another
 * bank's account lead on: transferring an income back and repeating a payment open the transfer form to that account
 * (TransferActivity), whose transfer the bank registers; saving as a template opens the receiver's form
 * (AccountTemplateDetailsActivity), which saves it at the bank; an automatic transfer opens the standing order's form,
 * parameters and review (StandingOrderParamsActivity, ConfirmAutomaticPaymentActivity), which create it at the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailsJobTest {

    /**
     * One server for every test in the class, so each test registers its own username to keep its
     * accounts, transactions and records apart.
     */
    private static BankServer bank;

    /**
     * Runs once before any test; everything the tests seed on the server stays there until
     * stopServer.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    /**
     * Stops the shared server once, after the last test of the class.
     */
    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The nearest view at or above the one showing this text that reacts to a tap. */
    static View tappable(View root, int id, String text) {
        // getTouchables lists a touchable parent before the touchables inside it, and findViewById
        // also searches a view's descendants, so an outer row and an inner view can both match;
        // keeping the last match returns the innermost one. Returns null when no row shows the
        // text yet, which the scroll waits below treat as "not loaded yet".
        View found = null;
        for (View v : root.getTouchables()) {
            if (v.findViewById(id) instanceof TextView && ((TextView) v.findViewById(id)).getText().toString().equals(text)) {
                found = v;
            }
        }
        return found;
    }

    @Test
    public void aTappedTransactionShowsItsDetailsAndItsReceiptDownloads() throws Exception {
        // The receipt is written by a worker, so WorkManager is started before the screens that
        // enqueue that work.
        TestApp.startWorkManager();
        bank.registerUser("mari", "SECRET-1", "Mari", "Japaridze");
        int salary = bank.addAccount("mari", "GE77LB0000000000000001", "GEL", "DEBIT", "Salary", 80);
        // The returned id is checked later twice: its first eight characters in the document
        // number, and in full in the receipt request.
        String id = bank.addTransaction("mari", salary, -14.2, "GEL", "Book shop", 1714521600L);
        MainActivity main = MyProductsJobTest.openMyProducts("mari", "SECRET-1");
        // Waits, scrolling the products pager's transactions, until tappable can find the Book
        // shop row, so the tap below does not get null.
        MyProductsJobTest.scrollTransactionsUntil(main,
                () -> tappable(main.findViewById(R.id.productTabsPager), R.id.transactionDescriptionText, "Book shop") != null);

        TestApp.tap(tappable(main.findViewById(R.id.productTabsPager), R.id.transactionDescriptionText, "Book shop"));
        // The details activity is built from the intent the row's tap started, so it receives the
        // same extras the app would pass.
        Intent next = TestApp.nextScreen(main);
        TransactionDetailsActivity details = Robolectric.buildActivity(TransactionDetailsActivity.class, next).setup().get();
        // details_layout becomes visible only once the details have loaded; reading the text views
        // before that would compare against empty fields.
        TestApp.await(() -> details.findViewById(R.id.details_layout).getVisibility() == View.VISIBLE);

        assertEquals(details.getString(R.string.expenses), TestApp.text(details, R.id.income_expenses_tv));
        // The document number is "D-" and the first eight characters of the id in upper case; for
        // example, an id starting "a1b2c3d4" shows "D-A1B2C3D4".
        assertEquals("D-" + id.substring(0, 8).toUpperCase(), TestApp.text(details, R.id.document_number_tv));
        assertEquals("GE77LB0000000000000001", TestApp.text(details, R.id.tvSenderAccountNumber));

        // The receipt: what the worker writes into Downloads is what the server sent. (Without a media provider
        // the shadow resolver numbers inserted files from 1.)
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Gives the shadow content resolver a stream for the first Downloads entry, so whatever
        // the worker writes to that URI ends up in written.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), written);
        // Drains every request recorded so far (login, products, details), stopping after 50 ms of
        // silence, so the first request taken after the tap is the receipt export.
        while (bank.server().takeRequest(50, TimeUnit.MILLISECONDS) != null) {
        }
        TestApp.tap(details.findViewById(R.id.float_button_iv));
        TestApp.await(() -> written.size() > 0);

        // The first request after the drain must be the PDF export, carrying the transaction id as
        // its id query parameter.
        RecordedRequest asked = bank.server().takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/api/transaction/V2/transactions/export/pdf", asked.getRequestUrl().encodedPath());
        assertEquals(id, asked.getRequestUrl().queryParameter("id"));
        String pdf = written.toString(StandardCharsets.UTF_8.name());
        // The whole file is compared, so the worker must not add or drop any bytes from what the
        // server returned.
        assertEquals("%PDF-1.4\n% Receipt " + id + ": Book shop -14.2 GEL on GE77LB0000000000000001\n%%EOF\n", pdf);
    }

    /**
     * The other bank's account used by every action test: openDetails registers it and sets it as
     * the transaction's counterpart, and each test checks that it comes back as the receiver.
     */
    private static final String OTHER_IBAN = "GE29TB0000000000000456";

    /**
     * A customer whose GEL account (200) has this transaction with Giorgi Maisuradze's account at another bank, its
     * details offering the actions the bank gives it: its details opened from My Products, with the actions listed.
     */
    private static TransactionDetailsActivity openDetails(String username, String type, double amount, boolean canReturn,
            boolean canRepeat, boolean canSaveAsTemplate, boolean canAddAutomaticTransfer) {
        // Every customer gets the same display name; only the username tells them apart on the
        // shared server.
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        // The IBAN's last digits are 10 plus the username's length; for example, "sandro" (6
        // letters) gives GE77LB0000000000000016, the sender the standing order test expects.
        int main = bank.addAccount(username, "GE77LB00000000000000" + (10 + username.length()), "GEL", "DEBIT", "Main", 200);
        bank.setAccountServices(username, main, "TRN_INTERNAL", "TRN_EXTERNAL", "STANDING_ORDER_EXT");
        // Registers the counterpart with its name, SWIFT code and bank name; the template form
        // shows "TBC Bank" and the transfer back carries TBCBGE22.
        bank.addOtherBankAccount(OTHER_IBAN, "Giorgi Maisuradze", "TBCBGE22", "TBC Bank");
        String id = bank.addTransaction(username, main, amount, "GEL", "Rent", 1714521600L);
        // The type string and the four flags set which actions the bank offers on this
        // transaction; callers set exactly one flag.
        bank.setTransactionActions(id, type, OTHER_IBAN, "Giorgi Maisuradze", "01001011111", canReturn, canRepeat,
                canSaveAsTemplate, canAddAutomaticTransfer);
        MainActivity products = MyProductsJobTest.openMyProducts(username, "SECRET-1");
        MyProductsJobTest.scrollTransactionsUntil(products,
                () -> tappable(products.findViewById(R.id.productTabsPager), R.id.transactionDescriptionText, "Rent") != null);
        // Waits until the app has stored the refreshed accounts before the details open, so the
        // action screens opened from them can find the sender.
        TestApp.awaitStoredAccounts();
        TestApp.tap(tappable(products.findViewById(R.id.productTabsPager), R.id.transactionDescriptionText, "Rent"));
        TransactionDetailsActivity details = Robolectric.buildActivity(TransactionDetailsActivity.class,
                TestApp.nextScreen(products, TransactionDetailsActivity.class)).setup().get();
        // Two actions: the receipt download, which is always listed, plus the one flag the caller
        // set.
        TestApp.await(() -> TestApp.texts(details.findViewById(R.id.list_rv), R.id.title_action).size() == 2);
        return details;
    }

    /** Taps the action listed under this text. */
    private static void act(TransactionDetailsActivity details, int text) {
        // Asserts both the order and the count, so a transaction that offered any extra action
        // would fail here before the tap.
        assertEquals(List.of(details.getString(R.string.download_receipt), details.getString(text)),
                TestApp.texts(details.findViewById(R.id.list_rv), R.id.title_action));
        TestApp.tap(tappable(details.findViewById(R.id.list_rv), R.id.title_action, details.getString(text)));
    }

    /** The transfer form the action opened, sending this amount to the review. */
    private static ConfirmTransferActivity transfer(TransactionDetailsActivity details, String amount) {
        // The form is built from the intent the action started, so it arrives with the receiver
        // already filled in from the transaction.
        TransferActivity form = Robolectric.buildActivity(TransferActivity.class,
                TestApp.nextScreen(details, TransferActivity.class)).setup().get();
        form.<EditText>findViewById(R.id.inputEditSellAmount).setText(amount);
        form.<EditText>findViewById(R.id.inputEditDescription).setText("Rent");
        TestApp.tap(form.findViewById(R.id.btnTransfer));
        // The review is only built, not confirmed; the tests that use it wait for
        // transfersToOthers, which reads what the form's submission registered at the bank.
        return Robolectric.buildActivity(ConfirmTransferActivity.class,
                TestApp.nextScreen(form, ConfirmTransferActivity.class)).setup().get();
    }

    @Test
    public void anIncomeFromAnotherBankIsTransferredBackToItsSender() throws Exception {
        // An income of 50 with only the return action; sending back 87.40 shows the form uses the
        // typed amount, not the income's.
        TransactionDetailsActivity details = openDetails("tamar", "External GEL Transfer (IN)", 50, true, false, false, false);
        act(details, R.string.transfer_back);

        transfer(details, "87.40");
        // Registration happens off the main thread, so the test waits for the record instead of
        // reading it at once.
        TestApp.await(() -> !bank.transfersToOthers("tamar").isEmpty());
        Map<String, Object> back = bank.transfersToOthers("tamar").get(0);
        assertEquals(OTHER_IBAN, back.get("receiverIban"));
        assertEquals("Giorgi Maisuradze", back.get("receiverName"));
        assertEquals("TBCBGE22", back.get("receiverSwiftCode"));
        assertEquals(87.40, (Double) back.get("amount"), 0.001);
    }

    @Test
    public void aPaymentToAnotherBankIsRepeatedToTheSameReceiver() throws Exception {
        // An outgoing payment of 30 with only the repeat action; the repeat goes to the same IBAN
        // and name.
        TransactionDetailsActivity details = openDetails("levan", "External GEL Transfer (OUT)", -30, false, true, false, false);
        act(details, R.string.transaction_repeat);

        transfer(details, "30");
        TestApp.await(() -> !bank.transfersToOthers("levan").isEmpty());
        Map<String, Object> again = bank.transfersToOthers("levan").get(0);
        assertEquals(OTHER_IBAN, again.get("receiverIban"));
        assertEquals("Giorgi Maisuradze", again.get("receiverName"));
        assertEquals(30.0, (Double) again.get("amount"), 0.001);
    }

    @Test
    public void aPaymentsReceiverIsSavedAsATemplate() throws Exception {
        // Only the save-as-template action is offered; the form it opens must be prefilled with
        // the receiver's IBAN, name and bank.
        TransactionDetailsActivity details = openDetails("eka", "External GEL Transfer (OUT)", -30, false, false, true, false);
        act(details, R.string.save_as_template_transaction_action);

        AccountTemplateDetailsActivity form = Robolectric.buildActivity(AccountTemplateDetailsActivity.class,
                TestApp.nextScreen(details, AccountTemplateDetailsActivity.class)).setup().get();
        // The IBAN field fills in asynchronously; once it holds OTHER_IBAN, the name and bank
        // fields are checked directly.
        TestApp.await(() -> OTHER_IBAN.equals(TestApp.text(form, R.id.etIban)));
        assertEquals("Giorgi Maisuradze", TestApp.text(form, R.id.etReceiverName));
        assertEquals("TBC Bank", TestApp.text(form, R.id.etBankName));
        // Turns saving on and names the template; the bank stores it under "Landlord".
        form.<SwitchCompat>findViewById(R.id.switchSaveTemplate).setChecked(true);
        form.<EditText>findViewById(R.id.etTemplateName).setText("Landlord");
        TestApp.tap(form.findViewById(R.id.btnSaveTemplate));

        TestApp.await(() -> !bank.transferTemplates("eka").isEmpty());
        Map<String, Object> saved = bank.transferTemplates("eka").get(0);
        assertEquals("Landlord", saved.get("name"));
        assertEquals(OTHER_IBAN, saved.get("receiverIban"));
        assertEquals("Giorgi Maisuradze", saved.get("receiverName"));
    }

    @Test
    public void aPaymentToAnotherBankBecomesAStandingOrder() throws Exception {
        TransactionDetailsActivity details = openDetails("sandro", "External GEL Transfer (OUT)", -30, false, false, false, true);
        act(details, R.string.automatic_payment_transaction_action);

        // The standing order action first opens the ordinary transfer form; only after its amount
        // is submitted do the parameters screen and the review follow.
        TransferActivity form = Robolectric.buildActivity(TransferActivity.class,
                TestApp.nextScreen(details, TransferActivity.class)).setup().get();
        form.<EditText>findViewById(R.id.inputEditSellAmount).setText("30");
        TestApp.tap(form.findViewById(R.id.btnTransfer));
        StandingOrderParamsActivity params = Robolectric.buildActivity(StandingOrderParamsActivity.class,
                TestApp.nextScreen(form, StandingOrderParamsActivity.class)).setup().get();
        params.<EditText>findViewById(R.id.etParamsName).setText("Rent");
        TestApp.tap(params.findViewById(R.id.tvParamsStartDate));
        // Accepts the picker's preset date without changing it; the payDate check at the end
        // relies on that date being close to now.
        TestApp.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Lets the dialog's callback set the start date before Continue reads it.
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.tap(params.findViewById(R.id.btnParamsContinue));
        ConfirmAutomaticPaymentActivity confirm = Robolectric.buildActivity(ConfirmAutomaticPaymentActivity.class,
                TestApp.nextScreen(params, ConfirmAutomaticPaymentActivity.class)).setup().get();
        // Ticking the checkbox enables Confirm; the wait covers that happening asynchronously.
        TestApp.tap(confirm.findViewById(R.id.requestCodeCheckBox));
        TestApp.await(() -> confirm.findViewById(R.id.confirmButton).isEnabled());
        TestApp.tap(confirm.findViewById(R.id.confirmButton));

        TestApp.await(() -> !bank.standingOrders("sandro").isEmpty());
        Map<String, Object> order = bank.standingOrders("sandro").get(0);
        // The order's type matches the STANDING_ORDER_EXT service granted to the account in
        // openDetails.
        assertEquals("STANDING_ORDER_EXT", order.get("type"));
        assertEquals(OTHER_IBAN, order.get("receiverAccountIban"));
        assertEquals("Giorgi Maisuradze", order.get("receiverName"));
        assertEquals(30.0, ((Number) order.get("amount")).doubleValue(), 0.001);
        // From the account the payment was made from, once on the day picked.
        assertEquals("GE77LB0000000000000016", order.get("clientAccountIban"));
        // payDate is in epoch seconds; the picker's preset date lies within a day of now, so a
        // tolerance of 86400 seconds (one day) accepts any time of day.
        assertEquals(System.currentTimeMillis() / 1000, ((Number) order.get("payDate")).longValue(), 86400);
    }
}
