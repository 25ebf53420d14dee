/*
 * Gives CreditInfoRegisterInfoActivity an AndroidInjector whose inject method accepts that
 * activity, with the nested Builder as its factory type.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info.CreditInfoRegisterInfoActivity;

public interface CreditInfoRegisterInfoSubcomponent extends AndroidInjector<CreditInfoRegisterInfoActivity> {

    interface Builder extends AndroidInjector.Factory<CreditInfoRegisterInfoActivity> {}
}
