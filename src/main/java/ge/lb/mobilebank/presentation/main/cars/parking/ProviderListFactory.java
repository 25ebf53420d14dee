/*
 * Extracts the list of ProviderModel services from a Bundle through ParkingArgs.getServices,
 * reading the bundle from a provider on each get call.
 */
package ge.lb.mobilebank.presentation.main.cars.parking;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.billing.ProviderModel;

import javax.inject.Provider;

import java.util.ArrayList;

public final class ProviderListFactory implements Factory<ArrayList<ProviderModel>> {
    private final ParkingArgs moduleProvider;
    private final Provider<Bundle> bundleProvider;

    public ProviderListFactory(ParkingArgs moduleProvider, Provider<Bundle> bundleProvider) {
        this.moduleProvider = moduleProvider;
        this.bundleProvider = bundleProvider;
    }

    public static ProviderListFactory create(ParkingArgs moduleProvider, Provider<Bundle> bundleProvider) {
        return new ProviderListFactory(moduleProvider, bundleProvider);
    }

    public static ArrayList<ProviderModel> provide(ParkingArgs module, Bundle arguments) {
        // A null list from getServices throws NullPointerException here; an empty list passes
        // through unchanged.
        return Preconditions.checkNotNullFromProvides(module.getServices(arguments));
    }

    @Override // javax.inject.Provider
    public ArrayList<ProviderModel> get() {
        // The bundle is fetched anew per call, so each get reads the services again.
        return provide(this.moduleProvider, this.bundleProvider.get());
    }
}
