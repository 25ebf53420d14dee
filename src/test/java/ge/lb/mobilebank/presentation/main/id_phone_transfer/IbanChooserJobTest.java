/*
 * Tests how the receiver check screen takes a receiver's IBAN from a picture. checkReceiver logs a
 * fresh user in and opens the check. chooseOption taps the scan button, picks an entry from the
 * dialog's list and returns the Intent that was started. chooseImage writes a small PNG and
 * registers the text TextRecognition should return for its Uri. It then builds the chooser and
 * answers the chooser's ACTION_GET_CONTENT request with that Uri. One test follows a recognised
 * IBAN through paste to the lookup form. The other opens the camera scanner, then checks that text
 * without a Georgian IBAN leaves the chooser with nothing to paste.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.view.PreviewView;
import org.robolectric.RuntimeEnvironment;

import com.google.mlkit.vision.text.TextRecognition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.ActivityCheckUserByPersonalInfo;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_chooser.IbanChooserActivity;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner.IbanScannerActivity;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateDetailsActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The receiver's IBAN taken from a picture: on the receiver check (ActivityCheckUserByPersonalInfo) the scan
 * button offers to scan it with the camera (IbanScannerActivity, up to the camera's stand-in, which gives no
 * picture) or to choose an image (IbanChooserActivity): the IBAN read off the chosen image is shown, pasted into
 * the number field and the receiver looked up at the bank. ML Kit's recogniser is a stand-in that reads the text a
 * test sets for an image.
 */
@RunWith(RobolectricTestRunner.class)
public class IbanChooserJobTest {

    /**
     * Static and shared by both tests. Each test therefore registers users under its own names.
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

    /** From the drawer to the hub and "On other account": the receiver check. */
    private static ActivityCheckUserByPersonalInfo checkReceiver(String username, String password) {
        // This fresh user with one account is enough to log in and reach the check. The receiver's
        // account is seeded separately by the test.
        bank.registerUser(username, password, "Nino", "Beridze");
        bank.addAccount(username, "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 100);
        MainActivity main = TestApp.openAppAs(username, password);
        return TestApp.openReceiverCheck(main);
    }

    /** The scan button's options: 0 scans with the camera, 1 chooses an image. */
    private static Intent chooseOption(ActivityCheckUserByPersonalInfo check, int option, Class<?> screen) {
        TestApp.tap(check.findViewById(R.id.scanButton));
        // Takes the latest dialog, so this must run straight after the tap on the scan button.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The position and the id are both the option index, and no row view is needed for the
        // click.
        options.performItemClick(null, option, option);
        // Returns the Intent the check started for the given screen class, to be built by the
        // caller.
        return nextScreen(check, screen);
    }

    /** The chooser opened from the check, answered by the picker with a photo on which this text is printed. */
    private static IbanChooserActivity chooseImage(Intent opened, String printed) throws IOException {
        // The bitmap is blank, 40 by 20 pixels. What counts is the Uri that the recognised text is
        // registered under.
        File photo = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Uri image = Uri.fromFile(photo);
        // Registers the text before the picker's result is delivered below, so it is in place when
        // the chooser reads the image.
        TextRecognition.setText(image, printed);
        IbanChooserActivity chooser = Robolectric.buildActivity(IbanChooserActivity.class, opened).setup().get();
        // The chooser asks for an image as soon as it is set up. The request it started is taken
        // here, and its action is checked.
        Intent picker = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answers the request as a picker would: RESULT_OK, with the image's Uri as the data.
        shadowOf(chooser).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(image));
        return chooser;
    }

    @Test
    public void theIbanInAChosenImageIsPastedAndItsHolderLookedUp() throws Exception {
        // The receiver's account is the IBAN printed in the image, so the lookup after paste finds
        // a holder.
        bank.registerUser("levan", "SECRET-9", "Levan", "Kapanadze");
        bank.addAccount("levan", "GE33LB0000000000000009", "GEL", "DEBIT", "Main", 10);

        ActivityCheckUserByPersonalInfo check = checkReceiver("nino", "SECRET-1");
        Intent opened = chooseOption(check, 1, IbanChooserActivity.class);
        // The IBAN is printed in groups of four on its own line, among other lines. The chooser
        // must pick it out and drop the spaces.
        IbanChooserActivity chooser = chooseImage(opened, "Levan Kapanadze\nIBAN: GE33 LB00 0000 0000 0000 09\nLB Bank");

        await(() -> "GE33LB0000000000000009".equals(text(chooser, R.id.tvIban)));
        // The account number is the IBAN without its first six characters: GE33LB0000000000000009
        // becomes 0000000000000009.
        assertEquals("0000000000000009", text(chooser, R.id.tvAccNumber));
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.foundedIban).getVisibility());
        TestApp.tap(chooser.findViewById(R.id.btnPaste));
        // Paste sets a result and finishes the chooser.
        assertTrue(chooser.isFinishing());
        // The chooser and the check were built separately, so the check receives the chooser's
        // result code and Intent by hand, under the Intent the check had started.
        shadowOf(check).receiveResult(opened, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("GE33LB0000000000000009", text(check, R.id.numberInput));

        // Continue with the pasted IBAN looks up its holder. The form it opens shows the holder's
        // name once the bank answers.
        TestApp.tap(check.findViewById(R.id.continueButton));
        AccountTemplateDetailsActivity form = Robolectric.buildActivity(AccountTemplateDetailsActivity.class,
                nextScreen(check, AccountTemplateDetailsActivity.class)).setup().get();
        await(() -> "Levan Kapanadze".equals(text(form, R.id.etReceiverName)));
    }

    @Test
    public void theScannerShowsTheCameraAndAnImageWithoutAGeorgianIbanLeavesNothingToPaste() throws Exception {
        ActivityCheckUserByPersonalInfo check = checkReceiver("giorgi", "SECRET-2");
        // Camera permission is granted before the scanner is built, so it sets up its preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IbanScannerActivity scanner = Robolectric.buildActivity(IbanScannerActivity.class,
                chooseOption(check, 0, IbanScannerActivity.class)).setup().get();
        // A controller on the preview shows the camera was bound.
        assertNotNull(scanner.<PreviewView>findViewById(R.id.cameraPreview).getController());
        // Nothing has been read yet, so paste starts disabled.
        assertFalse(scanner.findViewById(R.id.btnPaste).isEnabled());
        // The scanner is closed before the check's scan button is used again.
        scanner.finish();

        IbanChooserActivity chooser = chooseImage(chooseOption(check, 1, IbanChooserActivity.class),
                "Giorgi Lomidze\nDE89 3704 0044 0532 0130 00");
        // There is nothing positive to wait for, so the main looper is idled to let the
        // recognition result be handled before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The only IBAN in the text is not Georgian, so none is shown, the found panel is hidden
        // and paste stays disabled.
        assertEquals("", text(chooser, R.id.tvIban));
        assertEquals(View.GONE, chooser.findViewById(R.id.foundedIban).getVisibility());
        assertFalse(chooser.findViewById(R.id.btnPaste).isEnabled());
    }
}
