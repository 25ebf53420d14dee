/*
 * Supplies the penalty activity's extras Bundle, taken from PenaltyExtras.getExtras, as the Bundle
 * type that PenaltyProvidersFactory and PenaltyValueFactory read from. get asks the activity
 * provider for the activity on every call.
 */
package ge.lb.mobilebank.presentation.main.penalty;

import android.os.Bundle;

import javax.inject.Provider;

/**
 * Supplies the penalty activity's extras; unlike the other Bundle factories here, the value is not
 * passed through dagger.internal.Preconditions.checkNotNullFromProvides.
 */
public final class PenaltyBundleFactory implements dagger.internal.Factory<Bundle> {
    private final PenaltyExtras module;
    private final Provider<PenaltyActivity> activityProvider;

    public PenaltyBundleFactory(PenaltyExtras module, Provider<PenaltyActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static PenaltyBundleFactory create(PenaltyExtras module, Provider<PenaltyActivity> activityProvider) {
        return new PenaltyBundleFactory(module, activityProvider);
    }

    /**
     * Whatever getExtras returns, null included, is handed to callers, so code reading this Bundle
     * must handle a null value itself.
     */
    public static Bundle provideBundle(PenaltyExtras module, PenaltyActivity activity) {
        return module.getExtras(activity);
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
