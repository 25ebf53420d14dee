/*
 * Declares a Dagger Android member injector for MyProductsFragment, with the nested Factory type
 * that creates that injector.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.injection.MyProductsFragment;

public interface PaymentSubcomponent extends AndroidInjector<MyProductsFragment> {

  interface Factory extends AndroidInjector.Factory<MyProductsFragment> {
  }
}
