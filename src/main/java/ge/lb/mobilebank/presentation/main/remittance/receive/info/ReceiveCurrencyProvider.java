/*
 * Supplies a non-null String read from the injected Bundle through
 * ReceiveRemittanceInfoExtras.provideRemittanceCode. get fetches the Bundle from bundleProvider on
 * each call and delegates to the static method.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveCurrencyProvider implements Factory<String> {
    private final ReceiveRemittanceInfoExtras source;
    private final Provider<Bundle> bundleProvider;

    public ReceiveCurrencyProvider(ReceiveRemittanceInfoExtras source, Provider<Bundle> bundleProvider) {
        this.source = source;
        this.bundleProvider = bundleProvider;
    }

    public static ReceiveCurrencyProvider create(
        ReceiveRemittanceInfoExtras source,
        Provider<Bundle> bundleProvider) {
        return new ReceiveCurrencyProvider(source, bundleProvider);
    }

    @Override
    public String get() {
        // The Bundle is resolved at call time, and the static method does the extraction and the
        // null check.
        return provideReceiveCurrency(source, bundleProvider.get());
    }

    public static String provideReceiveCurrency(ReceiveRemittanceInfoExtras source, Bundle bundle) {
        // The value comes from provideRemittanceCode, and a null there makes
        // checkNotNullFromProvides throw NullPointerException during injection.
        return Preconditions.checkNotNullFromProvides(source.provideRemittanceCode(bundle));
    }
}
