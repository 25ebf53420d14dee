/*
 * Supplies a String for the penalty screen by passing the current Bundle to
 * PenaltyModule.provideString. get() does the lookup, while create() only captures the module and
 * the Bundle provider.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PenaltyStringFactory implements Factory<String> {
    private final PenaltyModule module;

    private final Provider<Bundle> bundleProvider;

    public PenaltyStringFactory(PenaltyModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public String get() {
        return provideString(module, bundleProvider.get());
    }

    public static PenaltyStringFactory create(PenaltyModule module,
            Provider<Bundle> bundleProvider) {
        return new PenaltyStringFactory(module, bundleProvider);
    }

    public static String provideString(PenaltyModule instance, Bundle bundle) {
        // The non-null check means a Bundle missing this value stops injection with a
        // NullPointerException instead of passing null onward.
        return Preconditions.checkNotNullFromProvides(instance.provideString(bundle));
    }
}
