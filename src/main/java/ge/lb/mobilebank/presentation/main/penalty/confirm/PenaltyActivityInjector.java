/*
 * Writes the dispatching Android injector into ConfirmPenaltyFragment's fragmentInjector field;
 * callers must use the static method because injectMembers throws.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class PenaltyActivityInjector implements MembersInjector<ConfirmPenaltyFragment> {
    @Override
    public void injectMembers(ConfirmPenaltyFragment instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public static void injectAndroidInjector(ConfirmPenaltyFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.fragmentInjector = androidInjector;
    }
}
