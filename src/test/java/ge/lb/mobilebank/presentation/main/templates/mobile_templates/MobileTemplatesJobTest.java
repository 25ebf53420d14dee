/*
 * Each test drives the mobile-template screens in Robolectric against one stub bank server,
 * started once for the class and shared by all its tests. Before any test runs, the server knows a
 * single operator, id 3, and one number mapped to it. newTemplate registers a user, opens the new
 * template form from the hub and sends a phone number; it also keeps the hub activity and the
 * form's intent in static fields. The first test uses those fields to hand the form's result back
 * to the hub. The other tests seed saved templates on the server and open the list directly.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.app.AlertDialog;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.account.usecase.RefreshAccountsUseCase;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.cards.TemplatesPresenter;
import ge.lb.mobilebank.presentation.main.topup.TopupActivity;
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.details.MobileTemplateDetailsActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Mobile templates: with none saved, the hub's "Mobile phone" opens a new template's form
 * (MobileTemplateDetailsActivity), which asks the bank for the number's operator and saves the template; the hub
 * then lists the templates (MobileTemplatesActivity). Opened for an account (as a product's top-up action does), the
 * list's template opens the top-up from that account. Templates selected by a long press are deleted from the list's
 * menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileTemplatesJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // Operator 3 is the only one the server has, and 555123456 the only number mapped to it; a
        // number like 599000000 finds no operator.
        bank.addMobileProvider(3, "Magti", 2.5, 1, 500, "Mobile balance");
        bank.setPhoneOperator("555123456", 3);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /**
     * Set by newTemplate and read by the first test to deliver the form's result and to find the
     * list the hub opens next. The long-press test declares its own local main.
     */
    private static MainActivity main;
    private static Intent add;

    /** From the drawer to the hub and "Mobile phone" with no template yet: the new template's form, this number sent. */
    private static MobileTemplateDetailsActivity newTemplate(String username, String password, String phone) {
        bank.registerUser(username, password, "Nino", "Beridze");
        // The account number ends in the username's length, so "nino" gets GE11LB0000000000000004
        // and "giorgi" GE11LB0000000000000006; usernames of equal length would get the same
        // number.
        bank.addAccount(username, "GE11LB000000000000000" + username.length(), "GEL", "DEBIT", "Salary", 100);
        main = TestApp.openAppAs(username, password);
        TestApp.openTransfersHub(main);
        TestApp.tap(main.findViewById(R.id.transferToMobile));
        add = nextScreen(main, MobileTemplateDetailsActivity.class);
        MobileTemplateDetailsActivity form = Robolectric.buildActivity(MobileTemplateDetailsActivity.class, add).setup().get();
        form.<EditText>findViewById(R.id.etPhone).setText(phone);
        // Continue sends the number to the server for its operator, so the tests then wait on the
        // answer, not on the tap.
        TestApp.tap(form.findViewById(R.id.btnContinue));
        return form;
    }

    @Test
    public void aNumbersOperatorIsFoundAndTheTemplateSavedAndListed() throws Exception {
        MobileTemplateDetailsActivity form = newTemplate("nino", "SECRET-1", "555123456");
        // The operator spinner appears only after the server names an operator for the number.
        await(() -> form.findViewById(R.id.spProviders).getVisibility() == View.VISIBLE);
        form.<SwitchCompat>findViewById(R.id.swSaveTemplate).setChecked(true);
        form.<EditText>findViewById(R.id.etName).setText("Mom");
        assertTrue(form.findViewById(R.id.btnSave).isEnabled());
        TestApp.tap(form.findViewById(R.id.btnSave));

        await(form::isFinishing);
        Map<String, Object> saved = bank.mobileTemplates("nino").get(0);
        assertEquals("Mom", saved.get("name"));
        // 3 is the operator id the server maps to 555123456.
        assertEquals(3, saved.get("providerId"));
        // The form's result is handed to the hub by hand, since the two activities were built on
        // their own; after it, the hub opens the template list.
        shadowOf(main).receiveResult(add, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        MobileTemplatesActivity list = Robolectric.buildActivity(MobileTemplatesActivity.class,
                nextScreen(main, MobileTemplatesActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvMobileTemplates);
        await(() -> TestApp.texts(rows, R.id.tvName).contains("Mom"));
        assertEquals(List.of("555123456"), TestApp.texts(rows, R.id.tvMask));
    }

    @Test
    public void aNumberNoOperatorServesIsShownAsWrong() throws Exception {
        MobileTemplateDetailsActivity form = newTemplate("giorgi", "SECRET-2", "599000000");

        // No operator serves this number, so the wrong-number message is shown, Save stays
        // disabled and nothing is stored.
        await(() -> form.getString(R.string.wrong_mobile_number_text).equals(shownMessage()));
        assertFalse(form.findViewById(R.id.btnSave).isEnabled());
        assertEquals(List.of(), bank.mobileTemplates("giorgi"));
    }

    @Test
    public void templatesSelectedByALongPressAreDeletedFromTheMenu() throws Exception {
        bank.registerUser("lika", "SECRET-4", "Lika", "Meladze");
        bank.addAccount("lika", "GE66LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.addMobileTemplate("lika", "Mom", "555123456", 3);
        bank.addMobileTemplate("lika", "Dad", "555654321", 3);
        MainActivity main = TestApp.openAppAs("lika", "SECRET-4");
        TemplatesPresenter hub = TestApp.openTransfersHub(main).presenter;
        // Waits until the hub has loaded the saved templates, so that "Mobile phone" opens the
        // list rather than the new template form.
        await(hub::getMobileTemplatesLoaded);
        TestApp.tap(main.findViewById(R.id.transferToMobile));
        MobileTemplatesActivity list = Robolectric.buildActivity(MobileTemplatesActivity.class,
                nextScreen(main, MobileTemplatesActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvMobileTemplates);
        await(() -> TestApp.texts(rows, R.id.tvName).size() == 2);

        // A long press selects the row, and the title then shows the number of selected rows, here
        // 1.
        rows.getChildAt(TestApp.texts(rows, R.id.tvName).indexOf("Dad")).performLongClick();
        assertEquals(String.format(list.getString(R.string.selected_), "1"), list.getTitle().toString());
        TestApp.tapMenu(list, R.id.menu_delete);
        // The delete from the menu asks for confirmation, and only the dialog's positive button
        // goes on with it.
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // After the delete only "Mom" is left, both in the list and on the server, and the title
        // is back to the screen's own name.
        TestApp.awaitTexts(rows, R.id.tvName, List.of("Mom"));
        assertEquals(List.of("Mom"), bank.mobileTemplates("lika").stream().map(t -> t.get("name")).collect(Collectors.toList()));
        assertEquals(list.getString(R.string.mobile_phone), list.getTitle().toString());
    }

    @Test
    public void aTemplateListedForAnAccountOpensTheTopUpFromIt() throws Exception {
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Gelashvili");
        bank.addAccount("tamar", "GE44LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.addMobileTemplate("tamar", "Mom", "555123456", 3);
        TestApp.openAppAs("tamar", "SECRET-3");
        List<List<AccountModel>> accounts = new ArrayList<>();
        // The accounts are refreshed straight through the repository to get an AccountModel to
        // pass to the list; each list it hands back is collected.
        new RefreshAccountsUseCase(TestApp.component().accountRepository()).refreshAccounts(accounts::add);
        await(() -> !accounts.isEmpty());

        Activity product = Robolectric.buildActivity(Activity.class).setup().get();
        // The list is started from a bare Activity with the first account of the first refreshed
        // list.
        MobileTemplatesActivity.Companion.start(product, accounts.get(0).get(0), false, false);
        MobileTemplatesActivity list = Robolectric.buildActivity(MobileTemplatesActivity.class,
                nextScreen(product, MobileTemplatesActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvMobileTemplates);
        await(() -> TestApp.texts(rows, R.id.tvName).contains("Mom"));
        TestApp.tap(rows.getChildAt(0));

        Intent topUp = nextScreen(list, TopupActivity.class);
        // The top-up intent carries the tapped template under "mobile_template", and its phone
        // number is the one saved.
        assertEquals("555123456", topUp.<MobileTemplateModel>getParcelableExtra("mobile_template").getPhoneNumber());
    }
}
