/*
 * Declares the AndroidInjector for TransactionHistoryFragment despite the transfer-based name; its
 * Builder is the matching AndroidInjector.Factory.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.payment_state.TransactionHistoryFragment;

public interface TransferSubcomponent extends AndroidInjector<TransactionHistoryFragment> {
  interface Builder extends AndroidInjector.Factory<TransactionHistoryFragment> {
  }
}
