/*
 * Pulls the blocked amount out of a Bundle as a Parcelable through
 * BlockedAmountDetailsArgs.getBlockedAmount. A null result is rejected with NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.blocked_amount_details;

import android.os.Bundle;
import android.os.Parcelable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockedAmountParcelableProvider implements Factory<Parcelable> {
    private final BlockedAmountDetailsArgs args;

    private final Provider<Bundle> bundle;

    public BlockedAmountParcelableProvider(BlockedAmountDetailsArgs args,
                                           Provider<Bundle> bundle) {
        this.args = args;
        this.bundle = bundle;
    }

    public static BlockedAmountParcelableProvider create(BlockedAmountDetailsArgs args,
                                                         Provider<Bundle> bundle) {
        return new BlockedAmountParcelableProvider(args, bundle);
    }

    public static Parcelable provideParcelable(BlockedAmountDetailsArgs args, Bundle bundle) {
        // Because of this check, any consumer of this Parcelable can count on a non-null value
        // instead of handling null itself.
        return Preconditions.checkNotNullFromProvides(args.getBlockedAmount(bundle));
    }

    @Override
    public Parcelable get() {
        // The Bundle is resolved per call, so the Parcelable is read again each time get() runs.
        return provideParcelable(args, bundle.get());
    }
}
