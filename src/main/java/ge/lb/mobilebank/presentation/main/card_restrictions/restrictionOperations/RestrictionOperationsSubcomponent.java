package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations;

import dagger.android.b_2;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

/**
 * Subcomponent that injects PinCodeFragment within the restriction operations screen.
 */
public interface RestrictionOperationsSubcomponent
        extends b_2<PinCodeFragment> {
    interface RestrictionOperationsSubcomponentBuilder
            extends b_2.a<PinCodeFragment> {
    }
}
