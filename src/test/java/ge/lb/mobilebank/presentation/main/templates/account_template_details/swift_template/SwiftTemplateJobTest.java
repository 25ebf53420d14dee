package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.cards.TemplatesPresenter;
import ge.lb.mobilebank.presentation.main.cards.TransfersFragment;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.ActivityCheckUserByPersonalInfo;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template.filter.SwiftFilterActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A SWIFT transfer saved as a template: the hub's "On other account" with foreign currency ticked and a foreign account
 * typed opens the SWIFT form (SwiftTransferActivity). Its first step takes the receiver, the country and the bank
 * (each picked in SwiftFilterActivity from the bank's directories; a typed SWIFT code must look like one), its second
 * step names the template, which the bank then holds.
 */
@RunWith(RobolectricTestRunner.class)
public class SwiftTemplateJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** Picks the first row the filter screen lists for this search, handing the choice back to the form. */
    private static void pick(SwiftTransferActivity form, int field, String search) {
        form.findViewById(field).performClick();
        Intent asked = nextScreen(form, SwiftFilterActivity.class);
        SwiftFilterActivity filter = Robolectric.buildActivity(SwiftFilterActivity.class, asked).setup().get();
        ListView rows = filter.findViewById(R.id.lvSwiftFilter);
        // The screen's own unfiltered search answers first, so it can't land after (and over) the typed one's.
        await(() -> rows.getAdapter() != null);
        filter.<EditText>findViewById(R.id.etSwiftFilterSearch).setText(search);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSwiftTransferIsSavedAsATemplateOnceTheBankCodeIsOneTheBankKnows() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 300);
        bank.addAccount("nino", "GE11LB0000000000000002", "EUR", "CURRENT", "Euro", 200);
        bank.addCountry("DE", "გერმანია", "Germany");
        bank.addCountry("FR", "საფრანგეთი", "France");
        bank.addForeignBank("DEUTDEFFXXX", "Deutsche Bank", "DE", "Frankfurt am Main");
        bank.addForeignBank("BNPAFRPPXXX", "BNP Paribas", "FR", "Paris");

        // The hub's "On other account", foreign currency, a foreign account number.
        MainActivity main = TestApp.openAppAs("nino", "SECRET-1");
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_transfers, 0);
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof TransfersFragment);
        TemplatesPresenter hub = ((TransfersFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContent)).presenter;
        await(() -> hub.getIdPhoneTemplatesLoaded() && hub.getBudgetTemplatesLoaded());
        main.findViewById(R.id.transferToUser).performClick();
        ActivityCheckUserByPersonalInfo check = Robolectric.buildActivity(ActivityCheckUserByPersonalInfo.class,
                nextScreen(main, ActivityCheckUserByPersonalInfo.class)).setup().get();
        check.findViewById(R.id.currencyCheckBox).performClick();
        Spinner currency = check.findViewById(R.id.currencySpinner);
        await(() -> currency.getAdapter() != null && currency.getAdapter().getCount() == 2);
        currency.setSelection(1);
        assertEquals("EUR", currency.getSelectedItem());
        check.<EditText>findViewById(R.id.numberInput).setText("DE1234567890");
        check.findViewById(R.id.continueButton).performClick();
        SwiftTransferActivity form = Robolectric.buildActivity(SwiftTransferActivity.class,
                nextScreen(check, SwiftTransferActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // First step: the account came along; the receiver, the country and the bank.
        assertEquals("DE1234567890", TestApp.text(form, R.id.etAccountReceiver));
        form.<EditText>findViewById(R.id.etReceiverName).setText("john smith");
        form.<EditText>findViewById(R.id.etBankAddress).setText("Berlin, Hauptstrasse 1");
        pick(form, R.id.etReceiverCountry, "germ");
        assertEquals("Germany", TestApp.text(form, R.id.etReceiverCountry));
        form.<EditText>findViewById(R.id.etReceiverBankCode).setText("DEUT");
        assertEquals(form.getString(R.string.swift_bank_code_error),
                String.valueOf(form.<TextInputLayout>findViewById(R.id.ilSwiftCode).getError()));
        assertFalse(form.findViewById(R.id.btnNext).isEnabled());
        pick(form, R.id.etReceiverBankCode, "deutsche");
        assertEquals("DEUTDEFFXXX", TestApp.text(form, R.id.etReceiverBankCode));
        assertEquals("Deutsche Bank", TestApp.text(form, R.id.etReceiverBankName));
        assertNull(form.<TextInputLayout>findViewById(R.id.ilSwiftCode).getError());
        assertTrue(form.findViewById(R.id.btnNext).isEnabled());
        form.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Second step: saved as a template under a name.
        form.findViewById(R.id.swSaveTemplate).performClick();
        assertFalse(form.findViewById(R.id.btnSaveTemplate).isEnabled());
        form.<EditText>findViewById(R.id.etTemplateName).setText("Uncle John");
        assertTrue(form.findViewById(R.id.btnSaveTemplate).isEnabled());
        form.findViewById(R.id.btnSaveTemplate).performClick();

        await(form::isFinishing);
        assertEquals(1, bank.transferTemplates("nino").size());
        Map<String, Object> template = bank.transferTemplates("nino").get(0);
        assertEquals("Uncle John", template.get("name"));
        assertEquals("JOHN SMITH", template.get("receiverName"));
        assertEquals("DE1234567890", template.get("receiverIban"));
        assertEquals("DEUTDEFFXXX", template.get("receiverSwiftCode"));
        assertEquals("Germany", template.get("country"));
        assertEquals("EUR", template.get("receiverCurrency"));
    }
}
