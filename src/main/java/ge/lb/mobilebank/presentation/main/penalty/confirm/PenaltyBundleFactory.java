/*
 * Supplies a Bundle. get() takes the ConfirmPenaltyFragment from its provider and lets
 * PenaltyModule extract the Bundle from it. The other penalty factories here take a Provider of
 * Bundle, and requesting the Bundle through this factory always requests the fragment instance
 * first.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PenaltyBundleFactory implements Factory<Bundle> {
    private final PenaltyModule module;

    private final Provider<ConfirmPenaltyFragment> fragmentProvider;

    public PenaltyBundleFactory(PenaltyModule module,
            Provider<ConfirmPenaltyFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Bundle get() {
        return provideBundle(module, fragmentProvider.get());
    }

    public static PenaltyBundleFactory create(PenaltyModule module,
            Provider<ConfirmPenaltyFragment> fragmentProvider) {
        return new PenaltyBundleFactory(module, fragmentProvider);
    }

    public static Bundle provideBundle(PenaltyModule instance, ConfirmPenaltyFragment fragment) {
        // A null Bundle from the module raises a NullPointerException here, before any factory
        // that reads the Bundle receives it.
        return Preconditions.checkNotNullFromProvides(instance.provideBundle(fragment));
    }
}
