/*
 * Checks that the identification-method step, shown by the registration host for a password reset
 * with the given lookup data, keeps the reset title and hides both the card option and the
 * secret-word option.
 */
package ge.lb.mobilebank.presentation.registration.method_chooser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.registration.RegistrationActivity;
import ge.lb.mobilebank.presentation.registration.RegistrationData;
import ge.lb.mobilebank.stubserver.BankServer;

/** The identification-method step, shown by the registration host and built by the component. */
@RunWith(RobolectricTestRunner.class)
public class MethodChooserScreenTest {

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
    public void withoutAVerifiedNumberOnlyBiometricsIsOffered() {
        // The extras put the host in its reset form; the title check below depends on the reset
        // flag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class)
                .putExtra("IS_RESET_PASSWORD", true).putExtra("IS_FROM_OUTSIDE", false);
        RegistrationActivity host = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
        // Hands the host a lookup result directly, with no network step; the flag values are the
        // ones the test expects to mean a number that is not verified.
        host.showUserDetails(new RegistrationData("op-1", true, false, false, null, null, null, null, false, null,
                false, true, true));
        // Runs the pending fragment work on the main looper so the chooser's views exist before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(host.getString(R.string.choose_password_reset_method),
                host.<TextView>findViewById(R.id.tvTitle).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.cardGroup).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.secretWordGroup).getVisibility());
    }
}
