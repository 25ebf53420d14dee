/*
 * Walks a login past the texted code into MonitorAuthorisationActivity against a stub bank that
 * demands one more approval. monitorAfterTheCode tells the bank which methods to demand, reuses
 * TwoFactorAuthJobTest to reach and fill the code screen, and opens the screen that follows. shown
 * and enter then read the current fragment and type into it. One test picks the secret word from a
 * list of two and logs in. The other gets the single password method directly and has a wrong
 * password refused.
 */
package ge.lb.mobilebank.presentation.authorization.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static ge.lb.mobilebank.app.TestApp.text;
import static ge.lb.mobilebank.app.TestApp.texts;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorAuthActivity;
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorAuthJobTest;
import ge.lb.mobilebank.presentation.authorization.monitor.approvemethod.ApproveMethodFragment;
import ge.lb.mobilebank.presentation.authorization.monitor.security.MonitorSecurityTarget;
import ge.lb.mobilebank.presentation.authorization.monitor.session.MonitorSessionRecord;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Approval-method choice for a pending login: after the texted code the bank asks for one more approval; the code
 * screen opens MonitorAuthorisationActivity, which lists the methods the bank offers (or shows the only one), takes
 * the secret word or password and completes the login with it.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorAuthorisationJobTest {

    /**
     * Both tests share this server, and each registers its own customer on it.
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

    /** Logs in, receives the texted code; the bank asks for one of these methods: the monitor screen it opens. */
    private static MonitorAuthorisationActivity monitorAfterTheCode(String username, String password, String... methods) {
        // The demand is set before the login, so the bank already asks for the extra approval when
        // the code is checked.
        bank.auth().requireAdditionalApproval(username, methods);
        TwoFactorAuthActivity codeScreen = TwoFactorAuthJobTest.codeScreenAfterLogin(bank, username, password);
        // The message carries the code the bank texted, and its broadcast fills the code screen,
        // which then sends the code.
        TwoFactorAuthJobTest.smsArrives("<#> Your login code is " + bank.textedCode(username));
        Intent next = SplashRoutingTest.nextScreen(codeScreen);
        assertEquals(MonitorAuthorisationActivity.class.getName(), next.getComponent().getClassName());
        MonitorAuthorisationActivity monitor = Robolectric.buildActivity(MonitorAuthorisationActivity.class, next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return monitor;
    }

    /**
     * Idling first commits pending fragment transactions before flContent is read.
     */
    private static Fragment shown(MonitorAuthorisationActivity monitor) {
        shadowOf(Looper.getMainLooper()).idle();
        return monitor.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** Types into the method's field (secret word or password) on the entry screen and taps Log in. */
    private static void enter(MonitorAuthorisationActivity monitor, int field, String value) {
        // requireView throws if the shown fragment has no view, which fails the test at this
        // point.
        View entry = shown(monitor).requireView();
        assertEquals(View.VISIBLE, entry.findViewById(field).getVisibility());
        // The field id names a container whose own EditText, etField, receives the value.
        entry.findViewById(field).<EditText>findViewById(R.id.etField).setText(value);
        TestApp.tap(entry.findViewById(R.id.btnLogin));
    }

    @Test
    public void theCustomerPicksTheSecretWordAndIsLoggedIn() {
        String nino = bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        bank.setSecretWord("nino", "Tbilisi");
        // The methods are passed in the order the list is expected to show them.
        MonitorAuthorisationActivity monitor = monitorAfterTheCode("nino", "SECRET-1", "secret_word", "password");

        assertTrue(shown(monitor) instanceof MonitorSecurityTarget);
        View list = monitor.findViewById(R.id.rvApproveMethods);
        assertEquals(Arrays.asList(monitor.getString(R.string.secret_word),
                monitor.getString(R.string.authorisation_approve_password)), texts(list, android.R.id.text1));
        // Row 0 is the secret word, the first method passed to the bank.
        TestApp.tap(((android.view.ViewGroup) list).getChildAt(0));

        assertTrue(shown(monitor) instanceof MonitorSessionRecord);
        enter(monitor, R.id.etSecretWord, "Tbilisi");

        Intent next = SplashRoutingTest.nextScreen(monitor);
        assertEquals(AuthorizationEasyMethodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(nino, TestApp.component().sessionStorage().getSession().getUserCredentials().getSub());
    }

    @Test
    public void theOnlyMethodIsShownAndAWrongPasswordIsRefused() {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        MonitorAuthorisationActivity monitor = monitorAfterTheCode("giorgi", "SECRET-2", "password");

        // With only one method offered, the list is skipped and ApproveMethodFragment names that
        // method in its title.
        assertTrue(shown(monitor) instanceof ApproveMethodFragment);
        assertEquals(monitor.getString(R.string.authorisation_approve_password), text(monitor, R.id.tvTitle));
        TestApp.tap(monitor.findViewById(R.id.btnContinue));
        // SECRET-3 is not Giorgi's password, so the bank refuses it.
        enter(monitor, R.id.etPassword, "SECRET-3");

        await(() -> "The password is wrong".equals(shownMessage()));
        // The refused approval leaves no session stored.
        assertNull(TestApp.component().sessionStorage().getSession());
    }
}
