package ge.lb.mobilebank.presentation.main.accounttransactions;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Provides the IBAN String from the same account-transactions Bundle. Swapping this factory with
 * the currency factory would still compile, because both produce a String.
 */
public final class StringFromBundleFactory implements c_2<String> {
    private final AccountTransactionsArguments module;

    private final h.a.a<Bundle> bundleSourceProvider;

    public StringFromBundleFactory(AccountTransactionsArguments module,
                                        h.a.a<Bundle> bundleSourceProvider) {
        this.module = module;
        this.bundleSourceProvider = bundleSourceProvider;
    }

    public static StringFromBundleFactory create(AccountTransactionsArguments module,
                                                     h.a.a<Bundle> bundleSourceProvider) {
        return new StringFromBundleFactory(module, bundleSourceProvider);
    }

    /**
     * getIban reads the Bundle at call time. The result is returned through e_2.e without being
     * stored, so every get() reads it again.
     */
    public static String provideString(AccountTransactionsArguments module, Bundle bundle) {
        String string = module.getIban(bundle);
        return e_2.e(string);
    }

    @Override
    public String get() {
        return provideString(module, bundleSourceProvider.get());
    }
}
