/*
 * Walks the post-login easy-method set-up to device trust against a stub bank that sends a code
 * for device trust. shown() settles the main looper so pending fragment transactions commit before
 * the current step is read. enterCode types a code and confirms it. The test first sends a code
 * that differs from the texted one and checks that neither the bank nor the presenter counts the
 * device as trusted. It then sends the right code and expects both to flip and the main screen to
 * follow.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.authorization.PasswordLoginTest;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust.ActivateDeviceTrustFragment;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode.PinCodeFragment;
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.contract.DeviceHolder;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Easy-login set-up right after the first login: AuthorizationEasyMethodsActivity asks the bank about this device
 * and, for a device without fingerprint hardware, offers the PIN step; going on leads to the device-trust step,
 * whose activation the bank approves with a texted code, and the main screen opens. A wrong code leaves the device
 * untrusted.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyMethodsDeviceTrustJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    private static Fragment shown(AuthorizationEasyMethodsActivity screen) {
        // Without idling, a fragment replaced by the last tap might not be committed yet, and the
        // lookup would return the previous step.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private static void enterCode(AuthorizationEasyMethodsActivity screen, String code) {
        screen.<EditText>findViewById(R.id.etDeviceOtpCode).setText(code);
        TestApp.tap(screen.findViewById(R.id.btnDeviceOtpConfirm));
    }

    @Test
    public void afterLoginTheCustomerTrustsTheDeviceWithTheTextedCode() {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        // Makes this customer's device trust depend on a texted code that the test can read back
        // from the bank.
        bank.auth().trustDevicesWithCode("nino");
        TestApp.startWorkManager();
        // Logs in with the password and follows the splash routing to get the intent of the screen
        // that comes next.
        Intent next = SplashRoutingTest.nextScreen(PasswordLoginTest.loginWith("nino", "SECRET-1"));
        AuthorizationEasyMethodsActivity screen = Robolectric.buildActivity(AuthorizationEasyMethodsActivity.class, next)
                .setup().get();
        await(() -> shown(screen) instanceof PinCodeFragment);

        TestApp.tap(screen.findViewById(R.id.btnActivatePinCode));
        assertTrue(shown(screen) instanceof ActivateDeviceTrustFragment);
        TestApp.tap(screen.findViewById(R.id.btnActivateTrustDevice));
        // Waits for both the code-entry step and the code being sent, since the code is read on
        // the next line.
        await(() -> shown(screen) instanceof DeviceHolder && bank.textedCode("nino") != null);

        String texted = bank.textedCode("nino");
        // Picks a code that is sure to differ from the texted one: "1111" if the texted code is
        // "0000", otherwise "0000".
        enterCode(screen, texted.equals("0000") ? "1111" : "0000");
        // A rejected code surfaces as the generic network error message.
        await(() -> screen.getString(R.string.default_network_error).equals(TestApp.shownMessage()));
        assertFalse(bank.auth().trustsDevice("nino"));
        assertFalse(screen.getPresenter().isDeviceTrusted());
        // The error dialog is closed so the second attempt runs on the screen itself.
        ShadowDialog.getLatestDialog().dismiss();

        enterCode(screen, texted);
        // The bank records the trust first. The presenter's flag updates separately, so it is
        // awaited on its own next.
        await(() -> bank.auth().trustsDevice("nino"));
        await(() -> screen.getPresenter().isDeviceTrusted()); // the step's trust switch, which the next steps read
        // The set-up is complete: the main screen opens.
        assertEquals(MainActivity.class.getName(), TestApp.nextScreen(screen).getComponent().getClassName());
    }
}
