package app.interactor.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mobile.bank.domain.interactor.registration.GetBiometricTextInteractor_Factory;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.stubserver.BankServer;
import io.reactivex.observers.TestObserver;
import retrofit2.HttpException;

/** The identity check's begin call, from the interactor the component builds through Retrofit to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GetBiometricTextInteractorTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** Built as the method chooser's injector builds it, over the component's AvatarApi. */
    private static TestObserver<String> biometricText(String locale) {
        TestObserver<String> result = GetBiometricTextInteractor_Factory
                .create(TestApp::avatarApi).get().getBiometricText(locale).test();
        TestApp.await(() -> result.valueCount() + result.errorCount() > 0);
        return result;
    }

    @Test
    public void theTextIsASessionTheServerBeganInTheRequestedLanguage() throws Exception {
        TestObserver<String> result = biometricText("en");
        result.assertNoErrors();
        assertEquals("en", bank.biometricSessionLanguage(result.values().get(0)));
    }

    @Test
    public void aRefusedBeginReachesTheCallerAsAnError() throws Exception {
        // A blank language (what the chooser sends when no user is saved) is refused.
        TestObserver<String> result = biometricText("");
        result.assertNoValues();
        assertTrue(result.errors().get(0) instanceof HttpException);
        assertEquals(400, ((HttpException) result.errors().get(0)).code());
    }
}
