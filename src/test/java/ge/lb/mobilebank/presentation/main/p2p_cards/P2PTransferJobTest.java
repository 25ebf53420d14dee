/*
 * Drives the own-cards transfer flow end to end against one stub bank that serves the whole class,
 * and checks both what the screens show and what the bank recorded. Each test seeds its own user,
 * limit, commission rate and cards, logs in, and reaches a filled form through transferScreen. The
 * first test then goes on through the confirm screen to the main screen. The second stops at the
 * transfer button and expects a refusal. Each screen is built with Robolectric from the intent the
 * previous one started, so every step relies on the step before it having started exactly that
 * intent.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.transferresult.TransferResultFragment;
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmTransferActivity;
import ge.lb.mobilebank.presentation.main.p2p_cards.select.P2PSelectCardActivity;
import ge.lb.mobilebank.presentation.main.p2p_cards.transfer.P2PMyCardsTransferActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Card-to-card transfer between the customer's own cards: the transfers menu opens P2PMyCardsTransferActivity
 * (createIntent with no cards: the screen asks the bank for them and for the limit), the favourite card is the
 * source, the destination is picked in P2PSelectCardActivity; the confirm screen has the bank text a code, and the
 * transfer goes through with the code the customer types.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PTransferJobTest {

    /**
     * Both tests share this bank and avoid clashing by registering different users.
     * setP2PConfiguration takes no user, so each test sets the limit and commission itself before
     * opening the screen.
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

    /**
     * Opens the transfer screen as the transfers menu does, waits for the bank's limit and cards (the favourite
     * becomes the source), picks the card at this row of the picker as destination and types the amount.
     */
    private static P2PMyCardsTransferActivity transferScreen(int destinationRow, String amount) {
        Intent intent = P2PMyCardsTransferActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), null, null);
        P2PMyCardsTransferActivity transfer = Robolectric.buildActivity(P2PMyCardsTransferActivity.class, intent).setup().get();
        // The source card's layout becoming visible is taken as the sign that the bank's limit and
        // cards have arrived.
        await(() -> transfer.findViewById(R.id.card_from_layout).getVisibility() == View.VISIBLE);

        // The picker opens once the bank's cards have arrived (a tap before that does nothing).
        Intent[] picked = new Intent[1];
        // Each poll taps the destination field again until an activity is started. The one-element
        // array carries that intent out of the lambda, because a lambda may only capture
        // effectively final locals.
        await(() -> {
            TestApp.tap(transfer.findViewById(R.id.select_card_to));
            return (picked[0] = shadowOf(transfer).getNextStartedActivity()) != null;
        });
        Intent pick = picked[0];
        assertEquals(P2PSelectCardActivity.class.getName(), pick.getComponent().getClassName());
        P2PSelectCardActivity picker = Robolectric.buildActivity(P2PSelectCardActivity.class, pick).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rvCardsList);
        // The list is measured and laid out at a fixed size because a RecyclerView creates no view
        // holders before layout, and findViewHolderForAdapterPosition would then return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        TestApp.tap(rows.findViewHolderForAdapterPosition(destinationRow).itemView.findViewById(R.id.mainLayout));
        // Tapping a row must finish the picker. Its result code and intent are then handed to the
        // transfer screen by hand, as the system would on return.
        assertTrue(picker.isFinishing());
        shadowOf(transfer).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        transfer.<EditText>findViewById(R.id.transfer_acc_transfer_amount).setText(amount);
        // The button is checked after the amount is typed, so the form is confirmed complete with
        // source, destination and amount before either test taps it.
        assertTrue(transfer.findViewById(R.id.transfer_button).isEnabled());
        return transfer;
    }

    @Test
    public void aCustomerSendsMoneyFromTheFavouriteCardToAnotherOwnCardWithTheTextedCode() {
        // The non-favourite card is added first, so the source is chosen by the favourite flag and
        // not by the order the cards were added.
        bank.registerUser("tamar", "SECRET-1", "Tamar", "Kapanadze");
        bank.setP2PConfiguration(1000, 1.5);
        bank.addP2PCard("tamar", "C-2", "2222", "GE22LB0000000000000002", 20, false);
        bank.addP2PCard("tamar", "C-1", "1111", "GE11LB0000000000000001", 500, true);
        TestApp.logIn("tamar", "SECRET-1");

        // Row 1 of the picker turns out to be the card ending 2222, as the destination mask
        // assertion below shows.
        P2PMyCardsTransferActivity transfer = transferScreen(1, "100.40");
        // The bank's limit is shown; the favourite card is the source, the picked one the destination.
        assertEquals(transfer.getString(R.string.limit) + " 1,000.00 ₾", text(transfer, R.id.limit_text));
        assertEquals("**1111", text(transfer, R.id.mask_card_from));
        assertEquals("**2222", text(transfer, R.id.mask_card_to));
        TestApp.tap(transfer.findViewById(R.id.transfer_button));

        // The confirm screen is built from the intent the transfer screen started, and it shows
        // the amounts the bank computed: 100.40 × 1.5% = 1.506, rounded to 1.51.
        Intent next = nextScreen(transfer);
        assertEquals(P2PConfirmTransferActivity.class.getName(), next.getComponent().getClassName());
        P2PConfirmTransferActivity confirm = Robolectric.buildActivity(P2PConfirmTransferActivity.class, next).setup().get();
        // What the bank computed: 1.5% of 100.40 is 1.51, 101.91 in all.
        assertEquals("100.40 ₾", text(confirm, R.id.tvAmount));
        assertEquals("1.51 ₾", text(confirm, R.id.tvCommission));
        assertEquals("101.91 ₾", text(confirm, R.id.tvTotalAmount));
        // Typing waits until the bank has stored a texted code and the code field and its
        // container are visible, so the code is not entered before the screen expects it.
        await(() -> bank.textedCode("tamar") != null && confirm.findViewById(R.id.cardSms).getVisibility() == View.VISIBLE
                && confirm.findViewById(R.id.ralriVelMain).getVisibility() == View.VISIBLE);
        confirm.<EditText>findViewById(R.id.editSms).setText(bank.textedCode("tamar"));
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));

        Intent result = nextScreen(confirm);
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        // The result reaches the main screen as a parcelable extra under this key. Its status must
        // be the card-to-card one for the p2p result text asserted below.
        ApproveResultModel shown = result.getParcelableExtra("transfer_result_main");
        assertEquals("P2P_TRANSFER", shown.getStatus());
        // The main screen shows the card-to-card result.
        TestApp.startWorkManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, result).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof TransferResultFragment);
        assertEquals(main.getString(R.string.transfer_result_p2p_text), text(main, R.id.tvResult));
        // Source 500 − 101.91 = 398.09, and destination 20 + 100.40 = 120.40, so the commission is
        // taken from the source card only.
        assertEquals(398.09, bank.p2pCardBalance("tamar", "C-1"), 0.001);
        assertEquals(120.40, bank.p2pCardBalance("tamar", "C-2"), 0.001);
        // The first recorded transfer for this user must be paid, from the favourite card to the
        // picked one.
        Map<String, Object> paid = bank.p2pTransfers("tamar").get(0);
        assertEquals("Paid", paid.get("status"));
        assertEquals("C-1", paid.get("fromCardId"));
        assertEquals("C-2", paid.get("toCardId"));
    }

    @Test
    public void anAmountAboveTheConfiguredLimitIsRefusedAndShown() {
        bank.registerUser("levan", "SECRET-2", "Levan", "Gelashvili");
        // Limit 300 with no commission; the amount 300.01 exceeds the limit by 0.01.
        bank.setP2PConfiguration(300, 0);
        bank.addP2PCard("levan", "L-1", "3333", "GE33LB0000000000000003", 900, true);
        bank.addP2PCard("levan", "L-2", "4444", "GE44LB0000000000000004", 0, false);
        TestApp.logIn("levan", "SECRET-2");

        P2PMyCardsTransferActivity transfer = transferScreen(1, "300.01");
        TestApp.tap(transfer.findViewById(R.id.transfer_button));

        // The refusal shows the limit formatted as 300.0. No confirm screen is started, no
        // transfer is recorded and the source balance stays at 900.
        await(() -> "The amount is above the limit of 300.0 GEL".equals(shownMessage()));
        assertNull(shadowOf(transfer).getNextStartedActivity());
        assertTrue(bank.p2pTransfers("levan").isEmpty());
        assertEquals(900, bank.p2pCardBalance("levan", "L-1"), 0.001);
    }
}
