/*
 * Declares the injector for AddEditCarActivity; its nested Builder is the factory type that
 * creates it.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.cars.add_edit.AddEditCarActivity;

public interface AddEditCarSubcomponent extends AndroidInjector<AddEditCarActivity> {

    interface Builder extends AndroidInjector.Factory<AddEditCarActivity> {}
}
