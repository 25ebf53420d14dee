/*
 * Declares a dagger-android injector for ParkingFragment, with a nested factory type that creates
 * it.
 */
package ge.lb.mobilebank.presentation.main.cars;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.cars.parking.ParkingFragment;

public interface CarsProvidersSubcomponent extends AndroidInjector<ParkingFragment> {
    interface Builder extends AndroidInjector.Factory<ParkingFragment> {
    }
}
