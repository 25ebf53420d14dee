/*
 * Tests the secret-word interactors over the SecretWordApi that TestApp's component gives as its
 * secret-word repository, against a BankServer shared by the class. Before each test the account
 * is reset to have no secret word and "Otp" as its approve types, and only then logged in. Each
 * call goes through await(), which subscribes with SecureBaseObserver, waits for onComplete,
 * requires that it ran on the main looper and returns the data or null. Whatever the observer
 * displayed on failure lands in screen.messages, which is compared as a whole list.
 */
package f.a.a.e.a.secretword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.feature.base.BaseView;
import app.repository.SecretWordApi;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.identity.ApproveType;
import ge.lb.mobilebank.data.models.network.secret_word.ConsentSecretWordRequest;
import ge.lb.mobilebank.data.models.network.secret_word.DropSecretWordRequest;
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateRequest;
import ge.lb.mobilebank.data.models.network.secret_word.SecretWordValidateResponse;
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver;
import ge.lb.mobilebank.stubserver.BankServer;
import io.reactivex.Single;

/**
 * The secret-word interactors the code-word screens (set up, agreement) use, through the app's
 * SecretWordRepository and Retrofit to the server stand-in, observed as those screens observe them
 * (SecureBaseObserver).
 */
@RunWith(RobolectricTestRunner.class)
public class SecretWordInteractorsTest {

    /**
     * Shared across tests, so any state one test sets must be reset in logIn.
     */
    private static BankServer bank;

    /**
     * A new test instance is made for each test, so messages holds only this test's output.
     */
    private final Screen screen = new Screen();

    private SecretWordApi secretWords;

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
        // Undoes the setSecretWord in onlyAnAccountWithASecretWordCanDropIt, which would otherwise
        // carry over into the other tests.
        bank.setSecretWord("nino", null);
        // Default approve type; the first test overrides it before its own call.
        bank.setSecretWordApproveTypes("nino", "Otp");
        TestApp.logIn("nino", "SECRET-123");
        secretWords = TestApp.component().secretWordRepository();
    }

    @Test
    public void aConfirmedWordOpensAnOperationThatTheConsentCarriesOn() {
        bank.setSecretWordApproveTypes("nino", "Signature");
        // Word and confirmation match, so the server opens an operation that needs approval.
        SecretWordValidateResponse operation = await(new ValidateSecretWordInteractor(secretWords)
                .validateSecretWord(new SecretWordValidateRequest("Mziuri", "Mziuri")));
        // SetUpPresenter goes to signing when the single approve type is SIGNATURE.
        assertTrue(operation.getRequiresApprove());
        assertEquals(Collections.singletonList(ApproveType.SIGNATURE), operation.getApproveTypes());

        // Consent refers to the operation opened by validation, and the answer carries the same
        // id.
        SecretWordValidateResponse consented = await(new ConsentSecretWordInteractor(secretWords)
                .consentSecretWord(new ConsentSecretWordRequest(operation.getOperationId(), true)));
        assertEquals(operation.getOperationId(), consented.getOperationId());
    }

    @Test
    public void aMismatchedConfirmationOrAnUnknownOperationShowsTheServersMessage() {
        // The confirmation differs by one character, so validation fails with the server's message
        // and await returns null.
        assertNull(await(new ValidateSecretWordInteractor(secretWords)
                .validateSecretWord(new SecretWordValidateRequest("Mziuri", "Mziuri!"))));
        assertNull(await(new ConsentSecretWordInteractor(secretWords)
                .consentSecretWord(new ConsentSecretWordRequest("no-such-operation", true))));
        // One message per failed call, in call order.
        assertEquals(List.of("The secret word and its confirmation differ", "Operation no-such-operation not found"),
                screen.messages);
    }

    @Test
    public void onlyAnAccountWithASecretWordCanDropIt() {
        HasSecretWordInteractor has = new HasSecretWordInteractor(secretWords);
        DropSecretWordInteractor drop = new DropSecretWordInteractor(secretWords);
        // After the reset in logIn, the account has no word.
        assertFalse(await(has.hasSecretWord()).getHasSecretWord());
        // Dropping without a word is refused, so await returns null.
        assertNull(await(drop.dropSecretWord(new DropSecretWordRequest(true))));
        assertEquals(List.of("You have no secret word to remove"), screen.messages);

        bank.setSecretWord("nino", "Mziuri");
        assertTrue(await(has.hasSecretWord()).getHasSecretWord());
        // With a word set, dropping opens an operation whose approve types follow the "Otp" set in
        // logIn.
        SecretWordValidateResponse operation = await(drop.dropSecretWord(new DropSecretWordRequest(true)));
        assertFalse(operation.getOperationId().isEmpty());
        assertEquals(Collections.singletonList(ApproveType.OTP), operation.getApproveTypes());
    }

    /**
     * The call's data as a screen's SecureBaseObserver gets it on the main thread, or null when it
     * failed (what the observer then showed is in screen.messages).
     */
    private <T> T await(Single<T> call) {
        List<T> data = new ArrayList<>();
        // One-element arrays so the anonymous observer can write them.
        boolean[] answered = new boolean[1];
        boolean[] onMainThread = new boolean[1];
        call.subscribeWith(new SecureBaseObserver<T>(screen, false) {
            @Override
            public void onComplete() {
                // The thread is recorded at completion, the callback the wait below depends on.
                onMainThread[0] = Looper.myLooper() == Looper.getMainLooper();
                answered[0] = true;
            }

            @Override
            public void onData(T value) {
                data.add(value);
            }
        });
        // The wait ends only once onComplete runs, whatever the outcome; data stays empty when
        // onData never ran.
        TestApp.await(() -> answered[0]);
        // Fails the test when the observer was completed off the main thread.
        assertTrue("answered off the main thread", onMainThread[0]);
        return data.isEmpty() ? null : data.get(0);
    }

    /** Records what the observer shows the user. */
    private static final class Screen implements BaseView {
        final List<String> messages = new ArrayList<>();

        @Override
        public void showMessage(String message) {
            messages.add(message);
        }

        @Override
        public void showDefaultError() {
            messages.add("default error");
        }

        @Override
        public void showSecurityDialog() {
            messages.add("security dialog");
        }

        @Override
        public void showNetworkError() {
            messages.add("network error");
        }

        @Override
        public void showMessage(int messageId, Integer titleId) {
            messages.add("message " + messageId);
        }

        @Override
        public void showMessageDefaults(int messageId) {
            // Delegates with no title, so both overloads record "message " plus the id.
            showMessage(messageId, null);
        }

        @Override
        public void showHtmlMessage(String message) {
            messages.add(message);
        }

        @Override
        public void showDialogAndClose(String text) {
            messages.add(text);
        }

        /**
         * Loading, keyboard and shortcut calls record nothing, so messages holds only displayed
         * text.
         */
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void hideKeyboard() {
        }

        @Override
        public void showTransferShortcut(String iban) {
        }
    }
}
