/*
 * Declares a Dagger Android injector for PinCodeFragment, with a nested factory interface that
 * produces that injector.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface RestrictionOperationsSubcomponent
        extends AndroidInjector<PinCodeFragment> {
    interface RestrictionOperationsSubcomponentBuilder
            extends AndroidInjector.Factory<PinCodeFragment> {
    }
}
