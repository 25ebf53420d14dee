/*
 * Supplies a Double read from the injected Bundle through ReceiveRemittanceArgs.getRemittanceRate.
 * get resolves the Bundle on each call and delegates to the static method.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmFeeProvider implements Factory<Double> {
    private final ReceiveRemittanceArgs source;
    private final Provider<Bundle> bundleProvider;

    public ConfirmFeeProvider(ReceiveRemittanceArgs source, Provider<Bundle> bundleProvider) {
        this.source = source;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmFeeProvider create(ReceiveRemittanceArgs source, Provider<Bundle> bundleProvider) {
        return new ConfirmFeeProvider(source, bundleProvider);
    }

    @Override
    public Double get() {
        // A fresh Bundle is taken from bundleProvider before the rate is read.
        return provideConfirmFee(source, bundleProvider.get());
    }

    public static Double provideConfirmFee(ReceiveRemittanceArgs source, Bundle bundle) {
        // Unlike the String and model providers beside it, this method has no
        // checkNotNullFromProvides call, so whatever getRemittanceRate returns is passed on
        // unchecked.
        return source.getRemittanceRate(bundle);
    }
}
