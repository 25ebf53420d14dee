package ge.lb.mobilebank.presentation.main.gpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.account.usecase.RefreshAccountsUseCase;
import app.repository.AccountApi;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.CardModel;
import ge.lb.mobilebank.presentation.main.gpay.bind.OtpFragment;
import ge.lb.mobilebank.presentation.main.gpay.factories.NoNfcFragment;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Google Pay: a card's Google Pay button (GPayWidgetView → GPayActivity.start) on a device without NFC shows the
 * no-NFC page; with NFC but no wallet it asks Google Pay to create one (no wallet on this machine: the TapAndPay
 * stand-in); with a wallet the test sets, the card is pushed to it: the texted code (a wrong one first), the bank's provisional data,
 * and the stand-in's push-tokenize request carrying it.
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

    private static CardModel card(String username, String password, String iban) {
        TestApp.logIn(username, password);
        AccountApi accounts = TestApp.component().accountRepository();
        List<Object> delivered = new ArrayList<>();
        new RefreshAccountsUseCase(accounts).refreshAccounts(delivered::add);
        await(() -> !delivered.isEmpty());
        return accounts.getAccountsObservable().blockingFirst().stream()
                .filter(a -> a.getIban().equals(iban)).findFirst().get().getCards().get(0);
    }

    /** An NFC phone with the Play Store: the app offers Google Pay there. */
    private static void nfcPhoneWithPlayStore() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_NFC, true);
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(pm).installPackage(store);
    }

    /** The card's Google Pay button as GPayWidgetView opens it. */
    private static GPayActivity openGooglePay(CardModel card) {
        Activity cards = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<CardModel> one = new ArrayList<>();
        one.add(card);
        GPayActivity.Launcher.start(cards, one, false);
        return Robolectric.buildActivity(GPayActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
    }

    private static Fragment shown(GPayActivity gpay) {
        return gpay.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    @Test
    public void withoutNfcTheNoNfcPageShows() {
        bank.registerUser("lasha", "SECRET-1", "Lasha", "Dolidze");
        int main = bank.addAccount("lasha", "GE77LB0000000000000007", "GEL", "DEBIT", "Main", 10);
        bank.addCard("lasha", main, "Visa Classic", "4000-8888", false);
        CardModel card = card("lasha", "SECRET-1", "GE77LB0000000000000007");

        GPayActivity noNfc = openGooglePay(card);
        await(() -> shown(noNfc) instanceof NoNfcFragment);
        assertTrue(bank.googlePayProvisions().isEmpty());
    }

    @Test
    public void withoutAWalletGooglePayIsAskedForOneAndWithOneTheCardIsPushedToItAfterTheTextedCode() {
        bank.registerUser("keti", "SECRET-2", "Keti", "Maisuradze");
        int main = bank.addAccount("keti", "GE88LB0000000000000008", "GEL", "DEBIT", "Main", 10);
        String cardId = bank.addCard("keti", main, "Visa Classic", "4000-9999", false);
        CardModel card = card("keti", "SECRET-2", "GE88LB0000000000000008");
        nfcPhoneWithPlayStore();
        openGooglePay(card);
        await(() -> TapAndPay.createWalletRequests() == 1); // no wallet yet: Google Pay is asked to make one

        TapAndPay.setWallet("wallet-77", "device-42");

        GPayActivity gpay = openGooglePay(card);
        await(() -> shown(gpay) instanceof OtpFragment && bank.textedCode("keti") != null);
        String code = bank.textedCode("keti");
        View otp = shown(gpay).requireView();
        otp.<EditText>findViewById(R.id.gpayOtpInput).setText(code.equals("0000") ? "1111" : "0000");
        otp.findViewById(R.id.gpayOtpConfirm).performClick();
        await(() -> "The code is wrong".equals(shownMessage()));
        assertTrue(TapAndPay.pushTokenizeRequests().isEmpty());

        View again = shown(gpay).requireView();
        again.<EditText>findViewById(R.id.gpayOtpInput).setText(code);
        again.findViewById(R.id.gpayOtpConfirm).performClick();
        await(() -> TapAndPay.pushTokenizeRequests().size() == 1);

        Map<String, Object> provision = bank.googlePayProvisions().get(0);
        assertEquals(cardId, provision.get("cardId"));
        assertEquals("wallet-77", provision.get("walletAccountId"));
        assertEquals("device-42", provision.get("deviceId"));
        PushTokenizeRequest pushed = TapAndPay.pushTokenizeRequests().get(0);
        assertEquals(provision.get("key"), new String(pushed.getOpaquePaymentCard(), StandardCharsets.UTF_8));
        assertEquals("9999", pushed.getLastDigits());
        assertEquals(4, pushed.getNetwork()); // Visa
    }
}
