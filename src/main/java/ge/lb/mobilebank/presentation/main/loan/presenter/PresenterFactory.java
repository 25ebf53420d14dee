/*
 * Builds a SchedulePresenter from a LoanModel, then injects a RuntimeDataProvider into it,
 * returning a new instance on every get().
 */
package ge.lb.mobilebank.presentation.main.loan.presenter;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.LoanModel;

public final class PresenterFactory implements Factory<SchedulePresenter> {
    /**
     * Resolved on every get(), so each presenter gets the loan the provider yields at that moment.
     */
    private final javax.inject.Provider<LoanModel> loanProvider;

    private final javax.inject.Provider<RuntimeDataProvider> serviceProvider;

    public PresenterFactory(javax.inject.Provider<LoanModel> loanProvider, javax.inject.Provider<RuntimeDataProvider> serviceProvider) {
        this.loanProvider = loanProvider;
        this.serviceProvider = serviceProvider;
    }

    public static PresenterFactory create(javax.inject.Provider<LoanModel> loanProvider,
                                               javax.inject.Provider<RuntimeDataProvider> serviceProvider) {
        return new PresenterFactory(loanProvider, serviceProvider);
    }

    /**
     * Takes only the loan; the runtime provider is left for get() to inject, so a caller using
     * this method alone gets a presenter without it.
     */
    public static SchedulePresenter providePresenter(LoanModel loan) {
        return new SchedulePresenter(loan);
    }

    @Override
    public SchedulePresenter get() {
        SchedulePresenter instance = providePresenter(loanProvider.get());
        // Runs after the constructor, so the RuntimeDataProvider is set on an already-built
        // presenter and never reaches its constructor.
        RuntimeMembersInjector.injectRuntimeProvider(instance, serviceProvider.get());
        return instance;
    }
}
