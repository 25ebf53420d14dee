/*
 * Supplies the amount read from the injected Bundle through
 * ReceiveRemittanceInfoExtras.provideAmount. The static method returns a primitive double, which
 * get boxes to Double for Factory<Double>.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveAmountProvider implements Factory<Double> {
    private final ReceiveRemittanceInfoExtras source;
    private final Provider<Bundle> bundleProvider;

    public ReceiveAmountProvider(ReceiveRemittanceInfoExtras source, Provider<Bundle> bundleProvider) {
        this.source = source;
        this.bundleProvider = bundleProvider;
    }

    public static ReceiveAmountProvider create(ReceiveRemittanceInfoExtras source, Provider<Bundle> bundleProvider) {
        return new ReceiveAmountProvider(source, bundleProvider);
    }

    @Override
    public Double get() {
        // The Bundle is resolved on each call, and the double from provideReceiveAmount is
        // autoboxed on return.
        return provideReceiveAmount(source, bundleProvider.get());
    }

    public static double provideReceiveAmount(ReceiveRemittanceInfoExtras source, Bundle bundle) {
        // There is no null check because the declared return type is primitive double.
        return source.provideAmount(bundle);
    }
}
