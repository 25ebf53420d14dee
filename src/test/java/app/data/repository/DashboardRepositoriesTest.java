/*
 * Builds the home dashboard the way its presenter gets it, from the component's loan, deposit and
 * credit repositories plus the investment service, against a shared bank server. One test checks
 * that credit-card accounts both reach the dashboard and stay in the credit repository for lookup
 * by IBAN. The other checks that the dashboard still completes, with every list empty, when every
 * request is refused.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import app.repository.factory.DashboardUseCase;
import ge.lb.mobilebank.app.DaggerAppComponent;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.DashboardModel;
import ge.lb.mobilebank.data.models.business.credit.CreditModel;
import ge.lb.mobilebank.stubserver.BankServer;
import io.reactivex.observers.TestObserver;

/**
 * The home dashboard's product download (DashboardUseCase over the loan, deposit, credit-card and investment
 * repositories of the app's component) and what it leaves in the runtime stores.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardRepositoriesTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The dashboard as the component builds it for DashboardPresenter (MainInjectors). */
    private static DashboardModel dashboard() {
        DaggerAppComponent c = TestApp.component();
        // test() subscribes at once, which starts the download; values reach the observer
        // asynchronously.
        TestObserver<DashboardModel> dashboard = new DashboardUseCase(c.loanRepository(), c.depositRepository(),
                c.creditRepository(), TestApp.investmentService()).getDashboard().test();
        // Waiting for either a value or an error lets a failed download end the wait, so
        // assertNoErrors reports it instead of the wait timing out.
        TestApp.await(() -> dashboard.valueCount() + dashboard.errorCount() > 0);
        dashboard.assertNoErrors();
        return dashboard.values().get(0);
    }

    @Test
    public void theDashboardKeepsTheServersCreditCardsForLookupByIban() throws Exception {
        bank.registerUser("lika", "SECRET-4", "Lika", "Tsereteli");
        bank.addAccount("lika", "GE44LB0000000000000001", "GEL", "DEBIT", "Main", 5);
        bank.addAccount("lika", "GE44LB0000000000000002", "USD", "CREDIT", "Gold card", 800);
        TestApp.logIn("lika", "SECRET-4");

        // Only the CREDIT account reaches getCredits; the DEBIT account is left out.
        List<String> credits = dashboard().getCredits().stream().map(CreditModel::getIban).collect(Collectors.toList());

        assertEquals(List.of("GE44LB0000000000000002"), credits);
        // Looked up after the download, which shows that the credit repository kept the card it
        // fetched, with its name and balance.
        CreditModel card = TestApp.component().creditRepository().findCreditByNumber("GE44LB0000000000000002");
        assertEquals("Gold card", card.getFriendlyName());
        assertEquals(800, card.getBalances().get(0).getAvailableBalance(), 0);
    }

    @Test
    public void whenTheServerRefusesEverySourceTheDashboardStillArrivesEmpty() throws Exception {
        bank.registerUser("dato", "SECRET-5", "Dato", "Kvaratskhelia");
        bank.addAccount("dato", "GE55LB0000000000000001", "GEL", "CREDIT", "Card", 300);
        TestApp.logIn("dato", "SECRET-5");
        // Ending the session after login makes every dashboard request fail.
        bank.endSessions("dato");
        int requests = bank.server().getRequestCount();

        DashboardModel dashboard = dashboard();

        // Four new requests, one per source (loans, deposits, credit cards, investments). Each
        // refusal becomes an empty list rather than an error, as the assertNoErrors in dashboard()
        // confirms.
        assertEquals(requests + 4, bank.server().getRequestCount());
        assertTrue(dashboard.getLoans().isEmpty() && dashboard.getDeposits().isEmpty()
                && dashboard.getCredits().isEmpty() && dashboard.getInvestments().isEmpty());
    }
}
