/*
 * Dagger injector for CreditCardsActivity, with a nested Builder acting as the AndroidInjector
 * factory that produces its injectors.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards.CreditCardsActivity;

public interface CreditCardsActivitySubcomponent extends
        AndroidInjector<CreditCardsActivity> {
    interface Builder extends AndroidInjector.Factory<CreditCardsActivity> {
    }
}
