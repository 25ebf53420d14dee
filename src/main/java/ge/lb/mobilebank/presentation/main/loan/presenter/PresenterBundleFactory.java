/*
 * Fetches the arguments Bundle of a LoanScheduleFragment through ScheduleLoanArgs.argumentsOf, and
 * refuses to return null.
 */
package ge.lb.mobilebank.presentation.main.loan.presenter;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterBundleFactory implements Factory<Bundle> {
    private final ScheduleLoanArgs module;

    /**
     * Supplies the fragment whose arguments are read; it is resolved on every get(), so no
     * fragment reference is held beyond the call.
     */
    private final javax.inject.Provider<LoanScheduleFragment> modelProvider;

    public PresenterBundleFactory(ScheduleLoanArgs module, javax.inject.Provider<LoanScheduleFragment> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static PresenterBundleFactory create(ScheduleLoanArgs module, javax.inject.Provider<LoanScheduleFragment> modelProvider) {
        return new PresenterBundleFactory(module, modelProvider);
    }

    public static Bundle provideBundle(ScheduleLoanArgs module, LoanScheduleFragment loanScheduleFragment) {
        Bundle bundle = module.argumentsOf(loanScheduleFragment);
        // A fragment with no arguments makes this throw NullPointerException instead of passing
        // null to whatever consumes the Bundle.
        return Preconditions.checkNotNullFromProvides(bundle);
    }

    @Override
    public Bundle get() {
        return provideBundle(module, modelProvider.get());
    }
}
