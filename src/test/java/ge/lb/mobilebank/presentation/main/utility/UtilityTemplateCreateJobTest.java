/*
 * Drives the creation of a utility template end to end against one BankServer shared by the class.
 * checkSubscriber signs in a customer who has no templates, picks the category and then provider
 * 11 from the same list, types a subscriber number, and taps Check. The helper does not wait for
 * the check's outcome; each test awaits its own result. One test confirms a known subscriber with
 * the texted code and expects the template to be stored. The other uses a number the provider does
 * not have and expects a refusal message.
 */
package ge.lb.mobilebank.presentation.main.utility;

import static org.junit.Assert.assertEquals;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.shownMessage;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;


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
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A new utility template: with none saved, the hub's "Utilities" opens the template creation
 * (CreateUtilityTemplateActivity): a category and a provider from the bank's lists (FindProviderFragment), the
 * subscriber number checked with the provider (AddUtilityTemplateFragment), and the template added once the texted
 * code confirms it.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityTemplateCreateJobTest {

    /**
     * One server for every test; each test registers a different username.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        bank.addUtilityProvider(11, "Telasi", 0.5);
        // Only 1234567 is known to provider 11, so 7777777 fails the check.
        bank.addSubscriber(11, "1234567", "N. Beridze", 35.2);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** From the hub's "Utilities" to the provider's form, this subscriber number checked. */
    private static CreateUtilityTemplateActivity checkSubscriber(String username, String password, String number) {
        // No template and no TRN_UTILITY service are set up, so "Utilities" is expected to open
        // template creation rather than the template list.
        bank.registerUser(username, password, "Nino", "Beridze");
        // The account number ends in the username's length, e.g. 4 for "nino" and 6 for "giorgi".
        bank.addAccount(username, "GE11LB000000000000000" + username.length(), "GEL", "DEBIT", "Salary", 100);
        MainActivity main = TestApp.openAppAs(username, password);
        TestApp.openTransfersHub(main);
        TestApp.tap(main.findViewById(R.id.transferToUtility));
        CreateUtilityTemplateActivity create = Robolectric.buildActivity(CreateUtilityTemplateActivity.class,
                nextScreen(main, CreateUtilityTemplateActivity.class)).setup().get();

        RecyclerView list = create.findViewById(R.id.categoryAndProvidersRecycler);
        // The first list shown holds categories; the test waits until "Utilities" is among them.
        await(() -> TestApp.texts(list, R.id.tvName).contains("Utilities"));
        // Taps the first row; the same RecyclerView then lists that category's providers.
        TestApp.tap(list.getChildAt(0));
        await(() -> TestApp.texts(list, R.id.tvName).contains("Telasi"));
        // The row is found by the position of "Telasi" in the shown texts, which matches the child
        // index only while every row is laid out.
        TestApp.tap(list.getChildAt(TestApp.texts(list, R.id.tvName).indexOf("Telasi")));
        // The subscriber-number input exists only once a provider has been chosen.
        await(() -> create.findViewById(R.id.parameterTextInput) != null);
        create.<EditText>findViewById(R.id.parameterTextInput).setText(number);
        TestApp.tap(create.findViewById(R.id.btnCheck));
        return create;
    }

    @Test
    public void aCheckedSubscriberIsAddedOnceTheTextedCodeConfirmsIt() throws Exception {
        CreateUtilityTemplateActivity create = checkSubscriber("nino", "SECRET-1", "1234567");

        // The Add button shows only after the check has succeeded.
        await(() -> create.findViewById(R.id.btnAdd).getVisibility() == View.VISIBLE);
        TestApp.tap(create.findViewById(R.id.btnAdd));
        // Waits both for the server to generate the code and for the approval card to appear.
        await(() -> bank.textedCode("nino") != null
                && create.findViewById(R.id.cardApprove).getVisibility() == View.VISIBLE);
        create.<EditText>findViewById(R.id.editSms).setText(bank.textedCode("nino"));
        TestApp.tap(create.findViewById(R.id.btnConfirm));

        await(() -> !bank.utilityTemplates("nino").isEmpty());
        Map<String, Object> added = bank.utilityTemplates("nino").get(0);
        // The stored template points at provider 11.
        assertEquals(11, added.get("providerId"));
        // The checked subscriber number is stored as the template's "param1".
        assertEquals("1234567", ((Map<?, ?>) added.get("parameters")).get("param1"));
    }

    @Test
    public void aSubscriberTheProviderDoesNotKnowIsRefusedOnTheCheck() throws Exception {
        checkSubscriber("giorgi", "SECRET-2", "7777777");

        // The refusal message names the number that was checked.
        await(() -> "The provider has no subscriber 7777777".equals(shownMessage()));
        // Nothing is stored for this customer after a failed check.
        assertEquals(List.of(), bank.utilityTemplates("giorgi"));
    }
}
