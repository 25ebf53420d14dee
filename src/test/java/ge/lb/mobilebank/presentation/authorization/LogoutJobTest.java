package ge.lb.mobilebank.presentation.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.navigation.NavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.authorization.biometriclogin.UserLoginFragment;
import ge.lb.mobilebank.presentation.authorization.guestlogin.GuestLoginFragment;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Logout from the main screen's drawer (Exit): the session's tokens are dropped and the login screen greets the
 * remembered customer; on that screen "remove user" forgets the customer, and the next start opens the login form.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    private static UnauthorizedActivity open(Intent intent) {
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void exitDropsTheSessionAndRemoveUserForgetsTheCustomer() {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        TestApp.startWorkManager();
        SplashRoutingTest.launch(SplashActivity.class);
        UnauthorizedActivity form = open(SplashRoutingTest.launch(SplashActivity.class));
        form.<EditText>findViewById(R.id.loginInput).setText("nino");
        form.<EditText>findViewById(R.id.passwordInput).setText("SECRET-1");
        form.<SwitchCompat>findViewById(R.id.rememberMeSwitch).setChecked(true);
        TestApp.tap(form.findViewById(R.id.loginButton));
        SplashRoutingTest.nextScreen(form);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SplashRoutingTest.launch(SplashActivity.class))
                .setup().get();

        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_exit, 0);

        Intent next = SplashRoutingTest.nextScreen(main);
        assertEquals(UnauthorizedActivity.class.getName(), next.getComponent().getClassName());
        assertNull(TestApp.component().sessionStorage().getSession());
        UnauthorizedActivity login = open(next);
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof UserLoginFragment);
        assertEquals("Nino Beridze", text(login, R.id.tvUserFullName));

        TestApp.tap(login.findViewById(R.id.tvRecover));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        TestApp.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof GuestLoginFragment);
        assertNull(TestApp.component().userRepository().getCredentials());
        UnauthorizedActivity nextStart = open(SplashRoutingTest.launch(SplashActivity.class));
        assertTrue(nextStart.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof GuestLoginFragment);
    }
}
