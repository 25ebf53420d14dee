/*
 * Supplies a non-null String taken from the injected Bundle by
 * ReceiveRemittanceInfoExtras.provideCurrency. get resolves the Bundle and calls the static
 * provideReceiveNote method.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceivePayeeProvider implements Factory<String> {
    private final ReceiveRemittanceInfoExtras source;
    private final Provider<Bundle> bundleProvider;

    public ReceivePayeeProvider(ReceiveRemittanceInfoExtras source, Provider<Bundle> bundleProvider) {
        this.source = source;
        this.bundleProvider = bundleProvider;
    }

    public static ReceivePayeeProvider create(ReceiveRemittanceInfoExtras source, Provider<Bundle> bundleProvider) {
        return new ReceivePayeeProvider(source, bundleProvider);
    }

    @Override
    public String get() {
        // The Bundle is fetched per call, and the static method named provideReceiveNote does the
        // read.
        return provideReceiveNote(source, bundleProvider.get());
    }

    public static String provideReceiveNote(ReceiveRemittanceInfoExtras source,
        Bundle bundle) {
        // The value is provideCurrency's result, and a null makes checkNotNullFromProvides throw
        // NullPointerException, failing injection.
        return Preconditions.checkNotNullFromProvides(source.provideCurrency(bundle));
    }
}
