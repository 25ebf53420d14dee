package ge.lb.mobilebank.presentation.main.cars;

import static ge.lb.mobilebank.app.TestApp.await;
import static ge.lb.mobilebank.app.TestApp.nextScreen;

import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A car's parking permits: with the bank's parking providers, the cars screen (from the hub's "Cars and fines")
 * lists the permits the providers gave the car (ParkingFragment). Its own server: parking providers change how the
 * car cards of the other car tests behave.
 */
@RunWith(RobolectricTestRunner.class)
public class CarParkingJobTest {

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
    public void aCarsParkingPermitsAreListed() throws Exception {
        bank.registerUser("mari", "SECRET-10", "Mari", "Lomia");
        bank.addCar("mari", "City car", "EE333EE", "TP0010");
        bank.addParkingPermit(21, "Tbilisi parking", "EE333EE", "Annual permit", 1798761600000L);
        MainActivity main = TestApp.openAppAs("mari", "SECRET-10");
        TestApp.openTransfersHub(main);
        TestApp.tap(main.findViewById(R.id.transferToParking));
        CarsActivity cars = Robolectric.buildActivity(CarsActivity.class, nextScreen(main, CarsActivity.class)).setup().get();

        await(() -> cars.findViewById(R.id.rvParking) != null
                && TestApp.texts(cars.findViewById(R.id.rvParking), R.id.tvProviderName).contains("Tbilisi parking"));
        // No fine provider serves the car: its fines tab says it has none.
        await(() -> cars.findViewById(R.id.tvNoPenalties).getVisibility() == View.VISIBLE);
    }
}
