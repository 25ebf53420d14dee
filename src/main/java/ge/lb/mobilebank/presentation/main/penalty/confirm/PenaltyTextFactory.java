/*
 * Supplies the String from PenaltyModule.provideText, reading the Bundle from its provider each
 * time get() is called; construction only stores the module and provider.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PenaltyTextFactory implements Factory<String> {
    private final PenaltyModule module;

    private final Provider<Bundle> bundleProvider;

    public PenaltyTextFactory(PenaltyModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public String get() {
        return provideText(module, bundleProvider.get());
    }

    public static PenaltyTextFactory create(PenaltyModule module,
            Provider<Bundle> bundleProvider) {
        return new PenaltyTextFactory(module, bundleProvider);
    }

    public static String provideText(PenaltyModule instance, Bundle bundle) {
        // Wrapped in the same non-null check as the other String factories here, so a null text
        // fails injection immediately.
        return Preconditions.checkNotNullFromProvides(instance.provideText(bundle));
    }
}
