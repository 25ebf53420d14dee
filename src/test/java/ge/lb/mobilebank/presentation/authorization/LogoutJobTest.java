/*
 * Drives a full logout under Robolectric against a local stub bank server. The test logs a
 * customer in with remember me, opens the main screen and taps Exit in the navigation drawer. It
 * then confirms removal of the customer on the login screen. drawerRow finds a drawer row by
 * scrolling the menu, while open builds a login activity from a splash route and runs the main
 * looper. The class shares one server, started and stopped once.
 */
package ge.lb.mobilebank.presentation.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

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

    /**
     * One stub server serves the whole class; it is started before any test and stopped after all
     * of them.
     */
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
        // Idling the main looper runs the new activity's posted work, such as fragment
        // transactions, before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /**
     * Opens the drawer with the toolbar's menu button and scrolls through it as a user does, checking that each row is
     * tall enough for its words and that none reads "None"; returns the row with these words.
     */
    private static View drawerRow(MainActivity main, String words) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // Every ImageButton child of the toolbar is tapped, and the drawer's menu button is among
        // them.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                TestApp.tap(toolbar.getChildAt(i));
            }
        }
        for (int frame = 0; frame < 60; frame++) { // the drawer slides in as the window is drawn
            // Sixty frames of 16 ms each advance the clock by 960 ms. The decor view is drawn
            // after each frame, so the slide animation reaches its end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.getWindow().getDecorView().draw(new Canvas());
        }
        // The NavigationView's first child is cast to the RecyclerView that holds its menu rows.
        RecyclerView rows = (RecyclerView) main.<NavigationView>findViewById(R.id.navigation_view).getChildAt(0);
        View found = null;
        while (true) {
            for (int i = 0; i < rows.getChildCount(); i++) {
                for (String text : TestApp.texts(rows.getChildAt(i), R.id.design_menu_item_text)) {
                    TextView line = rows.getChildAt(i).findViewById(R.id.design_menu_item_text);
                    assertTrue(text + " is clipped", rows.getChildAt(i).getHeight() >= line.getLineHeight());
                    assertNotEquals(main.getString(R.string.menu_title_none), text);
                    // A later match overwrites an earlier one, and a row seen again after a scroll
                    // is checked and matched again.
                    found = text.equals(words) ? rows.getChildAt(i) : found;
                }
            }
            // canScrollVertically(1) turns false once the list is at its bottom. The method then
            // returns the last match, or null if no row carried the words.
            if (!rows.canScrollVertically(1)) {
                return found;
            }
            // Scrolling by half the visible height keeps the rows of one pass overlapping the
            // next, so no row is skipped between passes.
            rows.scrollBy(0, rows.getHeight() / 2);
        }
    }

    @Test
    public void exitDropsTheSessionAndRemoveUserForgetsTheCustomer() {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        TestApp.startWorkManager();
        // The first splash start's route is dropped, and the second start's intent opens the login
        // form, as PasswordLoginTest.loginWith does.
        SplashRoutingTest.launch(SplashActivity.class);
        UnauthorizedActivity form = open(SplashRoutingTest.launch(SplashActivity.class));
        form.<EditText>findViewById(R.id.loginInput).setText("nino");
        form.<EditText>findViewById(R.id.passwordInput).setText("SECRET-1");
        // Tapping the switch toggles remember me. The greeting checked after logout depends on it.
        TestApp.tap(form.findViewById(R.id.rememberMeSwitch));
        TestApp.tap(form.findViewById(R.id.loginButton));
        // The screen the login led to is taken but not opened; the main screen is reached instead
        // through a fresh splash start.
        SplashRoutingTest.nextScreen(form);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SplashRoutingTest.launch(SplashActivity.class))
                .setup().get();

        TestApp.tap(drawerRow(main, main.getString(R.string.menu_title_exit)));

        Intent next = SplashRoutingTest.nextScreen(main);
        assertEquals(UnauthorizedActivity.class.getName(), next.getComponent().getClassName());
        // Exit must clear the stored session while keeping the remembered customer, whose name the
        // login screen shows next.
        assertNull(TestApp.component().sessionStorage().getSession());
        UnauthorizedActivity login = open(next);
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof UserLoginFragment);
        assertEquals("Nino Beridze", text(login, R.id.tvUserFullName));

        TestApp.tap(login.findViewById(R.id.tvRecover));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms removal of the remembered customer, and idling then lets
        // the fragment swap take place.
        TestApp.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof GuestLoginFragment);
        assertNull(TestApp.component().userRepository().getCredentials());
        // A fresh splash start shows that the removal persisted, because the route now leads to
        // the guest form rather than the greeting.
        UnauthorizedActivity nextStart = open(SplashRoutingTest.launch(SplashActivity.class));
        assertTrue(nextStart.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof GuestLoginFragment);
    }
}
