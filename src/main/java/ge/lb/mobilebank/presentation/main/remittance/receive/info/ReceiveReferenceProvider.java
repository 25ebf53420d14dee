/*
 * Supplies a non-null String read from the injected Bundle through
 * ReceiveRemittanceInfoExtras.providePaymentId. get takes the Bundle from bundleProvider on each
 * call and delegates to the static method.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiveReferenceProvider implements Factory<String> {
    private final ReceiveRemittanceInfoExtras source;
    private final Provider<Bundle> bundleProvider;

    public ReceiveReferenceProvider(ReceiveRemittanceInfoExtras source, Provider<Bundle> bundleProvider) {
        this.source = source;
        this.bundleProvider = bundleProvider;
    }

    public static ReceiveReferenceProvider create(ReceiveRemittanceInfoExtras source, Provider<Bundle> bundleProvider) {
        return new ReceiveReferenceProvider(source, bundleProvider);
    }

    @Override
    public String get() {
        // The Bundle is requested at call time rather than at construction.
        return provideReceiveReference(source, bundleProvider.get());
    }

    public static String provideReceiveReference(ReceiveRemittanceInfoExtras source, Bundle bundle) {
        // The value is providePaymentId's result, and a null makes checkNotNullFromProvides throw
        // NullPointerException, stopping injection before the String is used.
        return Preconditions.checkNotNullFromProvides(source.providePaymentId(bundle));
    }
}
