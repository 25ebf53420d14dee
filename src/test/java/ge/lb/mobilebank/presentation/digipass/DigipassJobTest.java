/*
 * Robolectric job tests that drive the Digipass screens end to end against a stub bank server,
 * which also stands in for Authy, and then check what the server and the phone's stores hold
 * afterwards. The server and an in-memory AndroidKeyStore provider are set up once for the class,
 * and every FirebaseApp is deleted after each test. Each test registers and logs in a username
 * that no other test here uses. It then seeds the phone's Digipass state with setUpDevice, or
 * builds that state through the set-up screens, and opens Digipass through
 * openDigipassFromMainMenu. Screens are built from the intents that the previous screen recorded,
 * and the main looper is idled after each step so that posted work has run before the assertions.
 */
package ge.lb.mobilebank.presentation.digipass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.account.usecase.RefreshAccountsUseCase;
import app.repository.RalriVelService;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.App;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.app.services.MessagingService;
import ge.lb.mobilebank.presentation.digipass.adduser.AddUserFragment;
import ge.lb.mobilebank.presentation.digipass.fingerprint.DigipassFingerprintFragment;
import ge.lb.mobilebank.presentation.digipass.module.ContactFragment;
import ge.lb.mobilebank.presentation.digipass.pin.PinCodeFragment;
import ge.lb.mobilebank.presentation.digipass.pin.RalriVelArguments;
import ge.lb.mobilebank.presentation.digipass.settings.DigipassSettingsActivity;
import ge.lb.mobilebank.presentation.digipass.request.details.RalriVelRequestDetailsActivity;
import ge.lb.mobilebank.presentation.digipass.requests.RalriVelRequestsFragment;
import ge.lb.mobilebank.presentation.digipass.tokens.TokensFragment;
import ge.lb.mobilebank.presentation.helper.PinKeyStore;
import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.topup.TopupActivity;
import ge.lb.mobilebank.presentation.main.topup.confirm.TopupConfirmActivity;
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity;
import ge.lb.mobilebank.presentation.main.faq.questions.FAQQuestionsActivity;
import ge.lb.mobilebank.stubserver.BankServer;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Digipass, opened from the main menu's Digipass item. Set-up: the customer types the number the bank texted on
 * ordering Digipass (add user), sets the Digipass PIN (twice), the device registers with Authy under the token the
 * bank handed out and opens on its approval requests. A device set up before approvals opens, after its PIN, on the
 * tokens screen's TOTP code. Approval pushes (in the background and with Digipass open), a device deleted at
 * Authy, the FAQ, the contact page, the session, fingerprint unlock, settings, and an operation signed in Digipass.
 */
@RunWith(RobolectricTestRunner.class)
public class DigipassJobTest {

    /**
     * Shared by every test in the class. Its state therefore builds up across tests, which is why
     * each test works only with the user it registers itself.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // Must run before any test opens a screen, so that KeyStore.getInstance("AndroidKeyStore")
        // in app code resolves to this provider. Security.addProvider appends the provider at the
        // end of the list and does nothing if a provider with this name is already installed.
        Security.addProvider(new AndroidKeyStore());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Removes the provider by the name it was registered under, so later test classes in the
        // same JVM do not resolve "AndroidKeyStore" to it.
        Security.removeProvider("AndroidKeyStore");
        bank.stop();
    }

    @After
    public void stopFirebase() {
        // FirebaseApp.initializeApp fails if a default app already exists, so deleting every app
        // here lets the next test's startFirebase create it again.
        for (FirebaseApp app : FirebaseApp.getApps(RuntimeEnvironment.getApplication())) {
            app.delete();
        }
    }

    /** Robolectric has no AndroidKeyStore; the Digipass checks look their keys up in one (in memory here). */
    private static final class AndroidKeyStore extends Provider {
        AndroidKeyStore() {
            super("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore for tests");
            // The Service subclass builds the Spi directly in newInstance. Without this, the JCA
            // would have to find the non-public nested class and call its constructor by
            // reflection.
            putService(new Service(this, "KeyStore", "AndroidKeyStore", Spi.class.getName(), null, null) {
                @Override
                public Object newInstance(Object parameter) {
                    // Each call returns a fresh Spi, so each KeyStore.getInstance gets its own
                    // empty store, and no entry carries over from one instance to the next.
                    return new Spi();
                }
            });
        }
    }

