/*
 * Supplies a non-null String by reading the remittance code from the injected Bundle through
 * ReceiveRemittanceArgs.getRemittanceCode. get resolves the Bundle from bundleProvider on each
 * call and delegates to the static method.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmCurrencyProvider implements Factory<String> {
    private final ReceiveRemittanceArgs source;
    private final Provider<Bundle> bundleProvider;

    public ConfirmCurrencyProvider(ReceiveRemittanceArgs source, Provider<Bundle> bundleProvider) {
        this.source = source;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmCurrencyProvider create(
        ReceiveRemittanceArgs source, Provider<Bundle> bundleProvider) {
        return new ConfirmCurrencyProvider(source, bundleProvider);
    }

    @Override
    public String get() {
        // The Bundle is fetched when get is invoked, and the static method then does the read.
        return provideConfirmCurrency(source, bundleProvider.get());
    }

    public static String provideConfirmCurrency(ReceiveRemittanceArgs source, Bundle bundle) {
        // The value comes from getRemittanceCode, and a null there makes checkNotNullFromProvides
        // throw NullPointerException during injection.
        return Preconditions.checkNotNullFromProvides(source.getRemittanceCode(bundle));
    }
}
