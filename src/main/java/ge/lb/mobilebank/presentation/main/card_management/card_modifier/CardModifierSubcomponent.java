package ge.lb.mobilebank.presentation.main.card_management.card_modifier;

import dagger.android.b_2;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

/**
 * Subcomponent that injects PinCodeFragment within the card modifier screen.
 */
public interface CardModifierSubcomponent extends b_2<PinCodeFragment> {
    interface CardModifierSubcomponentBuilder extends b_2.a<PinCodeFragment> {
    }
}
