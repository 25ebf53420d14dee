/*
 * Gets the argument Bundle of a ParkingFragment by calling ParkingArgs.extractArguments on it. The
 * module is held directly and the fragment is resolved through providerProvider on every get.
 */
package ge.lb.mobilebank.presentation.main.cars.parking;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidersBundleFactory implements Factory<Bundle> {
    private final ParkingArgs moduleProvider;
    /**
     * Supplies the ParkingFragment whose arguments are read.
     */
    private final Provider<ParkingFragment> providerProvider;

    public ProvidersBundleFactory(ParkingArgs moduleProvider, Provider<ParkingFragment> providerProvider) {
        this.moduleProvider = moduleProvider;
        this.providerProvider = providerProvider;
    }

    public static ProvidersBundleFactory create(ParkingArgs moduleProvider, Provider<ParkingFragment> providerProvider) {
        return new ProvidersBundleFactory(moduleProvider, providerProvider);
    }

    public static Bundle provide(ParkingArgs instance, ParkingFragment provider) {
        // Rejects a null result with NullPointerException from checkNotNullFromProvides instead of
        // returning null.
        return Preconditions.checkNotNullFromProvides(instance.extractArguments(provider));
    }

    @Override // javax.inject.Provider
    public Bundle get() {
        return provide(this.moduleProvider, this.providerProvider.get());
    }
}
