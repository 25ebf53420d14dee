/*
 * Drives the sign-up and password-reset flows end to end under Robolectric against a local bank
 * server, from the login screen through each registration step to a real login with the new
 * credentials. Each test seeds the shared server with the people it needs, then chains static
 * helpers in flow order. openFromLogin reaches the host activity, and findPerson, identifyWithCard
 * and choosePassword fill the fragments that step waits for. confirmWithTextedCode reads the code
 * the server recorded and ends on the success screen. Each following screen is built by hand from
 * the intent the previous activity started, so the helpers must be called in the order the app
 * shows its screens.
 */
package ge.lb.mobilebank.presentation.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static org.robolectric.Shadows.shadowOf;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static ge.lb.mobilebank.app.TestApp.text;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.lordeto.identomat.IdentomatActivity;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.authorization.PasswordLoginTest;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.custom.FocusableEditText;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;
import ge.lb.mobilebank.presentation.main.faq.FAQActivity;
import ge.lb.mobilebank.presentation.registration.confirm_registration.ConfirmRegistrationActivity;
import ge.lb.mobilebank.presentation.registration.credentials.UserRegistrationFragment;
import ge.lb.mobilebank.presentation.registration.disclaimer.ActivityRegistrationDisclaimer;
import ge.lb.mobilebank.presentation.registration.identification.IdentificationFragment;
import ge.lb.mobilebank.presentation.registration.method_chooser.MethodChooserFragment;
import ge.lb.mobilebank.presentation.registration.provider.second.SecondRegistrationStateMapper;
import ge.lb.mobilebank.presentation.registration.reviewfactories.SecretWordSetupFragment;
import ge.lb.mobilebank.presentation.registration.succeed_registration.SucceedRegistrationActivity;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Sign-up and password reset from the login screen a new user gets: find the person by ID number and phone,
 * identify (card or secret word), choose the credentials, agree to the terms (sign-up) or skip setting a new secret
 * word (reset), confirm with the texted code; the bank's new or changed customer then logs in at the login form.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {

    /**
     * One server is shared by every test in the class; a test that stops it puts a new one here,
     * so the field is not final and stopServer closes whichever instance is current.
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

    /** The login screen, its link tapped: the registration host it opens. */
    private static RegistrationActivity openFromLogin(int link) {
        // The first launch on a fresh install opens the tutorial, as
        // SplashRoutingTest.firstRunOpensTheTutorial shows; only the second launch routes to the
        // login screen, and its intent is the one kept.
        SplashRoutingTest.launch(SplashActivity.class);
        Intent opened = SplashRoutingTest.launch(SplashActivity.class);
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class, opened).setup().get();
        // The link may not exist right after setup, so the loop waits until the view is found
        // before tapping it.
        await(() -> login.findViewById(link) != null);
        TestApp.tap(login.findViewById(link));
        // The tap only records the started intent; the host is built from that intent, so whatever
        // the login screen put in it, such as the reset form, reaches the host.
        return Robolectric.buildActivity(RegistrationActivity.class, next(login)).setup().get();
    }

    /** The next screen of the app (a permission request is none). */
    private static Intent next(Activity from) {
        Intent next = TestApp.nextScreen(from);
        // An intent without a component is skipped by asking again, so a permission prompt started
        // before the screen is passed over; each call consumes one started intent.
        return next.getComponent() != null ? next : next(from);
    }

    private static void step(RegistrationActivity host, Class<? extends Fragment> type) {
        // Polls until the host's content container holds a fragment of the given type, so later
        // findViewById calls reach that step's views and not the previous step's.
        await(() -> type.isInstance(host.getSupportFragmentManager().findFragmentById(R.id.flContent)));
    }

    private static void type(Activity screen, int id, String text) {
        // These ids name FocusableEditText wrappers, so the text is set through the custom view
        // rather than a plain EditText.
        screen.<FocusableEditText>findViewById(id).setText(text);
    }

    /** The person step: ID number and phone (the Georgian code is preselected once the bank's codes arrive). */
    private static void findPerson(RegistrationActivity host, String personalNumber, String phone) {
        // The spinner gets an adapter only once the phone codes have loaded, so typing waits for
        // that.
        await(() -> host.<Spinner>findViewById(R.id.phoneCodeSpinner).getAdapter() != null);
        type(host, R.id.personIdInput, personalNumber);
        // The phone is typed without its country code, which the preselected code supplies; for
        // example, 555 12 34 56 stands for the seeded +995555123456.
        type(host, R.id.phoneNumberInput, phone);
        TestApp.tap(host.findViewById(R.id.submitButton));
    }

    /** The method chooser's card option, then the card's first six and last four digits and its expiry. */
    private static void identifyWithCard(RegistrationActivity host) {
        step(host, MethodChooserFragment.class);
        TestApp.tap(host.findViewById(R.id.tvCard));
        step(host, IdentificationFragment.class);
        // These values match the card the first test seeds: its first six digits, its last four
        // digits and its expiry written without the slash.
        type(host, R.id.etCardPrefix, "411111");
        type(host, R.id.etCardSuffix, "1234");
        type(host, R.id.etCardExpDate, "0829");
        TestApp.tap(host.findViewById(R.id.btnNext));
    }

    private static void choosePassword(RegistrationActivity host, String password) {
        // Waits for the credentials fragment first, because the identification before it finishes
        // asynchronously.
        step(host, UserRegistrationFragment.class);
        type(host, R.id.passwordInput, password);
        // Only the two password fields are filled; the username and the continue tap are left to
        // the caller, because sign-up chooses a username and reset shows the stored one.
        type(host, R.id.confirmPasswordInput, password);
    }

    private static void typeCode(ConfirmRegistrationActivity confirm, String code) {
        // There is one id per digit box, so the code needs at least four characters; substring(i,
        // i + 1) puts character i into box i, so 4821 fills the boxes with 4, 8, 2 and 1.
        int[] digits = {R.id.etDigit1, R.id.etDigit2, R.id.etDigit3, R.id.etDigit4};
        for (int i = 0; i < 4; i++) {
            confirm.<EditText>findViewById(digits[i]).setText(code.substring(i, i + 1));
        }
        TestApp.tap(confirm.findViewById(R.id._confirmButton));
    }

    /** The code screen: the code the bank texted to the phone typed (a wrong one first, if asked); the done screen. */
    private static SucceedRegistrationActivity confirmWithTextedCode(Activity from, String phone, boolean wrongFirst) {
        ConfirmRegistrationActivity confirm = Robolectric.buildActivity(ConfirmRegistrationActivity.class,
                next(from)).setup().get();
        // The server records the code it texts for each phone; once a code is present, the confirm
        // screen has asked for one.
        await(() -> bank.registration().textedCode(phone) != null);
        String code = bank.registration().textedCode(phone);
        if (wrongFirst) {
            // Any code other than the real one will do: 0000 is used, or 1111 when the texted code
            // is itself 0000, so the first attempt always fails.
            typeCode(confirm, code.equals("0000") ? "1111" : "0000");
            // The correct code is typed only after the error shows, so the two confirm requests do
            // not overlap.
            await(() -> "The code is wrong".equals(shownMessage()));
        }
        typeCode(confirm, code);
        // The success screen is built from whatever the confirm screen starts after the correct
        // code.
        return Robolectric.buildActivity(SucceedRegistrationActivity.class, next(confirm)).setup().get();
    }

    /** The username and password typed into the login form as chosen: the app opens with its easy-login offer. */
    private static void logInAtTheForm(String username, String password) {
        // WorkManager is started before the login so that any work the login schedules can run
        // within the test.
        TestApp.startWorkManager();
        Intent opened = SplashRoutingTest.nextScreen(PasswordLoginTest.loginWith(username, password));
        // Reaching the easy-login offer, and not the login form again, shows that the server
        // accepted the credentials chosen in the flow.
        assertEquals(AuthorizationEasyMethodsActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aPersonTheBankKnowsSignsUpWithTheCardAndThenLogsIn() {
        // Seeds an existing user whose username the new person then tries to take in lower case.
        bank.registerUser("GIORGI", "Taken-123", "Giorgi", "Lomidze");
        // The card number and expiry match what identifyWithCard types; the reset test passes the
        // existing username as the last argument, and here it is null.
        bank.registration().addPerson("01001011234", "+995555123456", "Nino", "Beridze", "4111110000001234", "08/29",
                null);
        RegistrationActivity host = openFromLogin(R.id.registerWithoutDataText);
        findPerson(host, "01001011234", "555 12 34 56");
        identifyWithCard(host);
        choosePassword(host, "Secret-123");
        FocusableEditText username = host.findViewById(R.id.usernameInput);
        username.<EditText>findViewById(R.id.etField).setText("giorgi"); // typed in capitals: someone else's
        TestApp.tap(username.findViewById(R.id.checkButton));
        // The username check runs on the server, so the test waits for its message before trying
        // another name.
        await(() -> "This username is taken".equals(shownMessage()));
        username.<EditText>findViewById(R.id.etField).setText("ninob");
        TestApp.tap(username.findViewById(R.id.checkButton));
        // The test waits for continue to become enabled, taking that as the sign that the free
        // name was accepted.
        await(() -> host.findViewById(R.id.continueButton).isEnabled());
        TestApp.tap(host.findViewById(R.id.continueButton));
        // Identified by card: no secret word step; the terms, with the bank's text for this person.
        ActivityRegistrationDisclaimer terms = Robolectric.buildActivity(ActivityRegistrationDisclaimer.class,
                next(host)).setup().get();
        assertTrue(terms.findViewById(R.id.registrationTerms).isShown());
        // The terms' PDF, downloaded from the menu: what the worker writes into Downloads is what the bank sent.
        TestApp.startWorkManager();
        java.io.ByteArrayOutputStream written = new java.io.ByteArrayOutputStream();
        // Robolectric's content resolver hands out this in-memory stream when that Downloads URI
        // is opened for writing, so the worker's output can be read back without real storage.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                android.net.Uri.parse(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), written);
        TestApp.tapMenu(terms, R.id.menu_download);
        // The download runs in the background, so the test waits until anything has been written
        // before comparing the bytes.
        await(() -> written.size() > 0);
        assertEquals("%PDF-1.4\n% Internet banking terms for Nino Beridze\n%%EOF\n", written.toString());
        // In the card flow only the registration-terms box is ticked; the identity-check flow
        // below ticks three.
        terms.<CheckBox>findViewById(R.id.registrationTerms).setChecked(true);
        assertTrue(terms.findViewById(R.id.btnNext).isEnabled());
        TestApp.tap(terms.findViewById(R.id.btnNext));

        SucceedRegistrationActivity done = confirmWithTextedCode(terms, "+995555123456", false);
        assertEquals(done.getString(R.string.finish_success), text(done, R.id.textSuccess));
        // The bank stores the chosen name in capitals, yet the login below uses the lower-case
        // form, and the test expects that login to succeed.
        assertEquals("NINOB", bank.registration().username("01001011234"));
        logInAtTheForm("ninob", "Secret-123");
    }

    @Test
    public void aPersonWithoutAVerifiedPhoneSignsUpByTheIdentityCheckAndSetsASecretWord() {
        bank.registration().addPerson("01001017777", "+995577000222", "Ana", "Gelashvili", null, null, null);
        bank.registration().setPhoneVerified("01001017777", false);
        RegistrationActivity host = openFromLogin(R.id.registerWithoutDataText);
        // The phone is typed as one run of digits this time, without spaces.
        findPerson(host, "01001017777", "577000222");

        // Without a verified phone the method chooser starts the identity check at once: the SDK's screen.
        Intent check = next(host);
        assertEquals(IdentomatActivity.class.getName(), check.getComponent().getClassName());
        // The SDK screen is set up only to be closed: once it is finished and destroyed, the test
        // expects the host to move on to the credentials step.
        ActivityController<IdentomatActivity> sdk = Robolectric.buildActivity(IdentomatActivity.class, check).setup();
        sdk.get().finish();
        sdk.destroy();

        choosePassword(host, "Secret-789");
        FocusableEditText username = host.findViewById(R.id.usernameInput);
        username.<EditText>findViewById(R.id.etField).setText("anag");
        TestApp.tap(username.findViewById(R.id.checkButton));
        await(() -> host.findViewById(R.id.continueButton).isEnabled());
        TestApp.tap(host.findViewById(R.id.continueButton));
        // After the identity check, unlike the card path, the flow asks for a new secret word
        // before the terms.
        step(host, SecretWordSetupFragment.class);
        type(host, R.id.etSecretWord, "ginger");
        type(host, R.id.etConfirmSecretWord, "ginger");
        TestApp.tap(host.findViewById(R.id.btnNext));

        ActivityRegistrationDisclaimer terms = Robolectric.buildActivity(ActivityRegistrationDisclaimer.class,
                next(host)).setup().get();
        // This path shows two more checkboxes than the card path; each box is asserted visible and
        // then ticked before next is tapped.
        for (int box : new int[] {R.id.registrationTerms, R.id.numberVerificationTerms, R.id.secretWordTerms}) {
            assertTrue(terms.findViewById(box).isShown());
            terms.<CheckBox>findViewById(box).setChecked(true);
        }
        TestApp.tap(terms.findViewById(R.id.btnNext));

        confirmWithTextedCode(terms, "+995577000222", false);
        // The server now holds the secret word that was set during sign-up.
        assertEquals("ginger", bank.registration().secretWord("01001017777"));
        logInAtTheForm("anag", "Secret-789");
    }

    @Test
    public void aPersonTheBankDoesNotKnowIsToldSoAndStaysOnTheFirstStep() {
        RegistrationActivity host = openFromLogin(R.id.registerWithoutDataText);
        findPerson(host, "99999999999", "555000000");
        // No person is seeded for this ID number and phone, so the server rejects the lookup.
        await(() -> "The bank has no customer with this ID number and phone".equals(shownMessage()));
        // The host stays on the person fragment instead of moving on to the method chooser.
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.flContent)
                instanceof ge.lb.mobilebank.presentation.registration.find_person.PersonInfoRegistrationFragment);
    }

    @Test
    public void phoneCodesThatCannotBeLoadedAreToldSo() throws Exception {
        // Runs once with the server up so that the tutorial is behind; the launch inside
        // openFromLogin then reaches the login screen.
        SplashRoutingTest.launch(SplashActivity.class);
        // With the server stopped, the phone-code request the person step makes cannot succeed.
        bank.stop();
        try {
            RegistrationActivity host = openFromLogin(R.id.registerWithoutDataText);
            await(() -> host.getString(R.string.default_network_error).equals(shownMessage()));
        } finally {
            // A fresh server goes into the shared field even when the await fails, so later tests
            // and stopServer still have one.
            bank = TestApp.serve(new BankServer());
        }
    }

    @Test
    public void theRegistrationMenusFaqShowsTheBanksQuestionCategories() {
        // Seeds one FAQ category; the await below looks for its display name in the list.
        bank.addFaq("cards", "Cards", "How do I block a card?", "From the card's menu.");
        RegistrationActivity host = openFromLogin(R.id.registerWithoutDataText);
        TestApp.tapMenu(host, R.id.menu_faq);
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class, next(host)).setup().get();
        await(() -> TestApp.texts(faq.findViewById(R.id.rvFaqCategories), R.id.tvFaqCategoryName).contains("Cards"));
        assertTrue(faq.findViewById(R.id.rvFaqCategories).isShown());
        assertNotNull(faq.getSupportActionBar());
    }

    @Test
    public void aCustomerResetsThePasswordWithTheSecretWordAndLogsInWithTheNewOne() {
        bank.registerUser("LEVAN", "Old-pass-1", "Levan", "Kapanadze");
        bank.registration().addPerson("01001019999", "+995599000111", "Levan", "Kapanadze", "4111115555551234", "08/29",
                "LEVAN");
        bank.registration().setSecretWord("01001019999", "mountain");
        // The other login link opens the same host in its reset form, which the title shows.
        RegistrationActivity host = openFromLogin(R.id.registrationText);
        assertEquals(host.getString(R.string.forgot), host.getTitle().toString());

        findPerson(host, "01001019999", "599000111");
        step(host, MethodChooserFragment.class);
        assertEquals(host.getString(R.string.choose_password_reset_method), text(host, R.id.tvTitle));
        TestApp.tap(host.findViewById(R.id.tvSecretWord));
        // The secret-word identification step, shown in the host's container like the other steps.
        step(host, SecondRegistrationStateMapper.class);
        type(host, R.id.etSecretWord, "mountain");
        TestApp.tap(host.findViewById(R.id.btnNext));
        choosePassword(host, "New-pass-2");
        // In a reset the username comes from the seeded person and is shown, not chosen.
        assertEquals("LEVAN", host.<FocusableEditText>findViewById(R.id.usernameInput).getText());
        TestApp.tap(host.findViewById(R.id.continueButton));
        step(host, SecretWordSetupFragment.class);
        // Later skips setting a new secret word, so the flow goes straight to the code screen.
        TestApp.tap(host.findViewById(R.id.btnLater));

        // Here the wrong code is tried first, so the error message and a second attempt on the
        // same screen are both exercised.
        SucceedRegistrationActivity done = confirmWithTextedCode(host, "+995599000111", true);
        // A reset ends with the password-change text, not the sign-up text.
        assertEquals(done.getString(R.string.change_password_success_text), text(done, R.id.textSuccess));
        // Logging in with the new password, after the old one was seeded, shows that the change
        // reached the server.
        logInAtTheForm("levan", "New-pass-2");
    }
}
