/*
 * Robolectric tests of changing the password from settings, run against one stub server shared by
 * both tests, with the customer registered before each test. typeIn logs in, opens settings, taps
 * Change password, builds the screen from the recorded intent, and fills the three password
 * fields. One test expects a success dialog, a finish with RESULT_OK, and logins that accept only
 * the new password. The other types a wrong current password and expects the refusal message, an
 * open screen, and the old password still working.
 */
package ge.lb.mobilebank.presentation.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.settings.change_password.ChangePasswordActivity;
import ge.lb.mobilebank.stubserver.BankServer;
import retrofit2.HttpException;

/**
 * A logged-in customer changes the password on the settings screen (ChangePasswordPresenter, ChangePasswordInteractor,
 * UserApi.changePassword), after which the session is renewed (LoginInteractor) and only the new password logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordJobTest {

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
    public void register() {
        bank.registerUser("nino", "SECRET-123", "Nino", "Beridze");
    }

    /** The screen as the settings open it (the drawer's settings, their "Change password"), with the three fields typed in. */
    private static ChangePasswordActivity typeIn(String current, String newPassword, String repeat) {
        // Each call logs in anew and walks the whole path from the main screen.
        MainActivity main = TestApp.openAppAs("nino", "SECRET-123");
        TestApp.openSettings(main);
        TestApp.tap(main.findViewById(R.id.tvChangePassword));
        Intent intent = TestApp.nextScreen(main, ChangePasswordActivity.class);
        ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        field(screen, R.id.currentPasswordField).setText(current);
        field(screen, R.id.newPasswordField).setText(newPassword);
        field(screen, R.id.confirmPasswordField).setText(repeat);
        return screen;
    }

    /** The text box inside a PasswordEditText. */
    private static EditText field(Activity screen, int id) {
        // A PasswordEditText is a ViewGroup whose first child is the text box; the cast fails if
        // that child is anything else.
        return (EditText) ((ViewGroup) screen.findViewById(id)).getChildAt(0);
    }

    /** The message of the dialog on top once one with a message shows. */
    private static AlertDialog awaitMessage() throws InterruptedException {
        // Counts only an AlertDialog that is showing, so any other kind of dialog, or one already
        // dismissed, does not end the wait.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the AlertDialog's own message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theNewPasswordReplacesTheOldOneAndTheScreenClosesOnSuccess() throws Exception {
        TestApp.startWorkManager();
        ChangePasswordActivity screen = typeIn("SECRET-123", "NEWPASS-456!", "NEWPASS-456!");
        // With the current password filled and the new one repeated exactly, the save button is
        // enabled.
        assertTrue(screen.findViewById(R.id.saveButton).isEnabled());
        TestApp.tap(screen.findViewById(R.id.saveButton));

        AlertDialog success = awaitMessage();
        assertEquals(screen.getString(R.string.change_password_success_text), message(success));
        TestApp.tap(success.getButton(DialogInterface.BUTTON_POSITIVE));
        // Runs the tasks queued on the main looper so the button's handler can close the screen
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        TestApp.logIn("nino", "NEWPASS-456!");
        // Retrofit throws HttpException on a non-2xx response, so the old password is now refused
        // at login.
        assertThrows(HttpException.class, () -> TestApp.logIn("nino", "SECRET-123"));
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedAndShownAndTheOldOneStays() throws Exception {
        ChangePasswordActivity screen = typeIn("WRONG-PASS-1", "NEWPASS-456!", "NEWPASS-456!");
        TestApp.tap(screen.findViewById(R.id.saveButton));

        // The expected message is a literal rather than a string resource.
        assertEquals("The current password is wrong", message(awaitMessage()));
        assertFalse(screen.isFinishing());
        TestApp.logIn("nino", "SECRET-123");
        // The new password still fails, so the refused change left the account as it was.
        assertThrows(HttpException.class, () -> TestApp.logIn("nino", "NEWPASS-456!"));
    }
}
