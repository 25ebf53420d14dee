/*
 * Drives the PIN reset screen and the digital-card close in CardModifierActivity under
 * Robolectric, against one BankServer shared by the class. Each test sets up its own user, account
 * and card, logs in, and reads the card from the account cache through RefreshAccountsUseCase. It
 * then launches the screen from a bare Activity and builds the screen from the Intent recorded on
 * that activity's shadow. Outcomes are checked on screen (messages, result extras, the Intent to
 * MainActivity) and at the server (PIN reset count, card status).
 */
package ge.lb.mobilebank.presentation.main.card_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.account.usecase.RefreshAccountsUseCase;
import app.repository.AccountApi;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.data.models.business.CardModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.card_management.card_modifier.CardModifierActivity;
import ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.ResetCardPinConfirmActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A card's PIN reset (the product screen's card menu opens ResetCardPinConfirmActivity for the card, the bank texts a
 * code, the reset goes through with it) and closing a digital card (ProductDetailsPresenter.showPriteRixOptions opens
 * CardModifierActivity with request 4 for the account's digital card).
 */
@RunWith(RobolectricTestRunner.class)
public class CardPinAndDigitalCardJobTest {

    /**
     * Shared by both tests; each registers a distinct username.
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

    /** The account's cards as the product screen reads them: refreshed after login, then cached. */
    private static List<CardModel> cards(String iban) {
        AccountApi accounts = TestApp.component().accountRepository();
        // Only the arrival of a delivery matters, so the list holds plain Objects; await blocks
        // until the refresh has called back and filled the cache.
        List<Object> delivered = new ArrayList<>();
        new RefreshAccountsUseCase(accounts).refreshAccounts(delivered::add);
        await(() -> !delivered.isEmpty());
        // get() fails the test if no account has this IBAN; what is returned is the cached
        // account's card list.
        return accounts.getAccountsObservable().blockingFirst().stream()
                .filter(a -> a.getIban().equals(iban)).findFirst().get().getCards();
    }

    /** Stands for the product screen the card menu is on. */
    private static Activity productScreen() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aCustomerResetsACardsPinWithTheTextedCodeAfterAWrongOne() {
        bank.registerUser("sopo", "SECRET-1", "Sopo", "Tsereteli");
        int salary = bank.addAccount("sopo", "GE44LB0000000000000004", "GEL", "DEBIT", "Salary", 100);
        String card = bank.addCard("sopo", salary, "Visa Classic", "4000-5555", false);
        TestApp.logIn("sopo", "SECRET-1");

        Activity products = productScreen();
        // The start only records the Intent on the product activity; it is taken from the shadow
        // and built into the reset screen next.
        ResetCardPinConfirmActivity.Companion.start(products, cards("GE44LB0000000000000004").get(0));
        Intent opened = shadowOf(products).getNextStartedActivity();
        ResetCardPinConfirmActivity reset = Robolectric.buildActivity(ResetCardPinConfirmActivity.class, opened).setup().get();
        assertEquals("**** **** **** 5555", text(reset, R.id.tvCardNumber));
        // Waits both for the server to have texted a code and for the SMS card to show, since both
        // happen only after the screen opens.
        await(() -> bank.textedCode("sopo") != null && reset.findViewById(R.id.cardSms).getVisibility() == View.VISIBLE);
        String code = bank.textedCode("sopo");

        // A code that cannot match: 1111 if the texted code is 0000, otherwise 0000.
        reset.<EditText>findViewById(R.id.editSms).setText(code.equals("0000") ? "1111" : "0000");
        TestApp.tap(reset.findViewById(R.id.btnConfirm));
        // A wrong code is refused with a message, and the server records no reset.
        await(() -> "The code is wrong".equals(shownMessage()));
        assertEquals(0, bank.pinResets(card));

        // The same texted code is then entered; the wrong attempt did not use it up.
        reset.<EditText>findViewById(R.id.editSms).setText(code);
        assertTrue(reset.findViewById(R.id.btnConfirm).isEnabled());
        TestApp.tap(reset.findViewById(R.id.btnConfirm));
        // On success the screen finishes and returns its status in the result Intent, rather than
        // starting MainActivity.
        await(reset::isFinishing);
        assertEquals("reset_card_pin_success", shadowOf(reset).getResultIntent().getStringExtra("reset_card_response_status"));
        // Exactly one reset is recorded for the card.
        assertEquals(1, bank.pinResets(card));
    }

    @Test
    public void aCustomerClosesTheDigitalCardAndAStaleSecondCloseIsRefused() {
        bank.registerUser("beka", "SECRET-2", "Beka", "Natadze");
        int main = bank.addAccount("beka", "GE55LB0000000000000005", "GEL", "DEBIT", "Main", 10);
        String card = bank.addCard("beka", main, "Visa Digital", "4000-6666", false);
        // Marks the card as the account's digital card, the kind request 4 closes.
        bank.makeDigital("beka", card);
        TestApp.logIn("beka", "SECRET-2");
        // Read once; both passes below reuse this model, so the second pass starts from data read
        // before the close.
        CardModel digital = cards("GE55LB0000000000000005").get(0);

        String[] results = new String[2];
        for (int i = 0; i < 2; i++) { // the second time from the cached account: the card is closed by now
            Activity products = productScreen();
            // Request 4 opens the modifier in close mode, titled with digital_card_menu_close and
            // showing the close button.
            CardModifierActivity.Launcher.launch(products, digital, 4);
            CardModifierActivity modifier = Robolectric.buildActivity(CardModifierActivity.class,
                    shadowOf(products).getNextStartedActivity()).setup().get();
            assertEquals(modifier.getString(R.string.digital_card_menu_close), modifier.getTitle().toString());
            assertEquals(View.VISIBLE, modifier.findViewById(R.id.btnCloseCard).getVisibility());
            TestApp.tap(modifier.findViewById(R.id.btnCloseCard));
            // The first close succeeds and hands MainActivity its result; the second is refused by
            // the server and only a message shows, so each pass reads its outcome differently.
            if (i == 0) {
                Intent next = TestApp.nextScreen(modifier);
                assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
                results[i] = next.<ApproveResultModel>getParcelableExtra("transfer_result_main").getStatus();
            } else {
                await(() -> shownMessage() != null);
                results[i] = shownMessage();
            }
        }
        assertEquals("card_modification_success", results[0]);
        // The refusal is the server's message for a card already closed.
        assertEquals("The digital card is already closed", results[1]);
        // The server holds the card closed after both attempts.
        assertEquals("Closed", bank.cardStatus("beka", card));
    }
}
