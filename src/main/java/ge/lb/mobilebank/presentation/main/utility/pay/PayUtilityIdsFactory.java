/*
 * Supplies a non-null list of integer ids by calling getOrderIds on a PayUtilityArgs object with a
 * Bundle taken from a provider on each get call.
 */
package ge.lb.mobilebank.presentation.main.utility.pay;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class PayUtilityIdsFactory implements Factory<List<Integer>> {
    /**
     * Held directly, whereas the bundle comes through a Provider and is resolved per call.
     */
    private final PayUtilityArgs injector;
    private final javax.inject.Provider<Bundle> bundleProvider;

    public PayUtilityIdsFactory(PayUtilityArgs injector, javax.inject.Provider<Bundle> bundleProvider) {
        this.injector = injector;
        this.bundleProvider = bundleProvider;
    }

    public static PayUtilityIdsFactory create(PayUtilityArgs injector, javax.inject.Provider<Bundle> bundleProvider) {
        return new PayUtilityIdsFactory(injector, bundleProvider);
    }

    /**
     * The result of getOrderIds is passed through Preconditions.checkNotNullFromProvides before it is returned, the same way as the
     * Bundle factory.
     */
    public static List<Integer> provideIds(PayUtilityArgs instance, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(instance.getOrderIds(bundle));
    }

    @Override
    public List<Integer> get() {
        // A null list from getOrderIds surfaces here as a NullPointerException instead of being
        // returned. Each call reads a fresh bundle.
        return provideIds(injector, bundleProvider.get());
    }
}
