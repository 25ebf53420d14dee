/*
 * Reads a LoanModel from a Bundle through ScheduleLoanArgs.loanFrom, and throws
 * NullPointerException instead of returning null.
 */
package ge.lb.mobilebank.presentation.main.loan.presenter;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.loan.LoanModel;

public final class PresenterModelFactory implements Factory<LoanModel> {
    private final ScheduleLoanArgs module;

    /**
     * Asked for a Bundle on each get(); the loan is parsed again on every call rather than cached
     * here.
     */
    private final javax.inject.Provider<Bundle> bundleProvider;

    public PresenterModelFactory(ScheduleLoanArgs module, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static PresenterModelFactory create(ScheduleLoanArgs module, javax.inject.Provider<Bundle> bundleProvider) {
        return new PresenterModelFactory(module, bundleProvider);
    }

    public static LoanModel provideLoanModel(ScheduleLoanArgs module, Bundle bundle) {
        LoanModel loanModel = module.loanFrom(bundle);
        // A Bundle that holds no loan fails here, so consumers of this factory never see a null
        // LoanModel.
        return Preconditions.checkNotNullFromProvides(loanModel);
    }

    @Override
    public LoanModel get() {
        return provideLoanModel(module, bundleProvider.get());
    }
}
