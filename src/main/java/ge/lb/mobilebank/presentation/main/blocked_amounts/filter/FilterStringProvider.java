/*
 * Reads a String identifier from a Bundle with BlockedAmountsFilterArgs.getIdentifier. The Bundle
 * is resolved from its provider on each get().
 */
package ge.lb.mobilebank.presentation.main.blocked_amounts.filter;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterStringProvider implements Factory<String> {
    private final BlockedAmountsFilterArgs args;

    private final Provider<Bundle> bundle;

    public FilterStringProvider(BlockedAmountsFilterArgs args, Provider<Bundle> bundle) {
        this.args = args;
        this.bundle = bundle;
    }

    public static FilterStringProvider create(BlockedAmountsFilterArgs args,
                                              Provider<Bundle> bundle) {
        return new FilterStringProvider(args, bundle);
    }

    public static String provideString(BlockedAmountsFilterArgs args, Bundle bundle) {
        // The String is returned as getIdentifier gives it. Unlike the int in
        // FilterIntegerProvider, no primitive return type rules out null here.
        return args.getIdentifier(bundle);
    }

    @Override
    public String get() {
        return provideString(args, bundle.get());
    }
}
