/*
 * Hands a DispatchingAndroidInjector to a DebitCardActivity through the static
 * injectFragmentInjector, the only entry point that works.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class DebitCardActivityMembersInjector implements MembersInjector<DebitCardActivity> {
    @Override
    public void injectMembers(DebitCardActivity instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    /**
     * Assigns the field directly, so fragmentInjector must stay accessible from this package.
     */
    public static void injectFragmentInjector(DebitCardActivity debitCardActivity, DispatchingAndroidInjector<Object> androidInjector) {
        debitCardActivity.fragmentInjector = androidInjector;
    }
}
