/*
 * Drives the transfer to a card number and the template list against a stub bank server shared by
 * both tests. templatesFromMyCards reaches the templates screen from the P2P cards screen.
 * addCardSheet finds the add-card sheet once its page is visible, and typeOnCardPage completes
 * that page. next picks a started screen of a given class out of the application's queue of
 * started activities. Each screen is built by hand from the intent its predecessor started, and
 * each step is checked both on screen and in the server's records of templates, transfers and
 * balances.
 */
package ge.lb.mobilebank.presentation.main.belbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.addcard.P2PAddCardFragment;
import ge.lb.mobilebank.presentation.main.p2p_cards.confirm.P2PConfirmTransferActivity;
import ge.lb.mobilebank.presentation.main.p2p_cards.pan_transfer.P2PPanTransferActivity;
import ge.lb.mobilebank.presentation.main.templates.pan_template_details.P2PPanTemplateDetailsActivity;
import ge.lb.mobilebank.presentation.main.templates.pan_templates.P2PPanTemplatesActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Transfer to a card number: My P2P cards' Transfer, "To another card" opens the PAN templates
 * (P2PPanTemplatesActivity); with none the add-card sheet opens on the bank's card page, the added card gets a
 * receiver in P2PPanTemplateDetailsActivity (saved as a template), P2PPanTransferActivity sends the amount and
 * P2PConfirmTransferActivity confirms it by PAN with the texted code. The templates list edits and deletes templates.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PPanTransferJobTest {

    /**
     * Shared by both tests, so each registers its own user.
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

    /** My P2P cards from the drawer, Transfer, "To another card": the templates list. */
    private static P2PPanTemplatesActivity templatesFromMyCards(String username, String password) {
        MainActivity main = TestApp.openAppAs(username, password);
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_p2p_cards, 0);
        // Waits until the card caption is filled, meaning the cards have loaded, so the Transfer
        // tap acts on a loaded card.
        await(() -> main.findViewById(R.id.iban) != null && !text(main, R.id.iban).isEmpty());
        TestApp.tap(main.findViewById(R.id.card_transfer));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the choice dialog's list is the "To another card" option that leads to the
        // templates list.
        shadowOf(choice.getListView()).performItemClick(1);
        Intent templates = nextScreen(main);
        assertEquals(P2PPanTemplatesActivity.class.getName(), templates.getComponent().getClassName());
        return Robolectric.buildActivity(P2PPanTemplatesActivity.class, templates).setup().get();
    }

    /** The next screen of this kind started (the main screen behind may start its own, e.g. the contact info). */
    private static Intent next(Class<? extends Activity> screen) {
        // One-slot array so the lambda can store the match, since a lambda can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent started;
            // Reads the application's queue because the screens here are started from different
            // activities. Each call removes the intent it returns, so intents of other classes are
            // thrown away, and if several match, the last one is kept.
            while ((started = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (started.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = started;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static P2PAddCardFragment addCardSheet(FragmentActivity screen) {
        P2PAddCardFragment[] sheet = new P2PAddCardFragment[1];
        await(() -> {
            // Searches the given screen's own fragment manager, unlike the cards test, because
            // here the templates screen hosts the sheet directly.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof P2PAddCardFragment && f.getView() != null
                        && f.getView().findViewById(R.id.addCardWebView).getVisibility() == View.VISIBLE) {
                    sheet[0] = (P2PAddCardFragment) f;
                }
            }
            return sheet[0] != null;
        });
        return sheet[0];
    }

    /** The customer types the card number on the bank's page the sheet shows; the page then leaves for its end. */
    private static void typeOnCardPage(P2PAddCardFragment sheet, String cardNumber) {
        WebView page = sheet.getView().findViewById(R.id.addCardWebView);
        // The address is taken from the page the sheet last loaded, so this must run after
        // addCardSheet has found the visible page.
        String done = bank.enterCardOnPage(shadowOf(page).getLastLoadedUrl(), cardNumber);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, done);
    }

    @Test
    public void aCustomerAddsAnotherBanksCardNumberAndSendsMoneyToItWithTheTextedCode() {
        bank.registerUser("nika", "SECRET-1", "Nika", "Kiknadze");
        // 300 is C-1's balance; after the 120 transfer below it must be 180.
        bank.addP2PCard("nika", "C-1", "1111", "GE11LB0000000000000001", 300, true);
        bank.addP2PCardService("nika", "C-1", "P2P_TRANSFER_BY_PAN");
        P2PPanTemplatesActivity templates = templatesFromMyCards("nika", "SECRET-1");

        // No templates yet: the add-card sheet opens on the bank's card page. A number failing its check is refused.
        typeOnCardPage(addCardSheet(templates), "4111 1111 1111 1112");
        await(() -> "The card number was not accepted".equals(TestApp.shownMessage()));
        assertTrue(bank.panTemplates("nika").isEmpty());

        // The add button opens a fresh sheet for the second try.
        TestApp.tap(templates.findViewById(R.id.v_cards_fab));
        typeOnCardPage(addCardSheet(templates), "4111 1111 1111 1111");
        Intent details = next(P2PPanTemplateDetailsActivity.class);
        Activity form = Robolectric.buildActivity(P2PPanTemplateDetailsActivity.class, details).setup().get();
        // The form shows only the last four digits of the typed number.
        assertEquals("**1111", text(form, R.id.mPanView));
        form.<EditText>findViewById(R.id.mReceiverView).setText("Levan Kiknadze");
        // The receiver is typed before this tap, and the next line checks that switching on saving
        // copied it into the card name.
        TestApp.tap(form.findViewById(R.id.mSaveCardSwitch)); // save it as a template too
        assertEquals("Levan Kiknadze", text(form, R.id.mCardNameView));
        TestApp.tap(form.findViewById(R.id.mTransferButton));

        Intent transferIntent = next(P2PPanTransferActivity.class);
        // Read once the transfer screen has started, by which time the single template is stored
        // with the typed receiver.
        List<Map<String, Object>> saved = bank.panTemplates("nika");
        assertEquals(1, saved.size());
        assertEquals("Levan Kiknadze", saved.get(0).get("receiver"));
        P2PPanTransferActivity transfer = Robolectric.buildActivity(P2PPanTransferActivity.class, transferIntent).setup().get();
        // The sending card defaults to the favourite, C-1; its caption being filled marks the
        // screen as loaded.
        await(() -> "**1111".equals(text(transfer, R.id.tv_card_unmasked_pan))); // the favourite card sends
        // The limit shows after the localized label with two decimals and the lari sign.
        assertEquals(transfer.getString(R.string.limit) + " 500.00 ₾", text(transfer, R.id.tv_available_limit));
        assertEquals("**** 1111", text(transfer, R.id.tv_pan));
        assertEquals("Levan Kiknadze", text(transfer, R.id.tv_template_name));
        transfer.<EditText>findViewById(R.id.et_amount).setText("120");
        TestApp.tap(transfer.findViewById(R.id.b_transfer));

        P2PConfirmTransferActivity confirm = Robolectric.buildActivity(P2PConfirmTransferActivity.class,
                next(P2PConfirmTransferActivity.class)).setup().get();
        // The texted code, the SMS field and its panel are awaited together, so the code is typed
        // only once the server has sent it and the field is shown.
        await(() -> bank.textedCode("nika") != null && confirm.findViewById(R.id.cardSms).getVisibility() == View.VISIBLE
                && confirm.findViewById(R.id.ralriVelMain).getVisibility() == View.VISIBLE);
        String code = bank.textedCode("nika");
        // Picks a code that is sure to be wrong: 0000, or 1111 when the texted code is itself
        // 0000.
        confirm.<EditText>findViewById(R.id.editSms).setText(code.equals("0000") ? "1111" : "0000");
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));
        await(() -> "The code is wrong".equals(TestApp.shownMessage()));
        // After a wrong code the transfer stays in Created; only the right code moves it to Paid.
        assertEquals("Created", bank.p2pTransfers("nika").get(0).get("status"));
        confirm.<EditText>findViewById(R.id.editSms).setText(code);
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));

        Intent result = next(MainActivity.class);
        // The flow ends on the main screen, with the approval result as a parcelable extra under
        // transfer_result_main.
        assertNotNull(result.<ApproveResultModel>getParcelableExtra("transfer_result_main"));
        Map<String, Object> paid = bank.p2pTransfers("nika").get(0);
        assertEquals("Paid", paid.get("status"));
        // The payment goes to the card id the template stored, and the sender's 300 drops by 120
        // to 180, compared within 0.001 because the balance is a double.
        assertEquals(saved.get(0).get("cardId"), paid.get("toCardId"));
        assertEquals(180, bank.p2pCardBalance("nika", "C-1"), 0.001);
    }

    @Test
    public void aCustomerRenamesOneTemplateAndDeletesAnother() {
        bank.registerUser("mari", "SECRET-2", "Mari", "Jorjadze");
        bank.addP2PCard("mari", "M-1", "2222", "GE22LB0000000000000002", 50, true);
        bank.addP2PCardService("mari", "M-1", "P2P_TRANSFER_BY_PAN");
        bank.addPanTemplate("mari", "5100000000005555", "Mother", "Ana Jorjadze");
        bank.addPanTemplate("mari", "5100000000006666", "Landlord", "Gia Lomia");
        // An image id set straight on the first template, so the check below shows that editing
        // keeps a field the form doesn't show.
        bank.panTemplates("mari").get(0).put("imageId", "7"); // a picture chosen earlier
        P2PPanTemplatesActivity templates = templatesFromMyCards("mari", "SECRET-2");
        RecyclerView list = templates.findViewById(R.id.v_templates_list);
        await(() -> TestApp.texts(list, R.id.tvName).size() == 2);
        // Each number is masked to its last four digits: 5100000000005555 shows as "**** 5555".
        assertEquals(List.of("**** 5555", "**** 6666"), TestApp.texts(list, R.id.tvMask));

        // Edit the first: a new name, kept by the bank with its picture; the list shows it after the
        // details close.
        list.getChildAt(0).performLongClick();
        TestApp.tapMenu(templates, R.id.menu_edit);
        Intent edit = next(P2PPanTemplateDetailsActivity.class);
        Activity form = Robolectric.buildActivity(P2PPanTemplateDetailsActivity.class, edit).setup().get();
        assertEquals("Ana Jorjadze", text(form, R.id.mReceiverView));
        form.<EditText>findViewById(R.id.mCardNameView).setText("Mum");
        TestApp.tap(form.findViewById(R.id.mSaveTemplateView));
        await(form::isFinishing);
        // Hands the finished form's result to the templates screen, which Robolectric does not do
        // by itself, so the list reloads.
        shadowOf(templates).receiveResult(edit, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // Rows keep their order: the renamed first row, then the untouched second.
        await(() -> TestApp.texts(list, R.id.tvName).equals(List.of("Mum", "Landlord")));
        assertEquals("Mum", bank.panTemplates("mari").get(0).get("name"));
        assertEquals("7", bank.panTemplates("mari").get(0).get("imageId"));

        // Delete the second after the confirmation.
        list.getChildAt(1).performLongClick();
        TestApp.tapMenu(templates, R.id.menu_delete);
        // Taps the positive button of the delete confirmation.
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.awaitTexts(list, R.id.tvName, List.of("Mum"));
        // The server also keeps just the one template.
        assertEquals(1, bank.panTemplates("mari").size());
    }
}
