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
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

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
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.cards.TransfersFragment;
import ge.lb.mobilebank.presentation.main.cars.add_edit.AddEditCarActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * Cars: the hub's "Cars and fines" opens the customer's cars (CarsActivity), "Add car" opens the car form
 * (AddEditCarActivity), the bank adds a car its registry knows and the list then shows it (CarDetailsFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class CarsJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        bank.registerCar("AA123BB", "TP0001");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** From the drawer to the hub, "Cars and fines", then "Add car". */
    private static CarsActivity openCars(String username, String password) {
        MainActivity main = TestApp.openAppAs(username, password);
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_transfers, 0);
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof TransfersFragment);
        main.findViewById(R.id.transferToParking).performClick();
        return Robolectric.buildActivity(CarsActivity.class, nextScreen(main, CarsActivity.class)).setup().get();
    }

    private static void fill(AddEditCarActivity form, String number, String techPassport, String name) {
        form.<EditText>findViewById(R.id.carNumberInput).setText(number);
        form.<EditText>findViewById(R.id.techPassportInput).setText(techPassport);
        form.<EditText>findViewById(R.id.carNameInput).setText(name);
        form.<EditText>findViewById(R.id.ownerIdentifierInput).setText("01001012345");
        assertTrue(form.findViewById(R.id.saveButton).isEnabled());
        form.findViewById(R.id.saveButton).performClick();
    }

    @Test
    public void aCarTheRegistryKnowsIsAddedAndShownInTheList() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        CarsActivity cars = openCars("nino", "SECRET-1");
        cars.findViewById(R.id.fabAddCar).performClick();
        Intent add = nextScreen(cars, AddEditCarActivity.class);
        AddEditCarActivity form = Robolectric.buildActivity(AddEditCarActivity.class, add).setup().get();

        fill(form, "AA123BB", "TP0001", "Family car");

        await(form::isFinishing);
        shadowOf(cars).receiveResult(add, Activity.RESULT_OK, null);
        await(() -> cars.findViewById(R.id.content).getVisibility() == View.VISIBLE
                && cars.findViewById(R.id.carNameText) != null);
        assertEquals("Family car", text(cars, R.id.carNameText));
        assertEquals("AA123BB", text(cars, R.id.carNumberText));
        Map<String, Object> car = bank.cars("nino").get(0);
        assertEquals("AA123BB", car.get("number"));
        assertEquals("01001012345", car.get("ownerIdentifier"));
    }

    @Test
    public void aCarWhoseTechnicalPassportDoesNotMatchIsRefused() throws Exception {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        CarsActivity cars = openCars("giorgi", "SECRET-2");
        cars.findViewById(R.id.fabAddCar).performClick();
        AddEditCarActivity form = Robolectric.buildActivity(AddEditCarActivity.class,
                nextScreen(cars, AddEditCarActivity.class)).setup().get();

        fill(form, "AA123BB", "TP9999", "Family car");

        await(() -> "No car AA123BB is registered with this technical passport".equals(shownMessage()));
        assertFalse(form.isFinishing());
        assertEquals(List.of(), bank.cars("giorgi"));
    }
}
