package ge.lb.mobilebank.presentation.main.penalty;

import android.os.Bundle;

import h.a.a;

/**
 * Supplies the penalty activity's extras; unlike the other Bundle factories here, the value is not
 * passed through e.b.e_2.e.
 */
public final class PenaltyBundleFactory implements e.b.c_2<Bundle> {
    private final PenaltyExtras module;
    private final a<PenaltyActivity> activityProvider;

    public PenaltyBundleFactory(PenaltyExtras module, a<PenaltyActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static PenaltyBundleFactory create(PenaltyExtras module, a<PenaltyActivity> activityProvider) {
        return new PenaltyBundleFactory(module, activityProvider);
    }

    public static Bundle provideBundle(PenaltyExtras module, PenaltyActivity activity) {
        // The result of getExtras is returned as is, so the value and provider factories receive
        // it unchanged.
        return module.getExtras(activity);
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
