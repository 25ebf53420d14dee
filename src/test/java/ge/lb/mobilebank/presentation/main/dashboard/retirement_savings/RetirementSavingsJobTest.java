/*
 * Exercises pension enrolment end to end against one BankServer that is started before both tests
 * and stopped after them. Each test seeds the server with a user and a GEL account, then calls
 * openAgreement to log in and build the agreement screen from the intent it starts. The first test
 * captures the agreement download through the shadow content resolver and checks its exact bytes.
 * It then shows that confirm does nothing until the box is ticked and that a ticked confirm
 * finishes with RESULT_OK and joins the fund. The second test shows that a user never made a
 * member gets the error message and stays out.
 */
package ge.lb.mobilebank.presentation.main.dashboard.retirement_savings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Pension enrolment: the agreement screen (as the offers settings open it) downloads the agreement PDF; agreeing
 * and confirming joins the pension savings. Someone the fund doesn't count as a member is told so.
 */
@RunWith(RobolectricTestRunner.class)
public class RetirementSavingsJobTest {

    /**
     * Shared by both tests, so each test registers its own username to keep their data apart on
     * the one server.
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

    private static RetirementSavingsAgreementActivity openAgreement(String username, String password) {
        MainActivity main = TestApp.openAppAs(username, password);
        // Empty body on purpose: this drains every intent the main screen queued on opening, so
        // the next started intent read below is the agreement screen's.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the main screen started on opening
        }
        RetirementSavingsAgreementActivity.Companion.startFromActivity(main, 2);
        return Robolectric.buildActivity(RetirementSavingsAgreementActivity.class, TestApp.nextScreen(main)).setup().get();
    }

    /** A finger's tap: a disabled control takes it and does nothing. */
    private static void tap(View view) {
        // A down then an up at the same point makes a click. A disabled view consumes both events
        // without running its click handling, which is what the refusal check relies on.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeingJoinsThePensionSavingsAndTheAgreementDownloads() throws Exception {
        TestApp.startWorkManager();
        bank.registerUser("vakho", "SECRET-1", "Vakho", "Mgaloblishvili");
        bank.addAccount("vakho", "GE21LB0000000000000001", "GEL", "DEBIT", "Salary", 10);
        // Only this user is made a member; lela in the second test is not, which is what separates
        // the two outcomes.
        bank.makePensionMember("vakho");
        RetirementSavingsAgreementActivity agreement = openAgreement("vakho", "SECRET-1");

        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Any output stream the app opens for this Downloads URI writes into the buffer, so the
        // PDF can be read back without real storage.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), written);
        TestApp.tapMenu(agreement, R.id.menu_download);
        // The download completes asynchronously, so the check waits for the first bytes.
        TestApp.await(() -> written.size() > 0);
        // The server builds the content from the names given to registerUser, so both must match
        // here.
        assertEquals("%PDF-1.4\n% Pension savings agreement between LB Bank and Vakho Mgaloblishvili\n%%EOF\n",
                written.toString(StandardCharsets.UTF_8.name()));

        // Confirm is refused until the agreement is ticked.
        View confirm = agreement.findViewById(R.id.confirmButton);
        assertFalse(confirm.isEnabled());
        tap(confirm);
        // Lets any late work finish so the three checks below cannot pass only because a result is
        // still pending.
        TestApp.settle();
        assertFalse(agreement.isFinishing());
        assertFalse(bank.joinedPension("vakho"));

        // Ticking the box is the only step between the refused tap and the accepted one.
        TestApp.tap(agreement.findViewById(R.id.confirmCheck));
        assertTrue(confirm.isEnabled());
        tap(confirm);
        TestApp.await(agreement::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(agreement).getResultCode());
        assertTrue(bank.joinedPension("vakho"));
    }

    @Test
    public void someoneTheFundDoesntCountIsToldSo() throws Exception {
        bank.registerUser("lela", "SECRET-2", "Lela", "Tsurtsumia");
        bank.addAccount("lela", "GE21LB0000000000000002", "GEL", "DEBIT", "Salary", 10);
        RetirementSavingsAgreementActivity agreement = openAgreement("lela", "SECRET-2");

        // Ticks the box directly rather than by tap; the test is about the server's answer, not
        // the checkbox.
        agreement.<CheckBox>findViewById(R.id.confirmCheck).setChecked(true);
        TestApp.tap(agreement.findViewById(R.id.confirmButton));
        TestApp.await(() -> agreement.getString(R.string.no_pension_member_error_text).equals(TestApp.shownMessage()));
        assertFalse(bank.joinedPension("lela"));
    }
}
