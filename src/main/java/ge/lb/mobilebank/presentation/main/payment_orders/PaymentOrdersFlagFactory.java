/*
 * Supplies the refresh-dashboard flag for the payment orders screen by reading it from the extras
 * Bundle through PaymentOrdersExtras.getRefreshDashboard; get resolves the Bundle on each call.
 */
package ge.lb.mobilebank.presentation.main.payment_orders;

import android.os.Bundle;

import javax.inject.Provider;

public final class PaymentOrdersFlagFactory implements dagger.internal.Factory<Boolean> {
    private final PaymentOrdersExtras module;
    private final Provider<Bundle> bundleProvider;

    public PaymentOrdersFlagFactory(PaymentOrdersExtras module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static PaymentOrdersFlagFactory create(PaymentOrdersExtras module, Provider<Bundle> bundleProvider) {
        return new PaymentOrdersFlagFactory(module, bundleProvider);
    }

    /**
     * Returns a primitive boolean, which get boxes into a Boolean, so the value get returns is
     * never null.
     */
    public static boolean provideFlag(PaymentOrdersExtras module, Bundle bundle) {
        return module.getRefreshDashboard(bundle);
    }

    @Override
    public Boolean get() {
        return provideFlag(module, bundleProvider.get());
    }
}
