/*
 * Builds a DashboardPresenter from four dependencies and then passes it a RuntimeDataProvider
 * through RuntimeMembersInjector. get resolves the four constructor providers in order and calls
 * provideInstance. It resolves the fifth provider only for the injection step that follows
 * construction. Calling provideInstance directly yields a presenter without that step.
 */
package ge.lb.mobilebank.presentation.main.dashboard;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.account.usecase.GpayCardTokenFilter;
import app.account.usecase.RefreshAccountsUseCase;
import app.repository.factory.DashboardUseCase;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<DashboardPresenter> {
    /**
     * The first four providers map in order onto the presenter's constructor parameters; none of
     * them is called before get.
     */
    private final javax.inject.Provider<RefreshAccountsUseCase> accountsInteractor;
    private final javax.inject.Provider<DashboardUseCase> dashboardInteractor;
    private final javax.inject.Provider<LocalDataProvider> localDataProvider;
    private final javax.inject.Provider<GpayCardTokenFilter> gPayWalletTokensInteractor;
    /**
     * Used only by get, after construction; provideInstance does not take it.
     */
    private final javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider;

    public PresenterFactory(javax.inject.Provider<RefreshAccountsUseCase> accountsInteractor,
                            javax.inject.Provider<DashboardUseCase> dashboardInteractor,
                            javax.inject.Provider<LocalDataProvider> localDataProvider,
                            javax.inject.Provider<GpayCardTokenFilter> gPayWalletTokensInteractor,
                            javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.accountsInteractor = accountsInteractor;
        this.dashboardInteractor = dashboardInteractor;
        this.localDataProvider = localDataProvider;
        this.gPayWalletTokensInteractor = gPayWalletTokensInteractor;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static PresenterFactory create(javax.inject.Provider<RefreshAccountsUseCase> accountsInteractor,
                                          javax.inject.Provider<DashboardUseCase> dashboardInteractor,
                                          javax.inject.Provider<LocalDataProvider> localDataProvider,
                                          javax.inject.Provider<GpayCardTokenFilter> gPayWalletTokensInteractor,
                                          javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new PresenterFactory(accountsInteractor, dashboardInteractor, localDataProvider, gPayWalletTokensInteractor,
                runtimeDataProvider);
    }

    /**
     * Pure construction from already resolved values. Arguments pass through in the order
     * received, so this method must stay aligned with the DashboardPresenter constructor
     * signature.
     */
    public static DashboardPresenter provideInstance(RefreshAccountsUseCase accountsInteractor,
                                                     DashboardUseCase dashboardInteractor, LocalDataProvider localDataProvider,
                                                     GpayCardTokenFilter gPayWalletTokensInteractor) {
        return new DashboardPresenter(accountsInteractor, dashboardInteractor, localDataProvider, gPayWalletTokensInteractor);
    }

    @Override
    public DashboardPresenter get() {
        // Creates a new presenter on every call, asking the providers left to right. If one
        // throws, the later ones are skipped and nothing is returned.
        DashboardPresenter instance = provideInstance(accountsInteractor.get(), dashboardInteractor.get(),
                localDataProvider.get(), gPayWalletTokensInteractor.get());
        // Runs after the constructor, so whatever this call sets up is missing while the
        // DashboardPresenter constructor itself runs.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
        return instance;
    }
}
