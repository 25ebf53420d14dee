package app.data.local;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import app.deposit.usecases.LocalDataFlagBUseCase;
import app.deposit.usecases.LocalDataFlagCUseCase;
import app.deposit.usecases.LocalDataFlagUseCase;
import app.deposit.usecases.LocalDepositBannerFlagWriter;
import app.deposit.usecases.LocalDepositDisplayFlagReader;
import app.deposit.usecases.LocalDepositFlagWriter;
import app.deposit.usecases.LocalDepositHintFlagWriter;
import app.deposit.usecases.LocalDepositInfoFlagWriter;
import app.deposit.usecases.LocalDepositNoticeFlagWriter;
import app.deposit.usecases.LocalFlagReader;
import app.interactor.push.PushTokenSyncInteractor;
import app.interactor.push.RegisterPushTokenInteractor;
import app.repository.AuthApi;
import app.repository.RalriVelService;
import f.a.a.e.a.session.LogoutInteractor;
import f.a.a.e.a.session.PushRegistrationCleaner;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.Lang;
import ge.lb.mobilebank.data.models.business.identity.LoginMethod;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.authorization.guestlogin.GuestLoginFragment;
import ge.lb.mobilebank.presentation.authorization.pincode.PinCodeLoginFragment;
import ge.lb.mobilebank.presentation.helper.PinKeyStore;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The values the start, login, Digipass and product-list jobs keep on the device (PreferencesStore behind
 * LocalDataProvider, as the app's component provides it): each is read back under the name its reader uses.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferencesStoreTest {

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
     * The login screen the login host picks on the next start of the app (the host is only created:
     * the PIN login's layout does not yet start under Robolectric).
     */
    private static Fragment loginScreen() {
        Intent opened = SplashRoutingTest.launch(SplashActivity.class);
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class, opened).create().get();
        login.getSupportFragmentManager().executePendingTransactions();
        return login.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    @Test
    public void theSplashsDigipassTypeAndTheChosenLanguageAreWhatTheConfirmAndLoginScreensUse() throws Exception {
        LocalDataProvider local = TestApp.component().dataManager();
        bank.registerUser("nino", "SECRET-123", "Nino", "Beridze");
        SplashRoutingTest.launch(SplashActivity.class);

        // The splash stores the bank's Digipass type; the confirm screens ask for push approval by it.
        bank.setDigipassType("TOKEN");
        SplashRoutingTest.launch(SplashActivity.class);
        assertFalse(local.isAuthyEnabled() || local.isAuthyAvailable() || local.isTwoFactorEnabled());
        bank.setDigipassType("PUSH");
        SplashRoutingTest.launch(SplashActivity.class);
        assertTrue(local.isAuthyEnabled() && local.isAuthyAvailable() && local.isTwoFactorEnabled());

        // Georgian until the tutorial's (or settings') switch; the login then asks in English, from the
        // device id created once.
        assertEquals(Lang.GEORGIAN.getType(), local.getLanguage());
        local.saveLanguage(Lang.ENGLISH.getType());
        String deviceId = local.getDeviceId();
        while (bank.server().takeRequest(0, TimeUnit.MILLISECONDS) != null) {
            // earlier requests
        }
        TestApp.logIn("nino", "SECRET-123");
        RecordedRequest token;
        do {
            token = bank.server().takeRequest(5, TimeUnit.SECONDS);
        } while (!token.getRequestUrl().encodedPath().equals("/connect/token"));
        assertEquals(Lang.ENGLISH.getServer(), token.getRequestUrl().queryParameter("culture"));
        assertTrue(token.getBody().readUtf8().contains("device_id=" + deviceId));
        assertEquals(deviceId, local.getCurrentDeviceId());
    }

    @Test
    public void aRememberedUserGetsTheirEasyLoginUntilTheyAreRemoved() throws Exception {
        LocalDataProvider local = TestApp.component().dataManager();
        String sub = bank.registerUser("nino", "SECRET-123", "Nino", "Beridze");
        SplashRoutingTest.launch(SplashActivity.class);
        AuthApi auth = TestApp.logIn("nino", "SECRET-123");

        // With "remember me" the login screens call this (their saveUserCredentialsInteractor), as the
        // component builds it; then the PIN set up after login is stored as the easy-login method.
        new LogoutInteractor(auth, new PushTokenSyncInteractor(
                new RegisterPushTokenInteractor(TestApp.component().configurationRepository(), local), local)).logout();
        local.saveLoginMethod(LoginMethod.PIN_CODE);
        assertEquals(sub, auth.getCredentials().getSub());

        // Ending the session keeps both: the next start offers the PIN login.
        auth.clearSessionCache();
        local.clearLastAuthorization();
        assertTrue(loginScreen() instanceof PinCodeLoginFragment);
        assertEquals(LoginMethod.PIN_CODE, local.getLoginMethod());

        // "Remove user" forgets the user and the method, not the device's own values.
        String deviceId = local.getDeviceId();
        local.saveLanguage(Lang.ENGLISH.getType());
        new PushRegistrationCleaner(auth).clearPushState();
        assertNull(auth.getCredentials());
        assertNull(local.getLoginMethod());
        assertEquals(deviceId, local.getDeviceId());
        assertEquals(Lang.ENGLISH.getType(), local.getLanguage());
        assertTrue(loginScreen() instanceof GuestLoginFragment);
    }

    @Test
    public void thePinFlagSetWithANewPinKeyIsTheOneThePinScreensLookItUpByForThatUserOnly() throws Exception {
        LocalDataProvider local = TestApp.component().dataManager();
        bank.registerUser("nino", "SECRET-123", "Nino", "Beridze");
        bank.registerUser("giorgi", "SECRET-456", "Giorgi", "Kapanadze");
        TestApp.logIn("nino", "SECRET-123");
        assertFalse(local.isPinCodeEnabled() || local.getPinKeyAlias());

        // After PinKeyStore.savePinKey made the "pincode_" key, the PIN screens set this flag; the
        // next look-up of the key (PincodePresenter) takes the prefix from it, and the easy-methods
        // screen no longer asks for a PIN.
        local.setPinCodeEnabled(true);
        assertTrue(local.getPinKeyAlias() && local.isPinCodeEnabled());

        TestApp.logIn("giorgi", "SECRET-456");
        assertFalse(local.isPinCodeEnabled() || local.getPinKeyAlias());
        TestApp.logIn("nino", "SECRET-123");
        local.clearPinCode();
        assertFalse(local.isPinCodeEnabled() || local.getPinKeyAlias());
    }

    @Test
    public void theDigipassPinAndPhoneKeptAtSetupAreWhatItsChecksRead() throws Exception {
        RalriVelService digipass = TestApp.ralriVelService();

        // RalriVelPinPresenter keeps the hash of PIN + salt and the salt, then the phone it registered.
        digipass.confirmPassCode(PinKeyStore.INSTANCE.hashPin("2468" + "salt-1"));
        digipass.setPassId("salt-1");
        digipass.savePhoneNumber("+995555000000");

        // Its PIN check hashes the typed PIN with the kept salt; the confirm screens use the Digipass
        // only for the phone it was registered with.
        String salt = digipass.getPassPhone();
        assertEquals(digipass.getPassStatus(), PinKeyStore.INSTANCE.hashPin("2468" + salt));
        assertNotEquals(digipass.getPassStatus(), PinKeyStore.INSTANCE.hashPin("1357" + salt));
        assertEquals("+995555000000", digipass.getPassNumber());

        // Five wrong PINs block it for 30 s; clearing the pass session lifts the block.
        digipass.refreshPassState();
        assertTrue(digipass.isPassEnabled());
        digipass.clearPassSession();
        assertFalse(digipass.isPassEnabled());

        // Clearing the Digipass (AuthorizationPresenter) forgets the PIN and the phone.
        digipass.unlockPass();
        digipass.lockPass();
        assertTrue(digipass.getPassStatus().isEmpty() && digipass.getPassNumber().isEmpty());
    }

    @Test
    public void eachProductListKeepsTheBalanceVisibilityItsOwnButtonSets() {
        LocalDataProvider local = TestApp.component().dataManager();
        // Reader and writer of each list, paired as the component pairs them for its presenter:
        // accounts (dashboard), loans, credits, investments, deposits.
        BooleanSupplier[] shown = {
                new LocalDepositDisplayFlagReader(local)::getDepositDisplayFlag,
                new LocalDataFlagUseCase(local)::isFlagSet,
                new LocalDataFlagCUseCase(local)::isFlagSet,
                new LocalDataFlagBUseCase(local)::isFlagSet,
                new LocalFlagReader(local)::getLocalFlag,
        };
        @SuppressWarnings("unchecked")
        Consumer<Boolean>[] show = new Consumer[] {
                (Consumer<Boolean>) new LocalDepositBannerFlagWriter(local)::setDepositBannerFlag,
                (Consumer<Boolean>) new LocalDepositInfoFlagWriter(local)::setDepositInfoFlag,
                (Consumer<Boolean>) new LocalDepositNoticeFlagWriter(local)::setDepositNoticeFlag,
                (Consumer<Boolean>) new LocalDepositHintFlagWriter(local)::setDepositHintFlag,
                (Consumer<Boolean>) new LocalDepositFlagWriter(local)::setDepositFlag,
        };

        // Balances show on a new install; hiding one list's hides that list's only.
        boolean[] expected = {true, true, true, true, true};
        for (int list = 0; list < shown.length; list++) {
            assertArrayEquals(expected, read(shown));
            show[list].accept(false);
            expected[list] = false;
        }
        assertArrayEquals(expected, read(shown));
        show[1].accept(true);
        assertTrue(shown[1].getAsBoolean());
    }

    private static boolean[] read(BooleanSupplier[] flags) {
        boolean[] values = new boolean[flags.length];
        for (int i = 0; i < flags.length; i++) {
            values[i] = flags[i].getAsBoolean();
        }
        return values;
    }
}
