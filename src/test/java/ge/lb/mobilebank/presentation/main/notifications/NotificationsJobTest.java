/*
 * Robolectric tests that drive the notifications inbox end to end against an in-process
 * BankServer, which is started once for the class and stopped after it. Each test registers its
 * own customer, opens the app as that customer, and reaches each later screen by building an
 * activity from the intent the previous screen started. Each test checks both the views and what
 * the server recorded. Shared helpers find a shown alert by its message, feed picked files through
 * the PickedFiles provider, swap in a WorkManager that runs work at once, and capture the bytes
 * the app writes into Downloads.
 */
package ge.lb.mobilebank.presentation.main.notifications;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.notifications.details.NotificationDetailsActivity;
import ge.lb.mobilebank.presentation.main.notifications.must_read.MustReadNotificationActivity;
import ge.lb.mobilebank.presentation.main.notifications.send.SendNotificationActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The notifications inbox, from the main screen's drawer: the bank's messages and the unread count, a message
 * opened (read at the bank) and answered, a message written to the bank, messages deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobTest {

    /**
     * One server serves every test in the class, so each test registers a different username and
     * keys its inboxOf and sentMessages lookups to that customer.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before any test in the class; stopServer stops the same instance after the last
        // one.
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** A logged-in customer picks Notifications in the main screen's drawer. */
    private static MainActivity openInbox(String username, String password) {
        MainActivity main = TestApp.openAppAs(username, password);
        // performIdentifierAction runs the drawer menu's handler as a tap on the item would,
        // without opening the drawer first.
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_notifications, 0);
        // The fragment swap does not have to be done when performIdentifierAction returns, so the
        // wait lasts until the content frame holds a NotificationsFragment.
        TestApp.await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof NotificationsFragment);
        return main;
    }

    private static List<String> rows(Activity screen, int list) {
        // Row texts in the order TestApp.texts returns them; the tests compare these lists against
        // expected subjects, so a different row order fails those checks.
        return TestApp.texts(screen.findViewById(list), android.R.id.text1);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks the intent's target before building the screen, so a wrong navigation fails here
        // with a clear message and no activity is built from the wrong intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity screen, int field, String text) {
        // Sets the text directly, with no key events, so the value reaches the field even when no
        // input method is attached.
        screen.<EditText>findViewById(field).setText(text);
    }

    /** The customer taps Attach and picks this file in the phone's file picker. */
    private static void pick(SendNotificationActivity screen, String name, String type, byte[] content) {
        // The Attach item must start an ACTION_GET_CONTENT request for a result; the checks that
        // follow depend on it.
        tapMenu(screen, R.id.attach);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The file name becomes the path under the provider's authority, so each picked name has
        // its own Uri and its own entry in files.
        Uri file = Uri.parse("content://" + PickedFiles.AUTHORITY + "/" + name);
        // Entry layout read back by PickedFiles: index 0 is the display name, 1 the MIME type, 2
        // the content bytes.
        PickedFiles.files.put(file, new Object[] {name, type, content});
        // The provider only reports name, type and size; the bytes themselves come from this
        // stream that the shadow resolver returns for the same Uri.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(file, new java.io.ByteArrayInputStream(content));
        // Hands the picker's result back with the same intent, which Robolectric matches to the
        // pending request so the screen's result callback runs with the picked Uri.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        TestApp.await(() -> true);
    }

    /** The documents app behind the picker: each picked file's name, type and size. */
    public static final class PickedFiles extends ContentProvider {
        /**
         * Must equal the authority given to Robolectric.setupContentProvider, or the resolver will
         * not route the picked Uri here.
         */
        static final String AUTHORITY = "ge.lb.mobilebank.test.files";
        /**
         * Static and shared by every test in the JVM; picking the same name twice replaces the
         * earlier entry.
         */
        static final Map<Uri, Object[]> files = new java.util.HashMap<>();

        @Override public boolean onCreate() { return true; }
        /**
         * A Uri has to be put into files before the app asks about it; for an unknown Uri,
         * files.get returns null and this throws NullPointerException.
         */
        @Override public String getType(Uri uri) { return (String) files.get(uri)[1]; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the projection, selection and sort order and always answers with one row, so
            // the app reads the file's name and byte length whatever it asked for.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {files.get(uri)[0], ((byte[]) files.get(uri)[2]).length});
            return cursor;
        }
        /**
         * Writes are not used by the tests: insert returns no Uri, and delete and update report
         * zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The shown alert with this message. */
    private static AlertDialog alert(int message) {
        String text = RuntimeEnvironment.getApplication().getString(message);
        // Waits until the message TestApp reports as shown equals the resolved string before
        // looking for the dialog itself.
        TestApp.await(() -> text.equals(TestApp.shownMessage()));
        // Scans every dialog shown so far rather than only the latest one, because another dialog
        // may have been shown after the one being looked for.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.widget.TextView shown = dialog.findViewById(android.R.id.message);
            // Dismissed dialogs stay in the shown list, so only a dialog still showing whose
            // message view carries the exact text counts.
            if (dialog.isShowing() && shown != null && text.equals(shown.getText().toString())) {
                return (AlertDialog) dialog;
            }
        }
        // Reached when no showing dialog matches, for example when the matching alert was already
        // dismissed.
        throw new AssertionError("no alert: " + text);
    }

    private static void tapMenu(Activity screen, int item) {
        // A fake item with only the id is enough for the screen's handler, so the options menu
        // never has to be inflated or opened.
        screen.onOptionsItemSelected(new RoboMenuItem(item));
    }

    @Test
    public void theInboxListsTheBanksMessagesWithTheUnreadCountAndAnOpenedMessageIsReadItsFileDownloadedAndAnswered() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        String welcome = bank.addInboxMessage("nino", "Welcome", "Your account is open", false);
        byte[] terms = "%PDF-1.4 account terms".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        bank.attachToMessage(welcome, "terms.pdf", terms);
        bank.addInboxMessage("nino", "Card ready", "Collect your card at the branch", false);
        // Installed before the app opens, so the attachment download further down runs in this
        // test's application at once.
        freshWorkManager();

        MainActivity main = openInbox("nino", "SECRET-1");
        // Rows load after the inbox opens; waiting for both rows first keeps the order check below
        // from seeing a half-filled list.
        TestApp.await(() -> rows(main, R.id.rv_conversations).size() == 2);
        // The message added later is listed first.
        assertEquals(List.of("Card ready", "Welcome"), rows(main, R.id.rv_conversations));
        TabLayout tabs = main.findViewById(R.id.tlNotifications);
        // The badge is only attached once the unread count arrives, so its number is read after it
        // exists; both messages are still unread, hence 2.
        TestApp.await(() -> tabs.getTabAt(0).getBadge() != null);
        assertEquals(2, tabs.getTabAt(0).getBadge().getNumber());

        // The message opens on its thread and is read at the bank.
        TestApp.tap(main.<RecyclerView>findViewById(R.id.rv_conversations).getChildAt(1));
        // TestApp.nextScreen(main) is called without a class, so open checks here that the tapped
        // row started NotificationDetailsActivity.
        NotificationDetailsActivity details = open(NotificationDetailsActivity.class, TestApp.nextScreen(main));
        TestApp.await(() -> TestApp.texts(details.findViewById(R.id.notificationsList), android.R.id.text2)
                .equals(List.of("Your account is open")));
        // Opening the thread makes the app tell the server, which happens after the screen shows,
        // so the flag is polled.
        TestApp.await(() -> Boolean.TRUE.equals(bank.inboxOf("nino").get(0).get("isRead")));
        // Its attached file downloads.
        ByteArrayOutputStream file = nextDownload();
        // nextDownload has to run before this tap so that its stream is already registered for the
        // id the app's insert will get.
        TestApp.tap(details.<ViewGroup>findViewById(R.id.attachmentsContainer).getChildAt(0));
        // Waits for the full length rather than any bytes, because the file may be written in more
        // than one chunk.
        TestApp.await(() -> file.size() == terms.length);
        assertArrayEquals(terms, file.toByteArray());

        // Reply: an empty answer is not sent; a written one reaches the bank under the message.
        TestApp.tap(details.findViewById(R.id.replyButton));
        SendNotificationActivity reply = open(SendNotificationActivity.class, TestApp.nextScreen(details));
        // The reply form gets the opened message's subject, so only the body is left empty for the
        // first send.
        assertEquals("Welcome", TestApp.text(reply, R.id.subjectInput));
        // Sending with an empty body must reach no server, which the empty sentMessages list
        // checks.
        tapMenu(reply, R.id.send);
        TestApp.await(() -> true);
        assertTrue(bank.sentMessages("nino").isEmpty());
        type(reply, R.id.messageInput, "Thank you, which branch?");
        tapMenu(reply, R.id.send);
        // The screen finishes only after sending, so isFinishing marks the point where the server
        // has the reply.
        TestApp.await(reply::isFinishing);
        Map<String, Object> sent = bank.sentMessages("nino").get(0);
        // The reply is stored under the opened message: its parentId is the id addInboxMessage
        // returned for it.
        assertEquals(welcome, sent.get("parentId"));
        assertEquals("Thank you, which branch?", sent.get("body"));
    }

    @Test
    public void aCustomerWritesToTheBankUnderAMessageTypeAndFindsItInTheOutbox() throws Exception {
        bank.registerUser("levan", "SECRET-2", "Levan", "Kapanadze");
        bank.addMessageType("CARDS", "Cards");
        bank.addMessageType("LOANS", "Loans");

        // Registered before Attach is used so the resolver can answer the app's name, type and
        // size queries for picked files.
        Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
        MainActivity main = openInbox("levan", "SECRET-2");
        TestApp.tap(main.findViewById(R.id.btnNewMessage));
        // New message is started for a result, so the intent is taken from the pending results
        // rather than from the plain started activities.
        Intent write = shadowOf(main).getNextStartedActivityForResult().intent;
        SendNotificationActivity screen = open(SendNotificationActivity.class, write);
        // Two types were added, yet the spinner fills to three entries; index 2, chosen next, is
        // the last of them.
        TestApp.await(() -> screen.<android.widget.Spinner>findViewById(R.id.typeSpinner).getCount() == 3);
        screen.<android.widget.Spinner>findViewById(R.id.typeSpinner).setSelection(2);
        type(screen, R.id.subjectInput, "Loan early repayment");
        type(screen, R.id.messageInput, "Can I repay my loan early?");
        // Attached files: one of a type the bank takes is uploaded, another is refused on the phone.
        byte[] pdf = "%PDF-1.4 my loan schedule".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        pick(screen, "schedule.pdf", "application/pdf", pdf);
        // The accepted file's row appears after its upload, so the wait is for exactly one
        // attachment row.
        TestApp.await(() -> screen.<ViewGroup>findViewById(R.id.attachmentsContainer).getChildCount() == 1);
        pick(screen, "notes.exe", "application/x-msdownload", pdf);
        // The refused file shows the wrong-extension message right away and is not sent; the sent
        // message below carries only the PDF.
        assertEquals(screen.getString(R.string.notifications_wrong_extension), TestApp.shownMessage());
        tapMenu(screen, R.id.send);
        TestApp.await(screen::isFinishing);
        Map<String, Object> sent = bank.sentMessages("levan").get(0);
        assertEquals("Loan early repayment", sent.get("subject"));
        assertEquals("Can I repay my loan early?", sent.get("body"));
        // Each sent attachment is a map holding the name and the server-side id; the id fetches
        // the stored bytes, proving the upload carried the file's content.
        Map<?, ?> attached = (Map<?, ?>) ((List<?>) sent.get("attachments")).get(0);
        assertEquals("schedule.pdf", attached.get("name"));
        assertArrayEquals(pdf, bank.attachment((String) attached.get("id")));

        // The inbox's outbox tab lists it.
        TabLayout tabs = main.findViewById(R.id.tlNotifications);
        // Tab index 1 is the outbox; tab 0 holds the bank's messages.
        tabs.selectTab(tabs.getTabAt(1));
        TestApp.await(() -> rows(main, R.id.rv_conversations).equals(List.of("Loan early repayment")));
    }

    @Test
    public void selectedMessagesAreDeletedAtTheBankAfterTheCustomerConfirms() throws Exception {
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Gelashvili");
        bank.addInboxMessage("tamar", "Old offer", "Expired", false);
        bank.addInboxMessage("tamar", "New terms", "Read them", false);

        MainActivity main = openInbox("tamar", "SECRET-3");
        TestApp.await(() -> rows(main, R.id.rv_conversations).size() == 2);
        // A long tap selects the row; delete asks first.
        main.<RecyclerView>findViewById(R.id.rv_conversations).getChildAt(1).performLongClick();
        // One fake delete item serves both deletions below.
        MenuItem delete = new RoboMenuItem(R.id.menu_delete);
        // The delete item is handled by the first child fragment of the inbox fragment, not by the
        // activity, so it is sent there.
        main.getSupportFragmentManager().findFragmentById(R.id.flContent).getChildFragmentManager().getFragments().get(0)
                .onOptionsItemSelected(delete);
        TestApp.tap(alert(R.string.delete_notifications_confirm_text).getButton(DialogInterface.BUTTON_POSITIVE));
        // The second row, the first-added message, is gone from both the list and the server.
        TestApp.await(() -> rows(main, R.id.rv_conversations).equals(List.of("New terms")));
        assertEquals(1, bank.inboxOf("tamar").size());
        assertEquals("New terms", bank.inboxOf("tamar").get(0).get("subject"));
        // The last one: selecting it selects every row, and delete still asks and deletes it.
        main.<RecyclerView>findViewById(R.id.rv_conversations).getChildAt(0).performLongClick();
        // With one row left, the same long tap and delete path must still ask first and then empty
        // the inbox at the server.
        main.getSupportFragmentManager().findFragmentById(R.id.flContent).getChildFragmentManager().getFragments().get(0)
                .onOptionsItemSelected(delete);
        TestApp.tap(alert(R.string.delete_notifications_confirm_text).getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.await(() -> bank.inboxOf("tamar").isEmpty());
    }
    @Test
    public void theMustReadMessagesAttachmentDownloadsAndClosingItMarksItReadAtTheBank() throws Exception {
        bank.registerUser("giorgi", "SECRET-4", "Giorgi", "Lomidze");
        String terms = bank.addInboxMessage("giorgi", "New terms", "Please read the new terms", true);
        byte[] pdf = "%PDF-1.4 the new terms".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        bank.attachToMessage(terms, "terms.pdf", pdf);
        // The attachment download below must run in this test's application, so a fresh
        // WorkManager is installed before login.
        freshWorkManager();
        // The permission is granted before the download so that a permission request does not hold
        // it up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MainActivity main = TestApp.openAppAs("giorgi", "SECRET-4");
        // A must-read message opens its own screen straight after login, taken from the next
        // intent the main screen started.
        MustReadNotificationActivity mustRead = open(MustReadNotificationActivity.class, TestApp.nextScreen(main));
        assertEquals("New terms", TestApp.text(mustRead, R.id.subjectText));
        ViewGroup attachments = mustRead.findViewById(R.id.attachmentsContainer);
        assertEquals(1, attachments.getChildCount());
        ByteArrayOutputStream file = nextDownload();
        TestApp.tap(attachments.getChildAt(0));
        TestApp.await(() -> file.size() == pdf.length);
        assertArrayEquals(pdf, file.toByteArray());

        // Back does not close it; its button marks it read at the bank.
        mustRead.onBackPressed();
        // The screen overrides Back, so it is still up afterwards; only clearButton closes it.
        assertFalse(mustRead.isFinishing());
        TestApp.tap(mustRead.findViewById(R.id.clearButton));
        TestApp.await(mustRead::isFinishing);
        // Read here without waiting, because the screen finishing above already waited for the
        // server update.
        assertEquals(Boolean.TRUE, bank.inboxOf("giorgi").get(0).get("isRead"));
    }

    @Test
    public void theMainScreenOffersMarketingPushesAndAcceptingTurnsThemOnAtTheBank() throws Exception {
        bank.registerUser("ana", "SECRET-5", "Ana", "Kalandadze");

        MainActivity main = TestApp.openAppAs("ana", "SECRET-5");
        // The push offer is an alert the main screen shows after login; its positive button
        // accepts.
        TestApp.tap(alert(R.string.advertisement_push_offer).getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.await(() -> Boolean.TRUE.equals(bank.advertisementPushes("ana")));
    }

    /**
     * WorkManager for this test's application, running work at once: TestApp.startWorkManager keeps the first
     * one of the run, whose workers would reach an earlier test's application and server.
     */
    private static void freshWorkManager() {
        // Runnable::run runs each piece of work on the thread that queues it, so workers finish
        // before the call that enqueued them returns.
        Configuration configuration = new Configuration.Builder().setExecutor(Runnable::run).build();
        // setDelegate makes WorkManager.getInstance return this instance, built on the current
        // test's application, for any code that asks after this call.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /** What the app writes to the next file it saves in Downloads through MediaStore, which Robolectric would drop. */
    private static ByteArrayOutputStream nextDownload() {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Robolectric numbers inserts in turn: the app's insert gets the id after this one.
        long last = ContentUris.parseId(resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new ContentValues()));
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, last + 1), file);
        return file;
    }
}
