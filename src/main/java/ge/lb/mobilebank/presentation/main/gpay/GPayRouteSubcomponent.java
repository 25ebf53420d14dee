/*
 * Declares the Dagger Android injector for GPayDigipassFragment, together with the factory type
 * that creates it.
 */
package ge.lb.mobilebank.presentation.main.gpay;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.gpay.digipass.GPayDigipassFragment;

public interface GPayRouteSubcomponent extends AndroidInjector<GPayDigipassFragment> {
    interface Builder extends AndroidInjector.Factory<GPayDigipassFragment> {}
}
