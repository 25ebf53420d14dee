/*
 * Checks the component's RuntimeDataProvider directly, with no server: each test fills it through
 * its setters and reads back the merged product list or the per-kind streams. Products are
 * flattened to "type title" strings. Types 1 to 5 are cached accounts, loans, deposits, card
 * accounts set through setAccounts, and investments, in that order. Tests cover ordering, hidden
 * and zero-balance filtering, edits by id, and which subscribers still get updates after the clear
 * methods and after clearOrdering.
 */
package app.runtime;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.BalanceModel;
import ge.lb.mobilebank.data.models.business.OrderingModel;
import ge.lb.mobilebank.data.models.business.ProductModel;
import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.account.SavingAccountDetailsModel;
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel;
import ge.lb.mobilebank.data.models.business.automatic_payments.FrequencyType;
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel;
import ge.lb.mobilebank.data.models.business.deposit.DepositModel;
import ge.lb.mobilebank.data.models.business.identity.UserSettingBodyModel;
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel;
import ge.lb.mobilebank.data.models.business.loan.LoanModel;
import ge.lb.mobilebank.data.models.business.loan.LoanProductModel;
import io.reactivex.subscribers.TestSubscriber;

/**
 * The session cache behind the products and dashboard screens (ProductRepositoryImpl, the app's
 * RuntimeDataProvider singleton from the component): saved ordering, hidden and zero-balance
 * filters, removal by id, and the closed flags / clearOrdering reset.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductRepositoryImplTest {

    private RuntimeDataProvider cache;

    @Before
    public void appCache() {
        // Taken from the component, so the ordering and filtering tested are those the screens
        // get.
        cache = TestApp.component().runtimeProvider();
    }

    @Test
    public void productsFollowTheSavedOrderingGroupByGroupWithUnlistedIdsFirst() {
        // Accounts match by iban or iban+currency; ids missing from the ordering get -1 and so
        // lead their group, two of them keeping the order they came in.
        cache.saveOrdering(new OrderingModel(Arrays.asList("GE01", "GE02USD"), Arrays.asList("L2", "L1"),
                Arrays.asList(20L, 10L), Arrays.asList("GE09", "GE08"), Arrays.asList(40L, 30L)));
        // GE01 matches the ordering by iban and GE02 by iban plus USD. GE05 and GE04 are unlisted,
        // get -1 and lead in arrival order, giving Other B, Other A, Main, Dollars.
        cache.setCachedAccounts(Arrays.asList(account("GE02", "USD", "Dollars", 1, true, false, 1),
                account("GE01", "GEL", "Main", 1, true, false, 1), account("GE05", "GEL", "Other B", 1, true, false, 1),
                account("GE04", "GEL", "Other A", 1, true, false, 1)));
        // L3 is unlisted and leads; L2 and L1 follow the ordering's L2, L1.
        cache.setLoans(Arrays.asList(loan("L1", 1000, 10, 20), loan("L2", 1000, 10, 20), loan("L3", 1000, 10, 20)));
        // The ordering 20, 10 puts D20 before D10.
        cache.setDeposits(Arrays.asList(deposit(10, 5, "TERM", false), deposit(20, 5, "TERM", false)));
        // The ordering GE09, GE08 puts Card 9 before Card 8.
        cache.setAccounts(Arrays.asList(account("GE08", "GEL", "Card 8", 1, true, false, 50),
                account("GE09", "GEL", "Card 9", 1, true, false, 50)));
        // The ordering 40, 30 puts I40 before I30.
        cache.setInvestments(Arrays.asList(investment(30), investment(40)));

        assertEquals(Arrays.asList("1 Other B", "1 Other A", "1 Main", "1 Dollars", "2 L3", "2 L2", "2 L1",
                "3 D20", "3 D10", "4 Card 9", "4 Card 8", "5 I40", "5 I30"), products());

        // Without ordering entries a group keeps the order it was set in.
        cache.saveOrdering(new OrderingModel(Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), null));
        // Set again after the empty ordering; with its null investment entry they stay in set
        // order, I30 before I40.
        cache.setInvestments(Arrays.asList(investment(30), investment(40)));
        // The accounts were not set again, yet now follow the order setCachedAccounts received
        // them in.
        assertEquals(Arrays.asList("1 Dollars", "1 Main", "1 Other B", "1 Other A"), products().subList(0, 4));
        // Indices 11 to 13 hold the investments, after 4 accounts, 3 loans, 2 deposits and 2
        // cards.
        assertEquals(Arrays.asList("5 I30", "5 I40"), products().subList(11, 13));
    }

    @Test
    public void loansAreSortedByEndDateThenLatestStartThenAmountThenName() {
        // Subscribed before setLoans, so value 0 is the earlier list and value 1 the sorted one.
        TestSubscriber<List<LoanModel>> loans = cache.getLoans().test();
        // Home ends first (200). Among the loans ending at 300, Zeta has the latest start (150).
        // Of those starting at 100, Bike has the smallest amount (10), and Appliance precedes Car
        // by name at the same 50.
        cache.setLoans(Arrays.asList(loan("Car", 50, 100, 300), loan("Home", 900, 100, 200),
                loan("Zeta", 50, 150, 300), loan("Bike", 10, 100, 300), loan("Appliance", 50, 100, 300)));

        List<String> names = new ArrayList<>();
        for (LoanModel loan : loans.values().get(1)) names.add(loan.getName());
        assertEquals(Arrays.asList("Home", "Zeta", "Bike", "Appliance", "Car"), names);
    }

    @Test
    public void hiddenProductsAndZeroBalancesAreDroppedAsTheSettingSays() {
        // The first flag on drops zero balances; hidden products go regardless, as the second half
        // shows with the flag off.
        cache.saveUserSettings(new UserSettingBodyModel(true, false, null));
        // Two non-mono rows of one IBAN become the lower-priority-value row with the summed balance.
        cache.setCachedAccounts(Arrays.asList(account("GE10", "GEL", "Multi GEL", 2, false, false, 0),
                account("GE10", "USD", "Multi USD", 1, false, false, 5), account("GE11", "GEL", "Empty", 1, true, false, 0),
                account("GE12", "GEL", "Hidden", 1, true, true, 9)));
        // A deposit goes only when it is a SAVING one at exactly 0.0.
        cache.setDeposits(Arrays.asList(deposit(1, 0.0, "SAVING", false), deposit(2, 0.0, "TERM", false),
                deposit(3, 5, "SAVING", false), deposit(4, 7, "SAVING", true)));
        // While the zero filter is on, only Card survives: Card zero has 0 and Card hidden is
        // hidden.
        cache.setAccounts(Arrays.asList(account("GE20", "GEL", "Card zero", 1, true, false, 0),
                account("GE21", "GEL", "Card hidden", 1, true, true, 3), account("GE22", "GEL", "Card", 1, true, false, 100)));

        // Multi GEL and Multi USD merge into Multi USD, the priority-1 row, with 0 + 5 = 5.0.
        // Empty (zero) and Hidden are gone; D1 is a zero SAVING deposit, D4 is hidden, and D2
        // stays as a TERM deposit.
        assertEquals(Arrays.asList("1 Multi USD 5.0", "3 D2 0.0", "3 D3 5.0", "4 Card 100.0"), productsWithAmounts());
        // includeClosed keeps hidden and zero deposits.
        assertEquals(4, cache.getDeposits(true).blockingFirst().size());

        // With the zero filter off, zero rows return (Empty, D1, Card zero), but hidden ones still
        // do not.
        cache.saveUserSettings(new UserSettingBodyModel(false, false, null));
        assertEquals(Arrays.asList("1 Multi USD 5.0", "1 Empty 0.0", "3 D1 0.0", "3 D2 0.0", "3 D3 5.0",
                "4 Card zero 0.0", "4 Card 100.0"), productsWithAmounts());
    }

    @Test
    public void removingOrRenamingByIdPushesTheNewListToSubscribers() {
        cache.setStandingOrders(Arrays.asList(standingOrder(1, "Rent"), standingOrder(2, "Gym")));
        cache.setDirectDebits(Arrays.asList(directDebit(5, "Water"), directDebit(6, "Power")));
        // Subscribed after both lists are set, so each first value is the full list, and each of
        // the two edits per stream adds one more value.
        TestSubscriber<List<StandingOrderModel>> orders = cache.getStandingOrders().test();
        TestSubscriber<List<DirectDebitModel>> debits = cache.getDirectDebits().test();

        cache.removeStandingOrder(2);            // TransferApi.clearStandingOrderCache(orderId)
        cache.setProductAlias(1, "Flat");     // TransferApi.cacheStandingOrderCode(orderId, name)
        cache.removeDirectDebit(5);         // BillingApi.removeDirectDebitCache(mandateId)
        cache.updateName(6, "Electricity");   // BillingApi.setTagValue(id, name)

        // Three values: the initial list plus one for each of the two edits.
        assertEquals(3, orders.valueCount());
        assertEquals(Collections.singletonList(standingOrder(1, "Flat")), orders.values().get(2));
        assertEquals(3, debits.valueCount());
        assertEquals(Collections.singletonList(directDebit(6, "Electricity")), debits.values().get(2));
    }

    @Test
    public void aClosedStreamGivesNewSubscribersOneSnapshotUntilClearOrderingResetsIt() {
        // Subscribed before clearCache, so it keeps getting deposit updates; only subscribers
        // after a clear are cut off.
        TestSubscriber<List<DepositModel>> early = cache.getDeposits(false).test();
        // Each clear method closes one kind: clearCache closes deposits, clearData loans,
        // invalidate credits, and clearTemporaryData investments.
        cache.clearCache();
        TestSubscriber<List<DepositModel>> late = cache.getDeposits(false).test();
        TestSubscriber<List<LoanModel>> loansAfterClearCache = cache.getLoans().test();
        cache.clearData();
        TestSubscriber<List<LoanModel>> loansAfterClearData = cache.getLoans().test();
        cache.invalidate();
        TestSubscriber<List<AccountModel>> cards = cache.getCredits().test();
        cache.clearTemporaryData();
        TestSubscriber<List<InvestmentModel>> investments = cache.getInvestments().test();

        cache.setDeposits(Collections.singletonList(deposit(1, 5, "TERM", false)));
        cache.setLoans(Collections.singletonList(loan("L1", 1, 1, 2)));
        cache.setAccounts(Collections.singletonList(account("GE08", "GEL", "Card", 1, true, false, 50)));
        cache.setInvestments(Collections.singletonList(investment(30)));
        // Two values: its first snapshot and the later setDeposits, which still reached it after
        // clearCache.
        assertEquals(2, early.valueCount());
        // Subscribed after clearCache but before clearData, so the loan update still reaches it.
        assertEquals(2, loansAfterClearCache.valueCount());  // each clear closes only its own kind
        // Each late subscriber got only the snapshot present when it subscribed, not the later
        // set.
        assertEquals(Arrays.asList(1, 1, 1, 1), Arrays.asList(late.valueCount(),
                loansAfterClearData.valueCount(), cards.valueCount(), investments.valueCount()));

        // clearOrdering empties the products, drops the old listeners and reopens every stream.
        cache.clearOrdering();
        // clearOrdering has reopened the deposit stream, so this subscriber also receives the next
        // setDeposits.
        TestSubscriber<List<DepositModel>> fresh = cache.getDeposits(false).test();
        TestSubscriber<List<ProductModel>> products = cache.getProducts().test();
        assertEquals(Collections.emptyList(), products.values().get(0));
        cache.setDeposits(Collections.singletonList(deposit(2, 5, "TERM", false)));
        // The listener from before clearOrdering was dropped, so it stays at two.
        assertEquals(2, early.valueCount());
        assertEquals(2, fresh.valueCount());
        // Only D2 appears, since clearOrdering emptied every other group.
        assertEquals(Collections.singletonList("3 D2"), products());
    }

    /**
     * Flattens the current products to "type title", so one list compares both grouping and order.
     */
    private List<String> products() {
        List<String> out = new ArrayList<>();
        for (ProductModel p : cache.getProducts().blockingFirst()) out.add(p.getType() + " " + p.getTitle());
        return out;
    }

    private List<String> productsWithAmounts() {
        List<String> out = new ArrayList<>();
        for (ProductModel p : cache.getProducts().blockingFirst()) {
            out.add(p.getType() + " " + p.getTitle() + " " + p.getAmount());
        }
        return out;
    }

    /**
     * The id is the iban's hash, the name is also the title, and one balance model fills all three
     * balance fields with the given available amount.
     */
    private static AccountModel account(String iban, String currency, String name, int priority, boolean mono,
            boolean hidden, double available) {
        BalanceModel balance = new BalanceModel(available, available, currency);
        return new AccountModel(iban.hashCode(), iban, iban, currency, 0L, 0L, name, "", "", "Owner", true, hidden,
                false, priority, mono, false, false, true, false, name, "", "", null, "CURRENT", "CURRENT", "P", 1,
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), balance, balance, balance,
                0.0, 0.0, 0, Collections.emptyList(), false);
    }

    /**
     * Titled D plus its id; the balance fills both balance fields, and the product code decides
     * whether the zero filter applies (SAVING only).
     */
    private static DepositModel deposit(long id, double balance, String productCode, boolean hidden) {
        return new DepositModel(id, "D" + id, "Deposit", 0L, 0L, 1.0, "GEL", 1L, "GE00DEP" + id, "", balance, balance,
                0.0, false, "M", false, false, productCode, false, 0, Collections.emptyList(), false, false,
                new SavingAccountDetailsModel(0L, 0.0, 0.0, 0.0, "M", false), hidden);
    }

    /**
     * The name fills both name fields, and the amount, start and end feed the loan sort.
     */
    private static LoanModel loan(String name, double amount, long start, long end) {
        return new LoanModel(name, name, null, "GEL", amount, 0.0, 1f, null, 0.0, 0.0, 0L, 0, amount, "M", start, end,
                0.0, 0.0, 0.0, 0.0, amount, 0.0, 0.0, false, false, false, "Loans", null,
                new LoanProductModel("C", false, false, false, "", Collections.emptyList()), 0, false, 0.0, 0.0, 0.0,
                0.0, 0.0, 0.0, 0.0, 0.0, null);
    }

    private static InvestmentModel investment(long id) {
        return new InvestmentModel(id, "I" + id, "Bond", 0L, 0L, 1.0, "GEL", 1L, "GE00INV" + id, "", 10.0, 10.0, 0.0,
                0.0, false, "M", false, false, "INV", false, false, false, false, "N" + id, 0);
    }

    /**
     * Only the id and name vary, so the rename assertion can compare against a freshly built model
     * with the new name.
     */
    private static StandingOrderModel standingOrder(int orderId, String name) {
        return new StandingOrderModel(orderId, name, "Own", FrequencyType.MONTHLY, "GE01", "GEL", "GE02", "GEL", "Nino",
                10.0, "Fixed", "GEL", "", 0L, 0L, 0L, 1, 1, null, null, null, null);
    }

    /**
     * Only the id and service name vary, so the rename assertion can compare against a freshly
     * built model with the new name.
     */
    private static DirectDebitModel directDebit(int id, String serviceName) {
        return new DirectDebitModel(id, serviceName, 1, 1, 1, null, "", "Fixed", 10.0, 0L, "Active", 1, "Pay", 0L, null,
                "MFO", "GE01", Collections.emptyMap(), null, null, 0.0, 0L, null, null, null, null);
    }
}
