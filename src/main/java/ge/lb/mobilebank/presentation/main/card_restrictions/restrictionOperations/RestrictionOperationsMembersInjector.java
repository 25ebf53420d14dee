/*
 * Hands a RestrictionOperationsActivity its fragment dispatcher through the static
 * injectDispatcher method, while the instance injectMembers path throws.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class RestrictionOperationsMembersInjector
        implements MembersInjector<RestrictionOperationsActivity> {
    @Override
    public void injectMembers(RestrictionOperationsActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    public static void injectDispatcher(
            RestrictionOperationsActivity instance,
            DispatchingAndroidInjector<Object> dispatcher) {
        // The dispatcher is written straight into the field, so fragmentInjector has to stay
        // non-private and visible within this package.
        instance.fragmentInjector = dispatcher;
    }
}
