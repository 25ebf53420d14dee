package ge.lb.mobilebank.presentation.main.payment_order_details;

import android.os.Bundle;

import h.a.a;

/**
 * Supplies the extras Bundle of the payment order details activity, passed through e.b.e_2.e, to
 * the factories that read values from it.
 */
public final class PaymentOrderDetailsBundleFactory implements e.b.c_2<Bundle> {
    private final PaymentOrderDetailsExtras module;
    private final a<PaymentOrderDetailsActivity> activityProvider;

    public PaymentOrderDetailsBundleFactory(PaymentOrderDetailsExtras module, a<PaymentOrderDetailsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static PaymentOrderDetailsBundleFactory create(PaymentOrderDetailsExtras module, a<PaymentOrderDetailsActivity> activityProvider) {
        return new PaymentOrderDetailsBundleFactory(module, activityProvider);
    }

    public static Bundle provideBundle(PaymentOrderDetailsExtras module, PaymentOrderDetailsActivity activity) {
        // Because of the e.b.e_2.e wrapper, the order id factory always receives the Bundle in the
        // form this factory returns.
        return e.b.e_2.e(module.getExtras(activity));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
