/*
 * Supplies the extras Bundle of a BlockedAmountDetailsActivity. It calls
 * BlockedAmountDetailsArgs.getIntentExtras on the activity taken from the injected provider, and
 * the static provideBundle does the work for get().
 */
package ge.lb.mobilebank.presentation.main.blocked_amount_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockedAmountBundleProvider implements Factory<Bundle> {
    private final BlockedAmountDetailsArgs args;

    private final Provider<BlockedAmountDetailsActivity> activity;

    public BlockedAmountBundleProvider(BlockedAmountDetailsArgs args,
                                       Provider<BlockedAmountDetailsActivity> activity) {
        this.args = args;
        this.activity = activity;
    }

    public static BlockedAmountBundleProvider create(BlockedAmountDetailsArgs args,
                                                     Provider<BlockedAmountDetailsActivity> activity) {
        return new BlockedAmountBundleProvider(args, activity);
    }

    public static Bundle provideBundle(BlockedAmountDetailsArgs args,
                                       BlockedAmountDetailsActivity activity) {
        // A null Bundle from getIntentExtras makes checkNotNullFromProvides throw
        // NullPointerException here, before any consumer receives it.
        return Preconditions.checkNotNullFromProvides(args.getIntentExtras(activity));
    }

    @Override
    public Bundle get() {
        // The activity is resolved fresh on every call, not at construction.
        return provideBundle(args, activity.get());
    }
}
