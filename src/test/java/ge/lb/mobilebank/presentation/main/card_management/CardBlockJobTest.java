/*
 * Drives the card block and unblock screens under Robolectric against one BankServer started for
 * the whole class, checking both what the screens show and the card status the server records.
 * Each test registers its own user, account and cards, logs in, then reads the account back
 * through RefreshAccountsUseCase so the screens get the cached AccountModel the product screen
 * would use. Screens are launched from a bare Activity. The Intent each launch records is taken
 * from that activity's shadow and built into the next screen. The outcome handed to MainActivity
 * is read from its transfer_result_main extra.
 */
package ge.lb.mobilebank.presentation.main.card_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.account.usecase.RefreshAccountsUseCase;
import app.repository.AccountApi;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.data.models.business.CardModel;
import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Blocking and unblocking a card: the product screen's card menu opens SelectCardActivity (block, several cards) or
 * CardModifierActivity (unblock, one blocked card) on the account cached after the accounts refresh; the modifier
 * blocks through AccountApi.blockAccountCard and unblocks, with the code texted for it, through unblockAccountCard.
 */
@RunWith(RobolectricTestRunner.class)
public class CardBlockJobTest {

    /**
     * Shared by every test in the class; each test registers a distinct username, so it reads back
     * only its own cards and codes.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test and stopped once after all of them in stopServer.
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The account as the product screen reads it: refreshed after login (as MainActivity does), then cached. */
    private static AccountModel refreshedAccount(String iban) throws InterruptedException {
        // Taken from the app's component, so the refresh below fills the repository the app itself
        // holds.
        AccountApi accounts = TestApp.component().accountRepository();
        List<List<AccountModel>> delivered = new ArrayList<>();
        // The refresh delivers asynchronously. The callback only records that a list arrived, and
        // await blocks until one has, so the cached observable read next holds the refreshed
        // accounts.
        new RefreshAccountsUseCase(accounts).refreshAccounts(delivered::add);
        await(() -> !delivered.isEmpty());
        // blockingFirst takes the current cached list; get() throws if no account has this IBAN,
        // which fails the test.
        return accounts.getAccountsObservable().blockingFirst().stream()
                .filter(a -> a.getIban().equals(iban)).findFirst().get();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup drives the activity through create, start and resume; idling the main looper then
        // runs work posted during startup, such as layout, so the returned screen can be inspected
        // at once.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The result the screen hands MainActivity once the server answered. */
    private static String resultShown(Activity screen) throws InterruptedException {
        // The screen starts MainActivity only after the server answers, so this polls until an
        // Intent is queued. peek leaves it in place; getNextStartedActivity then consumes it.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The status is the screen's outcome code, for example card_modification_success or
        // card_modification_fail.
        return next.<ApproveResultModel>getParcelableExtra("transfer_result_main").getStatus();
    }

    /** The message of the alert on screen, or null. */
    private static String alertShown() {
        // getShownDialogs also keeps dialogs already dismissed, so isShowing picks the one still
        // on screen; dialogs without the standard message view are passed over.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null && dialog.isShowing()) {
                return message.getText().toString();
            }
        }
        return null;
    }

    /** Stands for the screen the product menu is on (the launchers start from an activity). */
    private static Activity productScreen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static CardModifierActivity openToUnblock(CardModel card) {
        // ProductDetailsPresenter.releaseBlock: a single blocked card opens the modifier with request 2.
        Activity products = productScreen();
        // Under Robolectric the launch only records the Intent on the launching activity; the next
        // line takes it and builds the modifier from it, so the screen reads exactly the extras
        // the launcher set.
        CardModifierActivity.Launcher.launch(products, card, 2);
        return open(CardModifierActivity.class, shadowOf(products).getNextStartedActivity());
    }

    @Test
    public void aCustomerBlocksOneOfTheAccountsCardsAndUnblocksItWithTheTextedCode() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        // The returned id is needed to attach cards to this account.
        int salary = bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 250);
        // The last argument is the blocked flag: both cards start active, so the block flow goes
        // through the card picker; the returned ids let the test check each card's status at the
        // server.
        String classic = bank.addCard("nino", salary, "Visa Classic", "4000-1111", false);
        String gold = bank.addCard("nino", salary, "Visa Gold", "4000-2222", false);
        TestApp.logIn("nino", "SECRET-1");

        // ProductDetailsPresenter.blockCard: with two blockable cards the customer picks one (request 1).
        Activity products = productScreen();
        // Request 1 is the block request; the account is read fresh so its card list holds both
        // cards.
        SelectCardActivity.Launcher.launch(products, refreshedAccount("GE11LB0000000000000001"), 1);
        SelectCardActivity select = open(SelectCardActivity.class, shadowOf(products).getNextStartedActivity());
        RecyclerView list = select.findViewById(R.id.cardsRecyclerView);
        // Both active cards are offered.
        assertEquals(2, list.getAdapter().getItemCount());
        View goldRow = null;
        // Only laid-out rows are searched; with two rows both are on screen. The row whose masked
        // number ends in 2222 is the card added as 4000-2222.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tvCardNumber)).getText().toString().endsWith("2222")) {
                goldRow = row;
            }
        }
        assertNotNull(goldRow);
        TestApp.tap(goldRow);

        // Tapping the row started the modifier from the picker, so its Intent is taken from the
        // picker's shadow, not from the product screen.
        CardModifierActivity modifier = open(CardModifierActivity.class, shadowOf(select).getNextStartedActivity());
        // The number is masked down to its last four digits.
        assertEquals("**** **** **** 2222", text(modifier, R.id.tvCardNumber));
        assertEquals("Active", text(modifier, R.id.tvCardStatus));
        assertEquals(java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusYears(3) // it expires three years ahead
                .format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), text(modifier, R.id.tvCardExpiration));
        // An active card shows the block button.
        assertEquals(View.VISIBLE, modifier.findViewById(R.id.btnBlockCard).getVisibility());
        TestApp.tap(modifier.findViewById(R.id.btnBlockCard));
        // resultShown waits for the server's reply, so the statuses read next already reflect the
        // block.
        assertEquals("card_modification_success", resultShown(modifier));
        // Only the chosen card is blocked; the other card on the same account stays active.
        assertEquals("Blocked", bank.cardStatus("nino", gold));
        assertEquals("Active", bank.cardStatus("nino", classic));

        // The refreshed account now holds the card blocked, and the unblock screen shows it so.
        CardModel blocked = refreshedAccount("GE11LB0000000000000001").getCards().stream()
                .filter(c -> c.getId().equals(gold)).findFirst().get();
        // The account was refreshed again so this CardModel carries the Blocked state; the model
        // read before the block would still say Active.
        CardModifierActivity unblock = openToUnblock(blocked);
        assertEquals("Blocked", text(unblock, R.id.tvCardStatus));
        assertEquals(View.VISIBLE, unblock.findViewById(R.id.btnUnblockCard).getVisibility());
        // The SMS code field appears only some time after the screen opens, so the test waits for
        // it before filling it.
        await(() -> unblock.findViewById(R.id.cvSmsCode).getVisibility() == View.VISIBLE);
        // textedCode returns the code the server sent to this user.
        unblock.<EditText>findViewById(R.id.etSmsCode).setText(bank.textedCode("nino"));
        // With a code entered the unblock button is enabled.
        assertTrue(unblock.findViewById(R.id.btnUnblockCard).isEnabled());
        TestApp.tap(unblock.findViewById(R.id.btnUnblockCard));
        assertEquals("card_modification_success", resultShown(unblock));
        // The unblock reached the server: the card is active again.
        assertEquals("Active", bank.cardStatus("nino", gold));
    }

    @Test
    public void aWrongCodeLeavesTheCardBlockedAndTellsTheCustomerWhy() throws Exception {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        int main = bank.addAccount("giorgi", "GE22LB0000000000000001", "GEL", "DEBIT", "Main", 10);
        // Added already blocked (true), so this test starts straight at the unblock screen.
        String card = bank.addCard("giorgi", main, "Visa Classic", "4000-3333", true);
        TestApp.logIn("giorgi", "SECRET-2");

        CardModifierActivity unblock = openToUnblock(refreshedAccount("GE22LB0000000000000001").getCards().get(0));
        await(() -> unblock.findViewById(R.id.cvSmsCode).getVisibility() == View.VISIBLE);
        // Picks a code that cannot match the texted one: 1111 if the real code is 0000, otherwise
        // 0000.
        String wrong = bank.textedCode("giorgi").equals("0000") ? "1111" : "0000";
        unblock.<EditText>findViewById(R.id.etSmsCode).setText(wrong);
        TestApp.tap(unblock.findViewById(R.id.btnUnblockCard));

        // A refused code is shown as an alert on the same screen, not as a result handed to
        // MainActivity.
        await(() -> alertShown() != null);
        assertEquals("The code is wrong", alertShown());
        // No screen was started, so the flow stayed on the unblock screen.
        assertNull(shadowOf(unblock).peekNextStartedActivity());
        assertEquals("Blocked", bank.cardStatus("giorgi", card));
    }

    @Test
    public void aBlockTheServerRefusesEndsOnTheFailureResult() throws Exception {
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Gelashvili");
        int main = bank.addAccount("tamar", "GE33LB0000000000000001", "GEL", "DEBIT", "Main", 10);
        // A single active card, so the block flow skips the picker.
        String card = bank.addCard("tamar", main, "Visa Classic", "4000-4444", false);
        TestApp.logIn("tamar", "SECRET-3");
        // ProductDetailsPresenter.blockCard: the only blockable card opens the modifier without a request type.
        CardModel cached = refreshedAccount("GE33LB0000000000000001").getCards().get(0);

        // One outcome status per attempt.
        String[] results = new String[2];
        for (int i = 0; i < 2; i++) { // the second time from the stale cached account: the card is blocked by now
            Activity products = productScreen();
            // Both passes launch with the same model read before the block, which still says
            // Active.
            CardModifierActivity.Launcher.launch(products, cached, null);
            CardModifierActivity modifier = open(CardModifierActivity.class, shadowOf(products).getNextStartedActivity());
            // On the second pass the block is sent for a card the server has already blocked.
            TestApp.tap(modifier.findViewById(R.id.btnBlockCard));
            results[i] = resultShown(modifier);
        }
        assertEquals("card_modification_success", results[0]);
        // The server refuses the repeated block and the screen ends on the failure status.
        assertEquals("card_modification_fail", results[1]);
        // The refusal leaves the card blocked.
        assertEquals("Blocked", bank.cardStatus("tamar", card));
    }
}
