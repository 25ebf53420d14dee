package ge.lb.mobilebank.presentation.main.payment_orders;

import android.os.Bundle;

import h.a.a;

/**
 * Exposes the refresh dashboard flag from the Bundle, boxed as a Boolean for the provider type.
 */
public final class PaymentOrdersFlagFactory implements e.b.c_2<Boolean> {
    private final PaymentOrdersExtras module;
    private final a<Bundle> bundleProvider;

    public PaymentOrdersFlagFactory(PaymentOrdersExtras module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static PaymentOrdersFlagFactory create(PaymentOrdersExtras module, a<Bundle> bundleProvider) {
        return new PaymentOrdersFlagFactory(module, bundleProvider);
    }

    public static boolean provideFlag(PaymentOrdersExtras module, Bundle bundle) {
        // Returns a primitive boolean, so it is never null when boxed in get().
        return module.getRefreshDashboard(bundle);
    }

    @Override
    public Boolean get() {
        return provideFlag(module, bundleProvider.get());
    }
}
