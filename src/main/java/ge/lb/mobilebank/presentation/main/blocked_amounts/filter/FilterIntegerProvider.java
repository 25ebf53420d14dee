/*
 * Reads the selected blocked type from a Bundle with BlockedAmountsFilterArgs.getBlockedType and
 * offers it as an Integer.
 */
package ge.lb.mobilebank.presentation.main.blocked_amounts.filter;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterIntegerProvider implements Factory<Integer> {
    private final BlockedAmountsFilterArgs args;

    private final Provider<Bundle> bundle;

    public FilterIntegerProvider(BlockedAmountsFilterArgs args, Provider<Bundle> bundle) {
        this.args = args;
        this.bundle = bundle;
    }

    public static FilterIntegerProvider create(BlockedAmountsFilterArgs args,
                                               Provider<Bundle> bundle) {
        return new FilterIntegerProvider(args, bundle);
    }

    /**
     * The result is a primitive int and get() autoboxes it to Integer, so this factory never
     * yields null.
     */
    public static int provideInteger(BlockedAmountsFilterArgs args, Bundle bundle) {
        return args.getBlockedType(bundle);
    }

    @Override
    public Integer get() {
        return provideInteger(args, bundle.get());
    }
}
