package ge.lb.mobilebank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * The start command (see the README): starts the bank server's stand-in on this machine, then the
 * launcher under Robolectric, follows each screen it opens as a new user sees it and saves a PNG of
 * each under target/screens. Not one of the tests (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

    @Test
    public void newUser() throws Exception {
        BankServer bank = new BankServer();
        System.setProperty("mobilebank.baseUrl", bank.start(0));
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
