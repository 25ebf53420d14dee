/*
 * Builds CreditsPresenter instances for Dagger from eight providers. get() draws one value from
 * each of the first seven providers and passes them, in the same order, through newInstance to the
 * CreditsPresenter constructor. It then hands the presenter and the eighth provider's
 * RuntimeDataProvider to RuntimeMembersInjector.injectRuntimeProvider before returning it. create
 * builds the factory from providers, while newInstance builds a presenter from ready values.
 */
package ge.lb.mobilebank.presentation.main.account;

import app.account.usecase.GetRemoteAccountsUseCase;
import app.account.usecase.StoreCreditAccountsUseCase;
import app.credit.LocalAccountsFetcher;
import app.deposit.usecases.LocalDataFlagCUseCase;
import app.deposit.usecases.LocalDepositNoticeFlagWriter;
import app.feature.base.RuntimeMembersInjector;
import app.repository.factory.ProductCalculationUseCase;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.main.MainView;

import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<CreditsPresenter> {
    /**
     * Field names do not match the types they hold; for example, accountRepository holds
     * GetRemoteAccountsUseCase. Only each field's position in the get() call matters, so keep
     * names and order in step when changing the constructor.
     */
    private final Provider<GetRemoteAccountsUseCase> accountRepository;
    private final Provider<StoreCreditAccountsUseCase> transactionRepository;
    private final Provider<LocalAccountsFetcher> newInstance;
    private final Provider<ProductCalculationUseCase> sessionManager;
    private final Provider<LocalDataFlagCUseCase> resourceProvider;
    private final Provider<LocalDepositNoticeFlagWriter> networkMonitor;
    private final Provider<MainView> router;
    private final Provider<RuntimeDataProvider> appNavigator;
    
    /**
     * The constructor only stores the providers and calls none of them, so no dependency is
     * created until get() runs.
     */
    public AccountPresenterFactory(final Provider<GetRemoteAccountsUseCase> accountRepository, final Provider<StoreCreditAccountsUseCase> transactionRepository, final Provider<LocalAccountsFetcher> newInstance, final Provider<ProductCalculationUseCase> sessionManager, final Provider<LocalDataFlagCUseCase> resourceProvider, final Provider<LocalDepositNoticeFlagWriter> networkMonitor, final Provider<MainView> router, final Provider<RuntimeDataProvider> appNavigator) {
        this.accountRepository = accountRepository;
        this.transactionRepository = transactionRepository;
        this.newInstance = newInstance;
        this.sessionManager = sessionManager;
        this.resourceProvider = resourceProvider;
        this.networkMonitor = networkMonitor;
        this.router = router;
        this.appNavigator = appNavigator;
    }
    
    public static AccountPresenterFactory create(final Provider<GetRemoteAccountsUseCase> provider, final Provider<StoreCreditAccountsUseCase> provider2, final Provider<LocalAccountsFetcher> provider3, final Provider<ProductCalculationUseCase> provider4, final Provider<LocalDataFlagCUseCase> provider5, final Provider<LocalDepositNoticeFlagWriter> provider6, final Provider<MainView> provider7, final Provider<RuntimeDataProvider> provider8) {
        return new AccountPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }
    
    /**
     * Takes seven dependencies and leaves the RuntimeDataProvider unset, because
     * injectRuntimeProvider is applied only in get().
     */
    public static CreditsPresenter newInstance(final GetRemoteAccountsUseCase getRemoteAccountsUseCase, final StoreCreditAccountsUseCase storeCreditAccountsUseCase, final LocalAccountsFetcher localAccountsFetcher, final ProductCalculationUseCase productCalculationUseCase, final LocalDataFlagCUseCase localDataFlagCUseCase, final LocalDepositNoticeFlagWriter localFlagWriterN4, final MainView mainView) {
        return new CreditsPresenter(getRemoteAccountsUseCase, storeCreditAccountsUseCase, localAccountsFetcher, productCalculationUseCase, localDataFlagCUseCase, localFlagWriterN4, mainView);
    }
    
    @Override
    public CreditsPresenter get() {
        // Each call queries every provider again, so whether two presenters share a use case
        // depends on the providers' own scoping, not on this factory.
        final CreditsPresenter instance = newInstance(this.accountRepository.get(), this.transactionRepository.get(), this.newInstance.get(), this.sessionManager.get(), this.resourceProvider.get(), this.networkMonitor.get(), this.router.get());
        // The runtime provider is set only after the constructor returns, so code that runs during
        // CreditsPresenter construction cannot rely on it.
        RuntimeMembersInjector.injectRuntimeProvider(instance, this.appNavigator.get());
        return instance;
    }
}