    /** An empty PKCS12 store in memory each time it is opened (nothing in these jobs stores a key). */
    private static final class Spi extends KeyStoreSpi {
        /**
         * Every engine call is delegated to this store. The KeyStore wrapper only checks the
         * initialized flag that engineLoad sets.
         */
        private final KeyStore store;

        Spi() {
            try {
                // The default provider's PKCS12 store holds the entries, so this class has no
                // bookkeeping of its own.
                store = KeyStore.getInstance("PKCS12");
                // Loading with a null stream initializes an empty store. Without it, every
                // delegated call would throw KeyStoreException because the store was not
                // initialized.
                store.load(null, null);
            } catch (Exception e) {
                // Wrapped unchecked because a failure here can only mean the platform lacks
                // PKCS12.
                throw new IllegalStateException(e);
            }
        }

        @Override public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
            // NoSuchAlgorithmException and UnrecoverableKeyException pass through as declared.
            // KeyStoreException, which the engine method cannot declare, is rethrown unchecked.
            try { return store.getKey(alias, password); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }
        /**
         * These engine methods declare no KeyStoreException while KeyStore's public methods do, so
         * each one goes through call.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return call(() -> store.getCertificateChain(alias)); }
        @Override public Certificate engineGetCertificate(String alias) { return call(() -> store.getCertificate(alias)); }
        @Override public Date engineGetCreationDate(String alias) { return call(() -> store.getCreationDate(alias)); }
        /**
         * The setters and the delete may throw KeyStoreException in their signatures, so they pass
         * it through unchanged.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException { store.setKeyEntry(alias, key, password, chain); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException { store.setKeyEntry(alias, key, chain); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException { store.setCertificateEntry(alias, cert); }
        @Override public void engineDeleteEntry(String alias) throws KeyStoreException { store.deleteEntry(alias); }
        @Override public Enumeration<String> engineAliases() { return call(store::aliases); }
        @Override public boolean engineContainsAlias(String alias) { return call(() -> store.containsAlias(alias)); }
        @Override public int engineSize() { return call(store::size); }
        @Override public boolean engineIsKeyEntry(String alias) { return call(() -> store.isKeyEntry(alias)); }
        @Override public boolean engineIsCertificateEntry(String alias) { return call(() -> store.isCertificateEntry(alias)); }
        @Override public String engineGetCertificateAlias(Certificate cert) { return call(() -> store.getCertificateAlias(cert)); }
        /**
         * Nothing is persisted, so storing writes nothing to the stream.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        /**
         * App code normally calls load(null) on the AndroidKeyStore before use. Ignoring it here
         * keeps the delegate that the constructor already loaded, with its entries.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }

        /**
         * A Supplier cannot throw a checked exception, hence this one-method interface for the
         * delegated calls.
         */
        private interface StoreCall<T> { T run() throws KeyStoreException; }

        private static <T> T call(StoreCall<T> call) {
            // Turns a KeyStoreException into an unchecked IllegalStateException, so a store
            // failure ends the test instead of being swallowed.
            try { return call.run(); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }
    }

