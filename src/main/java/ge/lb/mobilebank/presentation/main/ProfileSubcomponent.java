/*
 * Declares the AndroidInjector for TransactionsAndBlockedAmountsFragment despite the profile-based
 * name; its Builder is the matching AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.pass_dialog.TransactionsAndBlockedAmountsFragment;

public interface ProfileSubcomponent extends AndroidInjector<TransactionsAndBlockedAmountsFragment> {
  interface Builder extends AndroidInjector.Factory<TransactionsAndBlockedAmountsFragment> {
  }
}
