/*
 * Supplies a Boolean by calling isProviderTrusted on a PayUtilityArgs object with a Bundle taken
 * from a provider on each get call.
 */
package ge.lb.mobilebank.presentation.main.utility.pay;

import android.os.Bundle;

import dagger.internal.Factory;

public final class PayUtilityFlagFactory implements Factory<Boolean> {
    private final PayUtilityArgs injector;
    private final javax.inject.Provider<Bundle> bundleProvider;

    public PayUtilityFlagFactory(PayUtilityArgs injector, javax.inject.Provider<Bundle> bundleProvider) {
        this.injector = injector;
        this.bundleProvider = bundleProvider;
    }

    public static PayUtilityFlagFactory create(PayUtilityArgs injector, javax.inject.Provider<Bundle> bundleProvider) {
        return new PayUtilityFlagFactory(injector, bundleProvider);
    }

    /**
     * Returns a primitive boolean, so the value can never be null.
     */
    public static boolean provideFlag(PayUtilityArgs instance, Bundle bundle) {
        return instance.isProviderTrusted(bundle);
    }

    @Override
    public Boolean get() {
        // The boolean is autoboxed to Boolean to satisfy Factory<Boolean>.
        return provideFlag(injector, bundleProvider.get());
    }
}
