package ge.lb.mobilebank.presentation.main.loan.presenter;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.loan.LoanModel;

/**
 * Builds a SchedulePresenter from the loan alone. Unlike the overdue presenter, it takes no
 * ProductsActions. The runtime provider is attached after construction.
 */
public final class PresenterFactory implements c_2<SchedulePresenter> {
    private final h.a.a<LoanModel> loanProvider;

    private final h.a.a<RuntimeDataProvider> serviceProvider;

    public PresenterFactory(h.a.a<LoanModel> loanProvider, h.a.a<RuntimeDataProvider> serviceProvider) {
        this.loanProvider = loanProvider;
        this.serviceProvider = serviceProvider;
    }

    public static PresenterFactory create(h.a.a<LoanModel> loanProvider,
                                               h.a.a<RuntimeDataProvider> serviceProvider) {
        return new PresenterFactory(loanProvider, serviceProvider);
    }

    /**
     * Creates the presenter without a runtime provider. Anything that needs one must not run in
     * the SchedulePresenter constructor.
     */
    public static SchedulePresenter providePresenter(LoanModel loan) {
        return new SchedulePresenter(loan);
    }

    @Override
    public SchedulePresenter get() {
        SchedulePresenter instance = providePresenter(loanProvider.get());
        // Runs after construction on every get(). Each new presenter receives the runtime provider
        // current at that moment.
        RuntimeMembersInjector.injectRuntimeProvider(instance, serviceProvider.get());
        return instance;
    }
}
