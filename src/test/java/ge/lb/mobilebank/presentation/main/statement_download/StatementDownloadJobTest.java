/*
 * Robolectric tests for the statement screen that the first product card's "Download statement"
 * item opens, run against one stub bank started for the class. The default time zone is set to
 * Asia/Tbilisi for the class and restored afterwards. pickPeriod opens the period menu and clicks
 * the item whose title matches a string resource. One test catches the bytes written to Downloads
 * and checks that only the period's transactions are in the PDF. Another checks the shown date
 * range of the current month, and a third checks that a custom period with no dates disables the
 * download.
 */
package ge.lb.mobilebank.presentation.main.statement_download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.PopupMenu;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.injection.MyProductsJobTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Statement download: a product card's "Download statement" menu item opens the statement screen for the account;
 * the customer picks a period and the statement PDF of that period lands in Downloads. A custom period without
 * dates can't be downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class StatementDownloadJobTest {

    /**
     * One day in seconds, not milliseconds, to match the seconds-based now in the tests.
     */
    private static final long DAY = 24 * 60 * 60;

    private static BankServer bank;
    /**
     * Holds the JVM's default zone so stopServer can restore it for the test classes that run
     * later.
     */
    private static TimeZone zone;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // The customers' phones keep Tbilisi time (GMT+4).
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tbilisi"));
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
        // Restored after the bank stops, so the Tbilisi default does not leak into other tests in
        // the same JVM.
        TimeZone.setDefault(zone);
    }

    /** The statement screen, as the first product card's menu opens it. */
    private static ActivityDownloadStatement openStatement(String username, String password) {
        MainActivity main = MyProductsJobTest.openMyProducts(username, password);
        Intent next = MyProductsJobTest.tapCardMenu(main, R.id.download_statement);
        return Robolectric.buildActivity(ActivityDownloadStatement.class, next).setup().get();
    }

    /**
     * title is a string resource id, resolved on the screen and compared with each item's title; a
     * match has its listener called directly, and if nothing matches nothing is picked.
     */
    private static void pickPeriod(ActivityDownloadStatement screen, int title) {
        TestApp.tap(screen.findViewById(R.id.txtPeriodName));
        PopupMenu periods = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < periods.getMenu().size(); i++) {
            if (periods.getMenu().getItem(i).getTitle().toString().equals(screen.getString(title))) {
                shadowOf(periods).getOnMenuItemClickListener().onMenuItemClick(periods.getMenu().getItem(i));
            }
        }
    }

    @Test
    public void theStatementOfTheLastThreeMonthsDownloads() throws Exception {
        TestApp.startWorkManager();
        bank.registerUser("lika", "SECRET-1", "Lika", "Gogua");
        // addAccount returns the account's id, which addTransaction needs.
        int salary = bank.addAccount("lika", "GE99LB0000000000000001", "GEL", "DEBIT", "Salary", 700);
        // Seconds since the epoch: 200 days back falls outside the last three months, while 20
        // days and 2 days back fall inside.
        long now = System.currentTimeMillis() / 1000;
        bank.addTransaction("lika", salary, -30, "GEL", "Old rent", now - 200 * DAY);
        bank.addTransaction("lika", salary, -12.5, "GEL", "Cafe", now - 20 * DAY);
        bank.addTransaction("lika", salary, 900, "GEL", "Salary", now - 2 * DAY);
        ActivityDownloadStatement screen = openStatement("lika", "SECRET-1");

        pickPeriod(screen, R.string.last_3_months);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The stream is registered under the Downloads collection URI with id 1, the URI the test
        // expects the app's file to be written to, so the PDF bytes are captured in memory.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), written);
        TestApp.tap(screen.findViewById(R.id.btnDownload));
        // The download runs in the background, so the test waits until some bytes arrive.
        TestApp.await(() -> written.size() > 0);

        // Only the period's transactions: the one from 200 days ago is left out.
        assertEquals("%PDF-1.4\n% Statement of GE99LB0000000000000001 GEL: Cafe -12.5; Salary 900.0;\n%%EOF\n",
                written.toString(StandardCharsets.UTF_8.name()));
    }

    @Test
    public void theCurrentMonthShowsItsFirstDayToTodayInTheCustomersTime() throws Exception {
        bank.registerUser("dato", "SECRET-3", "Dato", "Kapanadze");
        bank.addAccount("dato", "GE99LB0000000000000003", "GEL", "DEBIT", "Main", 5);
        ActivityDownloadStatement screen = openStatement("dato", "SECRET-3");

        pickPeriod(screen, R.string.current_month);

        // Today is taken in Tbilisi: the range runs from day 01 of the month to today, both as
        // dd/MM/yyyy and joined by " - ".
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Tbilisi"));
        DateTimeFormatter shown = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        assertEquals(today.withDayOfMonth(1).format(shown) + " - " + today.format(shown),
                TestApp.text(screen, R.id.txtDateRange));
    }

    @Test
    public void aCustomPeriodWithoutDatesCantBeDownloaded() throws Exception {
        bank.registerUser("beka", "SECRET-2", "Beka", "Gelashvili");
        bank.addAccount("beka", "GE99LB0000000000000002", "GEL", "DEBIT", "Main", 5);
        ActivityDownloadStatement screen = openStatement("beka", "SECRET-2");

        pickPeriod(screen, R.string.toSelectPeriod);

        // Picking the custom period sets no dates, so the download button must be disabled.
        assertFalse(screen.findViewById(R.id.btnDownload).isEnabled());
    }
}
