package ge.lb.mobilebank.presentation.main.transaction_details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.injection.MyProductsJobTest;
import ge.lb.mobilebank.stubserver.BankServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Transaction details: tapping a transaction under an account in My Products opens its details, and the
 * receipt button downloads the receipt PDF into Downloads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class TransactionDetailsJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The nearest view at or above the one showing this text that reacts to a tap. */
    static View tappable(View root, int id, String text) {
        View found = null;
        for (View v : root.getTouchables()) {
            if (v.findViewById(id) instanceof TextView && ((TextView) v.findViewById(id)).getText().toString().equals(text)) {
                found = v;
            }
        }
        return found;
    }

    @Test
    public void aTappedTransactionShowsItsDetailsAndItsReceiptDownloads() throws Exception {
        TestApp.startWorkManager();
        bank.registerUser("mari", "SECRET-1", "Mari", "Japaridze");
        int salary = bank.addAccount("mari", "GE77LB0000000000000001", "GEL", "DEBIT", "Salary", 80);
        String id = bank.addTransaction("mari", salary, -14.2, "GEL", "Book shop", 1714521600L);
        MainActivity main = MyProductsJobTest.openMyProducts("mari", "SECRET-1");
        TestApp.await(() -> tappable(main.findViewById(R.id.productTabsPager), R.id.transactionDescriptionText, "Book shop") != null);

        tappable(main.findViewById(R.id.productTabsPager), R.id.transactionDescriptionText, "Book shop").performClick();
        Intent next = TestApp.nextScreen(main);
        TransactionDetailsActivity details = Robolectric.buildActivity(TransactionDetailsActivity.class, next).setup().get();
        TestApp.await(() -> details.findViewById(R.id.details_layout).getVisibility() == View.VISIBLE);

        assertEquals(details.getString(R.string.expenses), TestApp.text(details, R.id.income_expenses_tv));
        assertEquals("D-" + id.substring(0, 8).toUpperCase(), TestApp.text(details, R.id.document_number_tv));
        assertEquals("GE77LB0000000000000001", TestApp.text(details, R.id.tvSenderAccountNumber));

        // The receipt: what the worker writes into Downloads is what the server sent. (Without a media provider
        // the shadow resolver numbers inserted files from 1.)
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), written);
        while (bank.server().takeRequest(50, TimeUnit.MILLISECONDS) != null) {
        }
        details.findViewById(R.id.float_button_iv).performClick();
        TestApp.await(() -> written.size() > 0);

        RecordedRequest asked = bank.server().takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/api/transaction/V2/transactions/export/pdf", asked.getRequestUrl().encodedPath());
        assertEquals(id, asked.getRequestUrl().queryParameter("id"));
        String pdf = written.toString(StandardCharsets.UTF_8.name());
        assertEquals("%PDF-1.4\n% Receipt " + id + ": Book shop -14.2 GEL on GE77LB0000000000000001\n%%EOF\n", pdf);
    }
}
