/*
 * Exercises the operation-signing use cases (signature info, signature approval and status
 * polling) against a BankServer served through TestApp, with one registered user logged in anew
 * before every test. The server and the device key pair live for the whole class, so each test
 * seeds its validations under its own operation id. Calls run through data() and done(), which
 * subscribe with the app's own observers and wait for either a result or a new entry in
 * Screen.shown. Assertions then compare shown as its list text, which also fixes the order in
 * which errors appeared.
 */
package app.validation.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.List;

import app.feature.base.BaseView;
import app.repository.ValidationApi;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.network.validation.ApproveValidationSignatureRequest;
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse;
import ge.lb.mobilebank.data.models.network.validation.ValidationStatusResponse;
import ge.lb.mobilebank.presentation.helper.AppHelpersKt;
import ge.lb.mobilebank.presentation.helper.ResponseObserver;
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver;
import ge.lb.mobilebank.stubserver.BankServer;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The operation-signing use cases the confirm screens share, over the component's ValidationApi and Retrofit
 * to the server stand-in, observed through the screens' own observers (SecureBaseObserver, ResponseObserver).
 */
@RunWith(RobolectricTestRunner.class)
public class ValidationUseCasesTest {

    /**
     * Shared by all tests, so validations seeded in one test stay on the server for the others.
     */
    private static BankServer bank;
    /**
     * Generated once; its public key is given to every biometric validation, so only signatures
     * made with its private key should match.
     */
    private static KeyPair device;

    private ValidationApi validationApi;
    /**
     * JUnit builds a new test instance for each test, so shown starts empty in every one.
     */
    private final Screen screen = new Screen();

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // Registration has to happen here, before the @Before login that uses these credentials.
        bank.registerUser("nino", "SECRET-123", "Nino", "Beridze");
        device = ecKeyPair();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    @Before
    public void logIn() {
        TestApp.logIn("nino", "SECRET-123");
        // Taken again after each login; every use case below is built on it.
        validationApi = TestApp.validationApi();
    }

    @Test
    public void aSignatureOfTheOperationIdApprovesItsBiometricValidationOnly() throws Exception {
        // awaitValidation returns the validation id; the Authy one gets no public key, the
        // biometric one gets the device's.
        String authy = bank.awaitValidation("nino", "op-1", "Authy", "None", null);
        String biometric = bank.awaitValidation("nino", "op-1", "Biometric", "Biometric", device.getPublic());

        List<ValidationSignatureInfoResponse> methods =
                data(new ValidationSignatureInfoUseCase(validationApi).getSignatureInfo("op-1"));
        // Both validations of op-1 come back in the order they were seeded, each with its own
        // validation id.
        assertEquals(2, methods.size());
        assertEquals("Authy", methods.get(0).getApproveType());
        assertEquals(authy, methods.get(0).getValidationId());
        assertEquals("Biometric", methods.get(1).getEasyLoginMethod());
        assertEquals(biometric, methods.get(1).getValidationId());
        assertEquals("op-1", methods.get(1).getId());
        // Not yet approved, since nothing has been signed at this point.
        assertFalse(methods.get(1).getSuccess());

        // The request names the easy-login method, the operation and the Base64 signature of the
        // operation id itself.
        assertTrue(done(new ApproveValidationSignatureUseCase(validationApi).approveSignature(
                new ApproveValidationSignatureRequest("Biometric", "op-1", sign(device.getPrivate(), "op-1")))));

        ValidationStatusUseCase status = new ValidationStatusUseCase(validationApi);
        ValidationStatusResponse approved = data(status.getOperationStatus("op-1", biometric));
        // No observer has displayed anything so far, so the info, approval and status calls all
        // succeeded.
        assertEquals("[]", screen.shown.toString());
        assertEquals("approved", approved.getStatus());
        assertTrue(approved.getSucceed());
        assertEquals("op-1", approved.getPaymentId());
        assertEquals(biometric, approved.getValidationId());

        // The screens poll while "pending"; each answer is held back five seconds.
        long start = System.currentTimeMillis();
        // getStatus takes only the validation id, unlike getOperationStatus, and the Authy
        // validation was never approved.
        ValidationStatusResponse pending = data(status.getStatus(authy));
        assertTrue(System.currentTimeMillis() - start >= 5000);
        assertEquals("pending", pending.getStatus());
        assertFalse(pending.getSucceed());
    }

