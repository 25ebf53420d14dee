package ge.lb.mobilebank.presentation.main.dashboard;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.account.usecase.GpayCardTokenFilter;
import app.account.usecase.RefreshAccountsUseCase;
import app.repository.factory.DashboardUseCase;
import app.feature.base.RuntimeMembersInjector;

import e.b.c_2;

/**
 * Builds DashboardPresenter from the accounts, dashboard, local data and wallet token
 * dependencies. The runtime provider is added afterwards as a member.
 */
public final class PresenterFactory implements c_2<DashboardPresenter> {
    private final h.a.a<RefreshAccountsUseCase> accountsInteractor;
    private final h.a.a<DashboardUseCase> dashboardInteractor;
    private final h.a.a<LocalDataProvider> localDataProvider;
    private final h.a.a<GpayCardTokenFilter> gPayWalletTokensInteractor;
    private final h.a.a<RuntimeDataProvider> runtimeDataProvider;

    public PresenterFactory(h.a.a<RefreshAccountsUseCase> accountsInteractor,
                            h.a.a<DashboardUseCase> dashboardInteractor,
                            h.a.a<LocalDataProvider> localDataProvider,
                            h.a.a<GpayCardTokenFilter> gPayWalletTokensInteractor,
                            h.a.a<RuntimeDataProvider> runtimeDataProvider) {
        this.accountsInteractor = accountsInteractor;
        this.dashboardInteractor = dashboardInteractor;
        this.localDataProvider = localDataProvider;
        this.gPayWalletTokensInteractor = gPayWalletTokensInteractor;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static PresenterFactory create(h.a.a<RefreshAccountsUseCase> accountsInteractor,
                                          h.a.a<DashboardUseCase> dashboardInteractor,
                                          h.a.a<LocalDataProvider> localDataProvider,
                                          h.a.a<GpayCardTokenFilter> gPayWalletTokensInteractor,
                                          h.a.a<RuntimeDataProvider> runtimeDataProvider) {
        return new PresenterFactory(accountsInteractor, dashboardInteractor, localDataProvider, gPayWalletTokensInteractor,
                runtimeDataProvider);
    }

    /**
     * The parameter order must match the DashboardPresenter constructor. There is no runtime
     * provider here, because it is injected separately in get().
     */
    public static DashboardPresenter provideInstance(RefreshAccountsUseCase accountsInteractor,
                                                     DashboardUseCase dashboardInteractor, LocalDataProvider localDataProvider,
                                                     GpayCardTokenFilter gPayWalletTokensInteractor) {
        return new DashboardPresenter(accountsInteractor, dashboardInteractor, localDataProvider, gPayWalletTokensInteractor);
    }

    @Override
    public DashboardPresenter get() {
        // All four providers are resolved on every call, so each get() returns a new presenter.
        DashboardPresenter instance = provideInstance(accountsInteractor.get(), dashboardInteractor.get(),
                localDataProvider.get(), gPayWalletTokensInteractor.get());
        // Injected after construction, so the presenter's constructor cannot use the runtime
        // provider. This must happen before the instance is returned.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
        return instance;
    }
}
