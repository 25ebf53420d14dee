package ge.lb.mobilebank.presentation.authorization.pincode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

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
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.activate_pincode.ActivatePincodeActivity;
import ge.lb.mobilebank.presentation.pincode.PincodeActivity;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * PIN set-up and PIN login. A logged-in customer activates a PIN (ActivatePincodeActivity, which no screen of the
 * tree starts, opens PincodeActivity): the PIN, typed twice, unlocks a key pair whose public half the bank keeps
 * and whose private half signs the operation id. On the next start the login screen asks for the PIN: a wrong PIN
 * is refused on the device; the right one signs the bank's login challenge and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PinLoginJobTest {

    private static final int[] KEYPAD = {R.id.digit_zero, R.id.digit_one, R.id.digit_two, R.id.digit_three,
            R.id.digit_four, R.id.digit_five, R.id.digit_six, R.id.digit_seven, R.id.digit_eight, R.id.digit_nine};
    private static final int[] LOGIN_KEYPAD = {R.id.tvKey0, R.id.tvKey1, R.id.tvKey2, R.id.tvKey3, R.id.tvKey4,
            R.id.tvKey5, R.id.tvKey6, R.id.tvKey7, R.id.tvKey8, R.id.tvKey9};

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

    public static void tap(Activity screen, int[] keypad, String pin) {
        for (char digit : pin.toCharArray()) {
            TestApp.tap(screen.findViewById(keypad[digit - '0']));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login keypad as a phone's: each key a finger's size (48dp or more), 1-2-3 in a row, 4 under 1, 7 under 4, 0 under 8. */
    private static void assertPhoneKeypad(Activity login) {
        for (int id : LOGIN_KEYPAD) {
            View key = login.findViewById(id);
            assertTrue(Math.min(key.getWidth(), key.getHeight()) >= 48 * login.getResources().getDisplayMetrics().density);
        }
        int[][] beside = {{1, 2}, {2, 3}}, under = {{1, 4}, {4, 7}, {8, 0}};
        for (int[] keys : beside) {
            View left = login.findViewById(LOGIN_KEYPAD[keys[0]]), right = login.findViewById(LOGIN_KEYPAD[keys[1]]);
            assertTrue(left.getTop() == right.getTop() && left.getRight() <= right.getLeft());
        }
        for (int[] keys : under) {
            View above = login.findViewById(LOGIN_KEYPAD[keys[0]]), below = login.findViewById(LOGIN_KEYPAD[keys[1]]);
            assertTrue(above.getLeft() == below.getLeft() && above.getBottom() <= below.getTop());
        }
    }

    /** A logged-in customer (past the first-run tutorial) sets this five-digit PIN on ActivatePincodeActivity. */
    public static void setUpPin(BankServer bank, String username, String password, String pin) {
        TestApp.startWorkManager();
        SplashRoutingTest.launch(SplashActivity.class);
        TestApp.logIn(username, password);

        ActivatePincodeActivity activate = Robolectric.buildActivity(ActivatePincodeActivity.class).setup().get();
        TestApp.tap(activate.findViewById(R.id.activatePincodeButton));
        Intent pinScreen = SplashRoutingTest.nextScreen(activate);
        assertEquals(PincodeActivity.class.getName(), pinScreen.getComponent().getClassName());
        PincodeActivity setUp = Robolectric.buildActivity(PincodeActivity.class, pinScreen).setup().get();
        tap(setUp, KEYPAD, pin);
        await(() -> setUp.getString(R.string.repeat_pin_code).equals(TestApp.text(setUp, R.id.tv_es_details)));
        tap(setUp, KEYPAD, pin);
        assertEquals(MainActivity.class.getName(), SplashRoutingTest.nextScreen(setUp).getComponent().getClassName());
        assertTrue(bank.auth().hasPinLogin(username));
    }

    @Test
    public void aPinSetUpAfterLoginLogsTheCustomerInOnTheNextStart() {
        String nino = bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        setUpPin(bank, "nino", "SECRET-1", "13579");

        // The next start: the login screen asks for the PIN.
        TestApp.component().sessionStorage().saveSession(null);
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class,
                SplashRoutingTest.launch(SplashActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof PinCodeLoginFragment);
        assertPhoneKeypad(login);

        tap(login, LOGIN_KEYPAD, "13570");
        await(() -> login.getString(R.string.wrong_pin_code_text).equals(shownMessage()));
        assertEquals("", login.<EditText>findViewById(R.id.etPin1).getText().toString());
        assertNull(TestApp.component().sessionStorage().getSession());

        ShadowDialog.getLatestDialog().dismiss();
        tap(login, LOGIN_KEYPAD, "13579");
        assertEquals(MainActivity.class.getName(), SplashRoutingTest.nextScreen(login).getComponent().getClassName());
        assertEquals(nino, TestApp.component().sessionStorage().getSession().getUserCredentials().getSub());
    }
}
