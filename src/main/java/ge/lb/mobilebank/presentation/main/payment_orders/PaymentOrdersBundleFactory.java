package ge.lb.mobilebank.presentation.main.payment_orders;

import android.os.Bundle;

import h.a.a;

/**
 * Supplies the extras Bundle of the payment orders activity, passed through e.b.e_2.e, to the flag
 * factory.
 */
public final class PaymentOrdersBundleFactory implements e.b.c_2<Bundle> {
    private final PaymentOrdersExtras module;
    private final a<PaymentOrdersActivity> activityProvider;

    public PaymentOrdersBundleFactory(PaymentOrdersExtras module, a<PaymentOrdersActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static PaymentOrdersBundleFactory create(PaymentOrdersExtras module, a<PaymentOrdersActivity> activityProvider) {
        return new PaymentOrdersBundleFactory(module, activityProvider);
    }

    public static Bundle provideBundle(PaymentOrdersExtras module, PaymentOrdersActivity activity) {
        // Every Bundle this factory returns has gone through e.b.e_2.e.
        return e.b.e_2.e(module.getExtras(activity));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
