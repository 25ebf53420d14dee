/*
 * Robolectric tests that drive the security settings screens against one stub BankServer, which is
 * started before the first test and stopped after the last. Each test registers its own customer,
 * logs in through TestApp, and builds every screen from the intent that the previous screen
 * started. It uses await for the bank's and the screens' asynchronous work before asserting on
 * views and on the bank's recorded state. Each screen is built on its own, so when a screen opened
 * for a result finishes, its result is handed back by hand with receiveResult, using the same
 * intent that started it.
 */
package ge.lb.mobilebank.presentation.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static ge.lb.mobilebank.app.TestApp.text;
import static ge.lb.mobilebank.app.TestApp.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;
import java.util.Collections;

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
import ge.lb.mobilebank.presentation.main.settings.change_username.ChangeUsernameActivity;
import ge.lb.mobilebank.presentation.main.settings.login_history.LoginHistoryActivity;
import ge.lb.mobilebank.presentation.main.settings.login_history.filter.LoginHistoryFilterActivity;
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.TrustedDevicesActivity;
import ge.lb.mobilebank.presentation.main.settings.two_factor.ManageApproveActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A logged-in customer's security settings: the username change, from the settings' "Change username", confirmed
 * with the texted code (ManageApproveActivity); each other screen opened with its own start helper as the settings
 * screens do: the login history and
 * its filter by app, and the trusted devices with trust turned off for one.
 */
@RunWith(RobolectricTestRunner.class)
public class SecuritySettingsJobTest {

    /**
     * One server for every test in the class, so each test registers a username no other test here
     * uses.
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

    /**
     * A blank activity that stands in for the settings screen as the launcher for the screens'
     * start helpers; next reads back what it started.
     */
    private static Activity settings() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The next screen of the app the activity started (a permission request is none). */
    private static Intent next(Activity from) {
        Intent next = TestApp.nextScreen(from);
        return next.getComponent() != null ? next : next(from);
    }

    /** The logged-in customer's app: the drawer's settings, their "Change username", with the fields typed in. */
    private static ChangeUsernameActivity changeUsername(String username, String password, String newUsername) {
        MainActivity main = TestApp.openAppAs(username, password);
        TestApp.openSettings(main);
        TestApp.tap(main.findViewById(R.id.tvChangeUsername));
        ChangeUsernameActivity screen = Robolectric.buildActivity(ChangeUsernameActivity.class,
                TestApp.nextScreen(main, ChangeUsernameActivity.class)).setup().get();
        screen.<EditText>findViewById(R.id.etPassword).setText(password);
        screen.<EditText>findViewById(R.id.etNewUsername).setText(newUsername);
        screen.<EditText>findViewById(R.id.etConfirmUsername).setText(newUsername);
        TestApp.tap(screen.findViewById(R.id.btnSave));
        return screen;
    }

