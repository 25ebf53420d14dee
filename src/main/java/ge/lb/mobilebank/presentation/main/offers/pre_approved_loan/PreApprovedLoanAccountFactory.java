/*
 * Supplies the primary AccountModel for the pre-approved loan screen. The extras reader reads it
 * from the Bundle that the bundle provider gives, and the bundle is fetched again on every get
 * call.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class PreApprovedLoanAccountFactory implements Factory<AccountModel> {
    private final ExtrasReader module;

    private final Provider<Bundle> bundleProvider;

    public PreApprovedLoanAccountFactory(
            ExtrasReader module,
            Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static PreApprovedLoanAccountFactory create(
            ExtrasReader module,
            Provider<Bundle> bundleProvider) {
        return new PreApprovedLoanAccountFactory(module, bundleProvider);
    }

    /**
     * No null check is applied here. A bundle that lacks the account yields whatever
     * getPrimaryAccount returns, which may be null.
     */
    public static AccountModel provideAccount(ExtrasReader module, Bundle bundle) {
        return module.getPrimaryAccount(bundle);
    }

    @Override
    public AccountModel get() {

        return provideAccount(module, bundleProvider.get());
    }
}
