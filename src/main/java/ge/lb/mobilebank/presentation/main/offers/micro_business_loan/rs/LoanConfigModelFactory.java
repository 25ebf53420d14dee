/*
 * Supplies the rs step's LoanRequestConfigModel. get pulls the Bundle from the held provider and
 * reads the config through provideConfig with MBLoanArgs.loadConfigModel, recomputing on every
 * call.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

import javax.inject.Provider;

public final class LoanConfigModelFactory implements Factory<LoanRequestConfigModel> {
    private final MBLoanArgs module;
    /**
     * Asked for a Bundle on each get.
     */
    private final Provider<Bundle> provider;

    public LoanConfigModelFactory(MBLoanArgs module, Provider<Bundle> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoanConfigModelFactory create(MBLoanArgs module, Provider<Bundle> provider) {
        return new LoanConfigModelFactory(module, provider);
    }

    public static LoanRequestConfigModel provideConfig(MBLoanArgs module, Bundle bundle) {
        // Unlike the create step's config, this value goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.loadConfigModel(bundle));
    }

    @Override
    public LoanRequestConfigModel get() {
        // A null from loadConfigModel makes this call throw NullPointerException, so this factory
        // never hands out a null config.
        return provideConfig(module, provider.get());
    }
}
