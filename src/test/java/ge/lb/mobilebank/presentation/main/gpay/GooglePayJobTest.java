package ge.lb.mobilebank.presentation.main.gpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.CardModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.gpay.bind.OtpFragment;
import ge.lb.mobilebank.presentation.main.gpay.factories.NoNfcFragment;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Google Pay, for a card the bank lets add to it: its Google Pay button on the drawer's card list (GPayWidgetView →
 * GPayActivity.start) on a device without NFC shows the
 * no-NFC page; with NFC but no wallet it asks Google Pay to create one (no wallet on this machine: the TapAndPay
 * stand-in); with a wallet the test sets, the card is pushed to it: the texted code (a wrong one first), the bank's provisional data,
 * and the stand-in's push-tokenize request carrying it. On a phone that offers Google Pay, the dashboard offers it for
 * the cards the bank allows.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePayJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    @After
    public void noWallet() {
        TapAndPay.setWallet(null, null);
    }

    /**
     * A customer whose card (on an account and in the card-to-card list) the bank lets add to Google Pay; opens the
     * app and the drawer's card list (BelbeVoFragment), where the card's Google Pay button shows.
     */
    private static MainActivity myCards(String username, String password, String iban, String maskedPan) {
        bank.registerUser(username, password, "Keti", "Maisuradze");
        int main = bank.addAccount(username, iban, "GEL", "DEBIT", "Main", 10);
        String cardId = bank.addCard(username, main, "Visa Classic", maskedPan, false);
        bank.addP2PCard(username, cardId, maskedPan.substring(maskedPan.length() - 4), iban, 10, true);
        bank.allowGooglePay(username, cardId);
        MainActivity app = TestApp.openAppAs(username, password);
        app.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_p2p_cards, 0);
        await(() -> app.findViewById(R.id.gpayAddButton) != null
                && app.findViewById(R.id.gpayAddButton).getVisibility() == View.VISIBLE
                && app.findViewById(R.id.gpayAddButton).hasOnClickListeners());
        return app;
    }

    /** An NFC phone with the Play Store: the app offers Google Pay there. */
    private static void nfcPhoneWithPlayStore() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_NFC, true);
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(pm).installPackage(store);
    }

    /** The card's Google Pay button (GPayWidgetView) on My cards: Google Pay's screen for the card. */
    private static GPayActivity openGooglePay(MainActivity myCards) {
        TestApp.tap(myCards.findViewById(R.id.gpayAddButton));
        return Robolectric.buildActivity(GPayActivity.class, TestApp.nextScreen(myCards, GPayActivity.class)).setup().get();
    }

    private static Fragment shown(GPayActivity gpay) {
        return gpay.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    @Test
    public void withoutNfcTheNoNfcPageShows() {
        MainActivity cards = myCards("lasha", "SECRET-1", "GE77LB0000000000000007", "4000-8888");

        GPayActivity noNfc = openGooglePay(cards);
        await(() -> shown(noNfc) instanceof NoNfcFragment);
        assertTrue(bank.googlePayProvisions().isEmpty());
    }

    @Test
    public void withoutAWalletGooglePayIsAskedForOneAndWithOneTheCardIsPushedToItAfterTheTextedCode() {
        MainActivity cards = myCards("keti", "SECRET-2", "GE88LB0000000000000008", "5169-9999");
        assertEquals("Mastercard Standard **9999", TestApp.text(cards, R.id.iban)); // a 5… number: a Mastercard
        String cardId = bank.p2pCards("keti").get(0).get("cardId").toString();
        nfcPhoneWithPlayStore();
        openGooglePay(cards);
        await(() -> TapAndPay.createWalletRequests() == 1); // no wallet yet: Google Pay is asked to make one

        TapAndPay.setWallet("wallet-77", "device-42");

        GPayActivity gpay = openGooglePay(cards);
        await(() -> shown(gpay) instanceof OtpFragment && bank.textedCode("keti") != null);
        String code = bank.textedCode("keti");
        View otp = shown(gpay).requireView();
        otp.<EditText>findViewById(R.id.gpayOtpInput).setText(code.equals("0000") ? "1111" : "0000");
        TestApp.tap(otp.findViewById(R.id.gpayOtpConfirm));
        await(() -> "The code is wrong".equals(shownMessage()));
        assertTrue(TapAndPay.pushTokenizeRequests().isEmpty());

        View again = shown(gpay).requireView();
        again.<EditText>findViewById(R.id.gpayOtpInput).setText(code);
        TestApp.tap(again.findViewById(R.id.gpayOtpConfirm));
        await(() -> TapAndPay.pushTokenizeRequests().size() == 1);

        Map<String, Object> provision = bank.googlePayProvisions().get(0);
        assertEquals(cardId, provision.get("cardId"));
        assertEquals("wallet-77", provision.get("walletAccountId"));
        assertEquals("device-42", provision.get("deviceId"));
        PushTokenizeRequest pushed = TapAndPay.pushTokenizeRequests().get(0);
        assertEquals(provision.get("key"), new String(pushed.getOpaquePaymentCard(), StandardCharsets.UTF_8));
        assertEquals("9999", pushed.getLastDigits());
        assertEquals(3, pushed.getNetwork()); // Mastercard
    }

    @Test
    public void theDashboardOffersGooglePayForTheCardTheBankAllows() {
        bank.registerUser("nika", "SECRET-3", "Nika", "Beridze");
        int main = bank.addAccount("nika", "GE99LB0000000000000009", "GEL", "DEBIT", "Main", 10);
        String allowed = bank.addCard("nika", main, "Visa Classic", "4000-1010", false);
        bank.addCard("nika", main, "Visa Gold", "4000-2020", false);
        bank.allowGooglePay("nika", allowed);
        TestApp.component().dataManager().setGpayFlag(true); // this phone offers Google Pay (the flag the app keeps)

        MainActivity dashboard = TestApp.openAppAs("nika", "SECRET-3");
        Intent offer = TestApp.nextScreen(dashboard, GPayActivity.class);
        List<CardModel> offered = offer.getParcelableArrayListExtra("gpay_cards");
        assertEquals(List.of(allowed), offered.stream().map(CardModel::getId).collect(Collectors.toList()));
        assertTrue(offer.getBooleanExtra("show_offer", false));
    }
}
