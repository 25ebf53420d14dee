/*
 * Declares the Dagger Android injector for NoNfcFragment, together with the factory type that
 * creates it.
 */
package ge.lb.mobilebank.presentation.main.gpay;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.gpay.factories.NoNfcFragment;

public interface GPayFragmentSubcomponent extends AndroidInjector<NoNfcFragment> {
    interface Builder extends AndroidInjector.Factory<NoNfcFragment> {}
}
