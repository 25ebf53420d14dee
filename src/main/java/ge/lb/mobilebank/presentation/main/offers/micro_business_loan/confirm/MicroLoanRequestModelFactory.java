/*
 * Supplies the confirm step's MBLoanRequestModel. get takes the argument Bundle from the held
 * provider and passes it through provideRequestModel to ConfirmArgsReader.getLoanRequestModel. The
 * class depends only on a Bundle provider, so on each call it reads whichever Bundle that provider
 * yields.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

import javax.inject.Provider;

public final class MicroLoanRequestModelFactory implements Factory<MBLoanRequestModel> {
    private final ConfirmArgsReader module;
    private final Provider<Bundle> bundleProvider;

    public MicroLoanRequestModelFactory(ConfirmArgsReader module, Provider<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static MicroLoanRequestModelFactory create(ConfirmArgsReader module, Provider<Bundle> provider) {
        return new MicroLoanRequestModelFactory(module, provider);
    }

    public static MBLoanRequestModel provideRequestModel(ConfirmArgsReader module, Bundle bundle) {
        // Unlike the create-step readers, this result goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.getLoanRequestModel(bundle));
    }

    @Override
    public MBLoanRequestModel get() {
        // A null model makes this call throw NullPointerException instead of returning null to the
        // caller.
        return provideRequestModel(module, bundleProvider.get());
    }
}
