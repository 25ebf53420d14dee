/*
 * Drives one PIN easy-login set-up end to end against the stub bank: a user is registered and
 * logged in, the PIN switch in the easy-login settings is touched, its about dialog accepted, and
 * the started AuthorizationEasyMethodsActivity is built by hand from the captured intent. A first
 * PIN, a mismatching confirm and then a matching confirm are keyed in, and the bank's record and
 * the stored login method are checked. The session is then cleared and the splash routing rebuilt
 * to check which login fragment shows. The bank server and test key store are shared class-wide
 * state, set up once before the test and torn down after it in reverse order.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.app.TestKeyStore;
import ge.lb.mobilebank.data.models.business.identity.LoginMethod;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.authorization.pincode.PinCodeLoginFragment;
import ge.lb.mobilebank.presentation.authorization.pincode.PinLoginJobTest;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;
import ge.lb.mobilebank.presentation.main.settings.easy_login_settings.EasyLoginSettingsActivity;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Easy-login set-up of a PIN: turning the PIN on in the easy-login settings opens AuthorizationEasyMethodsActivity,
 * which asks the bank about this device and shows its PIN step (PIN, then PIN confirm). The PIN's key goes to the
 * bank; a confirm that differs is refused on the device; once set, the next start asks for the PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyMethodsPinJobTest {

    /**
     * Entry i is the key view for digit i, so a digit character c maps to KEYPAD[c - '0']; the
     * order must stay 0 to 9.
     */
    public static final int[] KEYPAD = {R.id.tvKeyboard0, R.id.tvKeyboard1, R.id.tvKeyboard2, R.id.tvKeyboard3,
            R.id.tvKeyboard4, R.id.tvKeyboard5, R.id.tvKeyboard6, R.id.tvKeyboard7, R.id.tvKeyboard8, R.id.tvKeyboard9};

    /**
     * Started once for the class and shared by every test in it, so users registered here stay for
     * the rest of the class.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        TestKeyStore.install();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Undone in the reverse order of startServer: key store first, then the server.
        TestKeyStore.uninstall();
        bank.stop();
    }

    @Test
    public void thePinTurnedOnInTheSettingsIsSetUpAtTheBankAndAskedForOnTheNextStart() {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        bank.auth().trustDevicesWithCode("nino");
        TestApp.startWorkManager();
        SplashRoutingTest.launch(SplashActivity.class); // past the first-run tutorial
        TestApp.logIn("nino", "SECRET-1");

        // A bare Activity only serves as the starter, so that the intent
        // EasyLoginSettingsActivity's start helper fires can be read back from it and built as a
        // real screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        EasyLoginSettingsActivity.Companion.start(from);
        EasyLoginSettingsActivity settings = Robolectric.buildActivity(EasyLoginSettingsActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // The switch gets a raw ACTION_UP event at time and position 0 rather than a click; the
        // looper is then idled so the about dialog it posts is shown before the message is read.
        settings.findViewById(R.id.swPincodeLogin).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settings.getString(R.string.about_pincode_text), shownMessage());
        // Keeps the last AlertDialog still showing, so earlier dismissed dialogs are passed over;
        // if none is showing, about stays null and the tap below fails.
        AlertDialog about = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                about = (AlertDialog) dialog;
            }
        }
        TestApp.tap(about.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult easyMethods;
        // The settings may start other activities for result first; they are drained until the one
        // for AuthorizationEasyMethodsActivity, and if the queue empties first the call returns
        // null and reading its intent fails.
        do {
            easyMethods = shadowOf(settings).getNextStartedActivityForResult();
        } while (!AuthorizationEasyMethodsActivity.class.getName().equals(easyMethods.intent.getComponent().getClassName()));
        assertEquals(AuthorizationEasyMethodsActivity.class.getName(), easyMethods.intent.getComponent().getClassName());
        AuthorizationEasyMethodsActivity screen = Robolectric.buildActivity(AuthorizationEasyMethodsActivity.class,
                easyMethods.intent).setup().get();
        // The PIN step is only placed in flContent after the device check with the bank, so the
        // test waits for it instead of asserting at once.
        await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof PinCodeFragment);

        PinLoginJobTest.tap(screen, KEYPAD, "24680");
        await(() -> screen.getString(R.string.repeat_pin_code).equals(TestApp.text(screen, R.id.tvPincodeTitle)));
        // Differs from 24680 only in its last digit, so only the confirm comparison can reject it,
        // and the bank must still have no PIN.
        PinLoginJobTest.tap(screen, KEYPAD, "24681");
        await(() -> screen.getString(R.string.wrong_pin_code_text).equals(shownMessage()));
        assertFalse(bank.auth().hasPinLogin("nino"));
        ShadowDialog.getLatestDialog().dismiss();

        // A single matching entry completes the set-up, which shows that after a mismatch the
        // screen stays on the confirm step with the first PIN kept.
        PinLoginJobTest.tap(screen, KEYPAD, "24680");
        await(() -> bank.auth().hasPinLogin("nino"));
        // The bank holds the PIN before its answer reaches the app, which then keeps PIN login as its method.
        await(() -> TestApp.component().dataManager().getLoginMethod() == LoginMethod.PIN_CODE);

        // The next start asks for the PIN.
        TestApp.component().sessionStorage().saveSession(null);
        // With the session cleared, the intent the splash routes to is built as
        // UnauthorizedActivity, which is the screen a fresh start reaches.
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class,
                SplashRoutingTest.launch(SplashActivity.class)).setup().get();
        // Idling lets the pending fragment transaction commit before flContent is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof PinCodeLoginFragment);
    }
}
