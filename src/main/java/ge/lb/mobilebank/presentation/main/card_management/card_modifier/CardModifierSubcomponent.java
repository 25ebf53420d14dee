/*
 * Declares a Dagger Android injector for PinCodeFragment, with a nested factory interface that
 * creates instances of that injector.
 */
package ge.lb.mobilebank.presentation.main.card_management.card_modifier;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface CardModifierSubcomponent extends AndroidInjector<PinCodeFragment> {
    interface CardModifierSubcomponentBuilder extends AndroidInjector.Factory<PinCodeFragment> {
    }
}