    /**
     * What the Google-services plugin and the manifest merger give a real build (this one has neither): the default
     * FirebaseApp, with the component registrars that FirebaseMessaging needs, for the PIN step's push-token request.
     */
    private static void startFirebase() {
        Context context = RuntimeEnvironment.getApplication();
        // Firebase's component discovery reads the meta-data of this service entry. Each key is
        // "com.google.firebase.components:" plus a registrar class, and each value names the
        // ComponentRegistrar interface.
        ServiceInfo discovery = new ServiceInfo();
        discovery.name = "com.google.firebase.components.ComponentDiscoveryService";
        discovery.packageName = context.getPackageName();
        discovery.metaData = new Bundle();
        // These three registrars supply messaging, installations and data transport, which the PIN
        // step's push-token request pulls in.
        for (String registrar : new String[] {"com.google.firebase.messaging.FirebaseMessagingRegistrar",
                "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                "com.google.firebase.datatransport.TransportRegistrar"}) {
            discovery.metaData.putString("com.google.firebase.components:" + registrar,
                    "com.google.firebase.components.ComponentRegistrar");
        }
        // Registers the service with Robolectric's package manager so the discovery lookup at
        // initializeApp finds the meta-data above.
        shadowOf(context.getPackageManager()).addOrUpdateService(discovery);
        // Calling initializeApp without an app name creates the default app, which
        // FirebaseMessaging.getInstance() looks up. A second call while that app exists throws,
        // hence the cleanup in stopFirebase.
        FirebaseApp.initializeApp(context, new FirebaseOptions.Builder().setApplicationId("1:1:android:1")
                .setProjectId("digipass-test").setApiKey("AIzaTestKeyForTheDigipassJobTest000000").setGcmSenderId("1").build());
    }

    /** A logged-in customer picks Digipass in the main menu; returns the Digipass screen it opens. */
    private static RalriVelActivity openDigipassFromMainMenu() {
        // RxJava rethrows errors that no subscriber can receive to the thread's uncaught handler.
        // Printing them instead keeps such an error from ending the test run.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        TestApp.startWorkManager();
        // The launcher only asks the application to start MainActivity. Robolectric records that
        // intent instead of opening a screen.
        MainActivity.Launcher.start(RuntimeEnvironment.getApplication(), null, null, true, false, null, null, false);
        // Takes the recorded intent off the application's queue, so a later lookup does not see it
        // again.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() drives the activity through create, start, postCreate, resume and visible before
        // the menu is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Fires the drawer's Digipass item as if it had been picked, without opening the drawer.
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_digipass, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The item's handler starts the next screen from MainActivity, so the intent is read from
        // that activity's shadow and not from the application's.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RalriVelActivity.class.getName(), next.getComponent().getClassName());
        RalriVelActivity digipass = Robolectric.buildActivity(RalriVelActivity.class, next).setup().get();
        // Runs the work that the Digipass screen posts while it is being set up, so its first
        // fragment is in place before the screen is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return digipass;
    }

    private static Fragment shown(RalriVelActivity digipass) {
        // The step Digipass is on is whichever fragment sits in flContent, so the tests assert
        // that step by its type.
        return digipass.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /**
     * Takes a plain Activity so it also serves PinPassDummyActivity. The caller must pass an
     * activity whose layout has the key0–key9 views.
     */
    private static void typePin(android.app.Activity digipass, String pin) {
        int[] keys = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7,
                R.id.key8, R.id.key9};
        // Each digit's offset from '0' indexes the key ids; for example '7' − '0' = 7 picks
        // R.id.key7. A character that is not a digit falls outside the array and throws.
        for (char digit : pin.toCharArray()) {
            TestApp.tap(digipass.findViewById(keys[digit - '0']));
        }
        // The looper is idled once after all the taps, so the screen reacts to the full PIN as it
        // would after the last key.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String label(RalriVelActivity digipass) {
        return digipass.<TextView>findViewById(R.id.pinLabel).getText().toString();
    }

    /** The texts of the rows the requests list shows. */
    private static List<String> rows(RalriVelActivity digipass) {
        RecyclerView list = digipass.findViewById(R.id.requestsList);
        List<String> texts = new ArrayList<>();
        // getChildCount counts only the rows that are laid out, so a row scrolled out of view is
        // not in the returned list.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(list.getChildAt(i).<TextView>findViewById(android.R.id.text1).getText().toString());
        }
        return texts;
    }

    @Test
    public void aCustomerAddsTheTextedNumberSetsThePinTwiceAndTheDeviceRegistersWithTheBanksToken() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        TestApp.logIn("nino", "SECRET-1");
        // Orders Digipass for this user with the phone number that the later assertion expects to
        // receive back.
        bank.orderDigipass("nino", "+995555123456");
        // Must come before the PIN step, which asks Firebase for a push token.
        startFirebase();
        RalriVelActivity digipass = openDigipassFromMainMenu();
        assertTrue(shown(digipass) instanceof AddUserFragment);

        // Adding the user: without the number the screen asks for it; the texted number buys the bank's
        // registration token and the phone, which the PIN screen takes.
        EditText number = digipass.findViewById(R.id.confirmationNumberInput);
        // With the number field still empty, the confirm tap leaves the screen on the add-user
        // step with an error on the field.
        TestApp.tap(digipass.findViewById(R.id.confirmButton));
        assertEquals(digipass.getString(R.string.digipass_confirmation_number_required), number.getError().toString());
        // The code the stub server recorded as texted to this user is what buys the registration
        // token.
        number.setText(bank.textedCode("nino"));
        TestApp.tap(digipass.findViewById(R.id.confirmButton));
        TestApp.await(() -> shown(digipass) instanceof PinCodeFragment);
        Bundle pinArguments = shown(digipass).requireArguments();
        // The PIN fragment receives the token and the phone in its arguments bundle, and
        // RalriVelArguments reads both back from it.
        String registrationToken = new RalriVelArguments().getRegistrationToken(pinArguments);
        assertEquals("+995555123456", new RalriVelArguments().getPhoneNumber(pinArguments));
        assertEquals(digipass.getString(R.string.set_pin), label(digipass));

