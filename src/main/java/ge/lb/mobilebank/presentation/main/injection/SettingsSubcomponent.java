/*
 * Declares a Dagger Android injector for ProductFragment, with a nested factory type that creates
 * one per fragment instance.
 */
package ge.lb.mobilebank.presentation.main.injection;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.product.presenter.ProductFragment;

public interface SettingsSubcomponent extends AndroidInjector<ProductFragment> {
    public interface SettingsSubcomponentBuilder extends AndroidInjector.Factory<ProductFragment> {}
}
