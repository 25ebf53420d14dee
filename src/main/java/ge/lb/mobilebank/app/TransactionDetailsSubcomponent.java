/*
 * Declares the injector for TransactionDetailsActivity, paired with a nested Builder that is the
 * factory type producing that injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.transaction_details.TransactionDetailsActivity;

public interface TransactionDetailsSubcomponent extends AndroidInjector<TransactionDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<TransactionDetailsActivity> {}
}
