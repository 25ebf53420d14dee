/*
 * Declares the Dagger Android injector for GPayCardSelectionFragment, along with the factory
 * interface that creates it.
 */
package ge.lb.mobilebank.presentation.main.gpay;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.gpay.card_selection.GPayCardSelectionFragment;

public interface GPayActivitySubcomponent extends AndroidInjector<GPayCardSelectionFragment> {
    interface Builder extends AndroidInjector.Factory<GPayCardSelectionFragment> {}
}
