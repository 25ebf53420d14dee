/*
 * Reads the CarModel out of a Bundle through AddEditCarArgs.readCar, taking the bundle from a
 * provider on each get call.
 */
package ge.lb.mobilebank.presentation.main.cars.add_edit;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.billing.CarModel;

import javax.inject.Provider;

public final class AddEditCarModelFactory implements Factory<CarModel> {
    private final AddEditCarArgs moduleProvider;
    private final Provider<Bundle> bundleProvider;

    public AddEditCarModelFactory(AddEditCarArgs moduleProvider, Provider<Bundle> bundleProvider) {
        this.moduleProvider = moduleProvider;
        this.bundleProvider = bundleProvider;
    }

    public static AddEditCarModelFactory create(AddEditCarArgs moduleProvider, Provider<Bundle> bundleProvider) {
        return new AddEditCarModelFactory(moduleProvider, bundleProvider);
    }

    public static CarModel provide(AddEditCarArgs instance, Bundle args) {
        // No checkNotNullFromProvides wraps this result, unlike the bundle factories, so a null
        // from readCar is returned unchanged.
        return instance.readCar(args);
    }

    @Override // javax.inject.Provider
    public CarModel get() {
        return provide(this.moduleProvider, this.bundleProvider.get());
    }
}
