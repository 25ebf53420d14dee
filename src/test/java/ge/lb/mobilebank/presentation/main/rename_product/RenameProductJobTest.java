package ge.lb.mobilebank.presentation.main.rename_product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.injection.MyProductsJobTest;
import ge.lb.mobilebank.stubserver.BankServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Renaming a product: a product card's "Rename" menu item; the new name reaches the bank. An empty name can't be saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class RenameProductJobTest {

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
    public void theNewNameReachesTheBank() throws Exception {
        bank.registerUser("sopo", "SECRET-1", "Sopo", "Chikovani");
        int id = bank.addAccount("sopo", "GE10LB0000000000000001", "GEL", "DEBIT", "Salary", 60);
        MainActivity main = MyProductsJobTest.openMyProducts("sopo", "SECRET-1");
        RenameProductActivity rename = Robolectric.buildActivity(RenameProductActivity.class,
                MyProductsJobTest.tapCardMenu(main, R.id.rename)).setup().get();
        assertEquals("Salary", TestApp.text(rename, R.id.etCardName));

        // No name: nothing to save.
        rename.<EditText>findViewById(R.id.etRenameCard).setText("R");
        rename.<EditText>findViewById(R.id.etRenameCard).setText("");
        assertFalse(rename.findViewById(R.id.bRenameConfirm).isEnabled());
        rename.<EditText>findViewById(R.id.etRenameCard).setText("Rent money");
        while (bank.server().takeRequest(50, TimeUnit.MILLISECONDS) != null) {
        }
        rename.findViewById(R.id.bRenameConfirm).performClick();
        TestApp.await(rename::isFinishing);

        RecordedRequest sent = bank.server().takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/api/account/V2/account/property/friendlyname", sent.getRequestUrl().encodedPath());
        Map<?, ?> body = new Gson().fromJson(sent.getBody().readUtf8(), Map.class);
        assertEquals("GE10LB0000000000000001", body.get("iban"));
        assertEquals(id, ((Number) body.get("accountId")).intValue());
        assertEquals("Rent money", body.get("friendlyName"));
    }
}
