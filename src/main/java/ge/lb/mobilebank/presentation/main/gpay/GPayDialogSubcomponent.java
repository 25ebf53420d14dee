/*
 * Declares the Dagger Android injector for OfferFragment, together with the factory type that
 * creates it.
 */
package ge.lb.mobilebank.presentation.main.gpay;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.gpay.injections.OfferFragment;

public interface GPayDialogSubcomponent extends AndroidInjector<OfferFragment> {
    interface Builder extends AndroidInjector.Factory<OfferFragment> {}
}
