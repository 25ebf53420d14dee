/*
 * Supplies the extras Bundle of a BlockedAmountsFilterActivity. It calls
 * BlockedAmountsFilterArgs.getIntentExtras on the activity from the injected provider.
 */
package ge.lb.mobilebank.presentation.main.blocked_amounts.filter;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterActivityBundleProvider implements Factory<Bundle> {
    private final BlockedAmountsFilterArgs args;

    private final Provider<BlockedAmountsFilterActivity> activity;

    public FilterActivityBundleProvider(BlockedAmountsFilterArgs args, Provider<BlockedAmountsFilterActivity> activity) {
        this.args = args;
        this.activity = activity;
    }

    public static FilterActivityBundleProvider create(BlockedAmountsFilterArgs args,
                                                      Provider<BlockedAmountsFilterActivity> activity) {
        return new FilterActivityBundleProvider(args, activity);
    }

    public static Bundle provideBundle(BlockedAmountsFilterArgs args,
                                       BlockedAmountsFilterActivity activity) {
        // checkNotNullFromProvides throws NullPointerException on a null Bundle, so any consumer
        // of this Bundle receives a non-null value.
        return Preconditions.checkNotNullFromProvides(args.getIntentExtras(activity));
    }

    @Override
    public Bundle get() {
        // The activity is looked up on each call rather than stored at construction.
        return provideBundle(args, activity.get());
    }
}
