/*
 * Turns a Bundle into a CarModel by calling CarDetailsArgs.readCar; the bundle comes from a
 * provider queried on each get call.
 */
package ge.lb.mobilebank.presentation.main.cars.details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.billing.CarModel;

import javax.inject.Provider;

public final class CarArgsModelFactory implements Factory<CarModel> {
    private final CarDetailsArgs moduleProvider;
    private final Provider<Bundle> bundleProvider;

    public CarArgsModelFactory(CarDetailsArgs moduleProvider, Provider<Bundle> bundleProvider) {
        this.moduleProvider = moduleProvider;
        this.bundleProvider = bundleProvider;
    }

    public static CarArgsModelFactory create(CarDetailsArgs moduleProvider, Provider<Bundle> bundleProvider) {
        return new CarArgsModelFactory(moduleProvider, bundleProvider);
    }

    public static CarModel provide(CarDetailsArgs instance, Bundle bundle) {
        // A null from readCar is rejected with NullPointerException by checkNotNullFromProvides,
        // so any CarModel this factory yields is non-null.
        return Preconditions.checkNotNullFromProvides(instance.readCar(bundle));
    }

    @Override // javax.inject.Provider
    public CarModel get() {
        return provide(this.moduleProvider, this.bundleProvider.get());
    }
}
