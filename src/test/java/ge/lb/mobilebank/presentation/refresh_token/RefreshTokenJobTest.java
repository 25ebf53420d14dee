package ge.lb.mobilebank.presentation.refresh_token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.authorization.PasswordLoginTest;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.robolectric.shadows.ShadowDialog;

/**
 * Token refresh: a login enqueues RefreshTokenWorker five minutes ahead; when it runs for a customer active within
 * those minutes it renews the tokens through the bank's refresh_token grant and enqueues itself again. A session
 * whose tokens expired at the bank is not renewed, and the next call to the bank ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshTokenJobTest {

    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** Logs in on the login form; returns the screen the login opens (not yet opened). */
    private static Intent logIn(String username, String password) {
        TestApp.startWorkManager();
        Intent next = SplashRoutingTest.nextScreen(PasswordLoginTest.loginWith(username, password));
        assertEquals(AuthorizationEasyMethodsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static List<WorkInfo> enqueuedRefreshes() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfos(
                androidx.work.WorkQuery.Builder.fromTags(java.util.Collections.singletonList(RefreshTokenWorker.class.getName()))
                        .addStates(java.util.Collections.singletonList(WorkInfo.State.ENQUEUED)).build()).get();
    }

    /**
     * WorkManager runs the enqueued refresh when its five minutes are up (the test does not wait them: it runs the
     * worker of that request as WorkManager would).
     */
    private static void theEnqueuedRefreshRuns() throws Exception {
        WorkInfo due = enqueuedRefreshes().get(0);
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelWorkById(due.getId()).getResult().get();
        WorkerParameters parameters = new WorkerParameters(due.getId(), Data.EMPTY, due.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        new RefreshTokenWorker(RuntimeEnvironment.getApplication(), parameters).doWork();
    }

    /** The next token request the bank received with this grant. */
    private static RecordedRequest tokenRequest(String grant) throws InterruptedException {
        RecordedRequest request;
        do {
            request = bank.server().takeRequest(5, TimeUnit.SECONDS);
        } while (!request.getBody().clone().readUtf8().contains("grant_type=" + grant + "&"));
        return request;
    }

    @Test
    public void anActiveCustomersSessionIsRenewedWithTheRefreshToken() throws Exception {
        bank.registerUser("nino", "SECRET-1", "Nino", "Beridze");
        logIn("nino", "SECRET-1");
        String accessToken = TestApp.component().sessionStorage().getSession().getAccessToken();
        String refreshToken = TestApp.component().sessionStorage().getSession().getRefreshToken();

        theEnqueuedRefreshRuns();

        TestApp.await(() -> !accessToken.equals(TestApp.component().sessionStorage().getSession().getAccessToken()));
        assertTrue(tokenRequest("refresh_token").getBody().readUtf8().startsWith("refresh_token=" + refreshToken + "&"));
        assertNotEquals(refreshToken, TestApp.component().sessionStorage().getSession().getRefreshToken());
        // The worker enqueued itself for the next renewal.
        assertEquals(1, enqueuedRefreshes().size());
    }

    @Test
    public void aSessionWhoseTokensExpiredIsNotRenewedAndEnds() throws Exception {
        bank.registerUser("giorgi", "SECRET-2", "Giorgi", "Lomidze");
        Intent easyMethods = logIn("giorgi", "SECRET-2");
        String accessToken = TestApp.component().sessionStorage().getSession().getAccessToken();
        bank.auth().expireSession("giorgi");

        theEnqueuedRefreshRuns();
        tokenRequest("refresh_token");
        assertEquals(accessToken, TestApp.component().sessionStorage().getSession().getAccessToken());

        // The customer goes on: the bank refuses the session, the app says so and returns to the login screen.
        AuthorizationEasyMethodsActivity screen = Robolectric.buildActivity(AuthorizationEasyMethodsActivity.class,
                easyMethods).setup().get();
        TestApp.await(() -> screen.getString(ge.lb.mobilebank.R.string.security_log_out_text).equals(TestApp.shownMessage()));
        ShadowDialog.getLatestDialog().dismiss();
        Intent next = SplashRoutingTest.nextScreen(screen);
        assertEquals(UnauthorizedActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(UnauthorizedActivity.class, next).setup();
        assertNull(TestApp.component().sessionStorage().getSession());
    }
}
