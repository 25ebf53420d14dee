package ge.lb.mobilebank.presentation.main.card_restrictions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.data.models.business.ProductModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.injection.MyProductsJobTest;
import ge.lb.mobilebank.presentation.main.product.presenter.ProductFragment;
import ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionOperationsActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A card's risk limits: on My products, the card menu of a debit account (of a sub-type other than PAY or SOCIAL)
 * offers "Card restrictions", which asks the bank for the account's cards and opens RestrictionOperationsActivity for
 * the one whose limits may change; a changed category, the agreement and the texted code (a wrong one first) change
 * it at the bank (RiskCategoryPresenter).
 */
@RunWith(RobolectricTestRunner.class)
public class CardRiskLimitsJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The first product card's menu (its "more" button), and in it the item the customer taps. */
    public static void tapProductMenu(MainActivity main, int itemId) {
        ProductFragment card = (ProductFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContent)
                .getChildFragmentManager().getFragments().get(0);
        TestApp.tap(card.requireView().findViewById(R.id.btnMore));
        ListView items = shownMenu();
        // Card restrictions shows once the bank has told that one of the account's cards may change its limits.
        await(() -> offered(items).contains(itemId));
        int i = offered(items).indexOf(itemId);
        items.performItemClick(null, i, items.getAdapter().getItemId(i));
    }

    /** The ids of the items the shown menu offers, in order. */
    private static List<Integer> offered(ListView items) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            ids.add(((MenuItem) items.getAdapter().getItem(i)).getItemId());
        }
        return ids;
    }

    /** The list of the popup menu on screen: the topmost window's (the window manager's own list of windows). */
    public static ListView shownMenu() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object windows = global.getMethod("getInstance").invoke(null);
            String[] names = (String[]) global.getMethod("getViewRootNames").invoke(windows);
            View top = (View) global.getMethod("getRootView", String.class).invoke(windows, names[names.length - 1]);
            return listIn(top);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aCustomerAllowsOnlinePaymentsAbroadWithTheTextedCode() {
        bank.registerUser("ia", "SECRET-1", "Ia", "Gogua");
        int main = bank.addAccount("ia", "GE66LB0000000000000006", "GEL", "DEBIT", "Main", 100);
        bank.setAccountSubType("ia", main, "MUL");
        String card = bank.addCard("ia", main, "Visa Classic", "4000-7777", false);
        bank.setRiskCategories("ia", card, new Object[] {1, "Online payments", true, false},
                new Object[] {2, "Cash withdrawals", true, true});

        // My products, the account's card menu: "Card restrictions" opens the one card whose limits may change.
        MainActivity products = MyProductsJobTest.openMyProducts("ia", "SECRET-1");
        tapProductMenu(products, R.id.card_restrictions);
        // The menu looks for the cards whose limits may change half a second later, on the main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RestrictionOperationsActivity limits = Robolectric.buildActivity(RestrictionOperationsActivity.class,
                TestApp.nextScreen(products, RestrictionOperationsActivity.class)).setup().get();

        // Online payments abroad: the outside box of the first category.
        RecyclerView categories = limits.findViewById(R.id.riskCategoryList);
        assertEquals(List.of("Online payments", "Cash withdrawals"), TestApp.texts(categories, R.id.commentText));
        CheckBox abroad = categories.getChildAt(0).findViewById(R.id.outsideCountryCheckBox);
        assertEquals(View.VISIBLE, abroad.getVisibility());
        TestApp.tap(abroad);
        CheckBox agree = limits.findViewById(R.id.agreeCheckBox);
        assertTrue(agree.isClickable());
        TestApp.tap(agree);
        // The code field shows with the texted code; the operation's approval methods follow (the shimmer shows then).
        await(() -> bank.textedCode("ia") != null && limits.findViewById(R.id.cvSmsCode).getVisibility() == View.VISIBLE
                && limits.findViewById(R.id.shimmer).getVisibility() == View.VISIBLE);
        String code = bank.textedCode("ia");

        limits.<EditText>findViewById(R.id.etPinCode).setText(code.equals("0000") ? "1111" : "0000");
        TestApp.tap(limits.findViewById(R.id.confirmButton));
        await(() -> "The code is wrong".equals(shownMessage()));
        assertArrayEquals(new boolean[] {true, false}, bank.riskCategory("ia", card, 1));

        limits.<EditText>findViewById(R.id.etPinCode).setText(code);
        TestApp.tap(limits.findViewById(R.id.confirmButton));
        Intent result = TestApp.nextScreen(limits);
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("card_restriction_status_success", result.<ApproveResultModel>getParcelableExtra("transfer_result_main").getStatus());
        assertArrayEquals(new boolean[] {true, true}, bank.riskCategory("ia", card, 1));
        assertArrayEquals(new boolean[] {true, true}, bank.riskCategory("ia", card, 2));
    }

    @Test
    public void aCardWhoseLimitsCannotChangeGetsNoCardRestrictions() throws Exception {
        bank.registerUser("lado", "SECRET-2", "Lado", "Kapanadze");
        int main = bank.addAccount("lado", "GE66LB0000000000000008", "GEL", "DEBIT", "Main", 100);
        bank.setAccountSubType("lado", main, "MUL");
        bank.addCard("lado", main, "Visa Classic", "4000-8888", false);

        // The bank's answer on the account's cards leaves out card restrictions, whose list would be empty.
        MainActivity products = MyProductsJobTest.openMyProducts("lado", "SECRET-2");
        TestApp.tap(products.getSupportFragmentManager().findFragmentById(R.id.flContent).getChildFragmentManager()
                .getFragments().get(0).requireView().findViewById(R.id.btnMore));
        ListView items = shownMenu();
        TestApp.settle();
        await(() -> !offered(items).contains(R.id.card_restrictions));
    }

    @Test
    public void theCardRestrictionsOfAProductWithoutACardListShowAnEmptyList() {
        ProductModel product = new ProductModel("7", "GE66LB0000000000000007", "Main", "Debit", 1, List.of(), 100.0, "GEL",
                false, 0, List.of(), "", List.of(), "MUL", List.of(), false, false, false, false, null, false, false);
        CardRestrictionsActivity restrictions = Robolectric.buildActivity(CardRestrictionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CardRestrictionsActivity.class).putExtra("KEY_PRODUCT", product))
                .setup().get();
        assertEquals(0, restrictions.<RecyclerView>findViewById(R.id.cardsRecyclerView).getAdapter().getItemCount());
    }
}
