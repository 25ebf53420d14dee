/*
 * Supplies a non-null String for the receive-confirm graph, taken from the injected Bundle by
 * ReceiveRemittanceArgs.getRemittanceCurrency. get resolves the Bundle per call and delegates to
 * the static method.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmPayeeProvider implements Factory<String> {
    private final ReceiveRemittanceArgs source;
    private final Provider<Bundle> bundleProvider;

    public ConfirmPayeeProvider(ReceiveRemittanceArgs source, Provider<Bundle> bundleProvider) {
        this.source = source;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmPayeeProvider create(ReceiveRemittanceArgs source,
        Provider<Bundle> bundleProvider) {
        return new ConfirmPayeeProvider(source, bundleProvider);
    }

    @Override
    public String get() {
        // The Bundle is fetched lazily here rather than held, so each get reads from the current
        // provider result.
        return provideConfirmPayee(source, bundleProvider.get());
    }

    public static String provideConfirmPayee(ReceiveRemittanceArgs source, Bundle bundle) {
        // A null from getRemittanceCurrency makes checkNotNullFromProvides throw
        // NullPointerException, so injection fails instead of passing null on.
        return Preconditions.checkNotNullFromProvides(source.getRemittanceCurrency(bundle));
    }
}
