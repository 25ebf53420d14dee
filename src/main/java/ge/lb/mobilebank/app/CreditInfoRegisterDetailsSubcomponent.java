/*
 * Gives CreditInfoRegisterDetailsActivity an AndroidInjector whose inject method accepts that
 * activity, with the nested Builder as its matching factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details.CreditInfoRegisterDetailsActivity;

public interface CreditInfoRegisterDetailsSubcomponent extends AndroidInjector<CreditInfoRegisterDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<CreditInfoRegisterDetailsActivity> {}
}
