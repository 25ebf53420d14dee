/*
 * Declares a dagger-android injector for CarDetailsFragment, with a nested factory type that
 * creates it.
 */
package ge.lb.mobilebank.presentation.main.cars;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.cars.details.CarDetailsFragment;

public interface CarsActivitySubcomponent extends AndroidInjector<CarDetailsFragment> {
    interface Builder extends AndroidInjector.Factory<CarDetailsFragment> {
    }
}
