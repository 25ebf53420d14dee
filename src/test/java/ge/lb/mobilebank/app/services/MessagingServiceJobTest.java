package ge.lb.mobilebank.app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ge.lb.mobilebank.app.App;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Pushes other than Digipass approvals: the bank's notificationType pushes become notifications (and, tapped in
 * the tray while the app was closed, reach the splash as extras); a new Firebase token goes to Authy.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** A push as Firebase hands it over: its data and, if title is given, the notification part. */
    private static RemoteMessage push(String title, String body, String... data) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        if (title != null) {
            bundle.putString("gcm.n.e", "1");
            bundle.putString("gcm.n.title", title);
            bundle.putString("gcm.n.body", body);
        }
        return new RemoteMessage(bundle);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void theBanksPushesBecomeNotificationsThatOpenTheirLinkAndTheTrayExtrasOpenItFromTheSplash() {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onMessageReceived(push("Your statement", "The May statement is ready",
                "notificationType", "notification_details", "additionalInfo", "msg-42"));
        service.onMessageReceived(push("New rates", "See today's rates",
                "notificationType", "external_url", "additionalInfo", "https://www.bank.example/rates"));

        Notification details = shadowOf(notifications()).getNotification("The May statement is ready".hashCode());
        assertEquals("Your statement", details.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("The May statement is ready", details.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(details.contentIntent).getSavedIntent();
        assertEquals("msg-42", opens.getData().getQueryParameter("notification_id"));
        Notification link = shadowOf(notifications()).getNotification("See today's rates".hashCode());
        assertEquals("https://www.bank.example/rates", shadowOf(link.contentIntent).getSavedIntent().getDataString());

        // A push with neither an approval type nor a notificationType is dropped.
        service.onMessageReceived(push("Hello", "Nothing to open", "campaign", "spring"));
        assertNull(shadowOf(notifications()).getNotification("Nothing to open".hashCode()));

        // Tapped in the tray while the app was closed, the same push starts the splash with its data as extras.
        Intent tray = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("notificationType", "external_url").putExtra("additionalInfo", "https://www.bank.example/rates");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tray).create().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.bank.example/rates", next.getDataString());
    }

    @Test
    public void aNewFirebaseTokenReachesAuthyForTheRegisteredDeviceAndTheBanksStoredTokenIsCleared() {
        App app = (App) RuntimeEnvironment.getApplication();
        String registration = bank.authy().issueRegistrationToken();
        app.getTwilioAuth().registerDevice(registration, "old-token");
        String deviceId = bank.authy().deviceIdFor(registration);
        TestApp.component().dataManager().setPushToken("old-token");

        Robolectric.setupService(MessagingService.class).onNewToken("new-token");

        TestApp.await(() -> "new-token".equals(bank.authy().pushToken(deviceId)));
        assertEquals("new-token", app.getTwilioAuth().getPushToken());
        // Cleared, so that the next start registers the new token with the bank.
        assertNull(TestApp.component().dataManager().getPushToken());
        assertTrue(app.getTwilioAuth().isDeviceRegistered());
    }
}
