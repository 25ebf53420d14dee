/*
 * Builds a loan model by hand whose single schedule record and due fields fall on the last second
 * of today. The loan is given to a LoanTabsAdapter hosted by a bare Robolectric FragmentActivity.
 * The test checks that updateTabs yields exactly two pages, details and debts, instead of a
 * schedule page.
 */
package ge.lb.mobilebank.presentation.main.loan_tabs;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.data.models.business.PaymentScheduleRecordModel;
import ge.lb.mobilebank.data.models.business.loan.LoanModel;
import ge.lb.mobilebank.data.models.business.loan.LoanPaymentScheduleModel;
import ge.lb.mobilebank.data.models.business.loan.LoanProductModel;

/** The loan tabs read schedule dates as the server sends them: seconds since the epoch. */
@RunWith(RobolectricTestRunner.class)
public class LoanTabsAdapterTest {

    @Test
    public void aLastInstallmentDueTodayShowsDebtsInsteadOfTheSchedule() {
        // Setting the time to 23:59:59 keeps the due moment within today and still ahead of the
        // moment the test runs.
        Calendar endOfToday = Calendar.getInstance();
        endOfToday.set(Calendar.HOUR_OF_DAY, 23);
        endOfToday.set(Calendar.MINUTE, 59);
        endOfToday.set(Calendar.SECOND, 59);
        // Dividing milliseconds by 1000 gives the seconds the models expect.
        long dueSeconds = endOfToday.getTimeInMillis() / 1000;

        // The only record in the schedule, with the due time in seconds as its second argument.
        PaymentScheduleRecordModel record = new PaymentScheduleRecordModel(
                1, dueSeconds, 0, 100, 5, 5, 0, 105, 105, 0, 0, 0, 0);
        LoanPaymentScheduleModel schedule = new LoanPaymentScheduleModel(
                0, 100, 5, 5, 0, 105, 105, 0, Collections.singletonList(record));
        LoanProductModel product = new LoanProductModel("CONSUMER", false, true, true, "", Collections.emptyList());
        // dueSeconds is passed in two positions of the loan as well, so every date the adapter may
        // read points to today.
        LoanModel loan = new LoanModel("L1", "Loan", null, "GEL", 1000, 50, 12f, 1f, 0, 105, dueSeconds, 1,
                100, "MONTHLY", 0, dueSeconds, 0, 0, 0, 0, 100, 0, 0, false, false, false, "Consumer",
                null, product, 0, false, 0, 0, 0, 0, 0, 0, 0, 0, schedule);

        // setup() drives the activity through its lifecycle, so its fragment manager can take the
        // adapter's pages.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LoanTabsAdapter tabs = new LoanTabsAdapter(activity, activity.getSupportFragmentManager(), loan);
        // The tabs are only worked out here; the count and titles are read after this call.
        tabs.updateTabs();

        assertEquals(2, tabs.getCount());
        assertEquals(activity.getString(R.string.details), tabs.getPageTitle(0).toString());
        assertEquals(activity.getString(R.string.debts), tabs.getPageTitle(1).toString());
    }
}
