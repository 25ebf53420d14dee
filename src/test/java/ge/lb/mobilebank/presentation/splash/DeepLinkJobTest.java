package ge.lb.mobilebank.presentation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.helper.AppHelpersKt;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.ActivityCheckUserByPersonalInfo;
import ge.lb.mobilebank.presentation.registration.RegistrationActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The bank's links: IntentForwardingActivity takes them (manifest link filter) and forwards them inside the app.
 * An ?iban= link opens the transfer to another customer with the account number filled in; opened without a
 * session it is kept while the customer logs in, and the main screen opens it afterwards. reset-password opens
 * the registration screen in its password-reset form.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The screen the system opens for a link: the one whose manifest filter takes it. */
    private static Intent resolved(Intent link) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        return new Intent(link).setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
    }

    /** The bank's https link, tapped in a browser or a message. */
    private static Intent tapLink(String url) {
        Intent link = resolved(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        assertEquals(IntentForwardingActivity.class.getName(), link.getComponent().getClassName());
        Activity forwarding = Robolectric.buildActivity(IntentForwardingActivity.class, link).setup().get();
        return shadowOf(forwarding).getNextStartedActivity();
    }

    /** The next started screen whose data is a link of the app (waits for it). */
    private static Intent nextLink(Activity from) {
        Intent[] next = new Intent[1];
        TestApp.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getData() != null);
        return next[0];
    }

    @Test
    public void anIbanLinkOpenedBeforeLoginIsKeptAndOpensTheTransferAfterLogin() {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        TestApp.startWorkManager();
        SplashRoutingTest.launch(SplashActivity.class); // past the first-run tutorial

        Intent forwarded = resolved(tapLink("https://www.bank.example/transfer?iban=GE29LB0000000000000123"));
        assertEquals(ActivityCheckUserByPersonalInfo.class.getName(), forwarded.getComponent().getClassName());
        assertEquals("libertymobilebankandroid://check_user?iban=GE29LB0000000000000123", forwarded.getDataString());
        Activity withoutSession = Robolectric.buildActivity(ActivityCheckUserByPersonalInfo.class, forwarded).create().get();

        Intent login = SplashRoutingTest.nextScreen(withoutSession);
        assertEquals(UnauthorizedActivity.class.getName(), login.getComponent().getClassName());
        UnauthorizedActivity form = Robolectric.buildActivity(UnauthorizedActivity.class, login).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        form.<EditText>findViewById(R.id.loginInput).setText("nino");
        form.<EditText>findViewById(R.id.passwordInput).setText("SECRET-1");
        TestApp.tap(form.findViewById(R.id.loginButton));
        SplashRoutingTest.nextScreen(form);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SplashRoutingTest.launch(SplashActivity.class))
                .setup().get();

        Intent kept = resolved(nextLink(main));
        assertEquals(ActivityCheckUserByPersonalInfo.class.getName(), kept.getComponent().getClassName());
        Activity transfer = Robolectric.buildActivity(ActivityCheckUserByPersonalInfo.class, kept).setup().get();
        assertEquals("GE29LB0000000000000123", transfer.<EditText>findViewById(R.id.numberInput).getText().toString());
    }

    @Test
    public void aResetPasswordLinkOpensTheRegistrationScreenToResetThePassword() {
        Intent forwarded = tapLink("https://www.bank.example/reset-password");
        assertEquals(RegistrationActivity.class.getName(), forwarded.getComponent().getClassName());
        assertTrue(forwarded.getBooleanExtra("IS_RESET_PASSWORD", false));
    }

    @Test
    public void aLinkCarriedInAnotherIsReadFromItsHttpsToTheAmpersandAfterIt() {
        assertEquals("https://portal.example/ukraine", AppHelpersKt.extractEmbeddedUrl(
                "https://click.example/?id=7&Link=https%3a%2f%2fportal.example%2fukraine&utm=app"));
        assertEquals("https://portal.example/ukraine", AppHelpersKt.extractEmbeddedUrl(
                "https://click.example/?Link=https%3a%2f%2fportal.example%2fukraine"));
        // No link carried: the link is kept as it is.
        assertEquals("https://portal.example/ukraine", AppHelpersKt.extractEmbeddedUrl("https://portal.example/ukraine"));
    }
}
