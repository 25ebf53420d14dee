/*
 * Supplies the second String binding of the penalty screen, produced by
 * PenaltyModule.provideSecondString from the Bundle the provider returns at get() time. It is one
 * of three String factories in this package, each tied to a different module method, so they must
 * not be swapped when wiring.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PenaltySecondStringFactory implements Factory<String> {
    private final PenaltyModule module;

    private final Provider<Bundle> bundleProvider;

    public PenaltySecondStringFactory(PenaltyModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public String get() {
        return provideSecondString(module, bundleProvider.get());
    }

    public static PenaltySecondStringFactory create(PenaltyModule module,
            Provider<Bundle> bundleProvider) {
        return new PenaltySecondStringFactory(module, bundleProvider);
    }

    public static String provideSecondString(PenaltyModule instance, Bundle bundle) {
        // A null from the module throws a NullPointerException here instead of reaching the
        // presenter.
        return Preconditions.checkNotNullFromProvides(instance.provideSecondString(bundle));
    }
}
