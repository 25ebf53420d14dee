/*
 * Opens the login screen from two splash launches, switches the language to English from its
 * drawer, and checks the next login request. After the English tap, the next screen must be the
 * login screen again. The requests the app made before that are drained from the server's queue,
 * so the next one taken is the login's token request, whose path must carry culture=en-US.
 */
package app.feature.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;

import android.content.Intent;

import com.google.android.material.navigation.NavigationView;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The language, from the login screen's drawer (LanguageFragment): English chosen, the login screen opens again,
 * and the next login asks the bank in English.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    @Test
    public void englishIsChosenAndTheNextLoginAsksTheBankInEnglish() throws Exception {
        bank.registerUser("NINO", "Secret-123", "Nino", "Beridze");
        SplashRoutingTest.launch(SplashActivity.class);
        Intent opened = SplashRoutingTest.launch(SplashActivity.class);
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class, opened).setup().get();
        // Waits for the login form so that the drawer exists before its menu action runs.
        await(() -> login.findViewById(R.id.loginButton) != null);
        login.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_language, 0);

        await(() -> login.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof LanguageFragment);
        // Georgian is selected before the tap, so the assertion at the end reflects a change
        // rather than a default.
        assertTrue(login.<android.widget.RadioButton>findViewById(R.id.georgianRadioButton).isChecked());
        TestApp.tap(login.findViewById(R.id.englishRadioButton));

        Intent next = SplashRoutingTest.nextScreen(login);
        assertEquals(UnauthorizedActivity.class.getName(), next.getComponent().getClassName());
        // Takes queued requests with a short timeout until none remain, so the takeRequest after
        // the login returns the login's request and not an older one.
        while (bank.server().takeRequest(10, TimeUnit.MILLISECONDS) != null) {
            // what the app asked before
        }
        TestApp.logIn("NINO", "Secret-123");
        // The token request must be the first one the login sends, since the queue was emptied
        // just before.
        RecordedRequest token = bank.server().takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/connect/token?culture=en-US", token.getPath());
    }
}