    @Test
    public void aSignatureByAnotherKeyIsRefusedWithTheServersMessageAndTheValidationStaysPending() throws Exception {
        String biometric = bank.awaitValidation("nino", "op-2", "Biometric", "Biometric", device.getPublic());

        assertFalse(done(new ApproveValidationSignatureUseCase(validationApi).approveSignature(
                new ApproveValidationSignatureRequest("Biometric", "op-2", sign(ecKeyPair().getPrivate(), "op-2")))));
        assertEquals("[The signature does not match the operation]", screen.shown.toString());

        // The refused approval leaves the biometric validation unchanged.
        assertEquals("pending", data(new ValidationStatusUseCase(validationApi).getStatus(biometric)).getStatus());
    }

    @Test
    public void unknownOperationsAndValidationsShowTheServersError() throws Exception {
        String biometric = bank.awaitValidation("nino", "op-3", "Biometric", "Biometric", device.getPublic());

        // Results are ignored here; each call returns only after its error was shown, so shown
        // fills in call order.
        data(new ValidationSignatureInfoUseCase(validationApi).getSignatureInfo("op-9"));
        done(new ApproveValidationSignatureUseCase(validationApi).approveSignature(
                new ApproveValidationSignatureRequest("Biometric", "op-9", sign(device.getPrivate(), "op-9"))));
        ValidationStatusUseCase status = new ValidationStatusUseCase(validationApi);
        data(status.getStatus("no-such-validation"));
        // The validation exists, but not under this operation.
        data(status.getOperationStatus("op-9", biometric));

        // Four calls give four messages in that order; the approval reports the unknown operation
        // even though its signature matches the device key.
        assertEquals("[Operation op-9 not found, Operation op-9 not found, Validation no-such-validation not found, "
                + "Validation " + biometric + " not found]", screen.shown.toString());
    }

    // ---- helpers ----

    /** Subscribes as a confirm screen does and returns the data, or null once the screen showed an error. */
    private <T> T data(Single<T> single) {
        // A list, because the anonymous observer can only change state it reaches through an
        // effectively final reference.
        List<T> result = new ArrayList<>();
        // The baseline lets the wait count only messages this call displays.
        int shownBefore = screen.shown.size();
        single.subscribeWith(new SecureBaseObserver<T>(screen, false) {
            @Override
            public void onData(T data) {
                result.add(data);
            }
        });
        // Waits until data arrived or the observer showed something new.
        TestApp.await(() -> !result.isEmpty() || screen.shown.size() > shownBefore);
        // Null means the call failed, and its message is now the last entry of shown.
        return result.isEmpty() ? null : result.get(0);
    }

    /** Subscribes as a confirm screen does; true if it completed, false once the screen showed an error. */
    private boolean done(Completable completable) {
        // One-element array so the anonymous observer can set the flag.
        boolean[] success = new boolean[1];
        int shownBefore = screen.shown.size();
        completable.subscribeWith(new ResponseObserver(screen, false) {
            @Override
            public void onSuccessResponse() {
                success[0] = true;
            }
        });
        // Same stop condition as data(): completion or a newly displayed message.
        TestApp.await(() -> success[0] || screen.shown.size() > shownBefore);
        return success[0];
    }

    private static KeyPair ecKeyPair() throws Exception {
        // Each call yields a new key pair on the named curve secp256r1 (P-256), which matches the
        // SHA256withECDSA signer in sign().
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        return generator.generateKeyPair();
    }

    /** What the confirm screens send: the operation id signed with SHA256withECDSA, Base64.DEFAULT. */
    private static String sign(PrivateKey key, String operationId) throws Exception {
        Signature signature = Signature.getInstance("SHA256withECDSA");
        signature.initSign(key);
        // The signed bytes come from AppHelpersKt.signOperation, and the text keeps the line
        // wrapping Base64.DEFAULT adds.
        return Base64.encodeToString(AppHelpersKt.signOperation(signature, operationId), Base64.DEFAULT);
    }

    /** The confirm screen's view, as far as the observers use it: what it showed. */
    private static class Screen implements BaseView {
        /**
         * Everything displayed, in order; resource-id messages are recorded as "message " plus the
         * id, so titles are not recorded.
         */
        final List<String> shown = new ArrayList<>();

        @Override public void showMessage(String message) { shown.add(message); }
        @Override public void showDefaultError() { shown.add("default error"); }
        @Override public void showSecurityDialog() { shown.add("security dialog"); }
        @Override public void showNetworkError() { shown.add("network error"); }
        @Override public void showMessage(int messageId, Integer titleId) { shown.add("message " + messageId); }
        @Override public void showMessageDefaults(int messageId) { shown.add("message " + messageId); }
        @Override public void showHtmlMessage(String message) { shown.add(message); }
        @Override public void showDialogAndClose(String text) { shown.add(text); }
        /**
         * Shortcut, loading and keyboard calls record nothing, so shown holds only text the user
         * would read.
         */
        @Override public void showTransferShortcut(String iban) { }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void hideKeyboard() { }
    }
}
