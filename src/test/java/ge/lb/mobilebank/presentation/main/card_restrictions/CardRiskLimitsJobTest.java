package ge.lb.mobilebank.presentation.main.card_restrictions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.account.usecase.RefreshAccountsUseCase;
import app.repository.AccountApi;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.data.models.business.ApproveResultModel;
import ge.lb.mobilebank.data.models.business.ProductModel;
import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations.RestrictionOperationsActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A card's risk limits: the product screen opens CardRestrictionsActivity for the account (its cards whose limits may
 * change), a card opens RestrictionOperationsActivity; a changed category, the agreement and the texted code (a wrong
 * one first) change it at the bank (RiskCategoryPresenter).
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

    /** The account product as the product list builds it (ProductRepositoryImpl.combineProducts) after a refresh. */
    private static ProductModel product(String iban) {
        AccountApi accounts = TestApp.component().accountRepository();
        List<Object> delivered = new ArrayList<>();
        new RefreshAccountsUseCase(accounts).refreshAccounts(delivered::add);
        await(() -> !delivered.isEmpty());
        AccountModel a = accounts.getAccountsObservable().blockingFirst().stream()
                .filter(m -> m.getIban().equals(iban)).findFirst().get();
        return new ProductModel(String.valueOf(a.getId()), a.getIban(), a.getFriendlyName(), "", 1, a.getImageUrls(),
                a.getSumOfBalances(), a.getCurrency(), a.getClosingInitialized(), R.menu.accounts_operations,
                a.getAccountServices(), a.getType(), new ArrayList<>(), a.getSubType(), a.getAlerts(),
                a.getUnlimitedRestriction(), a.getSocialAccountRestriction(), false, false, a.getCards(), false,
                a.isArrestedOnOperations());
    }

    @Test
    public void aCustomerAllowsOnlinePaymentsAbroadWithTheTextedCode() {
        bank.registerUser("ia", "SECRET-1", "Ia", "Gogua");
        int main = bank.addAccount("ia", "GE66LB0000000000000006", "GEL", "DEBIT", "Main", 100);
        String card = bank.addCard("ia", main, "Visa Classic", "4000-7777", false);
        bank.setRiskCategories("ia", card, new Object[] {1, "Online payments", true, false},
                new Object[] {2, "Cash withdrawals", true, true});
        TestApp.logIn("ia", "SECRET-1");

        Activity products = Robolectric.buildActivity(Activity.class).setup().get();
        CardRestrictionsActivity.Companion.start(products, product("GE66LB0000000000000006"));
        CardRestrictionsActivity cards = Robolectric.buildActivity(CardRestrictionsActivity.class,
                shadowOf(products).getNextStartedActivity()).setup().get();
        RecyclerView cardList = cards.findViewById(R.id.cardsRecyclerView);
        assertEquals(1, cardList.getAdapter().getItemCount());
        cardList.getChildAt(0).performClick();
        Intent opened = shadowOf(cards).getNextStartedActivity();
        RestrictionOperationsActivity limits = Robolectric.buildActivity(RestrictionOperationsActivity.class, opened).setup().get();

        // Online payments abroad: the outside box of the first category.
        RecyclerView categories = limits.findViewById(R.id.riskCategoryList);
        assertEquals(List.of("Online payments", "Cash withdrawals"), TestApp.texts(categories, R.id.commentText));
        CheckBox abroad = categories.getChildAt(0).findViewById(R.id.outsideCountryCheckBox);
        assertEquals(View.VISIBLE, abroad.getVisibility());
        abroad.performClick();
        CheckBox agree = limits.findViewById(R.id.agreeCheckBox);
        assertTrue(agree.isClickable());
        agree.performClick();
        // The code field shows with the texted code; the operation's approval methods follow (the shimmer shows then).
        await(() -> bank.textedCode("ia") != null && limits.findViewById(R.id.cvSmsCode).getVisibility() == View.VISIBLE
                && limits.findViewById(R.id.shimmer).getVisibility() == View.VISIBLE);
        String code = bank.textedCode("ia");

        limits.<EditText>findViewById(R.id.etPinCode).setText(code.equals("0000") ? "1111" : "0000");
        limits.findViewById(R.id.confirmButton).performClick();
        await(() -> "The code is wrong".equals(shownMessage()));
        assertArrayEquals(new boolean[] {true, false}, bank.riskCategory("ia", card, 1));

        limits.<EditText>findViewById(R.id.etPinCode).setText(code);
        limits.findViewById(R.id.confirmButton).performClick();
        Intent result = TestApp.nextScreen(limits);
        assertEquals(MainActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("card_restriction_status_success", result.<ApproveResultModel>getParcelableExtra("transfer_result_main").getStatus());
        assertArrayEquals(new boolean[] {true, true}, bank.riskCategory("ia", card, 1));
        assertArrayEquals(new boolean[] {true, true}, bank.riskCategory("ia", card, 2));
    }
}
