package ge.lb.mobilebank.presentation.main.payment_order_details;

import android.os.Bundle;

import javax.inject.Provider;

/**
 * Supplies the extras Bundle of the payment order details activity, passed through dagger.internal.Preconditions.checkNotNullFromProvides, to
 * the factories that read values from it.
 */
public final class PaymentOrderDetailsBundleFactory implements dagger.internal.Factory<Bundle> {
    private final PaymentOrderDetailsExtras module;
    private final Provider<PaymentOrderDetailsActivity> activityProvider;

    public PaymentOrderDetailsBundleFactory(PaymentOrderDetailsExtras module, Provider<PaymentOrderDetailsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static PaymentOrderDetailsBundleFactory create(PaymentOrderDetailsExtras module, Provider<PaymentOrderDetailsActivity> activityProvider) {
        return new PaymentOrderDetailsBundleFactory(module, activityProvider);
    }

    public static Bundle provideBundle(PaymentOrderDetailsExtras module, PaymentOrderDetailsActivity activity) {
        // Because of the dagger.internal.Preconditions.checkNotNullFromProvides wrapper, the order id factory always receives the Bundle in the
        // form this factory returns.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getExtras(activity));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
