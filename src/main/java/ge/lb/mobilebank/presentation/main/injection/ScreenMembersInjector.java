/*
 * Supplies ProductsPresenter instances to Dagger. Twelve providers are held, and get() asks the
 * first eleven for values in order, including an Integer and a Boolean that newInstance receives
 * as the primitives n and b. It builds the presenter through newInstance, then sets the twelfth
 * provider's RuntimeDataProvider on it through RuntimeMembersInjector.injectRuntimeProvider.
 * create wraps the constructor so callers can build the factory from providers.
 */
package ge.lb.mobilebank.presentation.main.injection;

import app.account.usecase.RefreshAccountsUseCase;
import app.credit.CreditByIbanFetcher;
import app.deposit.usecases.GetDepositById;
import app.deposit.usecases.GetRemindersAvailable;
import app.feature.base.RuntimeMembersInjector;
import app.investment.InvestmentSyncUseCase;
import app.loan.LoanByIdUseCase;
import app.loan.LoanListSync;
import app.loan.LoanScheduleUseCase;
import app.repository.factory.GetMyProductsUseCase;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory<ProductsPresenter>, so it constructs a new presenter on each get() rather
 * than injecting into an existing object.
 */
public final class ScreenMembersInjector implements Factory<ProductsPresenter> {
    private final Provider<GetMyProductsUseCase> create;
    private final Provider<RefreshAccountsUseCase> dataStore;
    private final Provider<LoanListSync> newInstance;
    private final Provider<GetRemindersAvailable> apiService;
    private final Provider<InvestmentSyncUseCase> presenter;
    private final Provider<LoanScheduleUseCase> viewModel;
    /**
     * retryCount and isEnabled hold the Integer and Boolean providers. Their values reach
     * ProductsPresenter only as the seventh and eighth constructor arguments, n and b, and this
     * class gives them no other use.
     */
    private final Provider<Integer> retryCount;
    private final Provider<Boolean> isEnabled;
    private final Provider<LoanByIdUseCase> config;
    private final Provider<CreditByIbanFetcher> resources;
    private final Provider<GetDepositById> storage;
    private final Provider<RuntimeDataProvider> appNavigator;
    
    /**
     * Only stores the twelve providers. The parameter order here is the order that get() later
     * relies on.
     */
    public ScreenMembersInjector(final Provider<GetMyProductsUseCase> create, final Provider<RefreshAccountsUseCase> dataStore, final Provider<LoanListSync> newInstance, final Provider<GetRemindersAvailable> apiService, final Provider<InvestmentSyncUseCase> presenter, final Provider<LoanScheduleUseCase> viewModel, final Provider<Integer> retryCount, final Provider<Boolean> isEnabled, final Provider<LoanByIdUseCase> config, final Provider<CreditByIbanFetcher> resources, final Provider<GetDepositById> storage, final Provider<RuntimeDataProvider> appNavigator) {
        this.create = create;
        this.dataStore = dataStore;
        this.newInstance = newInstance;
        this.apiService = apiService;
        this.presenter = presenter;
        this.viewModel = viewModel;
        this.retryCount = retryCount;
        this.isEnabled = isEnabled;
        this.config = config;
        this.resources = resources;
        this.storage = storage;
        this.appNavigator = appNavigator;
    }
    
    public static ScreenMembersInjector create(final Provider<GetMyProductsUseCase> provider, final Provider<RefreshAccountsUseCase> provider2, final Provider<LoanListSync> provider3, final Provider<GetRemindersAvailable> provider4, final Provider<InvestmentSyncUseCase> provider5, final Provider<LoanScheduleUseCase> provider6, final Provider<Integer> provider7, final Provider<Boolean> provider8, final Provider<LoanByIdUseCase> provider9, final Provider<CreditByIbanFetcher> provider10, final Provider<GetDepositById> provider11, final Provider<RuntimeDataProvider> provider12) {
        return new ScreenMembersInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12);
    }
    
    /**
     * n and b are primitives, so the boxed values from the Integer and Boolean providers are
     * unboxed when get() calls this method.
     */
    public static ProductsPresenter newInstance(final GetMyProductsUseCase getMyProductsUseCase, final RefreshAccountsUseCase refreshAccountsUseCase, final LoanListSync loanListSync, final GetRemindersAvailable getRemindersAvailable, final InvestmentSyncUseCase investmentSyncUseCase, final LoanScheduleUseCase loanScheduleUseCase, final int n, final boolean b, final LoanByIdUseCase loanByIdUseCase, final CreditByIbanFetcher creditByIbanFetcher, final GetDepositById getDepositById) {
        return new ProductsPresenter(getMyProductsUseCase, refreshAccountsUseCase, loanListSync, getRemindersAvailable, investmentSyncUseCase, loanScheduleUseCase, n, b, loanByIdUseCase, creditByIbanFetcher, getDepositById);
    }
    
    @Override
    public ProductsPresenter get() {
        // If retryCount or isEnabled yields null, unboxing throws NullPointerException here,
        // before any presenter exists. As a trace of the slot mapping, provider7 passed to create
        // becomes retryCount, and its value becomes n, the seventh ProductsPresenter argument.
        final ProductsPresenter instance = newInstance(this.create.get(), this.dataStore.get(), this.newInstance.get(), this.apiService.get(), this.presenter.get(), this.viewModel.get(), this.retryCount.get(), this.isEnabled.get(), this.config.get(), this.resources.get(), this.storage.get());
        // The RuntimeDataProvider is attached after construction and before return, so callers
        // never receive a presenter without it, although its constructor runs without it.
        RuntimeMembersInjector.injectRuntimeProvider(instance, this.appNavigator.get());
        return instance;
    }
}
