/*
 * Declares the injector for ConfirmPenaltiesActivity, paired with a nested Builder that is the
 * factory type producing that injector.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.cars.penalties.confirm.ConfirmPenaltiesActivity;

public interface ConfirmPenaltiesSubcomponent extends AndroidInjector<ConfirmPenaltiesActivity> {

    interface Builder extends AndroidInjector.Factory<ConfirmPenaltiesActivity> {}
}
