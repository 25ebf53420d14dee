/*
 * Yields the currency String that AccountTransactionsArguments.getCurrency reads from a Bundle,
 * turning a null result into a NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.accounttransactions;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringBundleFactory implements Factory<String> {
    private final AccountTransactionsArguments module;

    /**
     * Queried on every get(), so the currency always comes from the Bundle the provider returns at
     * that moment; nothing is stored between calls.
     */
    private final javax.inject.Provider<Bundle> bundleProvider;

    public StringBundleFactory(AccountTransactionsArguments module, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static StringBundleFactory create(AccountTransactionsArguments module, javax.inject.Provider<Bundle> bundleProvider) {
        return new StringBundleFactory(module, bundleProvider);
    }

    public static String provideString(AccountTransactionsArguments module, Bundle bundle) {
        String string = module.getCurrency(bundle);
        // A Bundle with no currency makes this throw rather than return null, so get() yields
        // either a non-null String or an exception.
        return Preconditions.checkNotNullFromProvides(string);
    }

    @Override
    public String get() {
        return provideString(module, bundleProvider.get());
    }
}
