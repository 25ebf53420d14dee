package ge.lb.mobilebank.presentation.main.offers.debit_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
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

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.presentation.custom.UnderlineEditText;
import ge.lb.mobilebank.presentation.custom.UnderlineSpinner;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.card_restrictions.CardRiskLimitsJobTest;
import ge.lb.mobilebank.presentation.main.injection.MyProductsJobTest;
import ge.lb.mobilebank.presentation.main.offers.debit_card.closecard.CloseCardFragment;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.DebitCardConfirmationFragment;
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm.ConfirmDebitCardRegistrationActivity;
import ge.lb.mobilebank.presentation.main.offers.debit_card.view.BranchFragment;
import ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel.RenewalFragment;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Ordering a debit card (the offers' debit card: DebitCardActivity.start) on a new account: the bank's products, the
 * option, the name on the card, the design, the branch, the agreement and the texted code. Renewing a debit card: the
 * product screen's card menu offers the renewal for a MUL account and asks the bank whether
 * the card may be renewed, takes the name on the card, the delivery branch, the agreement (downloaded by
 * DownloadDebitCardAgreementWorker) and the texted code (a wrong one first) in ConfirmDebitCardRegistrationActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class DebitCardJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        bank.addCardBranch(1, "Tbilisi", 11, "Vake branch");
        bank.addCardBranch(1, "Tbilisi", 12, "Saburtalo branch");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    private static Fragment shown(Activity screen) {
        return ((DebitCardActivity) screen).getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /**
     * WorkManager for this test's application, running work at once (TestApp's is started once per run: a second
     * test's worker would run with the first test's component and session).
     */
    private static void startWorkManager() {
        androidx.work.Configuration configuration = new androidx.work.Configuration.Builder().setExecutor(Runnable::run).build();
        androidx.work.impl.WorkManagerImpl.setDelegate(new androidx.work.impl.WorkManagerImpl(
                RuntimeEnvironment.getApplication(), configuration,
                new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    @After
    public void leaveWorkManager() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null); // later tests' WorkManager is their own
    }

    /** The last alert on screen (a loading dialog may show over it). */
    private static AlertDialog alert() {
        List<android.app.Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof AlertDialog && dialogs.get(i).isShowing()) {
                return (AlertDialog) dialogs.get(i);
            }
        }
        throw new AssertionError("no alert shown");
    }

    /** What the app writes to the next file it saves in Downloads through MediaStore (Robolectric drops it else). */
    private static ByteArrayOutputStream nextDownload() {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        org.robolectric.shadows.ShadowContentResolver resolver =
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        int next = resolver.getInsertStatements().size() + 1; // Robolectric numbers the inserted rows 1, 2, ...
        resolver.registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/" + next), file);
        return file;
    }

    /**
     * From the branch step to the code: Saburtalo branch in Tbilisi, the agreement (its PDF checked), registration;
     * a wrong code first. Returns the confirm screen and the code the bank texted.
     */
    private static Object[] branchAgreementAndWrongCode(DebitCardActivity flow, String username, String agreementText) {
        await(() -> shown(flow) instanceof BranchFragment);
        RecyclerView branches = shown(flow).requireView().findViewById(R.id.branches);
        UnderlineSpinner city = shown(flow).requireView().findViewById(R.id.citiesSpinner);
        await(() -> { // Tbilisi, once the bank's cities have arrived
            city.setSelection(0);
            return branches.getAdapter().getItemCount() == 2;
        });
        await(() -> branches.getChildCount() == 2);
        TestApp.tap(branches.getChildAt(1)); // the second branch
        TestApp.tap(shown(flow).requireView().findViewById(R.id.btnSubmit));

        await(() -> shown(flow) instanceof DebitCardConfirmationFragment);
        View confirmation = shown(flow).requireView();
        TestApp.tap(confirmation.findViewById(R.id.contest));
        TestApp.tap(confirmation.findViewById(R.id.btnNext)); // first the agreement
        ByteArrayOutputStream agreement = nextDownload();
        TestApp.tap(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> agreement.size() > 0);
        assertTrue(agreement.toString(StandardCharsets.UTF_8).contains(agreementText));
        TestApp.tap(confirmation.findViewById(R.id.btnNext));

        Intent confirmIntent = TestApp.nextScreen(flow);
        assertEquals(ConfirmDebitCardRegistrationActivity.class.getName(), confirmIntent.getComponent().getClassName());
        ConfirmDebitCardRegistrationActivity confirm =
                Robolectric.buildActivity(ConfirmDebitCardRegistrationActivity.class, confirmIntent).setup().get();
        await(() -> bank.textedCode(username) != null && confirm.findViewById(R.id.etCode) != null);
        String code = bank.textedCode(username);
        confirm.<EditText>findViewById(R.id.etCode).setText(code.equals("0000") ? "1111" : "0000");
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));
        await(() -> "The code is wrong".equals(shownMessage()));
        return new Object[] {confirm, code};
    }

    /**
     * My products, the first account's card menu: "Card renewal" (offered for a MUL account with an active card) asks
     * the bank whether its card may be renewed, then opens the renewal (DebitCardActivity with the account).
     */
    private static DebitCardActivity openRenewal(String username, String password) {
        startWorkManager();
        MainActivity products = MyProductsJobTest.openMyProducts(username, password);
        CardRiskLimitsJobTest.tapProductMenu(products, R.id.card_renewal);
        return Robolectric.buildActivity(DebitCardActivity.class,
                TestApp.nextScreen(products, DebitCardActivity.class)).setup().get();
    }

    /** The right code: the main screen gets the success status. */
    private static void confirmWith(ConfirmDebitCardRegistrationActivity confirm, String code) {
        confirm.<EditText>findViewById(R.id.etCode).setText(code);
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));
        Intent result = TestApp.nextScreen(confirm);
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("debit_card_status_success", result.<ApproveResultModel>getParcelableExtra("transfer_result_main").getStatus());
    }

    @Test
    public void aCustomerRenewsACardForABranchAfterTheAgreementAndTheTextedCode() {
        bank.registerUser("zura", "SECRET-1", "Zura", "Bakradze");
        int main = bank.addAccount("zura", "GE99LB0000000000000009", "GEL", "DEBIT", "Main", 40);
        String card = bank.addCard("zura", main, "Visa Classic", "4000-1212", false);
        bank.setAccountSubType("zura", main, "MUL");
        bank.offerDebitCardRenewal(30, "Visa Platinum", 61);
        DebitCardActivity renewal = openRenewal("zura", "SECRET-1");
        await(() -> shown(renewal) instanceof RenewalFragment // with the name it offers, which the user then types over
                && !renewal.<UnderlineEditText>findViewById(R.id.etNameOnCard).getText().isEmpty());
        renewal.<UnderlineEditText>findViewById(R.id.etNameOnCard).setText("ZURA BAKRADZE");
        TestApp.tap(renewal.findViewById(R.id.btnSubmit));

        Object[] confirmAndCode = branchAgreementAndWrongCode(renewal, "zura",
                "Debit card renewal agreement: Zura Bakradze, Visa Platinum");
        assertEquals("Registered", bank.debitCardRenewals("zura").get(0).get("status"));

        confirmWith((ConfirmDebitCardRegistrationActivity) confirmAndCode[0], (String) confirmAndCode[1]);
        Map<String, Object> renewed = bank.debitCardRenewals("zura").get(0);
        assertEquals("Confirmed", renewed.get("status"));
        assertEquals(card, renewed.get("renewCardId"));
        assertEquals("ZURA BAKRADZE", renewed.get("nameOnCard"));
        assertEquals(12.0, renewed.get("cardDeliveryBranchId"));
        assertEquals(61.0, renewed.get("cardCoverId"));
    }

    @Test
    public void aCustomerOrdersADebitCardOnANewAccount() {
        bank.registerUser("gvantsa", "SECRET-2", "Gvantsa", "Chikovani");
        bank.addAccount("gvantsa", "GE10LB0000000000000010", "GEL", "DEBIT", "Salary", 40);
        bank.offerDebitCard(40, "Mastercard Gold", 71);
        TestApp.logIn("gvantsa", "SECRET-2");
        startWorkManager();

        Activity offers = Robolectric.buildActivity(Activity.class).setup().get();
        DebitCardActivity.Companion.start(offers, null, false);
        DebitCardActivity order = Robolectric.buildActivity(DebitCardActivity.class,
                shadowOf(offers).getNextStartedActivity()).setup().get();
        await(() -> order.findViewById(R.id.btnOrder) != null && order.findViewById(R.id.btnOrder).isEnabled());
        TestApp.tap(order.findViewById(R.id.btnOrder));

        // A new account, the only option the bank offers here (taken at once), and the name on the card.
        await(() -> order.findViewById(R.id.etNameOnCard) != null);
        order.<UnderlineEditText>findViewById(R.id.etNameOnCard).setText("GVANTSA CHIKOVANI");
        await(() -> order.findViewById(R.id.btnSubmit).isEnabled());
        TestApp.tap(order.findViewById(R.id.btnSubmit));

        // The design: the product's card with its cover.
        await(() -> shown(order) != null && shown(order).getView() instanceof RecyclerView
                && ((RecyclerView) shown(order).getView()).getChildCount() == 1);
        TestApp.tap(((RecyclerView) shown(order).getView()).getChildAt(0));

        Object[] confirmAndCode = branchAgreementAndWrongCode(order, "gvantsa",
                "Debit card order agreement: Gvantsa Chikovani, Mastercard Gold");
        confirmWith((ConfirmDebitCardRegistrationActivity) confirmAndCode[0], (String) confirmAndCode[1]);
        Map<String, Object> ordered = bank.debitCardOrders("gvantsa").get(0);
        assertEquals("Confirmed", ordered.get("status"));
        assertEquals(40.0, ordered.get("cardProductId"));
        assertEquals(true, ordered.get("createNewAccount"));
        assertEquals("GVANTSA CHIKOVANI", ordered.get("nameOnCard"));
        assertEquals(12.0, ordered.get("cardDeliveryBranchId"));
    }

    @Test
    public void aRenewalBeyondTheBanksCardCountClosesTheCardTheCustomerPicks() {
        bank.registerUser("eter", "SECRET-3", "Eter", "Tsiklauri");
        int main = bank.addAccount("eter", "GE12LB0000000000000012", "GEL", "DEBIT", "Main", 40);
        int spare = bank.addAccount("eter", "GE12LB0000000000000013", "GEL", "DEBIT", "Spare", 5);
        String renewed = bank.addCard("eter", main, "Visa Classic", "4000-1313", false);
        String other = bank.addCard("eter", spare, "Visa Classic", "4000-1414", false);
        bank.offerDebitCardRenewal(30, "Visa Platinum", 61);
        bank.setMaxActiveCards(1);
        bank.setAccountSubType("eter", main, "MUL");
        DebitCardActivity renewal = openRenewal("eter", "SECRET-3");
        // One card must close: the bank's list of the customer's other cards; the renewed card's alert is read.
        await(() -> shown(renewal) instanceof CloseCardFragment);
        TestApp.tap(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView closable = shown(renewal).requireView().findViewById(R.id.cardsList);
        await(() -> closable.getChildCount() == 1); // the only one the bank offers: already picked
        assertEquals(List.of("Spare"), TestApp.texts(closable, R.id.tvCardTitle));
        assertTrue(shown(renewal).requireView().findViewById(R.id.btnSubmit).isEnabled());
        TestApp.tap(shown(renewal).requireView().findViewById(R.id.btnSubmit));

        await(() -> shown(renewal) instanceof RenewalFragment);
        renewal.<UnderlineEditText>findViewById(R.id.etNameOnCard).setText("ETER TSIKLAURI");
        TestApp.tap(renewal.findViewById(R.id.btnSubmit));
        Object[] confirmAndCode = branchAgreementAndWrongCode(renewal, "eter",
                "Debit card renewal (closing cards) agreement: Eter Tsiklauri, Visa Platinum");
        confirmWith((ConfirmDebitCardRegistrationActivity) confirmAndCode[0], (String) confirmAndCode[1]);
        assertEquals(List.of(other), bank.debitCardRenewals("eter").get(0).get("cardsToClose"));
        assertEquals("Closed", bank.cardStatus("eter", other));
        assertEquals("Active", bank.cardStatus("eter", renewed));
    }
}
