package ge.lb.mobilebank.presentation.main.loan.bundle;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.loan.LoanModel;

/**
 * Turns the overdue-loan Bundle into a LoanModel. The model is parsed again on every get(), so two
 * calls can return two different LoanModel objects.
 */
public final class LoanModelFactory implements c_2<LoanModel> {
    private final OverdueLoanArgs module;

    private final h.a.a<Bundle> bundleProvider;

    public LoanModelFactory(OverdueLoanArgs module, h.a.a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static LoanModelFactory create(OverdueLoanArgs module, h.a.a<Bundle> bundleProvider) {
        return new LoanModelFactory(module, bundleProvider);
    }

    /**
     * The same module must both write and read the Bundle, so loanFrom matches the layout that
     * argumentsOf produced.
     */
    public static LoanModel provideLoanModel(OverdueLoanArgs module, Bundle bundle) {
        LoanModel loanModel = module.loanFrom(bundle);
        return e_2.e(loanModel);
    }

    @Override
    public LoanModel get() {
        return provideLoanModel(module, bundleProvider.get());
    }
}
