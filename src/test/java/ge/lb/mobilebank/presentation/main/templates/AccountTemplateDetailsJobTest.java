package ge.lb.mobilebank.presentation.main.templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static ge.lb.mobilebank.app.TestApp.text;

import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.ActivityCheckUserByPersonalInfo;
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateDetailsActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A new receiver by IBAN: with no saved receivers, the hub's "On other account" opens the receiver check, an IBAN of
 * this bank opens the receiver's form (AccountTemplateDetailsActivity) with the holder's name and bank as the bank
 * gives them, and the form saves the receiver as a transfer template.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTemplateDetailsJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        bank.registerUser("levan", "SECRET-9", "Levan", "Kapanadze");
        bank.addAccount("levan", "GE33LB0000000000000009", "GEL", "DEBIT", "Main", 10);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** From the drawer to the hub and "On other account": the receiver check with this IBAN sent. */
    private static ActivityCheckUserByPersonalInfo checkIban(String username, String password, String iban) {
        bank.registerUser(username, password, "Nino", "Beridze");
        bank.addAccount(username, "GE11LB00000000000000" + username.length() + "1", "GEL", "DEBIT", "Salary", 100);
        MainActivity main = TestApp.openAppAs(username, password);
        TestApp.openTransfersHub(main);
        main.findViewById(R.id.transferToUser).performClick();
        ActivityCheckUserByPersonalInfo check = Robolectric.buildActivity(ActivityCheckUserByPersonalInfo.class,
                nextScreen(main, ActivityCheckUserByPersonalInfo.class)).setup().get();
        check.<EditText>findViewById(R.id.numberInput).setText(iban);
        check.findViewById(R.id.continueButton).performClick();
        return check;
    }

    @Test
    public void aReceiverFoundByIbanIsSavedAsATemplate() throws Exception {
        ActivityCheckUserByPersonalInfo check = checkIban("nino", "SECRET-1", "GE33LB0000000000000009");
        AccountTemplateDetailsActivity form = Robolectric.buildActivity(AccountTemplateDetailsActivity.class,
                nextScreen(check, AccountTemplateDetailsActivity.class)).setup().get();

        await(() -> "Levan Kapanadze".equals(text(form, R.id.etReceiverName)));
        assertEquals("LB", text(form, R.id.etBankName));
        assertEquals("LBRTGE22", text(form, R.id.etSwiftCode));
        form.<SwitchCompat>findViewById(R.id.switchSaveTemplate).setChecked(true);
        form.<EditText>findViewById(R.id.etTemplateName).setText("Levan");
        assertTrue(form.findViewById(R.id.btnSaveTemplate).isEnabled());
        form.findViewById(R.id.btnSaveTemplate).performClick();

        await(() -> !bank.transferTemplates("nino").isEmpty());
        Map<String, Object> saved = bank.transferTemplates("nino").get(0);
        assertEquals("Levan", saved.get("name"));
        assertEquals("GE33LB0000000000000009", saved.get("receiverIban"));
        assertEquals("Levan Kapanadze", saved.get("receiverName"));
    }

    @Test
    public void anIbanNoAccountHasIsRefusedOnTheCheck() throws Exception {
        checkIban("giorgi", "SECRET-2", "GE33LB0000000000000099");

        await(() -> "No bank account GE33LB0000000000000099 was found".equals(shownMessage()));
        assertEquals(List.of(), bank.transferTemplates("giorgi"));
    }
}
