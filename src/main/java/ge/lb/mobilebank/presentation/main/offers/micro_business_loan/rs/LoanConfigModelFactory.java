package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

import h.a.a;

/**
 * Reads the config model for the check step from its Bundle.
 */
public final class LoanConfigModelFactory implements c_2<LoanRequestConfigModel> {
    private final MBLoanArgs module;
    private final a<Bundle> provider;

    public LoanConfigModelFactory(MBLoanArgs module, a<Bundle> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoanConfigModelFactory create(MBLoanArgs module, a<Bundle> provider) {
        return new LoanConfigModelFactory(module, provider);
    }

    public static LoanRequestConfigModel provideConfig(MBLoanArgs module, Bundle bundle) {
        // Unlike the create step's config, this value goes through e_2.e.
        return e_2.e(module.loadConfigModel(bundle));
    }

    @Override
    public LoanRequestConfigModel get() {
        return provideConfig(module, provider.get());
    }
}
