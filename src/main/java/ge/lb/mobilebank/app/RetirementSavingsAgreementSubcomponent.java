/*
 * Gives RetirementSavingsAgreementActivity an AndroidInjector whose inject method accepts that
 * activity, with the nested Builder as its factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.dashboard.retirement_savings.RetirementSavingsAgreementActivity;

public interface RetirementSavingsAgreementSubcomponent extends AndroidInjector<RetirementSavingsAgreementActivity> {

    interface Builder extends AndroidInjector.Factory<RetirementSavingsAgreementActivity> {}
}
