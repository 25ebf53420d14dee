/*
 * Supplies the IBAN String that AccountTransactionsArguments.getIban reads from a Bundle, which it
 * obtains from the injected Bundle provider on each call.
 */
package ge.lb.mobilebank.presentation.main.accounttransactions;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFromBundleFactory implements Factory<String> {
    private final AccountTransactionsArguments module;

    /**
     * The Bundle is fetched before getIban runs, so a failure inside this provider surfaces from
     * get() before any IBAN lookup happens.
     */
    private final javax.inject.Provider<Bundle> bundleSourceProvider;

    public StringFromBundleFactory(AccountTransactionsArguments module,
                                        javax.inject.Provider<Bundle> bundleSourceProvider) {
        this.module = module;
        this.bundleSourceProvider = bundleSourceProvider;
    }

    public static StringFromBundleFactory create(AccountTransactionsArguments module,
                                                     javax.inject.Provider<Bundle> bundleSourceProvider) {
        return new StringFromBundleFactory(module, bundleSourceProvider);
    }

    /**
     * getIban reads the Bundle at call time. The result is returned through Preconditions.checkNotNullFromProvides without being
     * stored, so every get() reads it again.
     */
    public static String provideString(AccountTransactionsArguments module, Bundle bundle) {
        String string = module.getIban(bundle);
        // A null IBAN becomes a NullPointerException here, so callers of get() receive either a
        // non-null String or an exception, never null.
        return Preconditions.checkNotNullFromProvides(string);
    }

    @Override
    public String get() {
        return provideString(module, bundleSourceProvider.get());
    }
}
