package app.interactor.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;

import javax.inject.Provider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.mobile.bank.domain.interactor.registration.GetBiometricTextInteractor_Factory;
import app.repository.AvatarApi;
import ge.lb.mobilebank.app.App;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;
import io.reactivex.observers.TestObserver;
import retrofit2.HttpException;

/** The identity check's begin call, from the interactor the component builds through Retrofit to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GetBiometricTextInteractorTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = SplashRoutingTest.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** Built as the method chooser's injector builds it, over the component's AvatarApi. */
    @SuppressWarnings("unchecked")
    private static TestObserver<String> biometricText(String locale) throws Exception {
        Object component = ((App) RuntimeEnvironment.getApplication()).component();
        Field avatarApi = component.getClass().getDeclaredField("avatarApiProvider");
        avatarApi.setAccessible(true);
        TestObserver<String> result = GetBiometricTextInteractor_Factory
                .create((Provider<AvatarApi>) avatarApi.get(component)).get().getBiometricText(locale).test();
        for (int i = 0; i < 500 && result.valueCount() + result.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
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