        // A repeat that does not match starts over and registers nothing.
        typePin(digipass, "2468");
        // After the first four digits, the label switches from asking for the PIN to asking for
        // the repeat.
        assertEquals(digipass.getString(R.string.repeat_pin_code), label(digipass));
        // The repeat 2467 differs from 2468 in its last digit, so the screen starts over at
        // set_pin.
        typePin(digipass, "2467");
        assertEquals(digipass.getString(R.string.set_pin), label(digipass));
        // A null device id shows that the mismatched repeat sent no registration to Authy for this
        // token.
        assertNull(bank.authy().deviceIdFor(registrationToken));

        typePin(digipass, "2468");
        typePin(digipass, "2468");
        // Registration ends with a dialog that offers the approvals. The test waits until that
        // dialog shows before it reads the device id.
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.approvalSheetButton) != null);
        String deviceId = bank.authy().deviceIdFor(registrationToken);
        assertNotNull(deviceId);
        RalriVelService pass = TestApp.ralriVelService();
        // The stored status is the hash of the PIN joined with the saved pass phone, so the check
        // recomputes that hash from "2468".
        assertEquals(PinKeyStore.INSTANCE.hashPin("2468" + pass.getPassPhone()), pass.getPassStatus());
        assertEquals("+995555123456", pass.getPassNumber());

        // The registered device opens on its approval requests, which Authy lists for it.
        bank.authy().createApprovalRequest(deviceId, "Sign in to the internet bank", Collections.emptyMap());
        TestApp.tap(ShadowDialog.getLatestDialog().findViewById(R.id.approvalSheetButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(digipass) instanceof RalriVelRequestsFragment);
        TestApp.await(() -> rows(digipass).contains("Sign in to the internet bank"));
        assertFalse(digipass.findViewById(R.id.retryButton).isShown()); // Retry comes only with a failed load
    }

    @Test
    public void aDeviceWithoutApprovalsOpensOnItsTotpAfterTheRightPin() throws Exception {
        bank.registerUser("levan", "SECRET-2", "Levan", "Kapanadze");
        TestApp.logIn("levan", "SECRET-2");
        // A device set up before approval requests (no registered-user flag).
        String deviceId = setUpDevice("1357", false);

        RalriVelActivity digipass = openDigipassFromMainMenu();
        assertTrue(shown(digipass) instanceof PinCodeFragment);

        // A wrong PIN is refused; closing the message clears the fields.
        typePin(digipass, "1358");
        // The latest dialog is the wrong-PIN message, and its text is read from the platform
        // message view.
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertEquals(digipass.getString(R.string.wrong_pin_code_text),
                wrong.<TextView>findViewById(android.R.id.message).getText().toString());
        wrong.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(digipass) instanceof PinCodeFragment);
        // The first PIN field is empty again once the dismissal has been processed on the looper.
        assertEquals("", digipass.<TextView>findViewById(R.id.pinDigit1).getText().toString());

        typePin(digipass, "1357");
        assertTrue(shown(digipass) instanceof TokensFragment);
        // The code arrives asynchronously, so the test waits until the token text is no longer
        // empty.
        TestApp.await(() -> digipass.<TextView>findViewById(R.id.tokenText).getText().length() > 0);
        String code = digipass.<TextView>findViewById(R.id.tokenText).getText().toString();
        // The code is passed as the assertion message, so a failure shows the code that the stub
        // rejected.
        assertTrue(code, bank.authy().acceptsTotp(deviceId, code));
    }
    /**
     * A device whose Digipass was set up earlier: the PIN's hash and salt, the phone, the Authy device; with approvals, the
     * registered-user flag that the set-up leaves. Returns the Authy device id.
     */
    private static String setUpDevice(String pin, boolean approvals) {
        RalriVelService pass = TestApp.ralriVelService();
        // The hash covers the PIN joined with a salt. For "1357" it is hashPin("1357salt-7"),
        // unlike the set-up screen's PIN plus pass phone checked in the first test.
        pass.confirmPassCode(PinKeyStore.INSTANCE.hashPin(pin + "salt-7"));
        // The salt is stored as the pass id, which is where the PIN check must read it back from.
        pass.setPassId("salt-7");
        // This is the same phone number that the top-up test gives the bank for its user.
        pass.savePhoneNumber("+995555000111");
        String token = bank.authy().issueRegistrationToken();
        ((App) RuntimeEnvironment.getApplication()).getTwilioAuth().registerDevice(token, null);
        // True makes the right PIN open the approval requests list, false the tokens screen.
        TestApp.component().dataManager().setDigipassRegistered(approvals);
        // The stub server records which device registered with the token. The test reads the id
        // from there because it is not taken from the registerDevice call.
        return bank.authy().deviceIdFor(token);
    }

    /** The push Authy sends for an approval request, as Firebase hands it to the app's MessagingService. */
    private static void receiveApprovalPush(String uuid) {
        // setupService creates the service and runs its onCreate. onMessageReceived is then called
        // directly with the data keys an approval push carries: the type, the request's uuid and
        // the body.
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage.Builder("authy@fcm.googleapis.com")
                .addData("type", "onetouch_approval_request").addData("approval_request_uuid", uuid)
                .addData("twi_body", "A new request").build());
        // Runs whatever the service posted to the main thread, such as a notification or a list
        // refresh.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void anApprovalPushPostsANotificationThatOpensTheRequestAfterThePinAndApprovingReachesAuthy() throws Exception {
        bank.registerUser("mariam", "SECRET-3", "Mariam", "Abashidze");
        TestApp.logIn("mariam", "SECRET-3");
        String deviceId = setUpDevice("2580", true);
        String uuid = bank.authy().createApprovalRequest(deviceId, "Transfer 100 GEL",
                Collections.singletonMap("Amount", "100 GEL"));

        // The app is in the background: the request comes as a notification.
        receiveApprovalPush(uuid);
        // The shadow looks up the notification posted with id 1 and no tag. It returns null if no
        // such notification was posted.
        Notification posted = shadowOf(notifications()).getNotification(1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.digital_pass_push_text),
                posted.extras.getString(Notification.EXTRA_TEXT));

        // Its tap opens Digipass, which asks for the PIN and then hands over to the request.
        RalriVelActivity digipass = Robolectric.buildActivity(RalriVelActivity.class,
                shadowOf(posted.contentIntent).getSavedIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(digipass) instanceof PinCodeFragment);
        typePin(digipass, "2580");
        // After the right PIN, Digipass hands over to the details screen for the pushed request.
        Intent next = TestApp.nextScreen(digipass);
        assertEquals(RalriVelRequestDetailsActivity.class.getName(), next.getComponent().getClassName());
        RalriVelRequestDetailsActivity details = Robolectric.buildActivity(RalriVelRequestDetailsActivity.class, next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The request's single detail, Amount → "100 GEL", shows as one row with only its value in
        // text2.
        assertEquals(List.of("100 GEL"), TestApp.texts(details.findViewById(R.id.rvDetails), android.R.id.text2));

        TestApp.tap(details.findViewById(R.id.btnApprove));
        // The approval reaches Authy's state first, and the screen hides its Approve button only
        // after that.
        TestApp.await(() -> "approved".equals(bank.authy().approvalStatus(uuid)));
        TestApp.await(() -> details.findViewById(R.id.btnApprove).getVisibility() == View.GONE);
        assertTrue(TestApp.text(details, R.id.tvStatus).endsWith(details.getString(R.string.digipass_push_status_approved)));
    }

    @Test
    public void withDigipassOpenAPushRefreshesItsRequestsAndARequestIsDenied() throws Exception {
        bank.registerUser("irakli", "SECRET-4", "Irakli", "Chikovani");
        TestApp.logIn("irakli", "SECRET-4");
        String deviceId = setUpDevice("9753", true);
        RalriVelActivity digipass = openDigipassFromMainMenu();
        // With approvals true, the right PIN leads to the requests list, which the next line
        // checks.
        typePin(digipass, "9753");
        assertTrue(shown(digipass) instanceof RalriVelRequestsFragment);

        // A push for a request Authy does not know shows nothing.
        receiveApprovalPush("no-such-request");
        // An unknown uuid makes the app post nothing, so no notification with id 1 exists.
        assertNull(shadowOf(notifications()).getNotification(1));

        String uuid = bank.authy().createApprovalRequest(deviceId, "Sign in to the internet bank", Collections.emptyMap());
        receiveApprovalPush(uuid);
        // With Digipass open, the push refreshes the list on screen without posting any
        // notification for it.
        TestApp.await(() -> rows(digipass).contains("Sign in to the internet bank"));

        RecyclerView list = digipass.findViewById(R.id.requestsList);
        // The row is tapped by its position among the laid-out rows, taken from its text.
        TestApp.tap(list.getChildAt(rows(digipass).indexOf("Sign in to the internet bank")));
        RalriVelRequestDetailsActivity details = Robolectric.buildActivity(RalriVelRequestDetailsActivity.class,
                TestApp.nextScreen(digipass)).setup().get();
        TestApp.tap(details.findViewById(R.id.btnDeny));
        TestApp.await(() -> "denied".equals(bank.authy().approvalStatus(uuid)));
    }
    @Test
    public void aDeviceDeletedAtAuthyIsClearedFromThePhoneAndDigipassOffersTheSetUpAgain() throws Exception {
        bank.registerUser("sopo", "SECRET-5", "Sopo", "Jaiani");
        TestApp.logIn("sopo", "SECRET-5");
        String deviceId = setUpDevice("4826", false);
        // The device is deleted at Authy only. The phone still believes it is registered until the
        // codes screen asks Authy about it.
        bank.authy().deleteDevice(deviceId);

        RalriVelActivity digipass = openDigipassFromMainMenu();
        typePin(digipass, "4826");
        // The codes screen asks Authy, which no longer knows the device: the phone forgets it (PIN and phone
        // unlocked and locked away, Authy's data cleared) and Digipass goes back to adding a user.
        TestApp.await(() -> shown(digipass) instanceof AddUserFragment);
        assertFalse(((App) RuntimeEnvironment.getApplication()).getTwilioAuth().isDeviceRegistered());
        assertEquals("", TestApp.ralriVelService().getPassStatus());
        assertEquals("", TestApp.ralriVelService().getPassNumber());
    }

    @Test
    public void digipassOpensTheBanksDigipassFaqAndItsContactPageAndWithinItsSessionOpensWithoutThePin() throws Exception {
        bank.registerUser("nika", "SECRET-6", "Nika", "Gvaramia");
        TestApp.logIn("nika", "SECRET-6");
        // Only the first question belongs to the Digipass category. The exact-list check at 561
        // shows that the other category's question is left out.
        bank.addFaq("mobile_bank_android_digipass", null, 11, "What is Digipass?", "Your second factor");
        bank.addFaq("mobile_bank_android", "cards", 12, "How do I block a card?", "From the card's menu");
        setUpDevice("3690", false);
        RalriVelActivity digipass = openDigipassFromMainMenu();
        typePin(digipass, "3690");
        assertTrue(shown(digipass) instanceof TokensFragment);

        // The toolbar's FAQ: the bank's Digipass questions, kept on the phone.
        digipass.onOptionsItemSelected(new RoboMenuItem(R.id.menu_faq));
        FAQQuestionsActivity faq = Robolectric.buildActivity(FAQQuestionsActivity.class, TestApp.nextScreen(digipass))
                .setup().get();
        TestApp.await(() -> TestApp.texts(faq.findViewById(R.id.rvQuestions), R.id.tvQuestion)
                .equals(List.of("What is Digipass?")));

        // The drawer's contact page: a tap on the address writes to it.
        digipass.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_contact, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(digipass) instanceof ContactFragment);
        TestApp.tap(digipass.findViewById(R.id.emailText));
        Intent mail = shadowOf(digipass).getNextStartedActivity();
        // ACTION_SENDTO with a mailto: URI of the contact address.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + digipass.getString(R.string.digital_pass_contact_email), mail.getDataString());

        // Opened again within the session, Digipass skips the PIN.
        RalriVelActivity again = openDigipassFromMainMenu();
        assertTrue(shown(again) instanceof TokensFragment);
    }
    @Test
    public void aPhoneWithFingerprintsIsOfferedFingerprintUnlockOnceAndTurningItOnLeadsToThePin() throws Exception {
        bank.registerUser("eka", "SECRET-7", "Eka", "Beridze");
        TestApp.logIn("eka", "SECRET-7");
        setUpDevice("1470", false);
        // A fingerprint reader with a finger enrolled (Robolectric's shadows; no prompt can be answered here).
        Context context = RuntimeEnvironment.getApplication();
        // Fingerprint hardware counts as present only when both the system feature and the
        // shadow's hardware flag are set.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager reader = Shadow.extract(context.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        // One enrolled finger is what makes Digipass offer fingerprint unlock before the PIN.
        reader.setDefaultFingerprints(1);

        RalriVelActivity digipass = openDigipassFromMainMenu();
        assertTrue(shown(digipass) instanceof DigipassFingerprintFragment);

        // With the finger removed meanwhile, the fingerprint button sends to the phone's settings instead.
        reader.setDefaultFingerprints(0);
        TestApp.tap(digipass.findViewById(R.id.btnFingerprint));
        assertEquals(digipass.getString(R.string.no_fingerprint_enrollment), TestApp.shownMessage());

        digipass.<SwitchCompat>findViewById(R.id.switchFingerprint).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(digipass) instanceof PinCodeFragment);
        // Records that the offer was made, so it is not offered again.
        assertTrue(TestApp.component().dataManager().isBiometricSuggested());
        typePin(digipass, "1470");
        assertTrue(shown(digipass) instanceof TokensFragment);
    }
    @Test
    public void aTopUpIsSignedInDigipassWithThePinAfterAWrongOneAndPaidOnceAuthyHasTheApproval() throws Exception {
        bank.registerUser("tiko", "SECRET-9", "Tiko", "Meladze");
        // This phone matches the one setUpDevice saves, so the bank's user and the phone's
        // Digipass agree on it.
        bank.setPhone("tiko", "+995555000111");
        // Returns the account's id. The account opens with 100 available, which the final balance
        // check starts from.
        int main = bank.addAccount("tiko", "GE44LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.setAccountImages("tiko", main, "cards/visa-classic.png");
        bank.addMobileProvider(5, "Magti", 2, 1, 500);
        TestApp.logIn("tiko", "SECRET-9");
        // Marks this user's operations as signed with Digipass on the device that setUpDevice
        // registered.
        bank.signWithDigipass("tiko", setUpDevice("5791", true));

        // The top-up as the saved phones list opens it; the bank asks Authy to have it approved.
        List<List<AccountModel>> accounts = new ArrayList<>();
        // refreshAccounts hands each list it loads to the callback. The first account of the first
        // list pays for the top-up.
        new RefreshAccountsUseCase(TestApp.component().accountRepository()).refreshAccounts(accounts::add);
        TestApp.await(() -> !accounts.isEmpty());
        // A bare activity serves as the starter, so the launch intent that TopupActivity builds is
        // recorded on it.
        android.app.Activity templates = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        TopupActivity.Companion.start(templates, new MobileTemplateModel(9, "Mom", "555765432", 5, null, null, false,
                null, false), accounts.get(0).get(0));
        TopupActivity topup = Robolectric.buildActivity(TopupActivity.class, TestApp.nextScreen(templates)).setup().get();
        // Reads the requests the stub server has recorded, waiting up to 5 s for each, until one
        // hits a /provider/ path or none arrives in time.
        for (RecordedRequest r; (r = bank.server().takeRequest(5, TimeUnit.SECONDS)) != null
                && !r.getPath().contains("/provider/"); ) {
            // the operator the screen asks for when it opens
        }
        TestApp.await(() -> true);
        topup.<EditText>findViewById(R.id.etAmount).setText("10");
        TestApp.tap(topup.findViewById(R.id.btnPay));
        TopupConfirmActivity confirm = Robolectric.buildActivity(TopupConfirmActivity.class, TestApp.nextScreen(topup))
                .setup().get();
        // Once the screen knows the operation awaits Digipass, it waits for Authy's push.
        TestApp.await(() -> bank.digipassRequest("tiko") != null
                && confirm.findViewById(R.id.ralriVelMain).getVisibility() == View.VISIBLE);
        // Confirm stays disabled until Authy's push for the operation has arrived.
        assertFalse(confirm.findViewById(R.id.btnConfirm).isEnabled());
        String uuid = bank.digipassRequest("tiko");

        // Authy's push reaches the open confirm screen, which then lets the customer confirm with the PIN.
        receiveApprovalPush(uuid);
        TestApp.await(() -> confirm.findViewById(R.id.btnConfirm).isEnabled());
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));
        Intent asked = TestApp.nextScreen(confirm);
        PinPassDummyActivity pin = Robolectric.buildActivity(PinPassDummyActivity.class, asked).setup().get();
        assertEquals(pin.getString(R.string.enter_digipass_pin_text), TestApp.text(pin, R.id.pinLabel));
        // 5792 is one off from the 5791 that setUpDevice stored, so the PIN check fails.
        typePin(pin, "5792");
        assertEquals(pin.getString(R.string.wrong_pin_code_text), TestApp.shownMessage());
        // A wrong PIN keeps the screen open for another try and returns no result.
        assertFalse(pin.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        typePin(pin, "5791");
        assertEquals("success", shadowOf(pin).getResultIntent().getStringExtra("result"));
        // Robolectric does not deliver results between screens, so the PIN screen's result is
        // handed to the confirm screen as the reply to the intent it sent.
        shadowOf(confirm).receiveResult(asked, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());

        TestApp.await(() -> "approved".equals(bank.authy().approvalStatus(uuid)));
        Intent result = TestApp.nextScreen(confirm);
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        // Of the 100 the account held, 10.2 was taken for the 10 top-up, leaving 89.8; the
        // tolerance absorbs floating-point error.
        assertEquals(89.8, bank.availableBalance("tiko", main), 0.001);
    }
    @Test
    public void digipassSettingsShowTheBanksApprovalTypeAndRemoveDigipassFromThePhoneOnceConfirmed() throws Exception {
        bank.registerUser("gela", "SECRET-10", "Gela", "Khasaia");
        // The approval type that the bank reports is what the settings screen shows as codes only.
        bank.setDigipassType("TOKEN");
        TestApp.logIn("gela", "SECRET-10");
        setUpDevice("2468", false);
        RalriVelActivity digipass = openDigipassFromMainMenu();
        typePin(digipass, "2468");
        TestApp.await(() -> digipass.<TextView>findViewById(R.id.tokenText).getText().length() > 0); // the code shows

        // The codes screen's settings item.
        shown(digipass).onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
        DigipassSettingsActivity settings = Robolectric.buildActivity(DigipassSettingsActivity.class,
                TestApp.nextScreen(digipass)).setup().get();
        TestApp.await(() -> settings.getString(R.string.digipass_settings_codes_only)
                .equals(TestApp.text(settings, R.id.approvalTypeText)));

        // Removing asks first: declined, the phone keeps Digipass; confirmed, it is gone.
        App app = (App) RuntimeEnvironment.getApplication();
        TestApp.tap(settings.findViewById(R.id.removeButton));
        // The negative button declines, which leaves the registration and the screen as they were.
        TestApp.tap(alert(R.string.digipass_settings_remove_confirm).getButton(DialogInterface.BUTTON_NEGATIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.isFinishing());
        assertTrue(app.getTwilioAuth().isDeviceRegistered());
        TestApp.tap(settings.findViewById(R.id.removeButton));
        // The second removal opens a new alert with the same message. alert finds it among the
        // dialogs that are still showing.
        TestApp.tap(alert(R.string.digipass_settings_remove_confirm).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isFinishing());
        assertFalse(app.getTwilioAuth().isDeviceRegistered());
        // Once removed, the stored PIN status is cleared to an empty string, just as for a device
        // deleted at Authy.
        assertEquals("", TestApp.ralriVelService().getPassStatus());
    }

    /** The shown alert with this message. */
    private static AlertDialog alert(int message) {
        String text = RuntimeEnvironment.getApplication().getString(message);
        // The alert may appear only after the app's own work, so the helper waits until some
        // dialog shows the message.
        TestApp.await(() -> text.equals(TestApp.shownMessage()));
        // getShownDialogs still lists dismissed dialogs, such as the declined alert with the same
        // message. The isShowing check skips those.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView shown = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && shown != null && text.equals(shown.getText().toString())) {
                // The match must be an androidx AlertDialog, or the cast throws
                // ClassCastException.
                return (AlertDialog) dialog;
            }
        }
        // Reached when no dialog that is still showing carries the message.
        throw new AssertionError("no alert: " + text);
    }
}
