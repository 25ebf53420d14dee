package ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

/**
 * Subcomponent that injects PinCodeFragment within the PIN reset confirmation screen.
 */
public interface ResetCardPinConfirmSubcomponent extends AndroidInjector<PinCodeFragment> {
    interface ResetCardPinConfirmSubcomponentBuilder extends AndroidInjector.Factory<PinCodeFragment> {
    }
}
