package ge.lb.mobilebank.presentation.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.ManageOffersActivity;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement.CreditInfoAgreementActivity;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement.CreditInfoRegisterAgreementActivity;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details.CreditInfoRegisterDetailsActivity;
import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info.CreditInfoRegisterInfoActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The consents screen as the profile opens it (ManageOffersActivity.startForResult): the switches show what the
 * bank holds; advertising pushes turned on and off, the credit-info check's consent withdrawn after the warning and
 * given with the texted code (CreditInfoAgreementActivity), leaving the pension scheme, and the credit bureau
 * registration (information, details, agreement with the texted code).
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentsJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    private static void confirmWarning() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void pushesGoOnAndOffAndTheCreditInfoConsentIsWithdrawn() {
        bank.registerUser("NINO", "Secret-123", "Nino", "Beridze");
        bank.settings().setCreditInfoCheck("NINO", "2026-12-01", "2027-12-01");
        bank.setAdvertisementPushes("NINO", true); // so the wait below sees the screen's answer (false looks like none yet)
        TestApp.logIn("NINO", "Secret-123");
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        ManageOffersActivity.Companion.startForResult(profile, true);
        Intent open = TestApp.nextScreen(profile);
        ManageOffersActivity screen = Robolectric.buildActivity(ManageOffersActivity.class, open).setup().get();
        CompoundButton pushes = screen.findViewById(R.id.advPushSwitch);
        CompoundButton creditInfo = screen.findViewById(R.id.creditInfoSwitch);
        await(() -> creditInfo.isChecked() && pushes.isChecked());

        TestApp.tap(pushes);
        confirmWarning();
        await(() -> !pushes.isChecked());
        assertFalse(open().<CompoundButton>findViewById(R.id.advPushSwitch).isChecked()); // as the bank now says
        TestApp.tap(pushes);
        await(pushes::isChecked);
        assertTrue(open().<CompoundButton>findViewById(R.id.advPushSwitch).isChecked());

        TestApp.tap(creditInfo);
        assertTrue(creditInfo.isChecked()); // not before the customer confirms
        confirmWarning();
        await(() -> !creditInfo.isChecked());
        assertFalse(bank.settings().creditInfoConsent("NINO"));
    }

    @Test
    public void aMemberLeavesThePensionSchemeOnTheNextVisit() {
        bank.registerUser("GIO", "Secret-456", "Gio", "Lomidze");
        bank.settings().setPensionMember("GIO", true);
        TestApp.logIn("GIO", "Secret-456");
        open(); // the first visit learns the membership
        ManageOffersActivity screen = open();
        CompoundButton pensions = screen.findViewById(R.id.pensionsSwitch);
        assertTrue(pensions.isChecked());
        TestApp.tap(pensions);
        confirmWarning();
        await(() -> !bank.settings().pensionMember("GIO"));
        assertFalse(pensions.isChecked());
    }

    @Test
    public void theCreditInfoConsentIsGivenWithTheTextedCode() {
        bank.registerUser("DATO", "Secret-321", "Dato", "Beridze");
        TestApp.logIn("DATO", "Secret-321");
        ManageOffersActivity screen = open();
        TestApp.tap(screen.findViewById(R.id.creditInfoSwitch));
        CreditInfoAgreementActivity agreement = Robolectric.buildActivity(CreditInfoAgreementActivity.class,
                TestApp.nextScreen(screen)).setup().get();
        agreement.<CompoundButton>findViewById(R.id.cbTerms).setChecked(true);
        await(() -> bank.textedCode("DATO") != null && agreement.findViewById(R.id.tilOTPCode).isShown());
        java.io.ByteArrayOutputStream written = downloads(); // the agreement's PDF, from the menu
        TestApp.tapMenu(agreement, R.id.menu_download);
        await(() -> written.size() > 0);
        // (The worker runs in the application WorkManager first started in this run, whose session may be an
        // earlier test's customer: the text is checked, not the name.)
        assertTrue(written.toString().matches("%PDF-1.4\n% I, .*, agree that the bank checks my credit history with "
                + "Creditinfo to make me offers.\n%%EOF\n"));
        agreement.<android.widget.EditText>findViewById(R.id.otpCode).setText(bank.textedCode("DATO"));
        await(() -> agreement.findViewById(R.id.btnConfirm).isEnabled());
        TestApp.tap(agreement.findViewById(R.id.btnConfirm));
        await(() -> bank.settings().creditInfoConsent("DATO"));
    }

    @Test
    public void theCustomerRegistersWithTheCreditBureauWithTheTextedCode() {
        bank.registerUser("ANA", "Secret-789", "Ana", "Gelashvili");
        TestApp.logIn("ANA", "Secret-789");
        ManageOffersActivity screen = open();
        TestApp.tap(screen.findViewById(R.id.creditInfoCard));
        CreditInfoRegisterInfoActivity info = Robolectric.buildActivity(CreditInfoRegisterInfoActivity.class,
                TestApp.nextScreen(screen)).setup().get();
        TestApp.tap(info.findViewById(R.id.continueBtn));
        CreditInfoRegisterDetailsActivity details = Robolectric.buildActivity(CreditInfoRegisterDetailsActivity.class,
                TestApp.nextScreen(info)).setup().get();
        assertEquals("Ana Gelashvili", TestApp.text(details, R.id.name));
        TestApp.tap(details.findViewById(R.id.nextBtn));

        CreditInfoRegisterAgreementActivity agreement = Robolectric.buildActivity(
                CreditInfoRegisterAgreementActivity.class, TestApp.nextScreen(details)).setup().get();
        agreement.<CompoundButton>findViewById(R.id.cbTerms).setChecked(true);
        await(() -> bank.textedCode("ANA") != null && agreement.findViewById(R.id.etOTPlayout).isShown() // the code field
                && agreement.findViewById(R.id.ralriVelMain).isShown()); // shown once the bank's approval methods are in
        // The agreement's PDF, downloaded from the menu: what the worker writes into Downloads is what the bank sent.
        java.io.ByteArrayOutputStream written = downloads();
        TestApp.tapMenu(agreement, R.id.menu_download);
        await(() -> written.size() > 0);
        assertTrue(written.toString().matches("%PDF-1.4\n% I, .*, agree that the bank registers me with the credit "
                + "bureau Creditinfo.\n%%EOF\n")); // the name: see the credit-info consent's download
        agreement.<android.widget.EditText>findViewById(R.id.etOTP).setText(bank.textedCode("ANA"));
        await(() -> agreement.findViewById(R.id.btnConfirm).isEnabled());
        TestApp.tap(agreement.findViewById(R.id.btnConfirm));
        await(() -> bank.settings().creditBureauRegistered("ANA"));
    }

    /** What the app writes into the first file it saves in Downloads (the shadow resolver numbers them from 1). */
    private static java.io.ByteArrayOutputStream downloads() {
        TestApp.startWorkManager();
        java.io.ByteArrayOutputStream written = new java.io.ByteArrayOutputStream();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                android.net.Uri.parse(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), written);
        return written;
    }

    private static ManageOffersActivity open() {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        ManageOffersActivity.Companion.startForResult(profile, false);
        ManageOffersActivity screen = Robolectric.buildActivity(ManageOffersActivity.class,
                TestApp.nextScreen(profile)).setup().get();
        for (int i = 0; i < 30; i++) { // its four questions to the bank answered
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return screen;
    }
}
