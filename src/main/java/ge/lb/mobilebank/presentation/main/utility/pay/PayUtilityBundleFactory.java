/*
 * Supplies a non-null Bundle by having a PayUtilityArgs object take it from the PayUtilityActivity
 * that the activity provider returns.
 */
package ge.lb.mobilebank.presentation.main.utility.pay;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayUtilityBundleFactory implements Factory<Bundle> {
    private final PayUtilityArgs injector;
    private final javax.inject.Provider<PayUtilityActivity> activityProvider;

    public PayUtilityBundleFactory(PayUtilityArgs injector, javax.inject.Provider<PayUtilityActivity> activityProvider) {
        this.injector = injector;
        this.activityProvider = activityProvider;
    }

    public static PayUtilityBundleFactory create(PayUtilityArgs injector, javax.inject.Provider<PayUtilityActivity> activityProvider) {
        return new PayUtilityBundleFactory(injector, activityProvider);
    }

    /**
     * The activity must already be available. The result of getActivityBundle is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static Bundle provideBundle(PayUtilityArgs instance, PayUtilityActivity activity) {
        // checkNotNullFromProvides turns a null from getActivityBundle into a NullPointerException
        // here, so this factory's get never returns null.
        return Preconditions.checkNotNullFromProvides(instance.getActivityBundle(activity));
    }

    @Override
    public Bundle get() {
        // Resolves the activity on every call; nothing is cached between calls.
        return provideBundle(injector, activityProvider.get());
    }
}