    @Test
    public void theUsernameChangesOnceTheTextedCodeIsTypedAndTheNewOneLogsIn() {
        TestApp.startWorkManager(); // the renewed login schedules its token refresh
        bank.registerUser("NINO", "Secret-123", "Nino", "Beridze");
        ChangeUsernameActivity screen = changeUsername("NINO", "Secret-123", "ninob");
        // The current username still shows the registered "NINO" before approval; the new name was
        // typed as "ninob" but the final login uses "NINOB", so the test expects the bank to take
        // it in upper case.
        assertEquals("NINO", text(screen, R.id.tvCurrentUsername));

        // Kept because receiveResult below must be given the same intent that started the approval
        // screen.
        Intent approve = next(screen);
        ManageApproveActivity code = Robolectric.buildActivity(ManageApproveActivity.class, approve).setup().get();
        // The code is texted asynchronously after the save, so the test waits for the bank to
        // record one before reading it.
        await(() -> bank.textedCode("NINO") != null);
        String texted = bank.textedCode("NINO");
        int[] digits = {R.id.etDigit1, R.id.etDigit2, R.id.etDigit3, R.id.etDigit4};
        shadowOf(code).setCurrentFocus(code.findViewById(R.id.etDigit1)); // Robolectric keeps no focus itself
        // Puts one character per box: a code "1234" gives "1" to etDigit1 through "4" to etDigit4;
        // the code must have at least four characters or substring throws.
        for (int i = 0; i < 4; i++) {
            code.<EditText>findViewById(digits[i]).setText(texted.substring(i, i + 1));
        }
        // The approval screen finishes itself once the fourth digit is in, and must end with
        // RESULT_OK.
        await(code::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        // Hands the approval's result back to the change-username screen, which only then
        // completes the change.
        shadowOf(screen).receiveResult(approve, Activity.RESULT_OK, null);

        // The success text must be shown, and the new username must then log in with the unchanged
        // password and get a session.
        await(() -> screen.getString(R.string.change_username_success_text).equals(shownMessage()));
        assertNotNull(TestApp.logIn("NINOB", "Secret-123").getSession());
    }

    @Test
    public void aTakenUsernameIsRefusedAndShown() {
        bank.registerUser("LEVAN", "Secret-456", "Levan", "Kapanadze");
        bank.registerUser("TAKEN", "Other-789", "Other", "Person");
        ChangeUsernameActivity screen = changeUsername("LEVAN", "Secret-456", "taken");
        await(() -> "This username is taken".equals(shownMessage()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theLoginHistoryListsTheLoginsNewestFirstAndTheFilterNarrowsItToOneApp() {
        bank.registerUser("GIO", "Secret-1", "Gio", "Lomidze");
        bank.settings().addClient("mobile", "Mobile bank");
        bank.settings().addClient("web", "Internet bank");
        // Logins are stamped in epoch seconds 100,000 apart, oldest first: .7 (web), then .8
        // (mobile), then .9 (web).
        bank.settings().addLogin("GIO", "web", "10.0.0.7", 1_700_000_000L);
        bank.settings().addLogin("GIO", "mobile", "10.0.0.8", 1_700_100_000L);
        bank.settings().addLogin("GIO", "web", "10.0.0.9", 1_700_200_000L);
        TestApp.logIn("GIO", "Secret-1");
        Activity from = settings();
        LoginHistoryActivity.Companion.start(from); // the settings' login history row
        LoginHistoryActivity history = Robolectric.buildActivity(LoginHistoryActivity.class, next(from)).setup().get();
        // Waits for all three rows to load before checking their order.
        await(() -> texts(history.findViewById(R.id.rvLoginHistory), R.id.tvIp).size() == 3);
        assertEquals(Arrays.asList("10.0.0.9", "10.0.0.8", "10.0.0.7"),
                texts(history.findViewById(R.id.rvLoginHistory), R.id.tvIp));

        TestApp.tapMenu(history, R.id.filter);
        // The filter screen's intent is kept so its result can be delivered to the history screen
        // with the same intent.
        Intent open = next(history);
        LoginHistoryFilterActivity filter = Robolectric.buildActivity(LoginHistoryFilterActivity.class, open).setup().get();
        Spinner apps = filter.findViewById(R.id.clientsSpinner);
        // The spinner's adapter is set only after the clients load from the bank.
        await(() -> apps.getAdapter() != null);
        assertEquals("Internet bank", apps.getAdapter().getItem(1)); // after "All", by name
        // The items sort as 0 "All", 1 "Internet bank", 2 "Mobile bank", so selection 2 filters to
        // the mobile app.
        apps.setSelection(2);
        TestApp.tap(filter.findViewById(R.id.applyButton));
        // Delivers the filter's result code and data to the history screen, which reloads with the
        // chosen app.
        shadowOf(history).receiveResult(open, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        await(() -> texts(history.findViewById(R.id.rvLoginHistory), R.id.tvIp).size() == 1);
        assertEquals(Collections.singletonList("Mobile bank"), texts(history.findViewById(R.id.rvLoginHistory),
                R.id.tvClientName));
    }

    @Test
    public void thisPhoneIsTrustedOnceTheTextedCodeIsTyped() {
        bank.registerUser("DATO", "Secret-3", "Dato", "Beridze");
        TestApp.logIn("DATO", "Secret-3");
        TrustedDevicesActivity devices = openTrustedDevices();
        // Waits for the device list to load, with exactly one row.
        await(() -> texts(devices.findViewById(R.id.trustedDevicesList), R.id.tvDeviceName).size() == 1);
        androidx.recyclerview.widget.RecyclerView trusted = devices.findViewById(R.id.trustedDevicesList);
        CompoundButton trust = trusted.getChildAt(0).findViewById(R.id.trustDeviceSwitch);
        assertFalse(trust.isChecked()); // the one switch shows the bank's state
        TestApp.tap(trust);
        // Confirms the dialog that tapping the switch opens; the code field appears only after
        // this.
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // Both the code field and the texted code come asynchronously, so the test waits for both.
        await(() -> devices.findViewById(R.id.etDeviceOtpCode) != null && bank.textedCode("DATO") != null);
        devices.<EditText>findViewById(R.id.etDeviceOtpCode).setText(bank.textedCode("DATO"));
        TestApp.tap(devices.findViewById(R.id.btnDeviceOtpConfirm));
        // The bank's own record is the check: the test passes once it marks "This phone" trusted.
        await(() -> bank.settings().trusted("DATO", "This phone"));
    }

    /**
     * Starts the trusted devices screen from a blank launcher and builds it from the intent that
     * was started.
     */
    private static TrustedDevicesActivity openTrustedDevices() {
        Activity from = settings();
        TrustedDevicesActivity.Launcher.start(from); // the easy-login settings' trusted devices row
        return Robolectric.buildActivity(TrustedDevicesActivity.class, next(from)).setup().get();
    }

    @Test
    public void aDeviceInTheTrustHistoryOffersNoTrustSwitch() {
        bank.registerUser("ELENE", "Secret-4", "Elene", "Kapanadze");
        // Added with false, so "Old phone" lands in the history list rather than the trusted list.
        bank.settings().addDevice("ELENE", "Old phone", "iOS", false);
        TestApp.logIn("ELENE", "Secret-4");
        TrustedDevicesActivity devices = openTrustedDevices();
        androidx.recyclerview.widget.RecyclerView history = devices.findViewById(R.id.trustedDevicesHistoryList);
        await(() -> texts(history, R.id.tvDeviceName).size() == 1);
        // A history row keeps the switch in its layout but hides it with GONE.
        assertEquals(View.GONE, history.getChildAt(0).findViewById(R.id.trustDeviceSwitch).getVisibility());
    }

    @Test
    public void trustIsTurnedOffForAnotherDeviceWhichMovesToTheHistory() {
        bank.registerUser("ANA", "Secret-2", "Ana", "Gelashvili");
        bank.settings().addDevice("ANA", "Tablet", "Android", true);
        bank.settings().addDevice("ANA", "Old phone", "iOS", false);
        TestApp.logIn("ANA", "Secret-2");
        TrustedDevicesActivity devices = openTrustedDevices();
        // This phone plus the trusted Tablet make two trusted rows; the untrusted Old phone is
        // only in the history.
        await(() -> texts(devices.findViewById(R.id.trustedDevicesList), R.id.tvDeviceName).size() == 2);
        // Rows read "<system> - <name>", and this phone comes first.
        assertEquals(Arrays.asList("Android - This phone", "Android - Tablet"),
                texts(devices.findViewById(R.id.trustedDevicesList), R.id.tvDeviceName));
        assertEquals(Collections.singletonList("iOS - Old phone"),
                texts(devices.findViewById(R.id.trustedDevicesHistoryList), R.id.tvDeviceName));

        androidx.recyclerview.widget.RecyclerView trusted = devices.findViewById(R.id.trustedDevicesList);
        // Row 1 is the Tablet, whose switch starts checked because the bank trusts it.
        CompoundButton trust = trusted.getChildAt(1).findViewById(R.id.trustDeviceSwitch);
        assertTrue(trust.isChecked());
        TestApp.tap(trust);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        TestApp.tap(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        // The history grows from one to two rows once the bank has turned trust off for the
        // Tablet.
        await(() -> texts(devices.findViewById(R.id.trustedDevicesHistoryList), R.id.tvDeviceName).size() == 2);
        assertEquals(Collections.singletonList("Android - This phone"),
                texts(devices.findViewById(R.id.trustedDevicesList), R.id.tvDeviceName));
        assertFalse(bank.settings().trusted("ANA", "Tablet"));
        View history = devices.findViewById(R.id.trustedDevicesHistoryList);
        // Both lists come from the same history rows, so the Tablet's index in the names gives its
        // row's date text.
        String dates = texts(history, R.id.tvStatusChangeDate).get(texts(history, R.id.tvDeviceName).indexOf("Android - Tablet"));
        // Dates are expected as dd/MM/yyyy in UTC; 86_400_000 ms is 24 hours, so the first date
        // must be the UTC day before today and the text must contain " - " followed by today.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("dd/MM/yyyy");
        day.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        assertTrue(dates, dates.startsWith(day.format(now - 86_400_000)) && dates.contains(" - " + day.format(now))); // trusted since yesterday, until now
    }
}
