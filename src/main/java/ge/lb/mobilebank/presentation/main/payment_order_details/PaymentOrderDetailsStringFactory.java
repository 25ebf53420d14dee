/*
 * Reads the current task id from the payment order details extras Bundle with
 * PaymentOrderDetailsExtras.getCurrentTaskId and supplies it as a String. get fetches the Bundle
 * from its provider on each call and delegates to the static provideOrderId.
 */
package ge.lb.mobilebank.presentation.main.payment_order_details;

import android.os.Bundle;

import javax.inject.Provider;

public final class PaymentOrderDetailsStringFactory implements dagger.internal.Factory<String> {
    private final PaymentOrderDetailsExtras module;
    private final Provider<Bundle> bundleProvider;

    public PaymentOrderDetailsStringFactory(PaymentOrderDetailsExtras module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static PaymentOrderDetailsStringFactory create(PaymentOrderDetailsExtras module, Provider<Bundle> bundleProvider) {
        return new PaymentOrderDetailsStringFactory(module, bundleProvider);
    }

    /**
     * If getCurrentTaskId returns null, checkNotNullFromProvides throws a NullPointerException
     * instead of passing null on, so a missing id fails here rather than inside the presenter.
     */
    public static String provideOrderId(PaymentOrderDetailsExtras module, Bundle bundle) {
        // The id is passed through dagger.internal.Preconditions.checkNotNullFromProvides, so the presenter receives the id in that form and
        // not the raw value.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getCurrentTaskId(bundle));
    }

    @Override
    public String get() {
        return provideOrderId(module, bundleProvider.get());
    }
}
