/*
 * Gives ConfirmPenaltiesActivity its fragment injector: the static injectAndroidInjector assigns
 * the DispatchingAndroidInjector to the activity's fragmentInjector field, and the interface
 * method injectMembers always throws.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.confirm;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class ConfirmPenaltiesMembersInjector implements MembersInjector<ConfirmPenaltiesActivity> {
    @Override
    public void injectMembers(ConfirmPenaltiesActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public static void injectAndroidInjector(ConfirmPenaltiesActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.fragmentInjector = androidInjector;
    }
}
