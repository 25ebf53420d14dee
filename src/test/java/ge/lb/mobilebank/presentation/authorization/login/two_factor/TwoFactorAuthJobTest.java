package ge.lb.mobilebank.presentation.authorization.login.two_factor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * SMS second factor: the bank holds a password login for a texted code; the login form opens the code screen,
 * which asks the bank to text the code. The SMS Retriever's broadcast reaches the manifest's receiver, which hands
 * the message on as READ_SMS_ACTION; the code screen fills its boxes from it and logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorAuthJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** Logs in on the login form of a new user; the bank asks for a code: the code screen, once the code is texted. */
    public static TwoFactorAuthActivity codeScreenAfterLogin(BankServer bank, String username, String password) {
        TestApp.startWorkManager(); // a login enqueues the token refresh
        bank.auth().requireSmsCode(username);
        SplashRoutingTest.launch(SplashActivity.class);
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class,
                SplashRoutingTest.launch(SplashActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        login.<EditText>findViewById(R.id.loginInput).setText(username);
        login.<EditText>findViewById(R.id.passwordInput).setText(password);
        TestApp.tap(login.findViewById(R.id.loginButton));
        Intent next = SplashRoutingTest.nextScreen(login);
        assertEquals(TwoFactorAuthActivity.class.getName(), next.getComponent().getClassName());
        // A finger on the screen: buttons take no focus (touch mode), the digit boxes do.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        TwoFactorAuthActivity codeScreen = Robolectric.buildActivity(TwoFactorAuthActivity.class, next).setup().get();
        // Robolectric's activity reports the focused view only when told: follow the window's focus as a device does.
        View decor = codeScreen.getWindow().getDecorView();
        shadowOf(codeScreen).setCurrentFocus(decor.findFocus());
        decor.getViewTreeObserver().addOnGlobalFocusChangeListener((old, now) -> shadowOf(codeScreen).setCurrentFocus(now));
        await(() -> bank.textedCode(username) != null);
        return codeScreen;
    }

    /** What Play services broadcasts when the SMS Retriever reads a message meant for the app. */
    public static void smsArrives(String message) {
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));
    }

    @Test
    public void theTextedCodeIsReadFromTheSmsAndCompletesTheLogin() {
        String nino = bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        TwoFactorAuthActivity codeScreen = codeScreenAfterLogin(bank, "nino", "SECRET-1");

        smsArrives("<#> Your login code is " + bank.textedCode("nino"));

        Intent next = SplashRoutingTest.nextScreen(codeScreen);
        assertEquals(AuthorizationEasyMethodsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(nino, TestApp.component().runtimeProvider().getSession().getUserCredentials().getSub());
    }

    @Test
    public void aWrongCodeIsRefusedAndTheBoxesEmpty() {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        TwoFactorAuthActivity codeScreen = codeScreenAfterLogin(bank, "giorgi", "SECRET-2");
        String wrong = bank.textedCode("giorgi").equals("0000") ? "1111" : "0000";

        for (int box : new int[] {R.id.etDigit1, R.id.etDigit2, R.id.etDigit3, R.id.etDigit4}) {
            codeScreen.<EditText>findViewById(box).setText(wrong.substring(0, 1));
        }

        try { await(() -> "The code is wrong".equals(shownMessage())); } finally {
            }
        assertEquals("", codeScreen.<EditText>findViewById(R.id.etDigit1).getText().toString());
        assertNull(TestApp.component().runtimeProvider().getSession());
    }
}
