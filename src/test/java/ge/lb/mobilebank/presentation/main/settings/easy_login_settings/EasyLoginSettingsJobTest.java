/*
 * Robolectric tests for the PIN switch on the easy-login settings screen, run against one stub
 * bank and a test key store that are installed before the first test and removed after the last.
 * turnThePinOff registers a customer, sets up a PIN, opens the settings, touches the switch and
 * returns the warning dialog that the touch opens. The tests then press the warning's positive or
 * negative button. They check the switch, the bank's PIN record and, after a confirmation, that
 * the login screen comes next and shows the password form. The two tests use different usernames
 * on the one server.
 */
package ge.lb.mobilebank.presentation.main.settings.easy_login_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.app.TestKeyStore;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.authorization.biometriclogin.UserLoginFragment;
import ge.lb.mobilebank.presentation.authorization.pincode.PinLoginJobTest;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Easy-login settings (opened with EasyLoginSettingsActivity.start from the settings screen): for a customer who
 * logs in with a PIN the PIN switch is on; turning it off and confirming removes the PIN at the bank and returns to
 * the login screen, which then asks for the password. Cancelling keeps the PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyLoginSettingsJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // The key store is installed before any test runs; stopServer removes it before stopping
        // the bank, the reverse of this order.
        TestKeyStore.install();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        TestKeyStore.uninstall();
        bank.stop();
    }

    /** A PIN customer opens the easy-login settings and taps the PIN switch: the warning it shows. */
    private static AlertDialog turnThePinOff(EasyLoginSettingsActivity[] settings, String username) {
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        // Sets the PIN "24680" through PinLoginJobTest's helper, so the settings screen opens with
        // the PIN switch on.
        PinLoginJobTest.setUpPin(bank, username, "SECRET-1", "24680");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        EasyLoginSettingsActivity.Companion.start(from);
        settings[0] = Robolectric.buildActivity(EasyLoginSettingsActivity.class, shadowOf(from).getNextStartedActivity())
                .setup().get();
        CompoundButton pinSwitch = settings[0].findViewById(R.id.swPincodeLogin);
        assertTrue(pinSwitch.isChecked());
        // A single ACTION_UP touch at (0, 0) is sent to the switch; the main looper is then idled
        // so that queued work has run before the latest dialog is read.
        pinSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void turningThePinOffRemovesItAtTheBankAndTheLoginAsksForThePassword() {
        EasyLoginSettingsActivity[] settings = new EasyLoginSettingsActivity[1];
        AlertDialog warning = turnThePinOff(settings, "nino");
        TestApp.tap(warning.getButton(DialogInterface.BUTTON_POSITIVE));

        // Confirming must lead straight to the login screen; the PIN is also checked gone at the
        // bank.
        Intent next = SplashRoutingTest.nextScreen(settings[0]);
        assertEquals(UnauthorizedActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(bank.auth().hasPinLogin("nino"));
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class, next).setup().get();
        // The looper is idled so the login screen's fragment is attached before the content slot
        // is checked for the username-and-password fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof UserLoginFragment);
    }

    @Test
    public void cancellingKeepsThePin() {
        EasyLoginSettingsActivity[] settings = new EasyLoginSettingsActivity[1];
        AlertDialog warning = turnThePinOff(settings, "giorgi");
        // Pressing the negative button must leave both the switch on and the bank's PIN in place.
        TestApp.tap(warning.getButton(DialogInterface.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(settings[0].<CompoundButton>findViewById(R.id.swPincodeLogin).isChecked());
        assertTrue(bank.auth().hasPinLogin("giorgi"));
    }
}
