/*
 * Robolectric tests that walk the secret-word setup from the splash through the set-up form and
 * the agreement to the SMS-code approval, against one stub bank started for the class. The
 * customer "nino" is registered once, and before each test the stored word is cleared and the
 * customer logged in again. Each test therefore starts with no word set. reachApproval carries a
 * word to the code step, checking each screen's target class through open, and typeCode fills the
 * four digit boxes. One test types the texted code and expects the word stored and a success
 * report; the other types a wrong code and expects nothing stored or started.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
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
import ge.lb.mobilebank.presentation.main.settings.code_word.agreement.SecretWordAgreementActivity;
import ge.lb.mobilebank.presentation.main.settings.code_word.confirm.SecretWordApproveActivity;
import ge.lb.mobilebank.presentation.main.settings.code_word.set_up.SetCodeWordActivity;
import ge.lb.mobilebank.presentation.main.settings.code_word.splash.CodeWordSplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A customer sets a secret word: the splash, the set-up form (ValidateSecretWordInteractor), the agreement
 * (SecretWordOperationInteractor, ConsentSecretWordInteractor) and the SMS-code approval (GetSmsCodeInteractor,
 * ValidationSignatureInfoUseCase, ApproveOperationInteractor), each screen opening the next as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretWordJobTest {

    /**
     * Started once for the class; the one customer "nino" registered in startServer serves both
     * tests.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        bank.registerUser("nino", "SECRET-123", "Nino", "Beridze");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    @Before
    public void logIn() {
        // Clearing the word first keeps a word approved by an earlier test from carrying over,
        // which the wrong-code test's assertNull depends on.
        bank.setSecretWord("nino", null);
        TestApp.logIn("nino", "SECRET-123");
    }

    /**
     * Fails with "no screen opened" when nothing was started, checks that the intent targets the
     * expected class, then builds the activity and runs it through setup.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull("no screen opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** From the splash through the set-up form and the agreement to the SMS-code step, with this word typed twice. */
    private static SecretWordApproveActivity reachApproval(String word) throws InterruptedException {
        // A blank activity stands in as the launcher for the splash's start helper, whose intent
        // is read straight back from its shadow.
        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        CodeWordSplashActivity.Companion.start(settings);
        CodeWordSplashActivity splash = open(CodeWordSplashActivity.class, shadowOf(settings).getNextStartedActivity());
        TestApp.tap(splash.findViewById(R.id.btnNext));

        SetCodeWordActivity setUp = open(SetCodeWordActivity.class, SplashRoutingTest.nextScreen(splash));
        setUp.<EditText>findViewById(R.id.etCodeWord).setText(word);
        setUp.<EditText>findViewById(R.id.etRepeatCodeWord).setText(word);
        // The next button must be enabled once both fields hold the same word.
        assertTrue(setUp.findViewById(R.id.btnNext).isEnabled());
        TestApp.tap(setUp.findViewById(R.id.btnNext));

        SecretWordAgreementActivity agreement = open(SecretWordAgreementActivity.class, SplashRoutingTest.nextScreen(setUp));
        // The operation id the agreement was opened with must reach the approval screen unchanged,
        // and the bank keys the texted code by it.
        String operationId = agreement.getIntent().getStringExtra("operationId");
        // The agreement HTML is loaded into the WebView asynchronously, so the test waits until
        // the shadow records a loadDataWithBaseURL call, then checks the data for the registered
        // full name.
        await(() -> shadowOf(agreement.<android.webkit.WebView>findViewById(R.id.wvAgreement)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(agreement.<android.webkit.WebView>findViewById(R.id.wvAgreement)).getLastLoadDataWithBaseURL()
                .data.contains("Nino Beridze"));
        agreement.<CheckBox>findViewById(R.id.cbTerms).setChecked(true);
        TestApp.tap(agreement.findViewById(R.id.btnConfirm));

        SecretWordApproveActivity approval = open(SecretWordApproveActivity.class, SplashRoutingTest.nextScreen(agreement));
        assertEquals(operationId, approval.getIntent().getStringExtra("operationId"));
        // The code boxes appear only once the approval screen has finished its own loading.
        await(() -> approval.findViewById(R.id.otpLayout).getVisibility() == View.VISIBLE);
        return approval;
    }

    /** Types the code into the four boxes, one digit each, as the user does (Robolectric's focus is the shadow's). */
    private static void typeCode(SecretWordApproveActivity approval, String code) {
        int[] boxes = {R.id.etDigit1, R.id.etDigit2, R.id.etDigit3, R.id.etDigit4};
        for (int i = 0; i < boxes.length; i++) {
            EditText box = approval.findViewById(boxes[i]);
            box.requestFocus();
            shadowOf(approval).setCurrentFocus(box);
            box.setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void theTextedCodeApprovesTheNewSecretWordAndTheSetUpScreenReportsIt() throws Exception {
        SecretWordApproveActivity approval = reachApproval("MZIURI");
        // The bank keeps the texted code under the operation id from the approval intent.
        String code = bank.textedOperationCode(approval.getIntent().getStringExtra("operationId"));
        typeCode(approval, code);

        // Approval returns to the set-up screen, marked with ADD under "code_word_approve_type",
        // and that screen reports success in a dialog.
        SetCodeWordActivity done = open(SetCodeWordActivity.class, SplashRoutingTest.nextScreen(approval));
        assertEquals("MZIURI", bank.secretWord("nino"));
        assertEquals(CodeWordAction.ADD, done.getIntent().getSerializableExtra("code_word_approve_type"));
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(done.getString(R.string.set_code_word_success_text),
                ((TextView) report.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aWrongCodeIsRefusedAndShownAndClearsTheBoxes() throws Exception {
        SecretWordApproveActivity approval = reachApproval("MZIURI");
        String code = bank.textedOperationCode(approval.getIntent().getStringExtra("operationId"));
        // Always a wrong code: "2222" when the real one is "1111", otherwise "1111".
        typeCode(approval, code.equals("1111") ? "2222" : "1111");

        // The refusal dialog comes asynchronously, so the test waits until the latest dialog is a
        // showing AlertDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The code is wrong",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The refusal empties the first box; no word is stored and no screen is started.
        assertEquals("", approval.<EditText>findViewById(R.id.etDigit1).getText().toString());
        assertNull(bank.secretWord("nino"));
        assertNull(shadowOf(approval).getNextStartedActivity());
    }
}
