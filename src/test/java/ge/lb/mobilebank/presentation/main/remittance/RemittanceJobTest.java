package ge.lb.mobilebank.presentation.main.remittance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The remittance hub (RemittanceActivity, opened with its start helpers as the transfers screen does): the customer's
 * send templates from the bank (RemittanceTemplatesFragment), which it deletes there, and the money-transfer systems that pay out a remittance
 * (RemittanceOverviewSubcomponent, the receive providers).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class RemittanceJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    private static MainActivity customer(String username) {
        bank.registerUser(username, "SECRET-1", "Nino", "Beridze");
        bank.addAccount(username, "GE11LB000000000000000" + username.length(), "GEL", "DEBIT", "Salary", 500);
        return TestApp.openAppAs(username, "SECRET-1");
    }

    private static RemittanceActivity open(MainActivity main, boolean templates) {
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main screen opened before
        }
        if (templates) {
            RemittanceActivity.Companion.start(main);
        } else {
            RemittanceActivity.Companion.startRemittance(main);
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RemittanceActivity.class, intent).setup().get();
    }

    @Test
    public void theHubListsTheCustomersTemplatesFromTheBankAndDeletesTheChosenOne() throws Exception {
        MainActivity main = customer("nino");
        bank.addRemittanceTemplate("nino", "Mother", "Eka", "Beridze");
        int brother = bank.addRemittanceTemplate("nino", "Brother", "Luka", "Beridze");

        RemittanceActivity hub = open(main, true);
        TestApp.await(() -> TestApp.texts(hub.findViewById(R.id.rvTemplates), R.id.tvTemplateName).size() == 2);
        assertEquals(List.of("Mother", "Brother"), TestApp.texts(hub.findViewById(R.id.rvTemplates), R.id.tvTemplateName));
        assertEquals(List.of("Eka Beridze", "Luka Beridze"),
                TestApp.texts(hub.findViewById(R.id.rvTemplates), R.id.tvReceiverName));

        // A long press chooses a template; the menu's delete, once confirmed, deletes it at the bank.
        hub.<RecyclerView>findViewById(R.id.rvTemplates).getChildAt(0).performLongClick();
        shadowOf(hub).clickMenuItem(R.id.menu_delete);
        TestApp.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.await(() -> TestApp.texts(hub.findViewById(R.id.rvTemplates), R.id.tvTemplateName).size() == 1);
        assertEquals(List.of("Brother"), TestApp.texts(hub.findViewById(R.id.rvTemplates), R.id.tvTemplateName));
        assertEquals(List.of(brother), bank.remittanceTemplateIds("nino"));
    }

    @Test
    public void receivingARemittanceStartsWithTheBanksProviders() throws Exception {
        MainActivity main = customer("giorgi");
        bank.addRemittanceProvider(7, "Western Union", 0, "USD", "EUR");
        bank.addRemittanceProvider(8, "MoneyGram", 0, "USD");

        RemittanceActivity hub = open(main, false);
        TestApp.await(() -> TestApp.texts(hub.findViewById(R.id.rvProviders), android.R.id.text1).size() == 2);
        assertEquals(List.of("Western Union", "MoneyGram"),
                TestApp.texts(hub.findViewById(R.id.rvProviders), android.R.id.text1));
    }
}
