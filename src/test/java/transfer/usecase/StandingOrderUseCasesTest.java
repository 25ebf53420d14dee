/*
 * Runs the standing-order use cases against a stub bank server, which is seeded once for the class
 * with a user, a GEL account, standing-order limits and two countries. Before each test, the app
 * logs in again and the test takes fresh API objects. Every Rx call goes through the class's own
 * await, which fails the test if the call errors or delivers its value off the main thread. The
 * first test checks the document check's side effect on the request; the second checks that a
 * created order ends the empty state and appears in the list.
 */
package transfer.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.repository.BillingApi;
import app.repository.TransferApi;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.CountryModel;
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel;
import ge.lb.mobilebank.data.models.business.automatic_payments.FrequencyType;
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel;
import ge.lb.mobilebank.stubserver.BankServer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * The standing-order use cases of the automatic-payments job (params screen's document check, the
 * confirm screen's create, the screen's sync and list), built as the component's injectors build
 * them, through PaymentRepository/BillingRepository and Retrofit to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StandingOrderUseCasesTest {

    /**
     * The receiver IBAN that both tests use.
     */
    private static final String RECEIVER = "GE29NB0000000101904917";

    private static BankServer bank;

    /**
     * The id returned by addAccount; every order built by order() debits this account.
     */
    private static int account;

    private TransferApi transfers;

    private BillingApi billing;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        bank.registerUser("giorgi", "SECRET-456", "Giorgi", "Kapanadze");
        account = bank.addAccount("giorgi", "GE11LB0000000000000456", "GEL", "DEBIT", "Main", 1000);
        // With these limits, an order of 5000 needs Otp and a country list, while one of 100 needs
        // neither, as the first test asserts.
        bank.setStandingOrderLimits(500, 3000);
        // The countries are added in the order TR, then GE, which is the order the first test
        // expects them back in.
        bank.addCountry("TR", "თურქეთი", "Turkey");
        bank.addCountry("GE", "საქართველო", "Georgia");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** Logs in and takes the repositories the component provides. */
    @Before
    public void logIn() {
        TestApp.logIn("giorgi", "SECRET-456");
        transfers = TestApp.transferApi();
        billing = TestApp.billingApi();
    }

    @Test
    public void theDocumentCheckSetsTheTwoFactorTypeAndAsksForCountriesOnlyWhenNeeded() {
        StandingOrderValidationUseCase validation = new StandingOrderValidationUseCase(transfers);
        CreateStandingOrderReqModel large = order(5000, RECEIVER);
        List<String> codes = new ArrayList<>();
        // validateCountry also writes the two-factor type into the request it is given, which the
        // next assertions read.
        for (CountryModel country : await(validation.validateCountry(large))) {
            codes.add(country.getCountryCode());
        }
        assertEquals(List.of("TR", "GE"), codes);
        assertEquals("Otp", large.getTwoFactorType());

        CreateStandingOrderReqModel small = order(100, RECEIVER);
        // Counting the server's requests before the call shows that a small order costs one
        // request, with no fetch of the countries.
        int requests = bank.server().getRequestCount();
        assertEquals(Collections.emptyList(), await(validation.validateCountry(small)));
        assertEquals("None", small.getTwoFactorType());
        assertEquals("only the document check was asked", requests + 1, bank.server().getRequestCount());

        // Without a receiver IBAN the use case sends an empty one; the bank refuses it and the
        // order goes on with no two-factor type and no countries.
        CreateStandingOrderReqModel noReceiver = order(5000, null);
        // Setting Otp first shows that the refused check overwrites it with an empty value.
        noReceiver.setTwoFactorType("Otp");
        assertEquals(Collections.emptyList(), await(validation.validateCountry(noReceiver)));
        assertEquals("", noReceiver.getTwoFactorType());
    }

    @Test
    public void anOrderCreatedToSomeoneEndsTheEmptyStateAndIsListedAfterTheSync() {
        SyncBillingUseCase sync = new SyncBillingUseCase(transfers, billing);
        // true means there is nothing to show yet; after the order is created, the same call gives
        // false.
        assertTrue("nothing to show yet", await(sync.syncStandingOrders()));

        CreateStandingOrderReqModel order = order(250, RECEIVER);
        order.setName("Rent");
        order.setReceiverName("Lasha Tsereteli");
        order.setFrequencyType(FrequencyType.MONTHLY);
        // toSingleDefault turns the completion into a Single, so the shared await can wait on it.
        await(new CreateStandingOrderUseCase(transfers).createStandingOrder(order).toSingleDefault(true));

        assertFalse(await(sync.syncStandingOrders()));
        // firstOrError takes the first list the observable emits.
        List<StandingOrderModel> listed = await(new StandingOrdersUseCase(transfers).loadStandingOrders().firstOrError());
        assertEquals(1, listed.size());
        StandingOrderModel rent = listed.get(0);
        assertEquals("Rent", rent.getName());
        // The order has a receiver IBAN, and the server lists it with this type.
        assertEquals("STANDING_ORDER_EXT", rent.getType());
        assertEquals(RECEIVER, rent.getReceiverAccountIban());
        assertEquals(FrequencyType.MONTHLY, rent.getFrequencyType());
        assertEquals(250.0, rent.getAmount(), 0.0);
    }

    /**
     * Builds an order of the given amount in GEL from the seeded account; the receiver IBAN may be
     * null.
     */
    private static CreateStandingOrderReqModel order(double amount, String receiverIban) {
        CreateStandingOrderReqModel order = new CreateStandingOrderReqModel();
        order.setAmount(amount);
        order.setCurrency("GEL");
        order.setFromAccountId(account);
        order.setReceiverIban(receiverIban);
        return order;
    }

    /** The call's value, delivered on the main thread as the presenters receive it. */
    private static <T> T await(Single<T> call) {
        // Holds either the delivered value or the error, so a single check tells which of the two
        // arrived.
        List<Object> answer = new ArrayList<>();
        // An array, so the anonymous observer can record the thread it was called on.
        boolean[] onMainThread = new boolean[1];
        call.subscribe(new SingleObserver<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(T value) {
                onMainThread[0] = Looper.myLooper() == Looper.getMainLooper();
                answer.add(value);
            }

            @Override
            public void onError(Throwable e) {
                answer.add(e);
            }
        });
        // Waits until the observer has answered, whether with a value or an error.
        TestApp.await(() -> !answer.isEmpty());
        // Exactly one answer is allowed, since a second callback would also land in the list.
        assertEquals("one answer", 1, answer.size());
        if (answer.get(0) instanceof Throwable) {
            throw new AssertionError("the call failed", (Throwable) answer.get(0));
        }
        // The thread is checked only after success, because errors were already turned into
        // failures above.
        assertTrue("answered off the main thread", onMainThread[0]);
        @SuppressWarnings("unchecked")
        T value = (T) answer.get(0);
        return value;
    }
}
