/*
 * Supplies the isCardRenewal flag read from the argument Bundle through DebitCardArgs.Companion,
 * fetching the Bundle from its provider on each get.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BooleanArgumentProvider implements Factory<Boolean> {
    private final Provider<Bundle> bundleProvider;

    public BooleanArgumentProvider(Provider<Bundle> bundleProvider) {
        this.bundleProvider = bundleProvider;
    }

    public static BooleanArgumentProvider create(Provider<Bundle> bundleProvider) {
        return new BooleanArgumentProvider(bundleProvider);
    }

    public static boolean provideBoolean(Bundle bundle) {
        return DebitCardArgs.Companion.isCardRenewal(bundle);
    }

    /**
     * The primitive result of provideBoolean is autoboxed here, so the returned Boolean is never
     * null.
     */
    @Override
    public Boolean get() {
        return provideBoolean(this.bundleProvider.get());
    }
}
