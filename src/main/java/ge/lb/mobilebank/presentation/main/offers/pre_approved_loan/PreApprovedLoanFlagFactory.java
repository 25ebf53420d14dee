/*
 * Supplies the isFromMain flag for the pre-approved loan screen, which the extras reader reads
 * from the provided Bundle.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreApprovedLoanFlagFactory implements Factory<Boolean> {
    private final ExtrasReader module;

    private final Provider<Bundle> bundleProvider;

    public PreApprovedLoanFlagFactory(
            ExtrasReader module,
            Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static PreApprovedLoanFlagFactory create(
            ExtrasReader module,
            Provider<Bundle> bundleProvider) {
        return new PreApprovedLoanFlagFactory(module, bundleProvider);
    }

    /**
     * This returns a primitive boolean.
     */
    public static boolean provideFlag(ExtrasReader module, Bundle bundle) {
        return module.isFromMain(bundle);
    }

    /**
     * get boxes the boolean into Boolean to fit the Factory type.
     */
    @Override
    public Boolean get() {

        return provideFlag(module, bundleProvider.get());
    }
}
