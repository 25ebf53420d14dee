package ge.lb.mobilebank.presentation.main.utility.pay;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Builds the screen Bundle by asking PayUtilityArgs for the activity's Bundle. A fresh lookup
 * happens on every get().
 */
public final class PayUtilityBundleFactory implements c_2<Bundle> {
    private final PayUtilityArgs injector;
    private final h.a.a<PayUtilityActivity> activityProvider;

    public PayUtilityBundleFactory(PayUtilityArgs injector, h.a.a<PayUtilityActivity> activityProvider) {
        this.injector = injector;
        this.activityProvider = activityProvider;
    }

    public static PayUtilityBundleFactory create(PayUtilityArgs injector, h.a.a<PayUtilityActivity> activityProvider) {
        return new PayUtilityBundleFactory(injector, activityProvider);
    }

    /**
     * The activity must already be available. The result of getActivityBundle is passed through
     * e_2.e before it is returned.
     */
    public static Bundle provideBundle(PayUtilityArgs instance, PayUtilityActivity activity) {
        return e_2.e(instance.getActivityBundle(activity));
    }

    @Override
    public Bundle get() {
        // The activity provider is resolved on each call, so the Bundle always reflects the
        // activity the provider currently supplies.
        return provideBundle(injector, activityProvider.get());
    }
}
