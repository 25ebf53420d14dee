/*
 * Reads the car id as an int from a Bundle through ParkingArgs.getCarId and boxes it, so it can be
 * bound as an Integer.
 */
package ge.lb.mobilebank.presentation.main.cars.parking;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidersCountFactory implements Factory<Integer> {
    private final ParkingArgs moduleProvider;
    private final Provider<Bundle> bundleProvider;

    public ProvidersCountFactory(ParkingArgs moduleProvider, Provider<Bundle> bundleProvider) {
        this.moduleProvider = moduleProvider;
        this.bundleProvider = bundleProvider;
    }

    public static ProvidersCountFactory create(ParkingArgs moduleProvider, Provider<Bundle> bundleProvider) {
        return new ProvidersCountFactory(moduleProvider, bundleProvider);
    }

    public static int provide(ParkingArgs module, Bundle arguments) {
        return module.getCarId(arguments);
    }

    @Override // javax.inject.Provider
    public Integer get() {
        // Integer.valueOf boxes the primitive because Provider must return an object; values from
        // -128 to 127 come from the Integer cache.
        return Integer.valueOf(provide(this.moduleProvider, this.bundleProvider.get()));
    }
}
