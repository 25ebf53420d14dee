/*
 * Logs one customer in with remember me, drops her session as though the app were closed, and
 * opens the guest form from the login screen that greets her. guestFormBesideRememberedNino builds
 * that state for each test. One test checks that a second customer logs in to the main screen
 * without replacing the remembered one. The other checks that an empty password is flagged under
 * its field and no login happens.
 */
package ge.lb.mobilebank.presentation.authorization.login.guest_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.authorization.biometriclogin.UserLoginFragment;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Another user's login: the login screen greets the remembered customer; "another user" opens GuestLoginActivity,
 * whose form logs a second customer in straight to the main screen and leaves the remembered customer in place.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestLoginJobTest {

    private static BankServer bank;
    /**
     * Holds the value registerUser returned for Nino, which the first test compares with the sub
     * of the remembered credentials.
     */
    private static String nino;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    private static UnauthorizedActivity loginScreen() {
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class,
                SplashRoutingTest.launch(SplashActivity.class)).setup().get();
        // Idling lets the login activity's fragment settle before a caller looks at flContent.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Nino logged in once with "remember me"; the login screen now greets her. Tapping "another user": the guest form. */
    private static GuestLoginActivity guestFormBesideRememberedNino() {
        // Each call registers Nino on the shared server and stores her value in the field for the
        // caller's checks.
        nino = bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        TestApp.startWorkManager();
        SplashRoutingTest.launch(SplashActivity.class);
        UnauthorizedActivity form = loginScreen();
        form.<EditText>findViewById(R.id.loginInput).setText("nino");
        form.<EditText>findViewById(R.id.passwordInput).setText("SECRET-1");
        // setChecked(true) turns remember me on, whatever state the switch starts in.
        form.<SwitchCompat>findViewById(R.id.rememberMeSwitch).setChecked(true);
        TestApp.tap(form.findViewById(R.id.loginButton));
        SplashRoutingTest.nextScreen(form);
        TestApp.component().sessionStorage().saveSession(null); // the app was closed

        UnauthorizedActivity login = loginScreen();
        // With a remembered customer and no session, the login screen shows the greeting fragment
        // instead of the form.
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof UserLoginFragment);
        // Tapping tvHelp must lead to GuestLoginActivity as the next screen.
        TestApp.tap(login.findViewById(R.id.tvHelp));
        Intent guest = SplashRoutingTest.nextScreen(login);
        assertEquals(GuestLoginActivity.class.getName(), guest.getComponent().getClassName());
        GuestLoginActivity activity = Robolectric.buildActivity(GuestLoginActivity.class, guest).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void anotherUserLogsInToTheMainScreenAndTheRememberedCustomerStays() {
        // Giorgi is registered before the guest form is built, as the second customer.
        String giorgi = bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        GuestLoginActivity guest = guestFormBesideRememberedNino();
        // The guest form hides remember me, so a guest login cannot replace the remembered
        // customer.
        assertEquals(View.GONE, guest.findViewById(R.id.rememberMeSwitch).getVisibility());

        guest.<EditText>findViewById(R.id.loginInput).setText("giorgi");
        guest.<EditText>findViewById(R.id.passwordInput).setText("SECRET-2");
        TestApp.tap(guest.findViewById(R.id.loginButton));

        Intent next = SplashRoutingTest.nextScreen(guest);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The session belongs to Giorgi, while the remembered credentials still belong to Nino.
        assertEquals(giorgi, TestApp.component().sessionStorage().getSession().getUserCredentials().getSub());
        assertEquals(nino, TestApp.component().userRepository().getCredentials().getSub());
    }

    @Test
    public void anEmptyPasswordIsFlaggedAndNothingIsSent() {
        GuestLoginActivity guest = guestFormBesideRememberedNino();
        guest.<EditText>findViewById(R.id.loginInput).setText("giorgi");
        TestApp.tap(guest.findViewById(R.id.loginButton));

        assertEquals(View.VISIBLE, guest.findViewById(R.id.passwordErrorText).getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // laid out
        // The error text sits directly under the password field, with its top equal to the field's
        // bottom.
        assertEquals(guest.findViewById(R.id.passwordInput).getBottom(), guest.findViewById(R.id.passwordErrorText).getTop());
        // No session exists because the set-up cleared the earlier one and the refused form
        // started no login.
        assertNull(TestApp.component().sessionStorage().getSession());
    }
}
