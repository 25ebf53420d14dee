package ge.lb.mobilebank.presentation.main.penalty;

import android.os.Bundle;

import h.a.a;

/**
 * Reads the penalty value from the Bundle as a boxed Integer.
 */
public final class PenaltyValueFactory implements e.b.c_2<Integer> {
    private final PenaltyExtras module;
    private final a<Bundle> bundleProvider;

    public PenaltyValueFactory(PenaltyExtras module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static PenaltyValueFactory create(PenaltyExtras module, a<Bundle> bundleProvider) {
        return new PenaltyValueFactory(module, bundleProvider);
    }

    public static Integer provideValue(PenaltyExtras module, Bundle bundle) {
        // Returns a boxed Integer, so a null from getValue passes through to consumers unchanged.
        return module.getValue(bundle);
    }

    @Override
    public Integer get() {
        return provideValue(module, bundleProvider.get());
    }
}
