package ge.lb.mobilebank.presentation.main.accounttransactions;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Supplies the AccountTransactionsFragment's argument Bundle. The currency and IBAN factories both
 * read from this Bundle, so it is the single source for both values.
 */
public final class ProductBundleSourceFactory implements c_2<Bundle> {
    private final AccountTransactionsArguments module;

    private final h.a.a<AccountTransactionsFragment> bundleProvider;

    public ProductBundleSourceFactory(AccountTransactionsArguments module,
                                          h.a.a<AccountTransactionsFragment> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ProductBundleSourceFactory create(AccountTransactionsArguments module,
                                                        h.a.a<AccountTransactionsFragment> bundleProvider) {
        return new ProductBundleSourceFactory(module, bundleProvider);
    }

    /**
     * The fragment must have its arguments set before this runs, because they are read at call
     * time and not captured earlier.
     */
    public static Bundle provideBundle(AccountTransactionsArguments module,
                                       AccountTransactionsFragment fragment) {
        Bundle bundle = module.getArguments(fragment);
        return e_2.e(bundle);
    }

    @Override
    public Bundle get() {
        return provideBundle(module, bundleProvider.get());
    }
}
