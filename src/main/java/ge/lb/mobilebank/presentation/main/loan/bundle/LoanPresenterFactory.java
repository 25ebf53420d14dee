/*
 * Creates an OverdueLoanPresenter from a LoanModel and ProductsActions, then injects a
 * RuntimeDataProvider into it before returning. Each get() builds a new presenter and resolves all
 * three providers again.
 */
package ge.lb.mobilebank.presentation.main.loan.bundle;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.LoanModel;
import ge.lb.mobilebank.presentation.main.injection.ProductsActions;

public final class LoanPresenterFactory implements Factory<OverdueLoanPresenter> {
    private final javax.inject.Provider<ProductsActions> moduleProvider;

    private final javax.inject.Provider<LoanModel> loanProvider;

    private final javax.inject.Provider<RuntimeDataProvider> serviceProvider;

    /**
     * Parameters arrive as loan, actions, runtime, unlike the field order; create() passes them
     * through in this same sequence.
     */
    public LoanPresenterFactory(javax.inject.Provider<LoanModel> loanProvider,javax.inject.Provider<ProductsActions> moduleProvider,
                                 javax.inject.Provider<RuntimeDataProvider> serviceProvider) {
        this.moduleProvider = moduleProvider;
        this.loanProvider = loanProvider;
        this.serviceProvider = serviceProvider;
    }

    public static LoanPresenterFactory create(javax.inject.Provider<LoanModel> loanProvider,javax.inject.Provider<ProductsActions> moduleProvider,
                                               javax.inject.Provider<RuntimeDataProvider> serviceProvider) {
        return new LoanPresenterFactory(loanProvider,moduleProvider, serviceProvider);
    }

    /**
     * Builds the presenter with its constructor dependencies only; the RuntimeDataProvider is not
     * set here, so direct callers must inject it themselves.
     */
    public static OverdueLoanPresenter provideLoanPresenter(LoanModel loan, ProductsActions actions) {
        return new OverdueLoanPresenter(loan, actions);
    }

    @Override
    public OverdueLoanPresenter get() {
        // The loan is resolved before the actions, matching the order OverdueLoanPresenter's
        // constructor takes them.
        OverdueLoanPresenter instance = provideLoanPresenter(loanProvider.get(),moduleProvider.get());
        // Injection follows construction, so the runtime provider is attached only after the
        // presenter's constructor has finished.
        RuntimeMembersInjector.injectRuntimeProvider(instance, serviceProvider.get());
        return instance;
    }
}
