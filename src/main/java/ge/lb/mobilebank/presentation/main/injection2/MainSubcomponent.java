/*
 * Declares a dagger-android injector for GenericOfferFragment, with a nested Builder that serves
 * as its AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main.injection2;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.generic_offer.GenericOfferFragment;

public interface MainSubcomponent extends AndroidInjector<GenericOfferFragment> {

   interface Builder extends AndroidInjector.Factory<GenericOfferFragment> {
   }
}
