/*
 * Supplies a Double read from the injected Bundle through ReceiveRemittanceInfoExtras.provideRate.
 * get resolves the Bundle on each call and delegates to the static method.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveFeeProvider implements Factory<Double> {
    private final ReceiveRemittanceInfoExtras source;
    private final Provider<Bundle> bundleProvider;

    public ReceiveFeeProvider(ReceiveRemittanceInfoExtras source, Provider<Bundle> bundleProvider) {
        this.source = source;
        this.bundleProvider = bundleProvider;
    }

    public static ReceiveFeeProvider create(ReceiveRemittanceInfoExtras source, Provider<Bundle> bundleProvider) {
        return new ReceiveFeeProvider(source, bundleProvider);
    }

    @Override
    public Double get() {
        // A fresh Bundle is pulled from bundleProvider before the rate is read.
        return provideReceiveFee(source, bundleProvider.get());
    }

    public static Double provideReceiveFee(ReceiveRemittanceInfoExtras source, Bundle bundle) {
        // No checkNotNullFromProvides is applied here, unlike the String and model providers in
        // this package, so provideRate's result is passed on as it is.
        return source.provideRate(bundle);
    }
}
