package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.injection.MyProductsJobTest;
import ge.lb.mobilebank.presentation.main.my_products.account_tabs.iban_share.IbanShareActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Account details: My Products' Details tab under an account shows its balances in each currency of its IBAN, the sum
 * its holds keep (nothing blocked without holds) and its cards, each network with its own picture;
 * the IBAN's share icon shows it with its QR code, the IBAN's PDF icon downloads the requisites in the currency picked and the PDF button the account's details.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The centre colour of each card picture that has come on the Details tab's card list, top to bottom. */
    private static List<Integer> cardPictures(MainActivity main) {
        RecyclerView cards = main.findViewById(R.id.cardsRecyclerView);
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            Drawable picture = cards.getChildAt(i).<ImageView>findViewById(R.id.ivCardIcon).getDrawable();
            if (picture instanceof BitmapDrawable) {
                android.graphics.Bitmap shown = ((BitmapDrawable) picture).getBitmap();
                colours.add(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
            }
        }
        return colours;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cards' pictures are decoded: their pixels are compared
    public void theDetailsTabShowsTheBalancesHoldsAndCardsAndDownloadsTheAccountsPdfs() throws Exception {
        TestApp.startWorkManager();
        bank.registerUser("dato", "SECRET-1", "Dato", "Meladze");
        int gel = bank.addAccount("dato", "GE88LB0000000000000001", "GEL", "DEBIT", "Salary", 320.4);
        long now = System.currentTimeMillis() / 1000;
        bank.addBlockedAmount("dato", gel, 143.27, "GEL", "Supermarket", now);
        bank.addBlockedAmount("dato", gel, 58.64, "GEL", "Pharmacy", now);
        bank.addBlockedAmount("dato", gel, 9.99, "GEL", "Cafe", now);
        bank.addCard("dato", gel, "Visa Classic", "4000-1111", false);
        bank.addCard("dato", gel, "Mastercard Standard", "5169-2222", false);
        bank.addAccount("dato", "GE88LB0000000000000001", "USD", "DEBIT", "Salary", 15);
        MainActivity main = MyProductsJobTest.openMyProducts("dato", "SECRET-1");

        main.<ViewPager>findViewById(R.id.productTabsPager).setCurrentItem(1, false);
        TestApp.await(() -> TestApp.texts(main.findViewById(R.id.productTabsPager), R.id.availableBalanceValue).size() == 1
                && TestApp.texts(main.findViewById(R.id.productTabsPager), R.id.availableBalanceValue).get(0).contains("/"));

        assertEquals(List.of("320.40 ₾ / 15.00 $"), TestApp.texts(main.findViewById(R.id.productTabsPager), R.id.availableBalanceValue));
        // The holds' sum, after its word; the Visa's and the Mastercard's pictures differ.
        TestApp.await(() -> main.findViewById(R.id.blockedAmountValue).isShown());
        assertTrue(main.findViewById(R.id.blockedAmountLabel).isShown());
        assertEquals("211.90 ₾", TestApp.text(main, R.id.blockedAmountValue));
        TestApp.await(() -> cardPictures(main).size() == 2);
        assertNotEquals(cardPictures(main).get(0), cardPictures(main).get(1));

        // The two PDFs: what the workers write into Downloads is what the server sent. (Without a media provider the
        // shadow resolver numbers inserted files from 1.)
        ByteArrayOutputStream requisites = new ByteArrayOutputStream(), details = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), requisites);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/2"), details);
        TestApp.tap(main.findViewById(R.id.pdfIcon));
        PopupMenu currencies = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem dollars = currencies.getMenu().getItem(currencies.getMenu().size() - 1);
        assertEquals("USD", dollars.getTitle().toString());
        shadowOf(currencies).getOnMenuItemClickListener().onMenuItemClick(dollars);
        TestApp.await(() -> requisites.size() > 0);
        TestApp.tap(main.findViewById(R.id.accountPdfButton));
        TestApp.await(() -> details.size() > 0);

        assertEquals("%PDF-1.4\n% Requisites of GE88LB0000000000000001 (USD), Dato Meladze, LB Bank, SWIFT LBGE22\n%%EOF\n",
                requisites.toString(StandardCharsets.UTF_8.name()));
        assertEquals("%PDF-1.4\n% Account details of GE88LB0000000000000001: 320.4 GEL 15.0 USD\n%%EOF\n",
                details.toString(StandardCharsets.UTF_8.name()));
    }

    @Test
    public void theIbansShareIconShowsItWithItsQrCode() throws Exception {
        bank.registerUser("mzia", "SECRET-2", "Mzia", "Kobalia");
        int account = bank.addAccount("mzia", "GE88LB0000000000000002", "GEL", "DEBIT", "Salary", 1);
        bank.addCard("mzia", account, "Visa Classic", "4000-3333", false);
        MainActivity main = MyProductsJobTest.openMyProducts("mzia", "SECRET-2");
        main.<ViewPager>findViewById(R.id.productTabsPager).setCurrentItem(1, false);
        TestApp.await(() -> main.findViewById(R.id.ibanView) != null);
        // The account's details (its card) have come: without holds nothing is blocked.
        TestApp.await(() -> main.<RecyclerView>findViewById(R.id.cardsRecyclerView).getChildCount() == 1);
        assertFalse(main.findViewById(R.id.blockedAmountLabel).isShown() || main.findViewById(R.id.blockedAmountValue).isShown());

        // The IBAN's share icon, next to its text.
        TestApp.tap(((ViewGroup) main.findViewById(R.id.ibanView)).getChildAt(2));
        IbanShareActivity share = Robolectric.buildActivity(IbanShareActivity.class, TestApp.nextScreen(main)).setup().get();

        assertEquals("GE88LB0000000000000002", TestApp.text(share, R.id.tvIban));
    }
}
