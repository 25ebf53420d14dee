/*
 * Fetches the argument Bundle of a CarDetailsFragment through CarDetailsArgs.readArgs. The module
 * is held directly and the fragment is resolved from its provider on each get call.
 */
package ge.lb.mobilebank.presentation.main.cars.details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CarArgsBundleFactory implements Factory<Bundle> {
    private final CarDetailsArgs moduleProvider;
    private final Provider<CarDetailsFragment> activityProvider;

    public CarArgsBundleFactory(CarDetailsArgs moduleProvider, Provider<CarDetailsFragment> activityProvider) {
        this.moduleProvider = moduleProvider;
        this.activityProvider = activityProvider;
    }

    public static CarArgsBundleFactory create(CarDetailsArgs moduleProvider, Provider<CarDetailsFragment> activityProvider) {
        return new CarArgsBundleFactory(moduleProvider, activityProvider);
    }

    public static Bundle provide(CarDetailsArgs instance, CarDetailsFragment activity) {
        // checkNotNullFromProvides throws NullPointerException when readArgs yields null, so get
        // never returns a null bundle.
        return Preconditions.checkNotNullFromProvides(instance.readArgs(activity));
    }

    @Override // javax.inject.Provider
    public Bundle get() {
        return provide(this.moduleProvider, this.activityProvider.get());
    }
}
