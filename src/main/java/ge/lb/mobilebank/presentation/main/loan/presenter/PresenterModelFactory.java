package ge.lb.mobilebank.presentation.main.loan.presenter;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.loan.LoanModel;

/**
 * Reads a LoanModel from the schedule Bundle with the same ScheduleLoanArgs that produced it. The
 * model is rebuilt on each get(), and nothing is shared between calls.
 */
public final class PresenterModelFactory implements c_2<LoanModel> {
    private final ScheduleLoanArgs module;

    private final h.a.a<Bundle> bundleProvider;

    public PresenterModelFactory(ScheduleLoanArgs module, h.a.a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static PresenterModelFactory create(ScheduleLoanArgs module, h.a.a<Bundle> bundleProvider) {
        return new PresenterModelFactory(module, bundleProvider);
    }

    /**
     * loanFrom has to match the key layout of ScheduleLoanArgs, not OverdueLoanArgs. Mixing the
     * two modules would read the wrong entries.
     */
    public static LoanModel provideLoanModel(ScheduleLoanArgs module, Bundle bundle) {
        LoanModel loanModel = module.loanFrom(bundle);
        return e_2.e(loanModel);
    }

    @Override
    public LoanModel get() {
        return provideLoanModel(module, bundleProvider.get());
    }
}
