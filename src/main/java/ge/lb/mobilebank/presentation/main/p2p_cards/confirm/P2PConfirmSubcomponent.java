/*
 * Declares the Dagger Android injector for PinCodeFragment, with a Builder that serves as its
 * AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.confirm;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

public interface P2PConfirmSubcomponent extends AndroidInjector<PinCodeFragment> {
  interface Builder extends AndroidInjector.Factory<PinCodeFragment> {
  }
}
