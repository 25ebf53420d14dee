package ge.lb.mobilebank.presentation.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ge.lb.mobilebank.BuildConfig;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.settings.gallery.GalleryActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The profile's avatar (SettingsFragment from the main screen's drawer): a picture chosen from the bank's gallery
 * is uploaded and becomes the customer's avatar, which the profile header then loads from the bank and shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the header's picture is drawn: its pixels are compared
public class AvatarJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    @Test
    public void aGalleryPictureIsUploadedAndBecomesTheAvatar() {
        bank.registerUser("NINO", "Secret-123", "Nino", "Beridze");
        MainActivity main = TestApp.openAppAs("NINO", "Secret-123");
        TestApp.openSettings(main);
        ImageView avatar = main.findViewById(R.id.ivAvatar);
        await(() -> avatar.getDrawable() != null); // no picture yet: the default one
        assertEquals(R.drawable.ic_default_user, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        TestApp.tap(avatar);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.item_list);
        shadowOf(choices).performItemClick(2); // the bank's gallery
        Intent open = TestApp.nextScreen(main);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        RecyclerView pictures = gallery.findViewById(R.id.rvGallery);
        await(() -> pictures.getChildCount() > 0);
        TestApp.tap(pictures.getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());

        await(() -> bank.settings().avatar("NINO") != null);
        byte[] uploaded = bank.settings().uploaded(bank.settings().avatar("NINO"));
        assertNotNull(uploaded);
        // The bank answered the picture's path on its server; the avatar's address is the bank's followed by it.
        assertTrue(bank.settings().avatar("NINO").startsWith(BuildConfig.BASE_URL + "storage/images/"));
        await(() -> bank.settings().avatar("NINO").equals(
                TestApp.component().userRepository().getSession().getUserCredentials().getIcon())); // the header's picture
        // The header loads the avatar from the bank: the uploaded picture's own pixels come back.
        ImageView header = main.findViewById(R.id.ivAvatar);
        await(() -> header.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) header.getDrawable()).getBitmap();
        Bitmap sent = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        assertEquals(sent.getPixel(sent.getWidth() / 2, sent.getHeight() / 2),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
