/*
 * Logs a registered customer in through the login form against a stub bank server and checks where
 * the app goes next. A correct password leads to the easy-login set-up. A password that differs
 * only in case leaves the user on the login screen with the login field emptied.
 */
package ge.lb.mobilebank.presentation.authorization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/** Password login on the login screen a new user gets, through LoginInteractor to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // The customer is registered once for the class, so both tests log in as the same
        // customer.
        bank.registerUser("nino", "Secret-123", "Nino", "Beridze");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** A new user's login form (past the first-run tutorial), filled in and sent. */
    public static UnauthorizedActivity loginWith(String username, String password) {
        // This first splash start's route is dropped, and the second start's intent opens the
        // login form.
        SplashRoutingTest.launch(SplashActivity.class);
        Intent opened = SplashRoutingTest.launch(SplashActivity.class);
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class, opened).setup().get();
        // Idling lets the form's fragment appear before its fields are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        login.<EditText>findViewById(R.id.loginInput).setText(username);
        login.<EditText>findViewById(R.id.passwordInput).setText(password);
        // The method returns right after the tap, and callers wait for the outcome through
        // SplashRoutingTest.nextScreen.
        TestApp.tap(login.findViewById(R.id.loginButton));
        return login;
    }

    @Test
    public void aCustomerLogsInAndIsOfferedTheEasyLoginMethods() throws Exception {
        // A login enqueues the token refresh, so WorkManager must be started before the login.
        TestApp.startWorkManager();
        Intent next = SplashRoutingTest.nextScreen(loginWith("nino", "Secret-123"));
        assertEquals(AuthorizationEasyMethodsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreenAndClearsTheLogin() throws Exception {
        UnauthorizedActivity login = loginWith("nino", "SECRET-123"); // "Secret-123" in capitals: the bank tells them apart
        // A null next screen means the refused login started no activity.
        assertEquals(null, SplashRoutingTest.nextScreen(login));
        assertEquals("", login.<EditText>findViewById(R.id.loginInput).getText().toString());
    }
}
