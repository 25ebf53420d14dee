/*
 * Supplies the payment-day text for the confirm-loan screen. The bundle reader's getPaymentDay
 * reads it from the Bundle that the bundle provider gives, and the bundle is fetched again on
 * every get call.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmLoanStringDFactory implements Factory<String> {
    private final ConfirmBundleReader module;

    private final Provider<Bundle> bundleProvider;

    public ConfirmLoanStringDFactory(
            ConfirmBundleReader module,
            Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmLoanStringDFactory create(
            ConfirmBundleReader module,
            Provider<Bundle> bundleProvider) {
        return new ConfirmLoanStringDFactory(module, bundleProvider);
    }

    /**
     * This method reads getPaymentDay. Its value matches the paymentDate parameter of the
     * presenter's create method.
     */
    public static String provideText(ConfirmBundleReader module, Bundle bundle) {
        String s = module.getPaymentDay(bundle);
        // A null value throws a NullPointerException here. An empty string is not rejected.
        return Preconditions.checkNotNullFromProvides(s);
    }

    @Override
    public String get() {

        return provideText(module, bundleProvider.get());
    }
}
