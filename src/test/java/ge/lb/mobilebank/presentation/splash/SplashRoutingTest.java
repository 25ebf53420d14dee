/*
 * Checks where SplashActivity sends the user for each server and device state, and provides launch
 * and nextScreen, which other tests reuse to move between screens. Most tests launch once to get
 * past the first-run tutorial, then change the server, the stored session or the device, launch
 * again and compare the class of the started activity. The server is shared by every test, so a
 * method run before each test resets its maintenance and version settings.
 */
package ge.lb.mobilebank.presentation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import org.robolectric.shadows.ShadowBuild;

import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.user.Session;
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.authorization.guestlogin.GuestLoginFragment;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.rooted.RootedActivity;
import ge.lb.mobilebank.presentation.force_update.ForceUpdateActivity;
import ge.lb.mobilebank.presentation.maintenance.MaintenanceActivity;
import ge.lb.mobilebank.presentation.tutorial.TutorialActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/** The splash's routing, from the launcher through the real presenter and repositories to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    /**
     * A test that stops the server puts a new one here, so stopServer closes the current instance.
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

    @Before
    public void resetServer() {
        // Without this reset, a test that turns on maintenance or raises the minimum version would
        // change where the next test is routed.
        bank.setMaintenance(false, null);
        bank.setMinAndroidVersion(0);
    }

    /** Starts the launcher and waits for the screen it opens. */
    public static Intent launch(Class<? extends Activity> activity) {
        // An activity that opens nothing within the wait fails the test instead of returning null,
        // so callers can use the result directly.
        Intent next = nextScreen(Robolectric.buildActivity(activity).setup().get());
        if (next == null) {
            throw new AssertionError("no screen opened");
        }
        return next;
    }

    /** The next screen of the app that the activity opens within 5 s, or null. */
    public static Intent nextScreen(Activity activity) {
        // 500 rounds, each of an idle and a 10 ms sleep, give roughly 5 seconds; idling runs
        // main-thread work, and the sleep lets background threads such as network calls finish.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so a skipped permission
            // request is not seen again on the next round.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // A permission request is not a screen of the app.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Null comes back only when the wait ends with nothing started; launch turns it into an
        // error, and other callers can test for it.
        return null;
    }

    private static String screen(Intent intent) {
        assertNotNull(intent.getComponent());
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstRunOpensTheTutorial() {
        assertEquals(TutorialActivity.class.getName(), screen(launch(SplashActivity.class)));
    }

    @Test
    public void withoutASessionTheLoginScreenOpens() {
        launch(SplashActivity.class);
        // The first launch spends the first run on the tutorial; the second one shows the routing
        // when no session is stored.
        assertEquals(UnauthorizedActivity.class.getName(), screen(launch(SplashActivity.class)));
    }

    @Test
    public void maintenanceOpensTheMaintenanceScreen() {
        launch(SplashActivity.class);
        bank.setMaintenance(true, "Back soon");
        assertEquals(MaintenanceActivity.class.getName(), screen(launch(SplashActivity.class)));
    }

    @Test
    public void anAppOlderThanTheServersMinimumMustUpdate() {
        launch(SplashActivity.class);
        // A minimum of 10,000 is expected to exceed the app's own version, which forces the update
        // screen.
        bank.setMinAndroidVersion(10_000);
        assertEquals(ForceUpdateActivity.class.getName(), screen(launch(SplashActivity.class)));
    }

    @Test
    public void aStoredSessionOpensTheMainScreen() {
        launch(SplashActivity.class);
        // The session is saved through the app's own component, so the next launch finds it as if
        // a login had taken place.
        TestApp.component().runtimeProvider().saveSession(new Session("access", "refresh", Calendar.getInstance(),
                new UserCredentialsModel("ნინო", "ბერიძე", "Nino", "Beridze", "nino", "", "PIN", "1", "01001011111",
                        "nino@example.com", "True", "+995555000000", "True", "1990-01-01", "Tbilisi", "True")));
        assertEquals(MainActivity.class.getName(), screen(launch(SplashActivity.class)));
    }

    @Test
    public void anUnreachableServerFallsBackToTheLoginScreen() throws Exception {
        launch(SplashActivity.class);
        // With the server down the splash cannot reach it, and the test expects the login screen
        // rather than an error screen.
        bank.stop();
        try {
            assertEquals(UnauthorizedActivity.class.getName(), screen(launch(SplashActivity.class)));
        } finally {
            // Restarted in finally so later tests have a server even when the assertion fails.
            bank = TestApp.serve(new BankServer());
        }
    }

    @Test
    public void aRootedDeviceIsStopped() {
        launch(SplashActivity.class);
        // Robolectric reports these build tags for the device, and the test expects the splash to
        // treat them as a rooted device.
        ShadowBuild.setTags("test-keys");
        assertEquals(RootedActivity.class.getName(), screen(launch(SplashActivity.class)));
    }

    @Test
    public void aNewUserGetsTheLoginForm() {
        launch(SplashActivity.class);
        Intent opened = launch(SplashActivity.class);
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class, opened).setup().get();
        // Idling lets the login screen attach its first fragment before the container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getSupportFragmentManager().findFragmentById(ge.lb.mobilebank.R.id.flContent)
                instanceof GuestLoginFragment);
    }
}
