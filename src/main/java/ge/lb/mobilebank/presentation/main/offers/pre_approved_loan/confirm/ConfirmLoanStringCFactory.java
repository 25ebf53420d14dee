/*
 * Supplies the loan-due text for the confirm-loan screen. The bundle reader's getLoanDue reads it
 * from the Bundle that the bundle provider gives, and a fresh bundle is fetched on every get.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmLoanStringCFactory implements Factory<String> {
    private final ConfirmBundleReader module;

    private final Provider<Bundle> bundleProvider;

    public ConfirmLoanStringCFactory(
            ConfirmBundleReader module,
            Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmLoanStringCFactory create(
            ConfirmBundleReader module,
            Provider<Bundle> bundleProvider) {
        return new ConfirmLoanStringCFactory(module, bundleProvider);
    }

    /**
     * This is one of the three String factories in this package, and it is the one that reads
     * getLoanDue. It matches the loanDue parameter of the presenter's create method.
     */
    public static String provideText(ConfirmBundleReader module, Bundle bundle) {
        String s = module.getLoanDue(bundle);
        // A null value throws a NullPointerException, but an empty string passes through
        // unchanged.
        return Preconditions.checkNotNullFromProvides(s);
    }

    @Override
    public String get() {

        return provideText(module, bundleProvider.get());
    }
}
