/*
 * Reads an Integer value from the penalty extras Bundle through PenaltyExtras.getValue; get
 * fetches the Bundle on each call.
 */
package ge.lb.mobilebank.presentation.main.penalty;

import android.os.Bundle;

import javax.inject.Provider;

public final class PenaltyValueFactory implements dagger.internal.Factory<Integer> {
    private final PenaltyExtras module;
    private final Provider<Bundle> bundleProvider;

    public PenaltyValueFactory(PenaltyExtras module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static PenaltyValueFactory create(PenaltyExtras module, Provider<Bundle> bundleProvider) {
        return new PenaltyValueFactory(module, bundleProvider);
    }

    /**
     * Returns a boxed Integer with no null check, so callers may receive null whenever getValue
     * yields it.
     */
    public static Integer provideValue(PenaltyExtras module, Bundle bundle) {
        return module.getValue(bundle);
    }

    @Override
    public Integer get() {
        return provideValue(module, bundleProvider.get());
    }
}
