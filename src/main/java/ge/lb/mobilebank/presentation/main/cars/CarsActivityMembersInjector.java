/*
 * Gives CarsActivity its fragment injector: the static injectAndroidInjector writes the
 * DispatchingAndroidInjector straight into the activity's fragmentInjector field, while the
 * interface method injectMembers always throws.
 */
package ge.lb.mobilebank.presentation.main.cars;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class CarsActivityMembersInjector implements MembersInjector<CarsActivity> {
    @Override
    public void injectMembers(CarsActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public static void injectAndroidInjector(CarsActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.fragmentInjector = androidInjector;
    }
}
