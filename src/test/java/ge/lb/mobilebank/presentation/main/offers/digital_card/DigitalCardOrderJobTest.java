/*
 * Drives a digital-card order end to end under Robolectric against a stub bank server that is
 * started once for the class. orderUpToConfirm walks from a bare host activity through the info,
 * products and order screens to the confirm screen. It builds each next activity from the intent
 * the previous one started. agreeAndConfirm ticks the terms, confirms, and returns the result
 * parcel handed to the main screen. The test orders twice in a row, so the second order meets the
 * first one already stored on the server and must end in refusal.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.offers.digital_card.confirm.PriteRixConfirmActivity;
import ge.lb.mobilebank.presentation.main.offers.digital_card.info.PriteRixInfoActivity;
import ge.lb.mobilebank.presentation.main.offers.digital_card.order.PriteRixOrderActivity;
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductsActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Ordering a digital card: the offers' digital card (PriteRixInfoActivity.start) lists the bank's products with their
 * covers (PriteRixProductsActivity), the order screen takes the new-account option, the confirm screen the terms; the
 * bank keeps the order. A second order beyond the bank's count ends on the failure result with the bank's text.
 */
@RunWith(RobolectricTestRunner.class)
public class DigitalCardOrderJobTest {

    /**
     * One server for the whole class, started before and stopped after all tests, so customers,
     * products and orders added during a test stay on it.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        // The instance returned by TestApp.serve is kept so the test can add products and read
        // stored orders back from it.
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** From the offers to the confirm screen of the product's cover in this row, with the new-account option. */
    private static PriteRixConfirmActivity orderUpToConfirm(int row) {
        // A plain Activity gives PriteRixInfoActivity's start something to launch from; its shadow
        // records the intent that start fires.
        Activity offers = Robolectric.buildActivity(Activity.class).setup().get();
        PriteRixInfoActivity.Companion.start(offers);
        PriteRixInfoActivity info = Robolectric.buildActivity(PriteRixInfoActivity.class,
                shadowOf(offers).getNextStartedActivity()).setup().get();
        // A one-element array lets the lambda store the intent it finds, since a captured local
        // must be effectively final.
        Intent[] products = new Intent[1];
        // The tap is repeated on each poll because a tap made before the products arrive starts
        // nothing, leaving the next started activity null.
        await(() -> { // the order button works once the bank's products have arrived
            TestApp.tap(info.findViewById(R.id.btnPriteRixOrder));
            return (products[0] = shadowOf(info).getNextStartedActivity()) != null;
        });
        assertEquals(PriteRixProductsActivity.class.getName(), products[0].getComponent().getClassName());
        PriteRixProductsActivity list = Robolectric.buildActivity(PriteRixProductsActivity.class, products[0]).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Two rows are expected: the test's single product has two covers, and each cover gets its
        // own row.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // RecyclerView creates its child views only during layout, so the list is measured and
        // laid out at 1080 by 4000 px by hand; without this getChildAt has no rows to read or tap.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        assertEquals(List.of("Visa Gold", "Visa Gold"), TestApp.texts(rows, R.id.productTitleText));
        assertEquals("Daily limit: 2,000.00₾", TestApp.texts(rows, R.id.productLimitText).get(0));
        // The row index chooses which cover is ordered; the test passes 1 for the first order and
        // 0 for the second.
        TestApp.tap(rows.getChildAt(row));

        Intent orderIntent = nextScreen(list);
        assertEquals(PriteRixOrderActivity.class.getName(), orderIntent.getComponent().getClassName());
        PriteRixOrderActivity order = Robolectric.buildActivity(PriteRixOrderActivity.class, orderIntent).setup().get();
        assertEquals("Annual fee: 10.00₾", text(order, R.id.textView_priteRixOrderScreen_fee));
        order.<Spinner>findViewById(R.id.spinner_priteRixOrderScreen_optionChooser).setSelection(1); // a new account
        // The main button turns on only after the option choice is processed, so the tap waits for
        // it.
        await(() -> order.findViewById(R.id.button_priteRixOrderScreen_main).isEnabled());
        TestApp.tap(order.findViewById(R.id.button_priteRixOrderScreen_main));
        Intent confirmIntent = nextScreen(order);
        PriteRixConfirmActivity confirm = Robolectric.buildActivity(PriteRixConfirmActivity.class, confirmIntent).setup().get();
        assertEquals("Visa Gold", text(confirm, R.id.cardTitleTextView));
        return confirm;
    }

    /** Agrees to the terms (confirm stays off until then), confirms; the status the main screen is given. */
    private static ApproveResultModel agreeAndConfirm(PriteRixConfirmActivity confirm) {
        // The first two taps check and then uncheck the box, so the following assertion proves the
        // button turns off again once the terms are withdrawn; the third tap leaves the box
        // checked for the confirm.
        TestApp.tap(confirm.findViewById(R.id.termsCheckBox));
        TestApp.tap(confirm.findViewById(R.id.termsCheckBox));
        assertFalse(confirm.findViewById(R.id.confirmButton).isEnabled());
        TestApp.tap(confirm.findViewById(R.id.termsCheckBox));
        TestApp.tap(confirm.findViewById(R.id.confirmButton));
        Intent result = nextScreen(confirm);
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        // Status and error text are read from the ApproveResultModel parcel passed to MainActivity
        // under "transfer_result_main".
        return result.getParcelableExtra("transfer_result_main");
    }

    @Test
    public void aCustomerOrdersADigitalCardOnANewAccountAndASecondIsRefused() {
        // A fresh customer, then product 5 with limit 2000 and fee 10, which surface as "Daily
        // limit: 2,000.00₾" and "Annual fee: 10.00₾"; covers 51 and 52 make the two rows.
        bank.registerUser("nana", "SECRET-1", "Nana", "Kvaratskhelia");
        bank.addDigitalCardProduct(5, "Visa", "Gold", 2000, 10, 51, 52);
        TestApp.logIn("nana", "SECRET-1");

        assertEquals("digital_card_order_request_success", agreeAndConfirm(orderUpToConfirm(1)).getStatus());
        List<Map<String, Object>> orders = bank.digitalCardOrders("nana");
        assertEquals(1, orders.size());
        assertEquals(5, orders.get(0).get("productId")); // one of its covers (their rows come in the lookups' order)
        assertTrue(List.of(51L, 52L).contains(orders.get(0).get("coverId")));
        // With the new-account option the stored order carries no existing account's iban.
        assertNull(orders.get(0).get("iban"));

        // The same customer orders again; the bank's count of one digital card is already used.
        ApproveResultModel refused = agreeAndConfirm(orderUpToConfirm(0));
        assertEquals("digital_card_order_request_fail", refused.getStatus());
        assertEquals("You already have 1 digital card", refused.getErrorText());
        // The refused order added nothing on the server.
        assertEquals(1, bank.digitalCardOrders("nana").size());
    }
}
