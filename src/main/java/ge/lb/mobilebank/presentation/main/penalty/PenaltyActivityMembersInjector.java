/*
 * Sets the DispatchingAndroidInjector on PenaltyActivity by writing its androidInjector field
 * directly through the static method.
 */
package ge.lb.mobilebank.presentation.main.penalty;

import dagger.android.DispatchingAndroidInjector;

public final class PenaltyActivityMembersInjector implements dagger.MembersInjector<PenaltyActivity> {
    @Override
    public void injectMembers(PenaltyActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    /**
     * Plain field assignment, which replaces any value the activity already held.
     */
    public static void injectDispatchingAndroidInjector(PenaltyActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        instance.androidInjector = dispatchingAndroidInjector;
    }
}
