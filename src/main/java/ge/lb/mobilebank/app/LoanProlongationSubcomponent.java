/*
 * Declares the injector for LoanProlongationActivity, with a nested Builder serving as the factory
 * that produces it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.loan_prolongation.LoanProlongationActivity;

public interface LoanProlongationSubcomponent extends AndroidInjector<LoanProlongationActivity> {

    interface Builder extends AndroidInjector.Factory<LoanProlongationActivity> {}
}
