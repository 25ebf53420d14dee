/*
 * Declares the AndroidInjector for TransferResultFragment despite the name; its Builder is the
 * AndroidInjector.Factory that creates it.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.transferresult.TransferResultFragment;

public interface CardsSubcomponent extends AndroidInjector<TransferResultFragment> {
  interface Builder extends AndroidInjector.Factory<TransferResultFragment> {
  }
}
