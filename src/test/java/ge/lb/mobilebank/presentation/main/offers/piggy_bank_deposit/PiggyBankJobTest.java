/*
 * Tests the piggy-bank deposit under Robolectric against a shared stub bank. form opens the create
 * screen from the offers list with a name and goal filled in. piggyBank seeds an existing piggy
 * bank and opens its page among the deposits. setUp drives one saving-method screen and its
 * account picker, handing each result back by hand because separately built activities do not
 * deliver results to each other. Tests open a new piggy bank, change or move its fixed amount,
 * delete it, check its card menu and reject a small goal. Both setup helpers write the static
 * account field that the assertions read.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import android.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.card_restrictions.CardRiskLimitsJobTest;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm.ConfirmPiggyBankDepositActivity;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create.CreatePiggyBankDepositActivity;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.details.PiggyBankDepositDetailsActivity;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery.PiggyBankGalleryActivity;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.info.PiggyBankDepositInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.method.PiggyBankDepositMethodActivity;
import ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account.SelectMethodAccountActivity;
import ge.lb.mobilebank.presentation.main.payments.bundles.PiggyBankDepositDetailsFragment;
import ge.lb.mobilebank.presentation.main.product.presenter.ProductFragment;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The piggy bank from the offers list (OffersFragment's first deposit card): its terms (PiggyBankDepositInfoActivity)
 * ask the bank for the saving methods, the form (CreatePiggyBankDepositActivity) takes the name, the goal, a picture
 * from the bank's gallery (PiggyBankGalleryActivity) and a new savings account, which the bank allows; on the saving methods' page (PiggyBankDepositDetailsActivity) a fixed amount
 * is set (PiggyBankDepositMethodActivity) from the chosen account (SelectMethodAccountActivity), then the
 * review (ConfirmPiggyBankDepositActivity), which downloads the bank's agreement (DownloadPiggyBankAgreementWorker)
 * before the bank registers the piggy bank. A piggy bank's page among the deposits (PiggyBankDepositDetailsFragment)
 * changes its saving methods (PiggyBankDepositDetailsActivity), and its card's menu deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PiggyBankJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // The deposit offer behind the offers list's piggy-bank card; a goal of 0.5 is refused by
        // the form in the last test.
        bank.offerDepositProduct(3022, "Piggy bank", 1, 100000, 0);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /**
     * Account number of the customer set up last, written by form and piggyBank; a test must read
     * it after its own setup call.
     */
    private static String account;

    /** The piggy bank's form, opened from the offers list through its terms, with the name and the goal typed. */
    private static CreatePiggyBankDepositActivity form(String username, String goal) {
        // The agreement download runs through WorkManager, so it is started before the flow
        // reaches the review.
        TestApp.startWorkManager();
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        account = "GE11LB000000000000000" + username.length();
        int id = bank.addAccount(username, account, "GEL", "DEBIT", "Salary", 5000);
        // Registers the accumulation service on this account; only accounts that have it are
        // offered as a saving source.
        bank.addAccountService(username, id, "ACCUMULATION_SERVICE_REGISTER", "GEL");
        MainActivity main = TestApp.openAppAs(username, "SECRET-1");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_offers, 0);
        // Waits for the piggy-bank title among the deposit cards, since the offers load
        // asynchronously.
        TestApp.await(() -> TestApp.texts(main.findViewById(R.id.depositsRecycler), R.id.offerTitle)
                .contains(main.getString(R.string.piggy_bank_deposit_title)));
        // Each call pops one recorded intent, so the next screen taken is the one the card tap
        // starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened before
        }
        TestApp.tap(main.<RecyclerView>findViewById(R.id.depositsRecycler).getChildAt(0).findViewById(R.id.offerCard));
        PiggyBankDepositInfoActivity info = Robolectric.buildActivity(PiggyBankDepositInfoActivity.class,
                TestApp.nextScreen(main)).setup().get();
        TestApp.tap(info.findViewById(R.id.continueButton));
        CreatePiggyBankDepositActivity form = Robolectric.buildActivity(CreatePiggyBankDepositActivity.class,
                TestApp.nextScreen(info)).setup().get();
        // Drains the main looper so the form's asynchronous setup is finished before fields are
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        form.<EditText>findViewById(R.id.etPiggyBankName).setText("Bicycle");
        form.<Spinner>findViewById(R.id.spOrderOption).setSelection(1); // under the hint: a new savings account
        form.<RadioButton>findViewById(R.id.rbYes).setChecked(true);
        form.<EditText>findViewById(R.id.etAmount).setText(goal);
        // Lets the listeners on the filled fields run so the submit button's state reflects them.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    /** The saving method behind this checkbox, from the only account (PiggyBankDepositMethodActivity, SelectMethodAccountActivity). */
    private static void setUp(PiggyBankDepositDetailsActivity methods, int checkbox, int spinner, int position) {
        TestApp.tap(methods.findViewById(checkbox));
        // The method screen is started for a result, so its intent is read from the for-result
        // queue.
        Intent methodIntent = shadowOf(methods).getNextStartedActivityForResult().intent;
        PiggyBankDepositMethodActivity method = Robolectric.buildActivity(PiggyBankDepositMethodActivity.class,
                methodIntent).setup().get();
        TestApp.tap(method.findViewById(R.id.flMethodAccountSelector));
        Intent pickIntent = shadowOf(method).getNextStartedActivityForResult().intent;
        SelectMethodAccountActivity pick = Robolectric.buildActivity(SelectMethodAccountActivity.class, pickIntent)
                .setup().get();
        ListView accounts = pick.findViewById(R.id.lvAccounts);
        // Exactly one account is listed, the one with the service; a second account without it is
        // not offered.
        assertEquals(1, accounts.getCount());
        accounts.setItemChecked(0, true);
        TestApp.tap(pick.findViewById(R.id.btnConfirm));
        // Hands the picker's result code and intent to the method screen as if the picker had
        // finished.
        shadowOf(method).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // The spinner position picks the amount or rate, counted from the hint at position 0.
        method.<Spinner>findViewById(spinner).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.tap(method.findViewById(R.id.btnConfirm));
        // Feeds the chosen method back to the methods page, which then shows its checkbox as
        // checked.
        shadowOf(methods).receiveResult(methodIntent, shadowOf(method).getResultCode(), shadowOf(method).getResultIntent());
    }

    @Test
    public void aPiggyBankOpensWithAGoalOnANewSavingsAccountOnceTheAgreementIsDownloaded() throws Exception {
        // A goal of 2000.55, stored unchanged as the piggy bank's first element.
        CreatePiggyBankDepositActivity form = form("nino", "2000.55");
        TestApp.tap(form.findViewById(R.id.llChooseImage));
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        PiggyBankGalleryActivity gallery = Robolectric.buildActivity(PiggyBankGalleryActivity.class, chooser).setup().get();
        TestApp.await(() -> gallery.<RecyclerView>findViewById(R.id.recyclerView).getChildCount() == 2);
        // The second of the two gallery pictures, whose path ends in 2.png.
        TestApp.tap(gallery.<RecyclerView>findViewById(R.id.recyclerView).getChildAt(1));
        shadowOf(form).receiveResult(chooser, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // Empties the started-activity queue so the gallery intent is not mistaken for the next
        // screen.
        while (shadowOf(form).getNextStartedActivity() != null) {
            // the gallery, answered here
        }
        assertTrue(form.findViewById(R.id.btnSubmit).isEnabled());
        TestApp.tap(form.findViewById(R.id.btnSubmit));
        PiggyBankDepositDetailsActivity methods = Robolectric.buildActivity(PiggyBankDepositDetailsActivity.class,
                TestApp.nextScreen(form)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // A fixed amount from the salary account.
        setUp(methods, R.id.fixedAmountCheckbox, R.id.spinnerFixedAmount, 4); // under the hint: 0.5, 1, 1.5, 2
        assertTrue(methods.<CheckBox>findViewById(R.id.fixedAmountCheckbox).isChecked());
        while (shadowOf(methods).getNextStartedActivity() != null) {
            // the screens answered here
        }
        TestApp.tap(methods.findViewById(R.id.closeButton));
        ConfirmPiggyBankDepositActivity confirm = Robolectric.buildActivity(ConfirmPiggyBankDepositActivity.class,
                TestApp.nextScreen(methods)).setup().get();
        assertEquals("Bicycle", TestApp.text(confirm, R.id.piggyBankNameText));

        // A new account needs the agreement first: the confirm button offers its download.
        confirm.<CheckBox>findViewById(R.id.agreementCheckBox).setChecked(true);
        // On a new account the first confirm only opens the dialog offering the agreement.
        TestApp.tap(confirm.findViewById(R.id.confirmButton));
        TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ByteArrayOutputStream agreement = TestApp.nextDownload();
        // The sink is taken before the positive button starts the download, then polled until
        // bytes arrive.
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.await(() -> agreement.size() > 0);
        assertTrue(agreement.toString("UTF-8").contains("Piggy bank agreement: Nino Beridze"));
        // Downloading the agreement registers nothing yet.
        assertEquals(Map.of(), bank.piggyBanks("nino"));

        // The second confirm, with the agreement downloaded, registers the piggy bank.
        TestApp.tap(confirm.findViewById(R.id.confirmButton));
        Intent result = TestApp.nextScreen(confirm);
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        List<Object> bicycle = bank.piggyBanks("nino").get("Bicycle");
        // The stored record is goal, picture path, then the list of fixed amounts with their
        // source account.
        assertEquals(2000.55, bicycle.get(0));
        assertTrue(((String) bicycle.get(1)).endsWith("/images/piggy/2.png")); // the gallery's second picture
        assertEquals(List.of("2.0 GEL from " + account), bicycle.get(2));
    }

    /** The product page of this kind that the products screen holds, or null. */
    private static Fragment page(MainActivity main, Class<? extends Fragment> kind) {
        // flContent holds the products screen; its child fragments are the product pages.
        Fragment products = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        for (Fragment page : products.getChildFragmentManager().getFragments()) {
            // Only a page with a view counts, since pages can be held without a view.
            if (kind.isInstance(page) && page.getView() != null) {
                return page;
            }
        }
        return null;
    }

    /** A customer's piggy bank "Holiday" (2,000 ₾ goal, 50 ₾ a month from the salary account), its page open. */
    private static PiggyBankDepositDetailsFragment piggyBank(String username) {
        // A null source means the salary account feeds the piggy bank.
        return piggyBank(username, null);
    }

    /** The same, fed from this other account (without the service) instead, when not null. */
    private static PiggyBankDepositDetailsFragment piggyBank(String username, String from) {
        TestApp.startWorkManager();
        bank.registerUser(username, "SECRET-1", "Tamar", "Gelashvili");
        account = "GE11LB000000000000000" + username.length();
        int id = bank.addAccount(username, account, "GEL", "DEBIT", "Salary", 500);
        bank.addAccountService(username, id, "ACCUMULATION_SERVICE_REGISTER", "GEL");
        if (from != null) {
            // A second account that is given no accumulation service.
            bank.addAccount(username, from, "GEL", "DEBIT", "Card", 100);
        }
        // Goal 2000 and 50 a month, drawn from the other account when one is given, otherwise from
        // the salary account.
        bank.addPiggyBank(username, "Holiday", 2000, 500, 50, from != null ? from : account);
        MainActivity main = TestApp.openAppAs(username, "SECRET-1");
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Waits for both tabs; the second holds the deposits.
        TestApp.await(() -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        TestApp.await(() -> TestApp.texts(main.findViewById(R.id.rvDeposits), R.id.tvDebitTitle).size() == 1);
        TestApp.tap(main.<RecyclerView>findViewById(R.id.rvDeposits).getChildAt(1));
        // The page must exist and show its collected percentage, which means the bank's data has
        // arrived.
        TestApp.await(() -> page(main, PiggyBankDepositDetailsFragment.class) != null && TestApp.texts(
                page(main, PiggyBankDepositDetailsFragment.class).getView(), R.id.collectedPercentage).size() == 1);
        // Empties the queue so each test's first next-screen call returns its own screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened before
        }
        return (PiggyBankDepositDetailsFragment) page(main, PiggyBankDepositDetailsFragment.class);
    }

    @Test
    public void thePiggyBanksPageStopsItsFixedAmountAtTheBank() throws Exception {
        PiggyBankDepositDetailsFragment page = piggyBank("tamar");
        assertEquals(List.of("50.0 GEL from " + account), bank.piggyBanks("tamar").get("Holiday").get(2));

        TestApp.tap(page.requireView().findViewById(R.id.depositDetailsButton));
        PiggyBankDepositDetailsActivity methods = Robolectric.buildActivity(PiggyBankDepositDetailsActivity.class,
                shadowOf(page.requireActivity()).getNextStartedActivityForResult().intent).setup().get();
        // The fixed amount starts checked once the bank's methods have loaded.
        TestApp.await(() -> methods.<CheckBox>findViewById(R.id.fixedAmountCheckbox).isChecked());
        TestApp.tap(methods.findViewById(R.id.fixedAmountCheckbox));
        // With no method left the close button is off until another is chosen.
        assertFalse(methods.findViewById(R.id.closeButton).isEnabled()); // a piggy bank keeps one method
        // Position 1 is the first rate after the hint.
        setUp(methods, R.id.roundingCheckbox, R.id.spinnerRoundingRate, 1); // rounding instead, at the first rate
        TestApp.tap(methods.findViewById(R.id.closeButton));
        TestApp.await(methods::isFinishing);
        // The record's fixed-amount list is now empty and its picture path is "", while rounding
        // is seen only when the page is reopened.
        assertEquals(List.of(2000.0, "", List.of()), bank.piggyBanks("tamar").get("Holiday"));

        // Opened again, the page's saving methods are the bank's: rounding only.
        TestApp.tap(page.requireView().findViewById(R.id.depositDetailsButton));
        PiggyBankDepositDetailsActivity again = Robolectric.buildActivity(PiggyBankDepositDetailsActivity.class,
                shadowOf(page.requireActivity()).getNextStartedActivityForResult().intent).setup().get();
        TestApp.await(() -> again.<CheckBox>findViewById(R.id.roundingCheckbox).isChecked());
        assertFalse(again.<CheckBox>findViewById(R.id.fixedAmountCheckbox).isChecked());
    }

    @Test
    public void aFixedAmountFromAnAccountThatLostTheServiceMovesToTheSalaryAccount() throws Exception {
        // The piggy bank is fed from this second account, which has no accumulation service.
        PiggyBankDepositDetailsFragment page = piggyBank("eka", "GE22LB0000000000000009");
        TestApp.tap(page.requireView().findViewById(R.id.depositDetailsButton));
        PiggyBankDepositDetailsActivity methods = Robolectric.buildActivity(PiggyBankDepositDetailsActivity.class,
                shadowOf(page.requireActivity()).getNextStartedActivityForResult().intent).setup().get();
        TestApp.await(() -> methods.<CheckBox>findViewById(R.id.fixedAmountCheckbox).isChecked());
        // Clears the fixed amount read from the bank, then sets it anew; the picker lists only the
        // salary account, which has the service.
        TestApp.tap(methods.findViewById(R.id.fixedAmountCheckbox));
        setUp(methods, R.id.fixedAmountCheckbox, R.id.spinnerFixedAmount, 4); // the salary account only: 2 a month
        TestApp.tap(methods.findViewById(R.id.closeButton));
        TestApp.await(methods::isFinishing);
        // The fixed amount now comes from the salary account at 2.0 GEL.
        assertEquals(List.of("2.0 GEL from " + account), bank.piggyBanks("eka").get("Holiday").get(2));
    }

    @Test
    public void aPiggyBankDeletedFromItsCardsMenuEndsAtTheBank() throws Exception {
        MainActivity main = (MainActivity) piggyBank("nika").requireActivity();
        ProductFragment card = null;
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.flContent).getChildFragmentManager()
                .getFragments()) {
            // Picks the product card whose title includes "Holiday"; a card matching no title
            // leaves card null.
            if (f instanceof ProductFragment && TestApp.texts(f.getView(), R.id.tvTitle).contains("Holiday")) {
                card = (ProductFragment) f;
            }
        }
        // Calls the card's menu handler with an item built to carry the delete_piggy_bank id, so
        // no popup is shown.
        card.onMenuItemClick(new PopupMenu(main, card.getView()).getMenu().add(0, R.id.delete_piggy_bank, 0, ""));
        TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the dialog removes every piggy bank the customer had on the server.
        TestApp.await(() -> bank.piggyBanks("nika").isEmpty());
    }

    @Test
    public void aPiggyBanksCardMenuOffersNoAddMoney() throws Exception {
        MainActivity main = (MainActivity) piggyBank("mari").requireActivity();
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.flContent).getChildFragmentManager()
                .getFragments()) {
            if (f instanceof ProductFragment && TestApp.texts(f.getView(), R.id.tvTitle).contains("Holiday")) {
                // The more button opens the card's menu, which shownMenu then reads.
                TestApp.tap(f.requireView().findViewById(R.id.btnMore));
            }
        }
        ListView items = CardRiskLimitsJobTest.shownMenu();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Checks each menu item by id, so the test fails if any item is add_money.
            assertNotEquals(R.id.add_money, ((MenuItem) items.getAdapter().getItem(i)).getItemId());
        }
    }

    @Test
    public void aGoalUnderOneLariCannotBeSubmitted() throws Exception {
        CreatePiggyBankDepositActivity form = form("luka", "0.5");
        // A goal of 0.5 leaves the submit button off.
        assertFalse(form.findViewById(R.id.btnSubmit).isEnabled());
    }
}
