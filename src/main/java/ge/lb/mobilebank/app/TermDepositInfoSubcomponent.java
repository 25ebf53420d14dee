/*
 * Declares the injector for TermDepositInfoActivity, paired with a nested Builder that is the
 * factory type producing that injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.offers.term_deposit.info.TermDepositInfoActivity;

public interface TermDepositInfoSubcomponent extends AndroidInjector<TermDepositInfoActivity> {

    interface Builder extends AndroidInjector.Factory<TermDepositInfoActivity> {}
}
