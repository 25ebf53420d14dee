/*
 * Exercises account refreshes end to end against a bank server that is started once and shared by
 * the whole class. Each test registers a user with accounts, logs in through TestApp, and then
 * drives RefreshAccountsUseCase or the repository's account stream. Every test uses its own
 * username and IBAN prefix, so data left on the shared server by one test does not affect another.
 * Results are compared as IBAN lists, which checks both which accounts arrive and their order.
 */
package app.data.repository;

import static org.junit.Assert.assertEquals;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.account.usecase.GetPrimaryAccountUseCase;
import app.account.usecase.RefreshAccountsUseCase;
import app.repository.AccountApi;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.stubserver.BankServer;
import io.reactivex.subscribers.TestSubscriber;

/**
 * The account list the home dashboard refreshes (RefreshAccountsUseCase → AccountRepository.getAccounts, the
 * server's api/account/V3/account) and the runtime stores the repositories read it back from.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRepositoryTest {

    /**
     * Set before the first test and stopped after the last, so users registered by one test stay
     * on the server for the rest of the class.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        // The returned server is kept so tests can register users, add accounts, end sessions and
        // count requests on the same instance the app talks to.
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** Logs in and returns the component's AccountRepository. */
    private static AccountApi loggedIn(String username, String password) {
        // The login comes first, so the repository taken from the component afterwards works with
        // that user's session.
        TestApp.logIn(username, password);
        return TestApp.component().accountRepository();
    }

    /**
     * Reducing accounts to IBANs lets one assertEquals check both membership and order.
     */
    private static List<String> ibans(List<AccountModel> accounts) {
        return accounts.stream().map(AccountModel::getIban).collect(Collectors.toList());
    }

    @Test
    public void aRefreshKeepsDebitAndCurrentAccountsForTheHomePageAndCreditCardsApart() throws Exception {
        // The four accounts cover CREDIT, DEBIT, SAVING and CURRENT and are added in mixed order.
        // The expected result 2, 4, 1 therefore cannot be insertion order: DEBIT and CURRENT come
        // first, then CREDIT, and SAVING is dropped.
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "CREDIT", "Credit card", 1500);
        bank.addAccount("nino", "GE11LB0000000000000002", "GEL", "DEBIT", "Salary", 250.5);
        bank.addAccount("nino", "GE11LB0000000000000003", "EUR", "SAVING", "Savings", 1000);
        bank.addAccount("nino", "GE11LB0000000000000004", "USD", "CURRENT", "Dollars", 40);
        AccountApi accounts = loggedIn("nino", "SECRET-1");

        // Collects each list the use case passes to its callback, which arrives asynchronously;
        // hence the await below.
        List<List<AccountModel>> delivered = new ArrayList<>();
        new RefreshAccountsUseCase(accounts).refreshAccounts(delivered::add);
        TestApp.await(() -> !delivered.isEmpty());

        // Debit and current accounts come first, then credit cards; savings are not accounts here.
        assertEquals(List.of("GE11LB0000000000000002", "GE11LB0000000000000004", "GE11LB0000000000000001"),
                ibans(delivered.get(0)));
        // The home page's stream holds the debit and current accounts as the server described them.
        List<AccountModel> home = accounts.getAccountsStream().blockingFirst();
        assertEquals(List.of("GE11LB0000000000000002", "GE11LB0000000000000004"), ibans(home));
        assertEquals("Salary", home.get(0).getFriendlyName());
        // A delta of 0 requires exactly the 250.5 the server was given.
        assertEquals(250.5, home.get(0).getSumOfBalances(), 0);
        assertEquals("USD", home.get(1).getCurrency());
        // Credit cards are kept in the store the credit repository reads.
        assertEquals(List.of("GE11LB0000000000000001"),
                ibans(TestApp.component().creditRepository().getAccounts().blockingFirst()));
        // Transfers preselect the primary account from the stored list.
        assertEquals("GE11LB0000000000000002", new GetPrimaryAccountUseCase(accounts).getPrimaryAccount().getIban());
    }

    @Test
    public void theAccountStreamFollowsEachRefreshAndLateSubscribersReadItWithoutARequest() throws Exception {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        bank.addAccount("giorgi", "GE22LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        AccountApi accounts = loggedIn("giorgi", "SECRET-2");
        // Subscribed before any refresh; the stream emits one list straight away, which counts as
        // the first of the values checked below.
        TestSubscriber<List<AccountModel>> home = accounts.getAccountsStream().test();
        home.assertValueCount(1);

        RefreshAccountsUseCase refresh = new RefreshAccountsUseCase(accounts);
        // A null callback is passed because the result is watched only through the stream.
        refresh.refreshAccounts(null);
        // The await counts values rather than contents: the second value is this refresh's result.
        TestApp.await(() -> home.values().size() == 2);
        assertEquals(List.of("GE22LB0000000000000001"), ibans(home.values().get(1)));

        // An account added between refreshes shows that the stream emits a fresh list on each
        // refresh rather than keeping the first one.
        bank.addAccount("giorgi", "GE22LB0000000000000002", "USD", "CURRENT", "Travel", 70);
        refresh.refreshAccounts(null);
        TestApp.await(() -> home.values().size() == 3);
        assertEquals(List.of("GE22LB0000000000000001", "GE22LB0000000000000002"), ibans(home.values().get(2)));

        // The request count before the late subscription; the equal count after it shows the
        // replayed list came without a new server call.
        int requests = bank.server().getRequestCount();
        TestSubscriber<List<AccountModel>> late = accounts.getAccountsStream().test();
        // Exactly one value: the latest list is replayed on subscription, and nothing more arrives
        // without a refresh.
        late.assertValueCount(1);
        assertEquals(ibans(home.values().get(2)), ibans(late.values().get(0)));
        assertEquals(requests, bank.server().getRequestCount());
    }

    @Test
    public void aRefreshTheServerRefusesKeepsTheAccountsAlreadyShown() throws Exception {
        bank.registerUser("tamar", "SECRET-3", "Tamar", "Gelashvili");
        bank.addAccount("tamar", "GE33LB0000000000000001", "GEL", "DEBIT", "Main", 10);
        AccountApi accounts = loggedIn("tamar", "SECRET-3");
        RefreshAccountsUseCase refresh = new RefreshAccountsUseCase(accounts);
        List<List<AccountModel>> delivered = new ArrayList<>();
        refresh.refreshAccounts(delivered::add);
        TestApp.await(() -> delivered.size() == 1);

        // With the session ended, the next refresh gets a 401, so the account added afterwards
        // could only appear if the refresh had succeeded.
        bank.endSessions("tamar");
        bank.addAccount("tamar", "GE33LB0000000000000002", "USD", "CURRENT", "Travel", 5);
        // Cleared so that the await below can match only the error log written by this refresh.
        ShadowLog.clear();
        refresh.refreshAccounts(delivered::add);
        // The failure is detected through an error-tagged log mentioning 401; the size check below
        // shows that the callback was not called again.
        TestApp.await(() -> ShadowLog.getLogsForTag("error").stream().anyMatch(log -> log.msg.contains("401")));

        assertEquals(1, delivered.size());
        assertEquals(List.of("GE33LB0000000000000001"), ibans(accounts.getAccountsStream().blockingFirst()));
    }
}
