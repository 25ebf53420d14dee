/*
 * Drives the drawer's P2P cards screen against a stub bank server started once for the class,
 * checking each change both on screen and in the server's stored card records. The first test
 * un-favourites, renames and blocks one card, then removes another bank's card. The second adds a
 * card through the add-card sheet's web page and a bank picker. The third binds one list tile to
 * two cards in turn. Each step uses await for the asynchronous bank answer before asserting, and
 * confirm taps the positive button of the dialog shown last.
 */
package ge.lb.mobilebank.presentation.main.belbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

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
import ge.lb.mobilebank.presentation.main.addcard.P2PAddCardFragment;
import ge.lb.mobilebank.presentation.main.p2p_cards.rename.P2PCardRenameActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * My P2P cards (the drawer's "P2P cards": BelbeVoFragment): the favourite card first; un-marking it as favourite,
 * renaming it (P2PCardRenameActivity), blocking it, and removing another bank's card, each through the bank; adding
 * another bank's card through the add-card sheet (the bank's card page, then the card's bank).
 */
@RunWith(RobolectricTestRunner.class)
public class P2PCardsJobTest {

    /**
     * Shared by all tests of the class, so each test registers a user of its own and the records
     * of one test don't mix with another's.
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

    /** Taps Yes on the confirmation the screen shows. */
    private static void confirm() {
        // getLatestDialog returns the most recently shown dialog; if the action showed none, an
        // older dismissed one would come back, and the isShowing check fails on it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestApp.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aCustomerManagesTheCardsOfTheCardToCardList() {
        bank.registerUser("eka", "SECRET-1", "Eka", "Abashidze");
        // 80 is the card's balance, which the screen shows below as "80.00 ₾"; the true marks the
        // card whose favourite star the test later un-marks.
        bank.addP2PCard("eka", "C-1", "1111", "GE11LB0000000000000001", 80, true);
        bank.addOtherBankCard("eka", "X-1", "9999", "Other Bank");
        MainActivity main = TestApp.openAppAs("eka", "SECRET-1");
        // Runs the drawer item's action directly, as a tap would; the fragment appears
        // asynchronously, hence the await for the pager.
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_p2p_cards, 0);
        await(() -> main.findViewById(R.id.cards_pager) != null);
        RecyclerView pager = main.findViewById(R.id.cards_pager);
        // In every test here, the adapter's count is one more than the customer's cards: 2 cards
        // give 3 items here, and 1 card gives 2 after the removal below.
        await(() -> pager.getAdapter().getItemCount() == 3);
        await(() -> "Visa Classic **1111".equals(text(main, R.id.iban)));
        assertEquals("80.00 ₾", text(main, R.id.carrying_account_balance));
        // Only the first two children are checked, one tile for each of the two cards.
        for (int i = 0; i < 2; i++) { // each card's tile shows the card's picture, as the bank serves it
            ImageView tile = pager.getChildAt(i).findViewById(R.id.cardImage);
            await(() -> tile.getDrawable() != null);
        }

        // The favourite star: un-marked after the confirmation.
        TestApp.tap(main.findViewById(R.id.card_favorite));
        confirm();
        // Checked at the server rather than on screen, so the step passes only once the bank has
        // stored favorite as false.
        await(() -> Boolean.FALSE.equals(bank.p2pCard("eka", "C-1").get("favorite")));

        // Rename: Save stays off while the name is empty; the bank keeps the typed name.
        TestApp.tap(main.findViewById(R.id.rename_card));
        // nextScreen takes the intent the main screen started, and the renamer is built from that
        // same intent so it gets the card's extras.
        Intent rename = nextScreen(main);
        assertEquals(P2PCardRenameActivity.class.getName(), rename.getComponent().getClassName());
        P2PCardRenameActivity renamer = Robolectric.buildActivity(P2PCardRenameActivity.class, rename).setup().get();
        renamer.<EditText>findViewById(R.id.etRenameCard).setText("");
        // An empty name is the edge case: Save must be disabled so a blank name can't be sent.
        assertFalse(renamer.findViewById(R.id.bRenameConfirm).isEnabled());
        renamer.<EditText>findViewById(R.id.etRenameCard).setText("Salary card");
        TestApp.tap(renamer.findViewById(R.id.bRenameConfirm));
        // The wait for the renamer to finish comes before the server's friendlyName is read, so
        // the assertion sees the stored name.
        await(renamer::isFinishing);
        assertEquals("Salary card", bank.p2pCard("eka", "C-1").get("friendlyName"));
        // Robolectric does not deliver a finished screen's result by itself; this hands it to the
        // main screen as a real return would.
        shadowOf(main).receiveResult(rename, shadowOf(renamer).getResultCode(), shadowOf(renamer).getResultIntent());

        // Block: this bank's card is blocked at the bank and shown so; its menu now offers unblocking.
        assertEquals(main.getString(R.string.card_block), text(main, R.id.card_menu));
        TestApp.tap(main.findViewById(R.id.card_menu));
        confirm();
        await(() -> main.getString(R.string.card_unblock).equals(text(main, R.id.card_menu)));
        assertEquals("Blocked", bank.p2pCard("eka", "C-1").get("statusText"));
        // A blocked card's Transfer button is disabled.
        assertFalse(main.findViewById(R.id.card_transfer).isEnabled());

        // The other bank's card is removed from the bank and from the list.
        pager.scrollBy(pager.getChildAt(1).getLeft(), 0); // a swipe to the next card
        await(() -> "Other Bank **9999".equals(text(main, R.id.iban)));
        // For another bank's card the same menu offers removal instead of blocking.
        assertEquals(main.getString(R.string.remove), text(main, R.id.card_menu));
        TestApp.tap(main.findViewById(R.id.card_menu));
        confirm();
        // The list drops from 3 to 2 items, and the server keeps C-1 while X-1 is gone.
        await(() -> pager.getAdapter().getItemCount() == 2);
        assertNull(bank.p2pCard("eka", "X-1"));
        assertNotNull(bank.p2pCard("eka", "C-1"));
    }

    @Test
    public void aCustomerAddsAnotherBanksCardThroughTheBanksCardPageAndNamesItsBank() {
        bank.registerUser("dato", "SECRET-2", "Dato", "Kapanadze");
        bank.addP2PCard("dato", "D-1", "3333", "GE33LB0000000000000003", 10, true);
        // Two banks, with ids 7 and 8; the spinner below picks position 1, and the stored card
        // names Blue Bank, the second bank added.
        bank.addP2PBank(7, "Green Bank");
        bank.addP2PBank(8, "Blue Bank");
        MainActivity main = TestApp.openAppAs("dato", "SECRET-2");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_p2p_cards, 0);
        await(() -> main.findViewById(R.id.btn_n_add_card) != null
                && main.findViewById(R.id.btn_n_add_card).getVisibility() == View.VISIBLE);
        TestApp.tap(main.findViewById(R.id.btn_n_add_card));

        // The sheet shows the bank's card page; the customer types the card there.
        View[] sheet = new View[1];
        // The sheet is a child fragment of the fragment in flContent. It only counts as found once
        // its web view is visible, meaning the bank's card page is shown.
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.flContent)
                    .getChildFragmentManager().getFragments()) {
                if (f instanceof P2PAddCardFragment && f.getView() != null
                        && f.getView().findViewById(R.id.addCardWebView).getVisibility() == View.VISIBLE) {
                    sheet[0] = f.getView();
                }
            }
            return sheet[0] != null;
        });
        WebView page = sheet[0].findViewById(R.id.addCardWebView);
        // enterCardOnPage returns the address the page leaves for once the number is typed;
        // passing it to the sheet's WebViewClient is how the sheet learns that the page has
        // finished.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                bank.enterCardOnPage(shadowOf(page).getLastLoadedUrl(), "5100 0000 0000 0008"));

        // The bank doesn't know the card's bank: the customer picks it from the bank's list.
        Spinner banks = sheet[0].findViewById(R.id.addCardBanks);
        await(() -> banks.getVisibility() == View.VISIBLE);
        banks.setSelection(1);
        // The bank button is tapped only after it becomes enabled following the selection.
        await(() -> sheet[0].findViewById(R.id.addCardBankButton).isEnabled());
        TestApp.tap(sheet[0].findViewById(R.id.addCardBankButton));
        await(() -> sheet[0].findViewById(R.id.addCardCloseButton).getVisibility() == View.VISIBLE);
        TestApp.tap(sheet[0].findViewById(R.id.addCardCloseButton));

        RecyclerView pager = main.findViewById(R.id.cards_pager);
        // Two cards now, so 3 items: the same count-plus-one as in the first test.
        await(() -> pager.getAdapter().getItemCount() == 3);
        List<Map<String, Object>> cards = bank.p2pCards("dato");
        // The new card is the second on the server, with the picked bank and its number masked to
        // the first six and last four digits: 5100 0000 0000 0008 becomes 510000******0008.
        assertEquals(2, cards.size());
        assertEquals("Blue Bank", cards.get(1).get("bankName"));
        assertEquals("510000******0008", cards.get(1).get("maskedPan"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTileThatShowedACardToReplaceShowsTheNextBlockedCardAsBlocked() {
        bank.registerUser("nana", "SECRET-3", "Nana", "Lomidze");
        bank.addP2PCard("nana", "N-1", "5555", "GE55LB0000000000000001", 10, true);
        bank.addP2PCard("nana", "N-2", "6666", "GE55LB0000000000000002", 10, false);
        // The flags are set straight on the server's card maps before login: N-1 needs replacing
        // and N-2 is inactive, which makes it the blocked card.
        bank.p2pCard("nana", "N-1").put("needToReplace", true);
        bank.p2pCard("nana", "N-2").put("active", false);
        MainActivity main = TestApp.openAppAs("nana", "SECRET-3");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_p2p_cards, 0);
        await(() -> main.findViewById(R.id.cards_pager) != null);
        RecyclerView pager = main.findViewById(R.id.cards_pager);
        await(() -> pager.getAdapter().getItemCount() == 3);

        // One tile, bound to the card to replace and then, scrolled on, reused for the blocked card.
        RecyclerView.Adapter<RecyclerView.ViewHolder> cards = (RecyclerView.Adapter<RecyclerView.ViewHolder>) pager.getAdapter();
        // A holder made and bound by hand, so one view object is bound to item 0 and then to item
        // 1, just as a recycled tile would be.
        RecyclerView.ViewHolder tile = cards.createViewHolder(pager, cards.getItemViewType(0));
        cards.bindViewHolder(tile, 0);
        TextView message = tile.itemView.findViewById(R.id.blockedText);
        assertEquals(main.getString(R.string.p2p_card_need_to_change), message.getText().toString());
        // For the card to replace, the tile shows the replace message without the blocked icon.
        assertEquals(View.GONE, tile.itemView.findViewById(R.id.blockedIcon).getVisibility());
        // Rebinding must undo what the first bind set: the blocked layout and icon become visible
        // and the text switches to the blocked message.
        cards.bindViewHolder(tile, 1);
        assertEquals(View.VISIBLE, tile.itemView.findViewById(R.id.blockedLayout).getVisibility());
        assertEquals(View.VISIBLE, tile.itemView.findViewById(R.id.blockedIcon).getVisibility());
        assertEquals(main.getString(R.string.p2p_card_blocked_text), message.getText().toString());
    }
}
