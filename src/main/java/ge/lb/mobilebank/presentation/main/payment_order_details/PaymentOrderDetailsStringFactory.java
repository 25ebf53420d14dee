package ge.lb.mobilebank.presentation.main.payment_order_details;

import android.os.Bundle;

import h.a.a;

/**
 * Reads the order id from the Bundle by calling getCurrentTaskId on the module.
 */
public final class PaymentOrderDetailsStringFactory implements e.b.c_2<String> {
    private final PaymentOrderDetailsExtras module;
    private final a<Bundle> bundleProvider;

    public PaymentOrderDetailsStringFactory(PaymentOrderDetailsExtras module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static PaymentOrderDetailsStringFactory create(PaymentOrderDetailsExtras module, a<Bundle> bundleProvider) {
        return new PaymentOrderDetailsStringFactory(module, bundleProvider);
    }

    public static String provideOrderId(PaymentOrderDetailsExtras module, Bundle bundle) {
        // The id is passed through e.b.e_2.e, so the presenter receives the id in that form and
        // not the raw value.
        return e.b.e_2.e(module.getCurrentTaskId(bundle));
    }

    @Override
    public String get() {
        return provideOrderId(module, bundleProvider.get());
    }
}
