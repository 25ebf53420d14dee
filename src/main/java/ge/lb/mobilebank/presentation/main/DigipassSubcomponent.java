/*
 * Declares the AndroidInjector for P2PAddCardFragment despite the name, with a Builder acting as
 * its AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.addcard.P2PAddCardFragment;

public interface DigipassSubcomponent extends AndroidInjector<P2PAddCardFragment> {
  interface Builder extends AndroidInjector.Factory<P2PAddCardFragment> {
  }
}
