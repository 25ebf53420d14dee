/*
 * Declares a dagger-android injector for PenaltiesFragment, with a nested factory type that
 * creates it.
 */
package ge.lb.mobilebank.presentation.main.cars;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.cars.penalties.PenaltiesFragment;

public interface CarsProviderListSubcomponent extends AndroidInjector<PenaltiesFragment> {
    interface Builder extends AndroidInjector.Factory<PenaltiesFragment> {
    }
}
