/*
 * Supplies the remittance amount by reading it from the injected Bundle through
 * ReceiveRemittanceArgs.getAmount. The static method yields a primitive double, which get boxes to
 * Double to satisfy Factory<Double>.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmAmountProvider implements Factory<Double> {
    private final ReceiveRemittanceArgs source;
    private final Provider<Bundle> bundleProvider;

    public ConfirmAmountProvider(ReceiveRemittanceArgs arg, Provider<Bundle> bundleProvider) {
        this.source = arg;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmAmountProvider create(ReceiveRemittanceArgs arg, Provider<Bundle> bundleProvider) {
        return new ConfirmAmountProvider(arg, bundleProvider);
    }

    @Override
    public Double get() {
        // A fresh Bundle is pulled from bundleProvider on every call, and the double result is
        // autoboxed here.
        return provideAmount(source, bundleProvider.get());
    }

    public static double provideAmount(ReceiveRemittanceArgs  arg, Bundle bundle) {
        // There is no null check because the return type is primitive double.
        return arg.getAmount(bundle);
    }
}
