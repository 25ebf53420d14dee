package ge.lb.mobilebank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The start command (see the README): starts the bank server's stand-in on this machine, then the
 * launcher under Robolectric, follows each screen it opens as a new user sees it and saves a PNG of
 * each under target/screens; then a customer of the bank (two accounts) logs in through the login form,
 * sees the easy-login offer, and on the next start the main screen with the accounts. The tests include it
 * (app/pom.xml), so CI runs the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    @Test
    public void newUser() throws Exception {
        BankServer bank = TestApp.serve(new BankServer());
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            for (int step = 1; screen != null && step <= 4; step++) {
                save(screen, step);
                Intent next = nextScreen(screen);
                screen = next == null ? null : Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                if (screen == null && step == 2) {
                    // The tutorial was seen: the next start opens the login screen.
                    screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
                }
            }
            // A customer logs in as a user types it: the easy-login offer follows.
            bank.registerUser("nino", "SECRET-123", "Nino", "Beridze");
            bank.addAccount("nino", "GE11LB0000000000000001", "GEL", "DEBIT", "Salary", 1250.5);
            bank.addAccount("nino", "GE11LB0000000000000002", "USD", "CURRENT", "Dollars", 40);
            Activity login = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent opened = nextScreen(login);
            login = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class),
                    opened).setup().get();
            login.<EditText>findViewById(R.id.loginInput).setText("nino");
            login.<EditText>findViewById(R.id.passwordInput).setText("SECRET-123");
            save(login, 5);
            TestApp.startWorkManager();
            TestApp.tap(login.findViewById(R.id.loginButton));
            Intent offer = TestApp.nextScreen(login);
            while (offer.getComponent() == null) { // the notification permission's request comes first
                offer = TestApp.nextScreen(login);
            }
            Activity easyLogin = Robolectric.buildActivity(Class.forName(offer.getComponent().getClassName())
                    .asSubclass(Activity.class), offer).setup().get();
            TestApp.await(() -> ((android.view.ViewGroup) easyLogin.findViewById(R.id.flContent)).getChildCount() > 0);
            save(easyLogin, 6);
            // The next start opens the main screen with the customer's accounts.
            Intent main = nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get());
            Activity home = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class),
                    main).setup().get();
            TestApp.await(() -> TestApp.texts(home.getWindow().getDecorView(), R.id.tvDebitTitle).size() == 2);
            save(home, 7);
        } finally {
            bank.stop();
        }
    }

    private static Intent nextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static void save(Activity activity, int step) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, step + "-" + activity.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + step + ": " + activity.getClass().getSimpleName() + " -> " + file.getAbsolutePath());
    }
}
