package ge.lb.mobilebank.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.widget.Toolbar;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.repository.AuthApi;
import app.repository.AvatarApi;
import app.repository.BillingApi;
import app.repository.InvestmentService;
import app.repository.RalriVelService;
import app.repository.TransferApi;
import app.repository.ValidationApi;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.navigation.NavigationView;

import ge.lb.mobilebank.BuildConfig;
import ge.lb.mobilebank.R;
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationRequest;
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationResponse;
import ge.lb.mobilebank.presentation.main.MainActivity;
import ge.lb.mobilebank.presentation.main.cards.TemplatesPresenter;
import ge.lb.mobilebank.presentation.main.cards.TransfersFragment;
import ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal.ActivityCheckUserByPersonalInfo;
import ge.lb.mobilebank.presentation.main.profile.SettingsFragment;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/** For tests: the server stand-in the app talks to, a logged-in session, and the running app's component. */
public final class TestApp {

    private TestApp() {
    }

    /** Starts the server stand-in on a free port and points the app's base URL at it. */
    public static BankServer serve(BankServer bank) throws IOException {
        BuildConfig.BASE_URL = bank.start(0);
        return bank;
    }

    /**
     * WorkManager, as the manifest's startup provider makes it on a device (Robolectric runs no
     * providers), for the running app (each test has a new Application: work must not reach an
     * earlier test's component), running work at once.
     */
    public static void startWorkManager() {
        Configuration configuration = new Configuration.Builder().setExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /**
     * What the app writes to the next file it saves in Downloads through MediaStore (saveDownloadedFile), which
     * Robolectric's content resolver would otherwise drop.
     */
    public static java.io.ByteArrayOutputStream nextDownload() {
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        org.robolectric.shadows.ShadowContentResolver resolver =
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // Robolectric numbers the inserted rows 1, 2, ... in each test.
        int next = resolver.getInsertStatements().size() + 1;
        resolver.registerOutputStream(android.net.Uri.parse(
                android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/" + next), file);
        return file;
    }

    public static DaggerAppComponent component() {
        return (DaggerAppComponent) ((App) RuntimeEnvironment.getApplication()).component();
    }

    /** From the main screen's drawer, the transfers hub (TransfersFragment). */
    public static TransfersFragment openTransfersHub(MainActivity main) {
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_transfers, 0);
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof TransfersFragment);
        return (TransfersFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** From the main screen's drawer, the settings (SettingsFragment). */
    public static SettingsFragment openSettings(MainActivity main) {
        main.<NavigationView>findViewById(R.id.navigation_view).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof SettingsFragment);
        return (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    /** The hub's "On other account", once the hub has its ID/phone and budget templates: the receiver check. */
    public static ActivityCheckUserByPersonalInfo openReceiverCheck(MainActivity main) {
        TemplatesPresenter hub = openTransfersHub(main).presenter;
        await(() -> hub.getIdPhoneTemplatesLoaded() && hub.getBudgetTemplatesLoaded());
        TestApp.tap(main.findViewById(R.id.transferToUser));
        return Robolectric.buildActivity(ActivityCheckUserByPersonalInfo.class,
                nextScreen(main, ActivityCheckUserByPersonalInfo.class)).setup().get();
    }

    /** Lets the bank's answers still on their way reach the screen, so that none lands in the next test's start. */
    public static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the customer's accounts that the main screen stores: the account picker's primary-account shortcut reads them. */
    public static void awaitStoredAccounts() {
        await(() -> !component().accountRepository().getStoredAccounts().isEmpty());
    }

    /** A password login through the app's AuthApi, storing the session as LoginInteractor does. */
    public static AuthApi logIn(String username, String password) {
        AuthApi auth = component().userRepository();
        AuthenticationResponse tokens = auth.authenticate(new AuthenticationRequest(
                username, password, null, "password", "secret", "client", "openid", "password", "challenge", null, null))
                .blockingGet();
        auth.storeCredentials(tokens.getAccessToken(), tokens.getRefreshToken(), tokens.getExpiresIn());
        return auth;
    }

    /** Runs the main looper until the condition holds; fails after 15 s (the server holds some answers 5 s). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no answer within 15 s");
    }

    /**
     * Scrolls the list down as a user does, half its height at a time (from its top again once at its end, for rows
     * that the bank's answers add meanwhile), until the condition holds; fails after 15 s.
     */
    public static void scrollUntil(androidx.recyclerview.widget.RecyclerView list, BooleanSupplier condition) {
        await(() -> {
            if (condition.getAsBoolean()) {
                return true;
            }
            if (list.canScrollVertically(1)) {
                list.scrollBy(0, list.getHeight() / 2);
            } else {
                list.scrollToPosition(0);
            }
            return false;
        });
    }

    /** The texts that the views with this id show in the list's rows, top to bottom, read scrolling it from its top to its end. */
    public static List<String> scrolledTexts(androidx.recyclerview.widget.RecyclerView list, int id) {
        java.util.TreeMap<Integer, List<String>> rows = new java.util.TreeMap<>();
        list.scrollToPosition(0);
        for (boolean more = true; more; list.scrollBy(0, list.getHeight() / 2)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.put(list.getChildAdapterPosition(list.getChildAt(i)), texts(list.getChildAt(i), id));
            }
            rows.remove(androidx.recyclerview.widget.RecyclerView.NO_POSITION); // a row on its way out
            more = list.canScrollVertically(1);
        }
        List<String> texts = new ArrayList<>();
        rows.values().forEach(texts::addAll);
        return texts;
    }

    /** Waits until the list shows these texts, letting its item animations run (a removed row fades out on the clock). */
    public static void awaitTexts(View list, int id, List<String> expected) {
        try {
            await(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return texts(list, id).equals(expected);
            });
        } catch (AssertionError e) {
            throw new AssertionError("the list shows " + texts(list, id), e);
        }
    }

    /** Logs in, then opens the app: past the first-run tutorial the splash opens the main screen. */
    public static MainActivity openAppAs(String username, String password) {
        logIn(username, password);
        SplashRoutingTest.launch(SplashActivity.class);
        Intent next = SplashRoutingTest.launch(SplashActivity.class);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** The next screen this activity started, waiting for it. */
    public static Intent nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The next screen of this kind that the app started, waiting for it; screens of other kinds started meanwhile
     * (the main screen, still open behind, starts the contact-info check of its own) and
     * implicit intents (a picker) are passed over.
     */
    public static Intent nextScreen(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Taps a control as a user can: it fails unless the control is shown, enabled, has a size and lies in the
     * window or in a scrolling view that brings it in.
     */
    public static void tap(View control) {
        shadowOf(Looper.getMainLooper()).idle(); // the layout still pending
        String why = !control.isShown() ? " is not shown" : !control.isEnabled() ? " is disabled"
                : control.getWidth() == 0 || control.getHeight() == 0 ? " has no size ("
                        + control.getWidth() + "x" + control.getHeight() + " px)"
                : !control.getGlobalVisibleRect(new android.graphics.Rect()) && !inScroll(control)
                        ? " lies outside the window or its container, in no scrolling view" : null;
        if (why != null) {
            String name = control.getId() == View.NO_ID ? control.toString()
                    : control.getResources().getResourceEntryName(control.getId());
            throw new AssertionError(name + why);
        }
        control.performClick(); // not a tap to convert: the tap itself
    }

    private static boolean inScroll(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView
                    || p instanceof android.widget.HorizontalScrollView || p instanceof androidx.recyclerview.widget.RecyclerView
                    || p instanceof android.widget.AbsListView || p instanceof androidx.viewpager.widget.ViewPager) {
                return true;
            }
        }
        return false;
    }

    /**
     * Chooses an item of the menu the screen's toolbar shows (the options menu, or a toolbar's own), as a user
     * can: it fails unless the item is there, visible and enabled.
     */
    public static void tapMenu(Activity screen, int itemId) {
        shadowOf(Looper.getMainLooper()).idle(); // the menu as the screen last prepared it
        Menu menu = shownMenu(screen.getWindow().getDecorView(), itemId);
        MenuItem item = menu == null ? null : menu.findItem(itemId);
        if (item == null || !item.isVisible() || !item.isEnabled()) {
            throw new AssertionError(screen.getResources().getResourceEntryName(itemId)
                    + (item == null ? " is in no menu shown" : item.isVisible() ? " is disabled" : " is not shown"));
        }
        menu.performIdentifierAction(itemId, 0);
    }

    private static Menu shownMenu(View view, int itemId) {
        if (view instanceof Toolbar && view.isShown() && ((Toolbar) view).getMenu().findItem(itemId) != null) {
            return ((Toolbar) view).getMenu();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Menu menu = shownMenu(((ViewGroup) view).getChildAt(i), itemId);
            if (menu != null) {
                return menu;
            }
        }
        return null;
    }

    /** Opens a floating action menu as a user does, with its own button (its items have ids), and lets the items show. */
    public static void openFabMenu(FloatingActionMenu menu) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof FloatingActionButton && menu.getChildAt(i).getId() == View.NO_ID) {
                tap(menu.getChildAt(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the items come one after another
    }

    public static String text(Activity screen, int id) {
        return screen.<TextView>findViewById(id).getText().toString();
    }

    /** The message of the last alert the app shows, or null. */
    public static String shownMessage() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            TextView message = dialogs.get(i).findViewById(android.R.id.message);
            if (message != null && dialogs.get(i).isShowing()) {
                return message.getText().toString();
            }
        }
        return null;
    }

    /** The texts that the TextViews with this id show under root (none if root is null), top to bottom. */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.getId() == id) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    // Repositories that the component hands only to the screens' injectors.

    public static TransferApi transferApi() {
        return component().transferApiProvider.get();
    }

    public static BillingApi billingApi() {
        return component().billingApiProvider.get();
    }

    public static InvestmentService investmentService() {
        return component().investmentServiceProvider.get();
    }

    public static ValidationApi validationApi() {
        return component().validationApiProvider.get();
    }

    public static AvatarApi avatarApi() {
        return component().avatarApiProvider.get();
    }

    public static RalriVelService ralriVelService() {
        return component().ralriVelServiceProvider.get();
    }
}
