/*
 * Declares the injector for DebitCardActivity; its nested Builder is the factory type that creates
 * it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardActivity;

public interface DebitCardSubcomponent extends AndroidInjector<DebitCardActivity> {

    interface Builder extends AndroidInjector.Factory<DebitCardActivity> {}
}
