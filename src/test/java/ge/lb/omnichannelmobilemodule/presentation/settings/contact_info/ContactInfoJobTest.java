/*
 * Drives the contact-info screen end to end under Robolectric against a stub bank server that is
 * started once and shared by every test. Each test registers its own user and seeds that user's
 * phone, address and e-mail on the server. It then logs in and walks from the drawer to the
 * screen. Child screens are built from the intent their parent started, and because each activity
 * is built separately, every child's result is handed back to its parent by hand, innermost first.
 * Codes are read from the server once it has sent them and typed into the four digit fields. Each
 * flow ends by checking what the server stored.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.Arrays;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.android.material.navigation.NavigationView;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.profile.SettingsFragment;
import ge.lb.mobilebank.stubserver.BankServer;
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_otp.EmailVerificationOtpActivity;
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_terms.EmailVerificationTermsActivity;
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.otp.ContactInfoOtpActivity;
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.verification_terms.PhoneNumberVerificationTermsActivity;

/**
 * Contact info, opened from the drawer's profile (SettingsFragment's "Contact info", filled from the login token): a new
 * address saved with the texted code, a new phone verified by the identity check, a new e-mail verified with the
 * mailed code and then the texted one, and an e-mail address the screen rejects.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactInfoJobTest {

    /**
     * Shared by all tests, so each test uses a different username (NINO, GIO, LEVAN, DATO, ANA) to
     * keep the seeded records apart.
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

    private static ContactInfoActivity open(String username) {
        // Defaults to an already verified phone, which the address test relies on when it expects
        // the verification notice to be hidden.
        return open(username, true);
    }

    /**
     * A customer the bank holds a phone, address and e-mail for logs in; the drawer's profile, then "Contact info":
     * the screen opens filled with what the login token carries.
     */
    private static ContactInfoActivity open(String username, boolean phoneVerified) {
        bank.registerUser(username, "Secret-123", "Nino", "Beridze");
        // The last argument sets whether the server reports the seeded phone as verified; LEVAN is
        // seeded unverified so that the verify flow is offered.
        bank.settings().setContactInfo(username, "+995555123456", "Old street 1", "nino@old.example", phoneVerified);
        ContactInfoActivity screen = show(username);
        // endsWith accepts the number with or without its +995 prefix, so +995555123456 passes
        // either way.
        assertTrue(screen.<EditText>findViewById(R.id.etPhoneNumber).getText().toString().endsWith("555123456"));
        return screen;
    }

    /** Logs in; the drawer's profile, then "Contact info": the screen opens with the address and e-mail. */
    private static ContactInfoActivity show(String username) {
        MainActivity main = TestApp.openAppAs(username, "Secret-123");
        // Selects the settings entry through the menu's action rather than a tap on the drawer.
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        // The contact-info row only exists once SettingsFragment sits in the content frame, so the
        // tap waits for it.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof SettingsFragment);
        TestApp.tap(main.findViewById(R.id.tvContactInfo));
        // Building from the intent that main started passes its extras on to the screen.
        ContactInfoActivity screen = Robolectric.buildActivity(ContactInfoActivity.class,
                TestApp.nextScreen(main, ContactInfoActivity.class)).setup().get();
        // The fields fill after setup, so the test waits on the address before it compares the
        // e-mail.
        await(() -> "Old street 1".equals(screen.<EditText>findViewById(R.id.etAddress).getText().toString()));
        assertEquals("nino@old.example", screen.<EditText>findViewById(R.id.etEmail).getText().toString());
        return screen;
    }

    /**
     * The next screen of this kind `from` starts, built (the main screen behind may start a contact-info check of its
     * own meanwhile).
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = TestApp.nextScreen(from, type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void typeCode(Activity screen, String code) {
        int[] digits = {R.id.etDigit1, R.id.etDigit2, R.id.etDigit3, R.id.etDigit4};
        shadowOf(screen).setCurrentFocus(screen.findViewById(R.id.etDigit1)); // Robolectric keeps no focus itself
        for (int i = 0; i < 4; i++) {
            // One character per field, so the code needs at least four characters or substring
            // throws; for example, "4821" puts 4, 8, 2 and 1 into the four fields.
            screen.<EditText>findViewById(digits[i]).setText(code.substring(i, i + 1));
        }
    }

    /** Once the child finishes, its result goes back to the screen that started it. */
    private static void returnResult(Activity child, Activity parent) {
        // The result code and intent are read only after the child has finished, so they are
        // already set.
        await(child::isFinishing);
        // The child's starting intent is passed as the request, so the parent can match the result
        // to the screen it started.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    private static String awaitCode(Supplier<String> code) {
        // Polls until the server has sent a code; before then the supplier gives null.
        await(() -> code.get() != null);
        return code.get();
    }

    @Test
    public void aNewAddressIsSavedWithTheTextedCode() {
        ContactInfoActivity screen = open("NINO");
        assertFalse(screen.findViewById(R.id.tvPhoneVerificationNeeded).isShown()); // the phone is verified
        screen.<EditText>findViewById(R.id.etAddress).setText("Rustaveli avenue 12");
        TestApp.tap(screen.findViewById(R.id.btnSave));

        ContactInfoOtpActivity code = next(screen, ContactInfoOtpActivity.class);
        typeCode(code, awaitCode(() -> bank.textedCode("NINO")));
        returnResult(code, screen);
        // The list is address, e-mail and e-mail status; only the address changed, so the seeded
        // e-mail keeps its unverified status.
        assertEquals(Arrays.asList("Rustaveli avenue 12", "nino@old.example", "unverified"),
                bank.settings().contactInfo("NINO"));
    }

    @Test
    public void aNewEmailIsVerifiedWithTheMailedCodeAndThenTheTextedOne() {
        TestApp.startWorkManager();
        ContactInfoActivity screen = open("GIO");
        screen.<EditText>findViewById(R.id.etEmail).setText("Gio@New.com");
        TestApp.tap(screen.findViewById(R.id.btnVerifyEmail));

        EmailVerificationTermsActivity terms = next(screen, EmailVerificationTermsActivity.class);
        java.io.ByteArrayOutputStream written = new java.io.ByteArrayOutputStream(); // the terms' PDF, from the menu
        // The stream is registered for item 1 under Downloads, so the PDF the menu saves is
        // written into `written`, where the test can read it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                android.net.Uri.parse(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), written);
        TestApp.tapMenu(terms, R.id.download_pdf);
        await(() -> written.size() > 0);
        // The name in the terms is the one registered for GIO in open, Nino Beridze.
        assertEquals("%PDF-1.4\n% I, Nino Beridze, agree that the bank writes to me by e-mail.\n%%EOF\n",
                written.toString());
        terms.<CheckBox>findViewById(R.id.cbTerms).setChecked(true);
        TestApp.tap(terms.findViewById(R.id.btnConfirm));
        EmailVerificationOtpActivity mailed = next(terms, EmailVerificationOtpActivity.class);
        typeCode(mailed, awaitCode(() -> bank.settings().mailedCode("GIO")));
        // Once the mailed code is accepted, the flow moves on to a texted code, sent to the phone.
        ContactInfoOtpActivity texted = next(mailed, ContactInfoOtpActivity.class);
        typeCode(texted, awaitCode(() -> bank.textedCode("GIO")));

        // Results go back innermost first, so that each parent receives its child's result before
        // it passes its own result up the chain.
        returnResult(texted, mailed);
        returnResult(mailed, terms);
        returnResult(terms, screen);
        assertEquals(Arrays.asList("Old street 1", "gio@new.com", "verified"), bank.settings().contactInfo("GIO"));
    }

    @Test
    public void aNewPhoneIsVerifiedByTheIdentityCheck() {
        ContactInfoActivity screen = open("LEVAN", false);
        screen.<EditText>findViewById(R.id.etPhoneNumber).setText("599111222");
        TestApp.tap(screen.findViewById(R.id.btnVerify));

        PhoneNumberVerificationTermsActivity terms = next(screen, PhoneNumberVerificationTermsActivity.class);
        terms.<CheckBox>findViewById(R.id.cbTerms).setChecked(true);
        TestApp.tap(terms.findViewById(R.id.btnConfirm));
        ContactInfoOtpActivity check = next(terms, ContactInfoOtpActivity.class);
        // The identity check is started with the session button, and no code is typed.
        TestApp.tap(check.findViewById(R.id.btnStartSession));

        returnResult(check, terms);
        returnResult(terms, screen);
        // The verified mark appears only after the results reach the contact screen, so the test
        // waits for it.
        await(() -> screen.findViewById(R.id.ivVerified).getVisibility() == View.VISIBLE);
        // The typed "599111222" is stored with the country prefix as "+995599111222".
        assertEquals("+995599111222 (verified)", bank.settings().phone("LEVAN"));
    }

    @Test
    public void aPhoneFromACountryOutsideTheCodeListStillShowsTheContactInfo() {
        bank.registerUser("DATO", "Secret-123", "Nino", "Beridze");
        bank.settings().setContactInfo("DATO", "+447700900123", "Old street 1", "nino@old.example", true);
        // show is used directly because open's check on the 555123456 suffix would fail for this
        // number.
        ContactInfoActivity screen = show("DATO");
        assertEquals("+447700900123", screen.<EditText>findViewById(R.id.etPhoneNumber).getText().toString());
    }

    @Test
    public void anEmailWithoutItsDomainIsRejectedOnTheScreen() {
        ContactInfoActivity screen = open("ANA");
        screen.<EditText>findViewById(R.id.etEmail).setText("ana@");
        // No tap is needed, because the error shows and the button turns off as soon as the text
        // changes.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvEmailErrorText).getVisibility());
        assertFalse(screen.findViewById(R.id.btnVerifyEmail).isEnabled());
    }
}
