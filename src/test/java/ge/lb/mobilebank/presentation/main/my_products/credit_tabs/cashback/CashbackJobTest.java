package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details.CreditDetailsJobTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Cashback categories: the credit card's cashback link opens the card's cashback by category and the categories
 * on offer; choosing one and confirming makes it the card's category at the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class CashbackJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    @Test
    public void aChosenCategoryBecomesTheCardsCategory() throws Exception {
        bank.registerUser("ana", "SECRET-1", "Ana", "Dolidze");
        bank.addAccount("ana", "GE16LB0000000000000001", "GEL", "DEBIT", "Salary", 90);
        int card = bank.addAccount("ana", "GE16LB0000000000000002", "GEL", "CREDIT", "Gold card", 1000);
        bank.setCreditCardTerms("ana", card, 1000, 20);
        bank.addCashbackCategory(1, "Restaurants", 5);
        bank.addCashbackCategory(2, "Travel", 3);
        bank.earnCashback("ana", card, 1, 7.25);
        MainActivity main = CreditDetailsJobTest.openCreditDetails("ana", "SECRET-1");

        TestApp.tap(main.findViewById(R.id.tvCashback));
        CashbackActivity cashback = Robolectric.buildActivity(CashbackActivity.class,
                TestApp.nextScreen(main, CashbackActivity.class)).setup().get();
        RecyclerView categories = cashback.findViewById(R.id.categoriesList);
        // The list lays out its rows on the screen's next layout pass, which under Robolectric can be held back (a
        // dialog over the main screen behind) or leave the list no height below the others: lay the list itself out
        // as each check runs.
        TestApp.await(() -> {
            categories.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
            categories.layout(0, 0, 720, 1280);
            return TestApp.texts(categories, R.id.titleText).size() == 2;
        });
        assertEquals(List.of("Restaurants", "Travel"), TestApp.texts(categories, R.id.titleText));
        assertEquals(List.of("Restaurants"), TestApp.texts(cashback.findViewById(R.id.accumulatedAmountsList), R.id.categoryNameText));
        assertEquals(List.of("7.25 ₾"), TestApp.texts(cashback.findViewById(R.id.accumulatedAmountsList), R.id.amountText));

        TestApp.tap(categories.getChildAt(1).findViewById(R.id.categoryLayout));
        assertEquals(View.VISIBLE, cashback.findViewById(R.id.updateCategoryButton).getVisibility());
        TestApp.tap(cashback.findViewById(R.id.updateCategoryButton));
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestApp.await(() -> bank.cashbackCategory("ana", card) == 2
                && TestApp.text(cashback, R.id.categoryTitleText).equals("Travel"));
    }
}
