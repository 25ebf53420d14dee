/*
 * Declares the Dagger Android injector for NoCardsFragment, together with the factory type that
 * creates it.
 */
package ge.lb.mobilebank.presentation.main.gpay;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.gpay.nocards.NoCardsFragment;

public interface GPayLinkSubcomponent extends AndroidInjector<NoCardsFragment> {
    interface Builder extends AndroidInjector.Factory<NoCardsFragment> {}
}
