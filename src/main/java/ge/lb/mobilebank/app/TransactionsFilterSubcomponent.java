/*
 * Gives TransactionsFilterActivity an AndroidInjector whose inject method takes that activity,
 * with Builder as the matching factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.transaction_history.transactions_filter.TransactionsFilterActivity;

public interface TransactionsFilterSubcomponent extends AndroidInjector<TransactionsFilterActivity> {

    interface Builder extends AndroidInjector.Factory<TransactionsFilterActivity> {}
}
