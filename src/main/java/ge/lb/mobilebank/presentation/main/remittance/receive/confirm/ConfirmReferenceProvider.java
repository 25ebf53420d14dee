/*
 * Supplies a non-null String read from the injected Bundle through
 * ReceiveRemittanceArgs.getPaymentId. get obtains the Bundle from bundleProvider on each call and
 * delegates to the static method.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmReferenceProvider implements Factory<String> {
    private final ReceiveRemittanceArgs source;
    private final Provider<Bundle> bundleProvider;

    public ConfirmReferenceProvider(ReceiveRemittanceArgs source, Provider<Bundle> bundleProvider) {
        this.source = source;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmReferenceProvider create(ReceiveRemittanceArgs source, Provider<Bundle> bundleProvider) {
        return new ConfirmReferenceProvider(source, bundleProvider);
    }

    @Override
    public String get() {
        // The Bundle is requested only when a value is needed, not at construction.
        return provideConfirmReference(source, bundleProvider.get());
    }

    public static String provideConfirmReference(ReceiveRemittanceArgs source, Bundle bundle) {
        // The value is getPaymentId's result, and a null there makes checkNotNullFromProvides
        // throw NullPointerException, stopping injection.
        return Preconditions.checkNotNullFromProvides(source.getPaymentId(bundle));
    }
}
