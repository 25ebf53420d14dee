package ge.lb.mobilebank.presentation.authorization.pincode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.app.TestKeyStore;
import ge.lb.mobilebank.presentation.authorization.PasswordLoginTest;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.authorization.biometriclogin.UserLoginFragment;
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.activate_fingerprint.ActivateFingerprintActivity;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.fingerprint.FingerprintActivationFragment;
import ge.lb.mobilebank.presentation.pincode.PincodeActivity;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Fingerprint activation and fingerprint login, up to Robolectric's biometric prompt (which the test passes). After
 * a first login on a device with a fingerprint, the easy-login set-up offers the fingerprint first and sets a PIN
 * with it (FingerprintActivationFragment, then the PIN steps). A PIN
 * customer activates the fingerprint on ActivateFingerprintActivity (which no screen of the tree starts): the
 * prompt unlocks a new key, the bank keeps its public half and the PIN confirms it. On the next start the login
 * screen shows the fingerprint button and opens the prompt, which signs the bank's challenge; the PIN completes the login.
 * A prompt locked after too many failed fingers leaves the fingerprint off.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginJobTest {

    private static final int[] KEYPAD = {R.id.digit_zero, R.id.digit_one, R.id.digit_two, R.id.digit_three,
            R.id.digit_four, R.id.digit_five, R.id.digit_six, R.id.digit_seven, R.id.digit_eight, R.id.digit_nine};
    private static final int[] LOGIN_KEYPAD = {R.id.tvKey0, R.id.tvKey1, R.id.tvKey2, R.id.tvKey3, R.id.tvKey4,
            R.id.tvKey5, R.id.tvKey6, R.id.tvKey7, R.id.tvKey8, R.id.tvKey9};

    private static final int[] EASY_METHODS_KEYPAD = {R.id.tvKeyboard0, R.id.tvKeyboard1, R.id.tvKeyboard2,
            R.id.tvKeyboard3, R.id.tvKeyboard4, R.id.tvKeyboard5, R.id.tvKeyboard6, R.id.tvKeyboard7, R.id.tvKeyboard8,
            R.id.tvKeyboard9};

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        TestKeyStore.install();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        TestKeyStore.uninstall();
        bank.stop();
    }

    /**
     * The system's biometric prompt appears and the finger passes it, unlocking the user's fingerprint key.
     * Robolectric's prompt answers without the CryptoObject it was given, so the test hands the prompt's callback
     * the result a device gives: a CryptoObject whose Signature the key (alias: the user's sub) unlocked.
     */
    private static void fingerprintPasses(String sub) {
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        try {
            Field current = ShadowBiometricPrompt.class.getDeclaredField("currentAuthenticateSession");
            current.setAccessible(true);
            Object session = current.get(null);
            current.set(null, null);
            Field callbackField = session.getClass().getDeclaredField("callback");
            callbackField.setAccessible(true);
            Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                    .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
            result.setAccessible(true);
            ((BiometricPrompt.AuthenticationCallback) callbackField.get(session)).onAuthenticationSucceeded(
                    result.newInstance(new BiometricPrompt.CryptoObject(KeyStoreHelper.INSTANCE.getSignature(sub)),
                            BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A device with fingerprint hardware and an enrolled finger. */
    private static void fingerprintDevice() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
    }

    @Test
    public void afterTheFirstLoginTheEasyLoginSetUpActivatesTheFingerprintWithANewPin() {
        fingerprintDevice();
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        bank.auth().trustDevicesWithCode("giorgi");
        TestApp.startWorkManager();
        Intent next = SplashRoutingTest.nextScreen(PasswordLoginTest.loginWith("giorgi", "SECRET-2"));
        AuthorizationEasyMethodsActivity screen = Robolectric.buildActivity(AuthorizationEasyMethodsActivity.class, next)
                .setup().get();
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof FingerprintActivationFragment);

        TestApp.tap(screen.findViewById(R.id.btnActivateFingerprint));
        fingerprintPasses(TestApp.component().sessionStorage().getSession().getUserCredentials().getSub());
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.flContent)
                instanceof ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment);
        PinLoginJobTest.tap(screen, EASY_METHODS_KEYPAD, "86420");
        await(() -> screen.getString(R.string.repeat_pin_code).equals(TestApp.text(screen, R.id.tvPincodeTitle)));
        PinLoginJobTest.tap(screen, EASY_METHODS_KEYPAD, "86420");

        await(() -> bank.auth().hasFingerprintLogin("giorgi") && bank.auth().hasPinLogin("giorgi"));
    }

    @Test
    public void theFingerprintActivatedWithThePinLogsTheCustomerIn() {
        fingerprintDevice();
        String nino = bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        PinLoginJobTest.setUpPin(bank, "nino", "SECRET-1", "97531");

        ActivateFingerprintActivity activate = Robolectric.buildActivity(ActivateFingerprintActivity.class).setup().get();
        TestApp.tap(activate.findViewById(R.id.activateFingerprintButton));
        fingerprintPasses(nino);
        // The PIN screen, with the fingerprint's signature (earlier starts of the test are passed over).
        Intent[] pinScreen = new Intent[1];
        await(() -> {
            ShadowActivity.IntentForResult started = shadowOf(activate).getNextStartedActivityForResult();
            if (started != null && started.intent.getStringExtra("biometric_signature") != null) {
                pinScreen[0] = started.intent;
            }
            return pinScreen[0] != null;
        });
        PincodeActivity confirm = Robolectric.buildActivity(PincodeActivity.class, pinScreen[0]).setup().get();
        PinLoginJobTest.tap(confirm, KEYPAD, "97531");
        await(() -> {
            Intent started = shadowOf(confirm).getNextStartedActivity();
            return started != null && MainActivity.class.getName().equals(started.getComponent().getClassName());
        });
        assertTrue(bank.auth().hasFingerprintLogin("nino"));

        // The next start: the login screen offers the fingerprint.
        TestApp.component().sessionStorage().saveSession(null);
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class,
                SplashRoutingTest.launch(SplashActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof UserLoginFragment);
        // The fingerprint button shows and the prompt opens by itself.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ivFingerprint).getVisibility());
        fingerprintPasses(nino);
        await(() -> login.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof PinCodeLoginFragment);
        PinLoginJobTest.tap(login, LOGIN_KEYPAD, "97531");

        Intent next = SplashRoutingTest.nextScreen(login);
        assertEquals(AuthorizationEasyMethodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(nino, TestApp.component().sessionStorage().getSession().getUserCredentials().getSub());
    }

    @Test
    public void tooManyFailedFingersBlockTheActivation() {
        fingerprintDevice();
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Kapanadze");
        SplashRoutingTest.launch(SplashActivity.class);
        TestApp.logIn("tamar", "SECRET-3");
        ActivateFingerprintActivity activate = Robolectric.buildActivity(ActivateFingerprintActivity.class).setup().get();
        TestApp.tap(activate.findViewById(R.id.activateFingerprintButton));
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);

        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");

        await(() -> activate.getString(R.string.fingerprint_block_text_2).equals(TestApp.shownMessage()));
        assertFalse(bank.auth().hasFingerprintLogin("tamar"));
    }
}
