/*
 * Robolectric tests that drive the car screens of the app against one stub bank server started for
 * the whole class. Each test seeds the server with a user and that user's cars, accounts,
 * providers or fines, opens the app as that user, and walks screen by screen. Each next activity
 * is built from the intent the previous one started, using nextScreen and then
 * buildActivity(...).setup(). The helpers chain in a fixed order: openCars, then the add form and
 * fill, or carWithTwoFines then payTheFines, or lookUpPoliceFine. Results are checked both on
 * screen and in the server's own records, such as balances, paid fines and stored cars.
 */
package ge.lb.mobilebank.presentation.main.cars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;
import static ge.lb.mobilebank.app.TestApp.shownMessage;
import static ge.lb.mobilebank.app.TestApp.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;
import java.util.Map;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.cars.add_edit.AddEditCarActivity;
import ge.lb.mobilebank.presentation.main.cars.details.CarDetailsFragment;
import ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesActivity;
import ge.lb.mobilebank.presentation.main.cars.penalties.pay.PayPenaltiesActivity;
import ge.lb.mobilebank.presentation.main.penalty.PenaltyActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Cars: the hub's "Cars and fines" opens the customer's cars (CarsActivity), "Add car" opens the car form
 * (AddEditCarActivity), the bank adds a car its registry knows and the list then shows it (CarDetailsFragment), whose
 * menu deletes it once confirmed. A
 * car's fines (PenaltiesFragment), two here, are ticked and paid from the primary account (PayPenaltiesActivity), signed with
 * the texted code (ConfirmPenaltiesActivity). The fines menu also pays a police fine by its number with the provider
 * that issued it (PenaltyActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CarsJobTest {

    /**
     * One server serves every test in the class, so each test registers a user of its own; a car
     * or account one test adds is then not among another user's records, as the empty car list for
     * the refused user shows.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // The registry entry the add-car tests run against: the first test submits this number
        // with TP0001 and the bank accepts it, while the second submits TP9999 and is refused.
        bank.registerCar("AA123BB", "TP0001");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** From the drawer to the hub, "Cars and fines", then "Add car". */
    private static CarsActivity openCars(String username, String password) {
        // The tap on the hub's tile only records a started intent; nothing opens until the test
        // builds CarsActivity from it.
        MainActivity main = TestApp.openAppAs(username, password);
        TestApp.openTransfersHub(main);
        TestApp.tap(main.findViewById(R.id.transferToParking));
        return Robolectric.buildActivity(CarsActivity.class, nextScreen(main, CarsActivity.class)).setup().get();
    }

    /**
     * Fills all four fields, always with the same owner identifier. The save-button assertion
     * fails the test before the tap if the form still rejects the entered values.
     */
    private static void fill(AddEditCarActivity form, String number, String techPassport, String name) {
        form.<EditText>findViewById(R.id.carNumberInput).setText(number);
        form.<EditText>findViewById(R.id.techPassportInput).setText(techPassport);
        form.<EditText>findViewById(R.id.carNameInput).setText(name);
        form.<EditText>findViewById(R.id.ownerIdentifierInput).setText("01001012345");
        assertTrue(form.findViewById(R.id.saveButton).isEnabled());
        TestApp.tap(form.findViewById(R.id.saveButton));
    }

    @Test
    public void aCarTheRegistryKnowsIsAddedAndShownInTheList() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        CarsActivity cars = openCars("nino", "SECRET-1");
        TestApp.openFabMenu(cars.findViewById(R.id.floatingActionMenu1));
        TestApp.tap(cars.findViewById(R.id.fabAddCar));
        Intent add = nextScreen(cars, AddEditCarActivity.class);
        AddEditCarActivity form = Robolectric.buildActivity(AddEditCarActivity.class, add).setup().get();

        fill(form, "AA123BB", "TP0001", "Family car");

        // In the refusal test the form stays open, so the form finishing here also marks the
        // bank's acceptance of the car.
        await(form::isFinishing);
        // The cars screen and the form were built separately, so the test hands the cars screen
        // the form's RESULT_OK for the same add intent before waiting for the new car to show.
        shadowOf(cars).receiveResult(add, Activity.RESULT_OK, null);
        await(() -> cars.findViewById(R.id.content).getVisibility() == View.VISIBLE
                && cars.findViewById(R.id.carNameText) != null && "Family car".equals(text(cars, R.id.carNameText)));
        assertEquals("AA123BB", text(cars, R.id.carNumberText));
        // The server kept what the form sent: the number typed and the owner identifier that fill
        // always enters.
        Map<String, Object> car = bank.cars("nino").get(0);
        assertEquals("AA123BB", car.get("number"));
        assertEquals("01001012345", car.get("ownerIdentifier"));
    }

    @Test
    public void aCarWhoseTechnicalPassportDoesNotMatchIsRefused() throws Exception {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        CarsActivity cars = openCars("giorgi", "SECRET-2");
        TestApp.openFabMenu(cars.findViewById(R.id.floatingActionMenu1));
        TestApp.tap(cars.findViewById(R.id.fabAddCar));
        AddEditCarActivity form = Robolectric.buildActivity(AddEditCarActivity.class,
                nextScreen(cars, AddEditCarActivity.class)).setup().get();

        fill(form, "AA123BB", "TP9999", "Family car");

        // The refusal names the car number, and the form must not finish, so the user can correct
        // the passport.
        await(() -> "No car AA123BB is registered with this technical passport".equals(shownMessage()));
        assertFalse(form.isFinishing());
        // The server stored no car at all for this user.
        assertEquals(List.of(), bank.cars("giorgi"));
    }

    /** The account and the two fines of the last carWithTwoFines. */
    private static int account;
    /**
     * These statics are written by carWithTwoFines and by tests that seed their own fines, and are
     * read only later in the same test. Every test that reads them sets them first, so a previous
     * test's values are never used.
     */
    private static String fine, secondFine;

    /**
     * A customer with a car that has a 40 GEL speeding fine and a 17.35 GEL parking one (the provider's commission 1.25
     * on each): the cars screen open at the car's fines.
     */
    private static CarsActivity carWithTwoFines(String username, String password, double balance) {
        bank.registerUser(username, password, "Tamar", "Gelashvili");
        // The IBAN's last digits and the car number come from the username's length. For example,
        // a five-letter username gives an IBAN ending in 5 and the car BB500CC.
        account = bank.addAccount(username, "GE44LB000000000000000" + username.length(), "GEL", "DEBIT", "Main", balance);
        bank.setAccountServices(username, account, "PENALTY");
        // The commission of 1.25 is added to every fine paid through provider 7, which the totals
        // below rely on.
        bank.addPenaltyProvider(7, "Patrol police", 1.25);
        bank.addCar(username, "Family car", "BB" + username.length() + "00CC", "TP0002");
        fine = bank.addCarFine("BB" + username.length() + "00CC", 7, "Speeding", 40);
        secondFine = bank.addCarFine("BB" + username.length() + "00CC", 7, "Parking", 17.35);
        CarsActivity cars = openCars(username, password);
        // Waits until the car's fines tab lists both fines in this order, so payTheFines finds
        // both rows laid out.
        TestApp.awaitTexts(cars.findViewById(R.id.vpTabs), R.id.tvDescription, List.of("Speeding", "Parking"));
        return cars;
    }

    /** Ticks each of the car's fines, taps Pay, and on the payment screen (the primary account chosen) Pay again. */
    private static ConfirmPenaltiesActivity payTheFines(CarsActivity cars) {
        RecyclerView fines = cars.findViewById(R.id.rvPenalties);
        // Ticks every fine row currently laid out in the list. With two fines, both rows fit on
        // screen, so both are ticked.
        for (int i = 0; i < fines.getChildCount(); i++) {
            TestApp.tap(fines.getChildAt(i).findViewById(R.id.cbSelected));
        }
        TestApp.tap(cars.findViewById(R.id.btnPay));
        PayPenaltiesActivity pay = Robolectric.buildActivity(PayPenaltiesActivity.class,
                nextScreen(cars, PayPenaltiesActivity.class)).setup().get();
        // The account, the fines and, below them, the Pay button.
        RecyclerView rows = pay.findViewById(R.id.rvPenalties);
        await(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the rows may come after the screen
            return pay.findViewById(R.id.btnPay) != null;
        });
        // Pay on the payment screen starts the confirmation screen, which is built and returned
        // for the caller to enter the code.
        TestApp.tap(pay.findViewById(R.id.btnPay));
        return Robolectric.buildActivity(ConfirmPenaltiesActivity.class,
                nextScreen(pay, ConfirmPenaltiesActivity.class)).setup().get();
    }

    @Test
    public void aCarsTwoFinesArePaidWithTheirCommissionsOnceSignedWithTheTextedCode() throws Exception {
        CarsActivity cars = carWithTwoFines("tamar", "SECRET-3", 100);
        ConfirmPenaltiesActivity confirm = payTheFines(cars);

        // The code must both exist at the bank and have its input card shown before the test types
        // it.
        await(() -> bank.textedCode("tamar") != null
                && confirm.findViewById(R.id.cvSmsCode).getVisibility() == View.VISIBLE);
        // The total is 40 + 17.35 + 2 × 1.25 = 59.85. Everything but digits and dots is stripped,
        // so the currency sign and separators do not matter.
        assertEquals("59.85", text(confirm, R.id.tvTotalAmount).replaceAll("[^0-9.]", ""));
        confirm.<EditText>findViewById(R.id.etSmsCode).setText(bank.textedCode("tamar"));
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));

        nextScreen(confirm, MainActivity.class);
        // The account dropped from 100 by 59.85 to 40.15, and both fines are marked paid.
        assertEquals(40.15, bank.availableBalance("tamar", account), 0.001);
        assertTrue(bank.finePaid(fine) && bank.finePaid(secondFine));
    }

    @Test
    public void theSecondCarsFineShowsOnceItsCardIsSwipedToAndIsPaid() throws Exception {
        bank.registerUser("sopo", "SECRET-5", "Sopo", "Gelashvili");
        account = bank.addAccount("sopo", "GE44LB0000000000000011", "GEL", "DEBIT", "Main", 100);
        bank.setAccountServices("sopo", account, "PENALTY");
        bank.addPenaltyProvider(7, "Patrol police", 1.25);
        bank.addCar("sopo", "Family car", "SS100SS", "TP0003");
        bank.addCar("sopo", "Van", "VV200VV", "TP0004");
        bank.addCarFine("SS100SS", 7, "Speeding", 40);
        // Only the second car's fine is kept in fine; the first car's 40 GEL fine is seeded so
        // that its card has a fine to show.
        fine = bank.addCarFine("VV200VV", 7, "Parking", 20.5);
        CarsActivity cars = openCars("sopo", "SECRET-5");
        // The first car's card is shown first, so only its Speeding fine is listed.
        TestApp.awaitTexts(cars.findViewById(R.id.vpTabs), R.id.tvDescription, List.of("Speeding"));
        // A swipe to the second car's card.
        cars.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vpCards).setCurrentItem(1);
        TestApp.awaitTexts(cars.findViewById(R.id.vpTabs), R.id.tvDescription, List.of("Parking"));
        // Back to the first car, whose fines show again, and to the second.
        cars.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vpCards).setCurrentItem(0);
        TestApp.awaitTexts(cars.findViewById(R.id.vpTabs), R.id.tvDescription, List.of("Speeding"));
        cars.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vpCards).setCurrentItem(1);
        TestApp.awaitTexts(cars.findViewById(R.id.vpTabs), R.id.tvDescription, List.of("Parking"));
        // Only the Parking fine is on screen now, so payTheFines ticks and pays only that one.
        ConfirmPenaltiesActivity confirm = payTheFines(cars);

        await(() -> bank.textedCode("sopo") != null && confirm.findViewById(R.id.cvSmsCode).getVisibility() == View.VISIBLE);
        confirm.<EditText>findViewById(R.id.etSmsCode).setText(bank.textedCode("sopo"));
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));

        nextScreen(confirm, MainActivity.class);
        // The balance is 100 − (20.5 + 1.25) = 78.25; the first car's fine was never ticked, so it
        // stays unpaid.
        assertEquals(78.25, bank.availableBalance("sopo", account), 0.001);
        assertTrue(bank.finePaid(fine));
    }

    @Test
    public void aWrongCodeIsRefusedAndTheFineStaysUnpaid() throws Exception {
        CarsActivity cars = carWithTwoFines("levan", "SECRET-4", 100);
        ConfirmPenaltiesActivity confirm = payTheFines(cars);

        await(() -> bank.textedCode("levan") != null
                && confirm.findViewById(R.id.cvSmsCode).getVisibility() == View.VISIBLE);
        // Picks a four-digit code that always differs from the texted one.
        confirm.<EditText>findViewById(R.id.etSmsCode).setText(bank.textedCode("levan").equals("0000") ? "1111" : "0000");
        TestApp.tap(confirm.findViewById(R.id.btnConfirm));

        await(() -> "The code is wrong".equals(shownMessage()));
        // The refused code moved no money, so the balance is still 100 and neither fine is paid.
        assertEquals(100, bank.availableBalance("levan", account), 0.001);
        assertFalse(bank.finePaid(fine) || bank.finePaid(secondFine));
    }

    /** From the cars screen's fines menu (PenaltyActivity): the patrol police chosen and this fine number looked up. */
    private static PenaltyActivity lookUpPoliceFine(String username,
            String password, String number) {
        CarsActivity cars = openCars(username, password);
        TestApp.openFabMenu(cars.findViewById(R.id.floatingActionMenu1));
        TestApp.tap(cars.findViewById(R.id.fabPenalty));
        PenaltyActivity penalty = Robolectric.buildActivity(
                PenaltyActivity.class,
                nextScreen(cars, PenaltyActivity.class)).setup().get();
        Spinner providers = penalty.findViewById(R.id.providerSpinner);
        // The providers come from the server, so the spinner has no adapter until they arrive;
        // then the first provider in the list is chosen.
        await(() -> providers.getAdapter() != null);
        providers.setSelection(0);
        // The number field is added only after a provider is chosen, so it is awaited before being
        // filled.
        await(() -> penalty.findViewById(R.id.parameterTextInput) != null);
        penalty.<EditText>findViewById(R.id.parameterTextInput).setText(number);
        await(() -> penalty.findViewById(R.id.fetchButton).isEnabled());
        assertFalse(penalty.findViewById(R.id.payButton).isEnabled()); // no fine found yet
        TestApp.tap(penalty.findViewById(R.id.fetchButton));
        return penalty;
    }

    @Test
    public void aPoliceFineIsFoundByItsNumberAndPaid() throws Exception {
        bank.registerUser("eka", "SECRET-7", "Eka", "Tsereteli");
        account = bank.addAccount("eka", "GE77LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.setAccountServices("eka", account, "PENALTY");
        bank.addPenaltyProvider(7, "Patrol police", 0.8);
        fine = bank.addCarFine("CC111CC", 7, "Speeding", 40);
        // The fine's number that addCarFine returned is what the customer types to look it up.
        PenaltyActivity penalty = lookUpPoliceFine("eka", "SECRET-7", fine);
        // The fine as the provider holds it, paid from the primary account.
        await(() -> !text(penalty, R.id.amountText).isEmpty());
        // The description joins the car number and the fine's own description with a comma.
        assertEquals("CC111CC, Speeding", text(penalty, R.id.descriptionText));
        await(() -> "Main".equals(text(penalty, R.id.accountNameText)));
        assertEquals("GE77LB0000000000000001", text(penalty, R.id.accountIbanText));
        // Fails if any logged error while the fine was shown carried a ClassCastException.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.throwable instanceof ClassCastException));
        TestApp.tap(penalty.findViewById(R.id.payButton));

        // After Pay, the code card appears on the same screen once the bank has texted a code.
        await(() -> bank.textedCode("eka") != null && penalty.findViewById(R.id.smsCard) != null
                && penalty.findViewById(R.id.smsCard).getVisibility() == View.VISIBLE);
        penalty.<EditText>findViewById(R.id.smsCodeInput).setText(bank.textedCode("eka"));
        await(() -> penalty.findViewById(R.id.confirmButton).isEnabled());
        TestApp.tap(penalty.findViewById(R.id.confirmButton));

        nextScreen(penalty, MainActivity.class);
        // The balance is 100 − (40 + 0.8) = 59.2, with this provider's commission of 0.8.
        assertEquals(59.2, bank.availableBalance("eka", account), 0.001);
        assertTrue(bank.finePaid(fine));
    }

    @Test
    public void aPoliceFineNumberNoProviderHasIsRefused() throws Exception {
        bank.registerUser("dato", "SECRET-8", "Dato", "Maisuradze");
        account = bank.addAccount("dato", "GE88LB0000000000000001", "GEL", "DEBIT", "Main", 100);
        bank.setAccountServices("dato", account, "PENALTY");
        // Provider 7 is added without a commission argument; the lookup below fails before any
        // amount matters.
        bank.addPenaltyProvider(7, "Patrol police");

        lookUpPoliceFine("dato", "SECRET-8", "X999");

        // The refusal names the typed number, and the balance stays at 100.
        await(() -> "No unpaid fine X999 was found".equals(shownMessage()));
        assertEquals(100, bank.availableBalance("dato", account), 0.001);
    }

    @Test
    public void aCarIsDeletedFromItsMenuOnceConfirmed() throws Exception {
        bank.registerUser("nika", "SECRET-9", "Nika", "Gogua");
        bank.addCar("nika", "Old car", "DD222DD", "TP0009");
        CarsActivity cars = openCars("nika", "SECRET-9");
        // Waits until the car's card is drawn, so its operations button exists.
        await(() -> cars.findViewById(R.id.carNameText) != null && "Old car".equals(text(cars, R.id.carNameText)));

        TestApp.tap(cars.findViewById(R.id.operationsButton));
        // The car's menu (an appcompat PopupMenu, which Robolectric does not track): its Delete entry.
        CarDetailsFragment details = (CarDetailsFragment) cars.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CarDetailsFragment).findFirst().get();
        // The fragment's own menu handler is called with a Delete item, which is what a tap on the
        // popup entry would deliver.
        details.onMenuItemClick(new RoboMenuItem(R.id.delete));
        // Confirms the deletion dialog that Delete opened, using its positive button.
        TestApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // Both the server's car list emptying and the loading view showing are needed before the
        // test ends.
        await(() -> bank.cars("nika").isEmpty() && cars.findViewById(R.id.loading).getVisibility() == View.VISIBLE);
    }
}
