/*
 * Declares an AndroidInjector for P2PAddCardFragment, together with the factory type that creates
 * it, inside the select package.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.select;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.addcard.P2PAddCardFragment;

public interface P2PSelectCardSubcomponent extends AndroidInjector<P2PAddCardFragment> {
  interface Factory extends AndroidInjector.Factory<P2PAddCardFragment> {
  }
}
