/*
 * Declares the injector for RenameProductActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.rename_product.RenameProductActivity;

public interface RenameProductSubcomponent extends AndroidInjector<RenameProductActivity> {

    interface Builder extends AndroidInjector.Factory<RenameProductActivity> {}
}
