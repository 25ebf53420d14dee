/*
 * Turns a Bundle into a LoanModel through OverdueLoanArgs.loanFrom, and refuses to return null.
 */
package ge.lb.mobilebank.presentation.main.loan.bundle;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.loan.LoanModel;

public final class LoanModelFactory implements Factory<LoanModel> {
    private final OverdueLoanArgs module;

    /**
     * Resolved on each get() call, so every LoanModel is read from a freshly obtained Bundle
     * rather than from one stored in this factory.
     */
    private final javax.inject.Provider<Bundle> bundleProvider;

    public LoanModelFactory(OverdueLoanArgs module, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static LoanModelFactory create(OverdueLoanArgs module, javax.inject.Provider<Bundle> bundleProvider) {
        return new LoanModelFactory(module, bundleProvider);
    }

    public static LoanModel provideLoanModel(OverdueLoanArgs module, Bundle bundle) {
        LoanModel loanModel = module.loanFrom(bundle);
        // If loanFrom yields null, this throws NullPointerException, so dependents receive either
        // a LoanModel or an exception.
        return Preconditions.checkNotNullFromProvides(loanModel);
    }

    @Override
    public LoanModel get() {
        // Each call runs loanFrom again; no parsed loan is cached.
        return provideLoanModel(module, bundleProvider.get());
    }
}
