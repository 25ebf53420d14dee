/*
 * Drives the ATM list through the app's screens under Robolectric, against a stub server filled
 * once for the class. openAtms brings a visitor to the login screen and opens the list from the
 * drawer. shownAddresses reads the address of every laid-out row, so each test checks the list by
 * what it shows. The tests cover the language of the loaded data, text search, the filter screen
 * with a row's details, and a second filter replacing the first. Filter results are handed to the
 * list fragment by hand with request code 1.
 */
package app.atm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ge.lb.mobilebank.R;
import ge.lb.mobilebank.app.TestApp;
import ge.lb.mobilebank.presentation.atm.filter.ATMsFilterActivity;
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity;
import ge.lb.mobilebank.presentation.splash.SplashActivity;
import ge.lb.mobilebank.presentation.splash.SplashRoutingTest;
import ge.lb.mobilebank.stubserver.BankServer;

/**
 * A visitor opens ATMs from the login drawer: AtmListFragment (its list pane app.atm.list.AtmListFragment)
 * → AtmListPresenter → AtmListInteractor → AtmApi.getATMs (map/get?l=) on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AtmListJobTest {

    /**
     * One server for all tests, started before the first and stopped after the last; the three
     * entries below are all it serves.
     */
    private static BankServer bank;

    @BeforeClass
    public static void startServer() throws Exception {
        bank = TestApp.serve(new BankServer());
        // The app starts in Georgian ("ka"); the English entry must not reach the list.
        bank.addAtm("ka", "ATM", "ბანკომატი", "Rustaveli Ave 12", "Tbilisi", "Mtatsminda", 41.70, 44.79);
        // The second Georgian entry and the only branch; the tests expect it as the second row and
        // as the second type check box.
        bank.addAtm("ka", "BRANCH", "ფილიალი", "Chavchavadze Ave 5", "Tbilisi", "Vake", 41.71, 44.76);
        // Shares city, district and coordinates with the first entry, so only the language keeps
        // it off the list.
        bank.addAtm("en", "ATM", "ATM", "Rustaveli Avenue 12", "Tbilisi", "Mtatsminda", 41.70, 44.79);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        bank.stop();
    }

    /** The login screen a visitor gets, with the drawer's ATMs entry tapped and the list loaded. */
    private static UnauthorizedActivity openAtms() {
        SplashRoutingTest.launch(SplashActivity.class);
        Intent opened = SplashRoutingTest.launch(SplashActivity.class);
        UnauthorizedActivity login = Robolectric.buildActivity(UnauthorizedActivity.class, opened).setup().get();
        // Runs the work posted to the main thread during setup before the drawer is used.
        shadowOf(Looper.getMainLooper()).idle();
        // Fires the drawer's ATMs item as if it were tapped, without opening the drawer.
        login.<NavigationView>findViewById(R.id.nav_view).getMenu().performIdentifierAction(R.id.nav_atms, 0);
        // The list loads asynchronously; once an address shows, the server's reply has reached the
        // screen.
        TestApp.await(() -> !shownAddresses(login).isEmpty());
        return login;
    }

    private static List<String> shownAddresses(UnauthorizedActivity screen) {
        List<String> addresses = new ArrayList<>();
        RecyclerView rows = screen.findViewById(R.id.atms_rv);
        // Until the list fragment is in place there is no list, which reads as no addresses;
        // openAtms waits on exactly that.
        if (rows == null) {
            return addresses;
        }
        // A RecyclerView creates and binds its rows only during layout, so the list is laid out at
        // a phone-sized area first; only rows that fit are counted, which covers both shown here.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            addresses.add(rows.getChildAt(i).<TextView>findViewById(R.id.address).getText().toString());
        }
        return addresses;
    }

    @Test
    public void aVisitorSeesTheBanksAtmsAndBranchesInTheAppsLanguage() {
        UnauthorizedActivity screen = openAtms();
        // Two Georgian rows in the server's order; the English entry for the same district is
        // absent.
        assertEquals(List.of("Rustaveli Ave 12", "Chavchavadze Ave 5"), shownAddresses(screen));
        RecyclerView rows = screen.findViewById(R.id.atms_rv);
        // The second row's name is the Georgian branch name, which the English entry would not
        // carry.
        assertEquals("ფილიალი", rows.getChildAt(1).<TextView>findViewById(R.id.name).getText().toString());
    }

    @Test
    public void aSearchNarrowsTheListToTheMatchingDistrict() {
        UnauthorizedActivity screen = openAtms();
        MenuItem search = screen.<Toolbar>findViewById(R.id.toolbar).getMenu().findItem(R.id.menu_search);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("vake", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Chavchavadze Ave 5"), shownAddresses(screen));
    }

    @Test
    public void theFilterLeavesTheChosenTypeAndARowOpensItsDetails() {
        UnauthorizedActivity screen = openAtms();
        screen.<Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.filter, 0);
        // The filter screen is started for a result, so the test builds it from the captured
        // intent itself.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        ATMsFilterActivity filter = Robolectric.buildActivity(ATMsFilterActivity.class, asked).setup().get();
        LinearLayout types = filter.findViewById(R.id.typesContainer);
        // The two type check boxes arrive with the filter's data; waiting for both means the
        // screen is filled.
        TestApp.await(() -> types.getChildCount() == 2);
        assertTrue(filter.findViewById(R.id.searchButton).isShown());

        ((CheckBox) types.getChildAt(1)).setChecked(true);
        assertEquals("ფილიალი", ((CheckBox) types.getChildAt(1)).getText().toString());
        TestApp.tap(filter.findViewById(R.id.searchButton));
        // Pressing search ends the filter screen, whose result intent is then read from its
        // shadow.
        assertTrue(filter.isFinishing());
        // The filter's answer to the list (request 1). Robolectric leaves the list's location request unanswered, and
        // the fragment manager hands results out in the order asked, so the answer goes to the list itself.
        screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof app.injection.android.AtmListFragment)
                .findFirst().get().onActivityResult(1, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Chavchavadze Ave 5"), shownAddresses(screen));

        // The branch's row opens its details: that one place.
        TestApp.tap(screen.<RecyclerView>findViewById(R.id.atms_rv).getChildAt(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Chavchavadze Ave 5"), shownAddresses(screen));
        // The details fragment sits in the flContent container of a child manager, so every
        // top-level fragment is checked.
        assertTrue(screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.getChildFragmentManager()
                .findFragmentById(R.id.flContent) instanceof app.feature.atm.model.AtmDetailFragment));
    }

    /** The filter opened from the list's toolbar, set by the test, and its answer handed to the list. */
    private static void filter(UnauthorizedActivity screen, java.util.function.Consumer<ATMsFilterActivity> choose) {
        screen.<Toolbar>findViewById(R.id.toolbar).getMenu().performIdentifierAction(R.id.filter, 0);
        ATMsFilterActivity filter = Robolectric.buildActivity(ATMsFilterActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        TestApp.await(() -> ((LinearLayout) filter.findViewById(R.id.typesContainer)).getChildCount() == 2);
        choose.accept(filter);
        shadowOf(Looper.getMainLooper()).idle();
        TestApp.tap(filter.findViewById(R.id.searchButton));
        screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof app.injection.android.AtmListFragment)
                .findFirst().get().onActivityResult(1, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A second filter replaces the first: unchecking the branch type and choosing only the region
     * must bring back both places of that region rather than keep the earlier type.
     */
    @Test
    public void aNewFilterWithOnlyTheRegionShowsAllOfItsPlacesAfterATypeFilter() {
        UnauthorizedActivity screen = openAtms();
        filter(screen, f -> ((CheckBox) f.<LinearLayout>findViewById(R.id.typesContainer).getChildAt(1)).setChecked(true));
        assertEquals(List.of("Chavchavadze Ave 5"), shownAddresses(screen));

        filter(screen, f -> {
            ((CheckBox) f.<LinearLayout>findViewById(R.id.typesContainer).getChildAt(1)).setChecked(false);
            f.<android.widget.Spinner>findViewById(R.id.regionSpinner).setSelection(1); // Tbilisi
        });
        assertEquals(List.of("Rustaveli Ave 12", "Chavchavadze Ave 5"), shownAddresses(screen));
    }
}
