/*
 * Exercises a loan's pages among the customer's products against a stub bank server that all tests
 * in the class share. openLoan seeds a user with an account and one loan, optionally in overdue,
 * logs in and taps the loan. It then waits for the schedule page. page looks up a page's view
 * among the products screen's child fragments and returns null until that view exists, which lets
 * the tests wait on it. The tests then check the details page and its PDF download, the history
 * opened from the card's menu, and the debts page of an overdue loan.
 */
package ge.lb.mobilebank.presentation.main.loans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.loan.bundle.LoanOverdueFragment;
import ge.lb.mobilebank.presentation.main.loan.presenter.LoanScheduleFragment;
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details.LoanDetailsFragment;
import ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_history.LoanHistoryActivity;
import ge.lb.mobilebank.presentation.main.product.presenter.ProductFragment;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A loan's pages: tapping a loan on the dashboard's loans page (LoansFragment) opens it among the customer's products
 * (MyProductsFragment), with the bank's repayment schedule (LoanScheduleFragment) and its details
 * (LoanDetailsFragment), which download as a PDF (DownloadLoanDetailsWorker); a loan in overdue gets a debts page (LoanOverdueFragment); the loan card's menu opens its repayment history
 * (LoanHistoryActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class LoanDetailsJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The product page of this kind that the products screen shows, or null. */
    private static View page(MainActivity main, Class<? extends Fragment> kind) {
        // The products screen sits in flContent, and its pager pages are its child fragments.
        Fragment products = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        for (Fragment page : products.getChildFragmentManager().getFragments()) {
            // A page whose view is null has not been created yet, so it is skipped and the callers
            // keep waiting.
            if (kind.isInstance(page) && page.getView() != null) {
                return page.getView();
            }
        }
        return null;
    }

    /** Logs in and taps the only loan on the dashboard's loans page; returns the main screen. */
    private static MainActivity openLoan(String username, double overduePrincipal) {
        // Started for every loan opened, because the details PDF is written by a worker.
        TestApp.startWorkManager();
        bank.registerUser(username, "SECRET-1", "Levan", "Kapanadze");
        // The IBAN ends in the username's length, so "levan" (5), "nino" (4) and "ana" (3) each
        // get a distinct IBAN.
        String iban = "GE44LB000000000000000" + username.length();
        bank.addAccount(username, iban, "GEL", "DEBIT", "Salary", 5000);
        // 1,200 ₾ at 12 % a year and 5 ₾ a month commission
        bank.addLoan(username, "LN-" + username, "Car loan", "GEL", 1200, 12, 5, iban);
        // Zero means the loan has no overdue, and then no debts page is expected.
        if (overduePrincipal > 0) {
            // The 2.5 is the penalty that the debts page later shows as 2.50 ₾.
            bank.setLoanOverdue("LN-" + username, overduePrincipal, 2.5);
        }
        MainActivity main = TestApp.openAppAs(username, "SECRET-1");
        TestApp.await(() -> TestApp.texts(main.findViewById(R.id.rvLoans), R.id.tvDebitTitle).size() == 1);
        // The loan is the list's child view at index 1.
        TestApp.tap(main.<RecyclerView>findViewById(R.id.rvLoans).getChildAt(1));
        // Both conditions are needed: the schedule page must exist and must also have received its
        // totals.
        TestApp.await(() -> page(main, LoanScheduleFragment.class) != null
                && TestApp.texts(page(main, LoanScheduleFragment.class), R.id.txtTotalPayable).size() > 0);
        return main;
    }

    @Test
    public void theCustomerSeesTheBanksScheduleAndTheLoansDetailsAndDownloadsThem() throws Exception {
        MainActivity main = openLoan("levan", 0);
        // The first month: 100 ₾ of principal, 1 % of 1,200 ₾ interest and the commission.
        assertEquals("117.00 ₾", TestApp.texts(page(main, LoanScheduleFragment.class), R.id.txtTotalPayable).get(0));

        View details = page(main, LoanDetailsFragment.class);
        // The details page writes the rate with a space before the percent sign.
        assertEquals(List.of("12.00 %"), TestApp.texts(details, R.id.interestRateText));
        assertEquals(List.of("1"), TestApp.texts(details, R.id.unpaidInstallmentsText));

        // The download's stream is fetched before the tap, so it is ready when the worker writes
        // the PDF.
        ByteArrayOutputStream pdf = TestApp.nextDownload();
        TestApp.tap(details.findViewById(R.id.downloadDetailsButton));
        // The worker runs asynchronously, so the test waits until the stream has bytes.
        TestApp.await(() -> pdf.size() > 0);
        String saved = pdf.toString(StandardCharsets.UTF_8.name());
        // The outstanding principal appears in the PDF as the raw number 1200.0 rather than a
        // formatted amount.
        assertTrue(saved, saved.startsWith("%PDF") && saved.contains("Loan LN-levan Car loan")
                && saved.contains("Outstanding principal 1200.0 GEL"));
        // Without overdue there is no debts page.
        assertEquals(null, page(main, LoanOverdueFragment.class));
    }

    @Test
    public void theLoansMenuOpensItsRepaymentHistory() throws Exception {
        MainActivity main = openLoan("nino", 0);
        // These payments are added after the loan was opened; the history screen asks for them
        // when it opens.
        bank.addLoanPayment("LN-nino", "14.10.2026", 100, 13);
        bank.addLoanPayment("LN-nino", "14.11.2026", 100, 12);
        // The loan's card in the products pager: its menu's "payment history".
        Fragment products = main.getSupportFragmentManager().findFragmentById(R.id.flContent);
        ViewPager cards = products.getView().findViewById(R.id.productsPager);
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<item id>", which
        // finds the card currently shown.
        ProductFragment card = (ProductFragment) products.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.productsPager + ":"
                        + ((FragmentPagerAdapter) cards.getAdapter()).getItemId(cards.getCurrentItem()));
        // The menu handler is called directly with a fake item rather than by opening the popup.
        card.onMenuItemClick(new RoboMenuItem(R.id.show_loan_history));

        Intent next = TestApp.nextScreen(main);
        LoanHistoryActivity history = Robolectric.buildActivity(LoanHistoryActivity.class, next).setup().get();
        TestApp.await(() -> TestApp.text(history, R.id.totalPaymentText).length() > 0);
        // 100 + 13 + 100 + 12 = 225.00.
        assertEquals("225.00", TestApp.text(history, R.id.totalPaymentText));
        // Each row shows the date and that payment's sum: 100 + 13 = 113.00 and 100 + 12 = 112.00.
        assertEquals(List.of("14.10.2026  113.00", "14.11.2026  112.00"),
                TestApp.texts(history.findViewById(R.id.paymentsList), android.R.id.text1));
    }

    @Test
    public void aLoanInOverdueGetsTheDebtsPageWithWhatIsOwedToday() throws Exception {
        MainActivity main = openLoan("ana", 100);
        // The debts page can appear after the schedule page, so it is waited for separately.
        TestApp.await(() -> page(main, LoanOverdueFragment.class) != null);
        View debts = page(main, LoanOverdueFragment.class);

        assertEquals(List.of(main.getString(R.string.overdue_debt_title_text)), TestApp.texts(debts, R.id.overdueTitle));
        assertEquals(List.of("100.00 ₾"), TestApp.texts(debts, R.id.principalAmount));
        // Together with 100 of principal this makes 102.50, which the interest and commission
        // raise to the total.
        assertEquals(List.of("2.50 ₾"), TestApp.texts(debts, R.id.penaltyAmount));
        // With a month's interest (12.00 ₾) and the commission (5.00 ₾).
        assertEquals(List.of("119.50 ₾"), TestApp.texts(debts, R.id.totalAmount));
    }
}
