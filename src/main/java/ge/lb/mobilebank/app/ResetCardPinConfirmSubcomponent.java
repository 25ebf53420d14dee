/*
 * Gives ResetCardPinConfirmActivity an AndroidInjector whose inject method takes that activity,
 * with Builder as the matching factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.card_management.reset_card_pin_confirm.ResetCardPinConfirmActivity;

public interface ResetCardPinConfirmSubcomponent extends AndroidInjector<ResetCardPinConfirmActivity> {

    interface Builder extends AndroidInjector.Factory<ResetCardPinConfirmActivity> {}
}
