/*
 * Supplies the contact-person step's MBLoanRequestModel. get pulls the Bundle from the held
 * provider and passes it through provideRequestModel to
 * ContactPersonArgsReader.getLoanRequestModel. Each get call asks the Bundle provider again, so
 * the model comes from whatever Bundle that provider yields at that moment.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

import javax.inject.Provider;

public final class LoanRequestModelFactory implements Factory<MBLoanRequestModel> {
    private final ContactPersonArgsReader module;
    private final Provider<Bundle> bundleProvider;

    public LoanRequestModelFactory(ContactPersonArgsReader module, Provider<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static LoanRequestModelFactory create(ContactPersonArgsReader module, Provider<Bundle> provider) {
        return new LoanRequestModelFactory(module, provider);
    }

    public static MBLoanRequestModel provideRequestModel(ContactPersonArgsReader module, Bundle bundle) {
        // The request model passes through Preconditions.checkNotNullFromProvides, matching the confirm step.
        return Preconditions.checkNotNullFromProvides(module.getLoanRequestModel(bundle));
    }

    @Override
    public MBLoanRequestModel get() {
        // A missing model makes checkNotNullFromProvides throw NullPointerException here instead
        // of returning null to the caller.
        return provideRequestModel(module, bundleProvider.get());
    }
}
