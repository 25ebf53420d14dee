package ge.lb.mobilebank.presentation.main.payment_orders;

import android.os.Bundle;

import javax.inject.Provider;

/**
 * Supplies the extras Bundle of the payment orders activity, passed through dagger.internal.Preconditions.checkNotNullFromProvides, to the flag
 * factory.
 */
public final class PaymentOrdersBundleFactory implements dagger.internal.Factory<Bundle> {
    private final PaymentOrdersExtras module;
    private final Provider<PaymentOrdersActivity> activityProvider;

    public PaymentOrdersBundleFactory(PaymentOrdersExtras module, Provider<PaymentOrdersActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static PaymentOrdersBundleFactory create(PaymentOrdersExtras module, Provider<PaymentOrdersActivity> activityProvider) {
        return new PaymentOrdersBundleFactory(module, activityProvider);
    }

    public static Bundle provideBundle(PaymentOrdersExtras module, PaymentOrdersActivity activity) {
        // Every Bundle this factory returns has gone through dagger.internal.Preconditions.checkNotNullFromProvides.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getExtras(activity));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
