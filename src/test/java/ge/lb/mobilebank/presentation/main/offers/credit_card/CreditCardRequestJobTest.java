/*
 * Two Robolectric tests drive the app's credit-card request screens against a stub bank server,
 * then check what reached the server. `startServer` builds one server that both tests share, and
 * each test registers its own user so their records stay apart. `request` logs a user in and walks
 * from the offers list to the code screen. From there, each screen is created with `open` from the
 * intent the previous screen started, so a tap must always come before the `open` of the screen it
 * leads to. Lists are laid out with `layOut` before their rows are read or tapped, and `alert`
 * finds the dialog whose button starts a download.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card;

import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.branches.BranchesActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.cashback.NewCreditCardRegisterCashbackActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.confirm.RegisterCreditCardActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.contactperson.NewCardContactPersonActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info.CreditCardAgreementActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits.CreditCardLimitActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.info.CreditCardOfferInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign.NewCardDesignActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs.RSAgreementActivity;
import ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms.RSSMSActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Asking for a credit card: the offers list's new-card offer (CreditCardOfferInfoActivity) shows the bank's terms;
 * the Revenue Service consent (RSAgreementActivity) has the bank text a code, typed on RSSMSActivity's keypad; then
 * the credit-info consent, the limit and payment day, the contact person, the card's design, the delivery branch and
 * the cashback category register the request, and RegisterCreditCardActivity downloads both agreements
 * (DownloadConfrimWorker, DownloadLimitAgreementWorker) and signs with the code texted for it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCardRequestJobTest {

    /**
     * Created once for the whole class and stopped in `stopServer`; the users' records in it
     * outlive each test.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        // A spinner reports a selection once, after its layout, as on a device: Robolectric's own reports it at once
        // too, and the branch list's second answer for a city could then come after the next city's.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        bank = TestApp.serve(new BankServer());
        // Commission tiers by limit. The offer of 8000 in `request` falls in 5001–15000, so the
        // limit screen is awaited to show "5".
        bank.creditCards().addCommission(0, 5000, 3);
        bank.creditCards().addCommission(5001, 15000, 5);
        // The request is later checked to carry `cardDesignId` 7, the second argument here.
        bank.creditCards().addCardProduct(5148, 7, "Visa Gold", 71, 72);
        // Cities 1 to 20 get branch ids 101 to 120. This puts `Tbilisi` 21st, at spinner index 20,
        // and city 20 at index 19.
        for (int city = 1; city <= 20; city++) {
            bank.addCardBranch(city, "City " + city, 100 + city, "Branch " + city);
        }
        bank.addCardBranch(21, "Tbilisi", 1, "Vake"); // the 21st city: the one the list opens on in Georgian
        // City 20 now has branch ids 120 and 220, which is why two rows are awaited after choosing
        // it.
        bank.addCardBranch(20, "City 20", 220, "Branch 20b"); // a city with two branches
        bank.addCashbackCategory(4, "Restaurants", 5);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Cleared so that later test classes in the same JVM get Robolectric's default spinner
        // behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        bank.stop();
    }

    /**
     * Scans shown dialogs from the newest back and returns the most recent `AlertDialog` still
     * showing. With none it returns null, so a following `getButton` call throws
     * `NullPointerException`.
     */
    private static AlertDialog alert() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i) instanceof AlertDialog && dialogs.get(i).isShowing()) {
                return (AlertDialog) dialogs.get(i);
            }
        }
        return null;
    }

    private static <T extends Activity> T open(Class<T> screen, Activity from) {
        // The intent `from` used to start `screen`, taken after the tap that launched it; `setup`
        // then creates, starts and resumes the activity.
        Intent next = nextScreen(from, screen);
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * A `RecyclerView` creates its row views only during layout, so `getChildAt` returns null
     * until this runs. The 4000-pixel height leaves room for every row these tests load.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** From the offers list to the code screen of the Revenue Service consent. */
    private static RSSMSActivity request(String username) {
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        bank.setPhone(username, "599000111");
        // The account number ends in the username's length, so "nino" gets a final 4 and "giorgi"
        // a 6, giving each user a distinct account.
        bank.addAccount(username, "GE11LB000000000000000" + username.length(), "GEL", "DEBIT", "Salary", 500);
        // Offers product 5148 with a limit of 8000. The limit screen and the sent request's amount
        // are both checked against 8000.
        bank.creditCards().offer(username, 5148, 8000, 500);
        MainActivity main = TestApp.openAppAs(username, "SECRET-1");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_offers, 0);
        // Rows exist only once the adapter holds all three offers; tapping earlier could find no
        // child at index 1.
        await(() -> TestApp.texts(main.findViewById(R.id.cardsRecycler), R.id.offerTitle).size() == 3);
        TestApp.tap(main.<RecyclerView>findViewById(R.id.cardsRecycler).getChildAt(1).findViewById(R.id.offerCard));
        CreditCardOfferInfoActivity info = open(CreditCardOfferInfoActivity.class, main);
        await(() -> !text(info, R.id.tvLimit).isEmpty());
        assertEquals("Term: up to 36 months", text(info, R.id.tvMaxTerm));

        TestApp.tap(info.findViewById(R.id.btnNext));
        RSAgreementActivity consent = open(RSAgreementActivity.class, info);
        consent.<CheckBox>findViewById(R.id.agreementCheckBox).setChecked(true);
        TestApp.tap(consent.findViewById(R.id.confirmButton));
        RSSMSActivity sms = open(RSSMSActivity.class, consent);
        // The caption shows the phone set on the server, which is the number the code is texted
        // to.
        assertTrue(text(sms, R.id.toolbar_caption).contains("599000111"));
        return sms;
    }

    private static void type(RSSMSActivity screen, String code) {
        int[] keys = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7,
                R.id.btn_8, R.id.btn_9};
        // Each digit picks its key by its offset from '0': '7' gives index 7, `btn_7`. A non-digit
        // such as 'a' gives 49, which throws `ArrayIndexOutOfBoundsException`.
        for (char digit : code.toCharArray()) {
            TestApp.tap(screen.findViewById(keys[digit - '0']));
        }
    }

    @Test
    public void aCustomerAsksForACreditCardAndSignsWithTheTextedCode() throws Exception {
        // Started before the flow so that the agreement download workers on the confirm screen can
        // run.
        TestApp.startWorkManager();
        RSSMSActivity sms = request("nino");
        // The code the server texted last, which at this point is the one for the Revenue Service
        // consent.
        type(sms, bank.textedCode("nino"));

        CreditCardAgreementActivity creditInfo = open(CreditCardAgreementActivity.class, sms);
        creditInfo.<CheckBox>findViewById(R.id.agreementCheckBox).setChecked(true);
        TestApp.tap(creditInfo.findViewById(R.id.continueButton));

        CreditCardLimitActivity limit = open(CreditCardLimitActivity.class, creditInfo);
        await(() -> "5".equals(text(limit, R.id.tvCommission))); // 8000's tier
        assertEquals("8000", text(limit, R.id.tvLimit));
        // Index 14 of the payment-day list, which the request must send as `paymentDay` 15.
        limit.<Spinner>findViewById(R.id.spPaymentDay).setSelection(14); // the 15th
        TestApp.tap(limit.findViewById(R.id.btnContinue));

        NewCardContactPersonActivity contact = open(NewCardContactPersonActivity.class, limit);
        contact.<EditText>findViewById(R.id.etName).setText("Giorgi");
        contact.<EditText>findViewById(R.id.etLastName).setText("Beridze");
        contact.<EditText>findViewById(R.id.etPhoneNumber).setText("577123456");
        TestApp.tap(contact.findViewById(R.id.btnNext));

        NewCardDesignActivity design = open(NewCardDesignActivity.class, contact);
        RecyclerView cards = design.findViewById(R.id.cardsRecyclerView);
        // Waits for the designs to load before laying out, so the one "Visa Gold" row can be read
        // and tapped.
        await(() -> cards.getAdapter().getItemCount() == 1);
        layOut(cards);
        assertEquals(List.of("Visa Gold"), TestApp.texts(cards, R.id.cardName));
        TestApp.tap(cards.getChildAt(0));
        TestApp.tap(design.findViewById(R.id.continueButton));

        BranchesActivity branches = open(BranchesActivity.class, design);
        RecyclerView branchList = branches.findViewById(R.id.recycler);
        // The list opens on `Tbilisi`'s single branch before any city is chosen here.
        await(() -> branchList.getAdapter().getItemCount() == 1);
        // City 20's second branch first, then back to Tbilisi, whose only branch is taken instead.
        Spinner city = branches.findViewById(R.id.categorySpinner);
        city.setSelection(19);
        await(() -> branchList.getAdapter().getItemCount() == 2);
        layOut(branchList);
        // Picks branch 220. After switching back to `Tbilisi` and tapping its only row, the
        // request must carry id 1, so the later pick replaces this one.
        TestApp.tap(branchList.getChildAt(1).findViewById(R.id.branchItemLayout));
        city.setSelection(20);
        await(() -> branchList.getAdapter().getItemCount() == 1);
        layOut(branchList);
        TestApp.tap(branchList.getChildAt(0).findViewById(R.id.branchItemLayout));
        TestApp.tap(branches.findViewById(R.id.btnConfirm));

        NewCreditCardRegisterCashbackActivity cashback = open(NewCreditCardRegisterCashbackActivity.class, branches);
        RecyclerView categories = cashback.findViewById(R.id.categoriesRecyclerView);
        await(() -> categories.getAdapter().getItemCount() == 1);
        layOut(categories);
        TestApp.tap(categories.getChildAt(0));
        TestApp.tap(cashback.findViewById(R.id.registerButton));

        RegisterCreditCardActivity confirm = open(RegisterCreditCardActivity.class, cashback);
        // The first request recorded for this user. Numbers are read through `Number` so the check
        // holds whichever numeric type the server stored.
        Map<String, Object> sent = bank.creditCards().requests("nino").get(0);
        assertEquals(8000L, ((Number) sent.get("amount")).longValue());
        assertEquals(15L, ((Number) sent.get("paymentDay")).longValue());
        assertEquals(7L, ((Number) sent.get("cardDesignId")).longValue());
        assertEquals(1L, ((Number) sent.get("cardDeliveryBranchId")).longValue());
        assertEquals(4L, ((Number) sent.get("cashbackCategoryId")).longValue());
        assertEquals("577123456", sent.get("ensurerPhone"));
        assertEquals("Giorgi Beridze", text(confirm, R.id.contactPersonValue));

        // Keeps the consent code so the wait below can tell when a new signing code has been
        // texted.
        String signCode0 = bank.textedCode("nino");
        confirm.<CheckBox>findViewById(R.id.chbAgree).setChecked(true); // the bank texts the signing code
        await(() -> !bank.textedCode("nino").equals(signCode0) && confirm.findViewById(R.id.et_otp).isShown()
                && confirm.findViewById(R.id.ralriVelMain).isShown()); // the ways to sign have come: the code may be typed
        // The code is set after the sign options are shown, since they and the code field appear
        // only once the bank has answered.
        confirm.<EditText>findViewById(R.id.et_otp).setText(bank.textedCode("nino")); // Confirm waits for the code
        TestApp.tap(confirm.findViewById(R.id.btnConfirm)); // first the agreement
        // Registered before the dialog's positive button is tapped, so the file the worker writes
        // lands in this stream.
        ByteArrayOutputStream agreement = TestApp.nextDownload();
        TestApp.tap(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> agreement.size() > 0);
        assertTrue(agreement.toString(StandardCharsets.UTF_8).contains("Credit card agreement: Nino Beridze, limit 8000"));
        // The button is awaited enabled again before the second tap, the limit terms download.
        await(() -> confirm.findViewById(R.id.btnConfirm).isEnabled()); // the screen takes the download back
        TestApp.tap(confirm.findViewById(R.id.btnConfirm)); // then the limit terms
        // A fresh stream for the second saved file, registered the same way before its dialog is
        // accepted.
        ByteArrayOutputStream terms = TestApp.nextDownload();
        TestApp.tap(alert().getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> terms.size() > 0);
        assertTrue(terms.toString(StandardCharsets.UTF_8).contains("limit terms"));

        // The third tap, after both downloads, signs with the code and moves on to `MainActivity`.
        await(() -> confirm.findViewById(R.id.btnConfirm).isEnabled());
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));
        Intent result = nextScreen(confirm, MainActivity.class);
        ApproveResultModel shown = result.getParcelableExtra("transfer_result_main");
        assertEquals("credit_card_status_success", shown.getStatus());
        // The stored request's status is "Confirmed" only after the signing tap.
        assertEquals("Confirmed", bank.creditCards().requests("nino").get(0).get("status"));
    }

    @Test
    public void aWrongTextedCodeIsRefusedAndTheRequestGoesNoFurther() throws Exception {
        RSSMSActivity sms = request("giorgi");
        String code = bank.textedCode("giorgi");
        // Any code other than the texted one: "222222" if the texted code happens to be "111111",
        // otherwise "111111".
        type(sms, code.equals("111111") ? "222222" : "111111");

        await(() -> "The code is wrong".equals(TestApp.shownMessage()));
        // A wrong code starts no next screen and leaves the server with no credit-card request for
        // this user.
        assertEquals(null, shadowOf(sms).getNextStartedActivity());
        assertEquals(0, bank.creditCards().requests("giorgi").size());
    }
}
