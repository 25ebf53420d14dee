/*
 * Supplies the account-transactions Bundle by asking AccountTransactionsArguments for the
 * arguments of an AccountTransactionsFragment, and fails fast when that lookup yields null.
 */
package ge.lb.mobilebank.presentation.main.accounttransactions;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductBundleSourceFactory implements Factory<Bundle> {
    /**
     * Held for the factory's lifetime and shared by every get() call; the extraction logic lives
     * in it, and this class only forwards to it.
     */
    private final AccountTransactionsArguments module;

    /**
     * Resolved again on each get(), so every call reads the arguments of whichever fragment the
     * provider returns at that moment.
     */
    private final javax.inject.Provider<AccountTransactionsFragment> bundleProvider;

    public ProductBundleSourceFactory(AccountTransactionsArguments module,
                                          javax.inject.Provider<AccountTransactionsFragment> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ProductBundleSourceFactory create(AccountTransactionsArguments module,
                                                        javax.inject.Provider<AccountTransactionsFragment> bundleProvider) {
        return new ProductBundleSourceFactory(module, bundleProvider);
    }

    public static Bundle provideBundle(AccountTransactionsArguments module,
                                       AccountTransactionsFragment fragment) {
        Bundle bundle = module.getArguments(fragment);
        // Throws NullPointerException instead of returning null, so anything built from this
        // Bundle never receives a missing one.
        return Preconditions.checkNotNullFromProvides(bundle);
    }

    @Override
    public Bundle get() {
        // Nothing is cached here: two calls make two argument lookups.
        return provideBundle(module, bundleProvider.get());
    }
}
