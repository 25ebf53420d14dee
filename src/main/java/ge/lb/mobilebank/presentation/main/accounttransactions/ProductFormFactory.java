/*
 * Builds an AccountTransactionsPresenter in two phases. First, six providers are resolved and
 * passed to the constructor; then a RuntimeDataProvider is injected into the finished instance. No
 * instance is kept, so each get() resolves every provider again and returns a new presenter. The
 * static provideProductForm lets a caller build the presenter from values it already holds, but it
 * does only the first phase.
 */
package ge.lb.mobilebank.presentation.main.accounttransactions;

import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetAccountsByIbanUseCase;
import app.transaction.BlockedAmountsFetcher;
import app.transaction.TransactionsFetcher;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.main.MainView;

public final class ProductFormFactory implements Factory<AccountTransactionsPresenter> {
    private final javax.inject.Provider<GetAccountsByIbanUseCase> modelProvider;

    private final javax.inject.Provider<MainView> contextProvider;

    private final javax.inject.Provider<BlockedAmountsFetcher> serviceProvider;

    /**
     * nameProvider and titleProvider share the type Provider<String>, so only their position tells
     * them apart. Swapping them at the constructor or at create() still compiles, but it hands the
     * presenter the wrong strings.
     */
    private final javax.inject.Provider<String> nameProvider;

    private final javax.inject.Provider<String> titleProvider;

    private final javax.inject.Provider<RuntimeDataProvider> runtimeProvider;

    private final javax.inject.Provider<TransactionsFetcher> productProvider;

    /**
     * Parameter order differs from field declaration order; callers must follow this signature,
     * which create() mirrors argument for argument.
     */
    public ProductFormFactory(javax.inject.Provider<String> nameProvider,
                                  javax.inject.Provider<String> titleProvider, javax.inject.Provider<TransactionsFetcher> productProvider,
                                  javax.inject.Provider<BlockedAmountsFetcher> serviceProvider, javax.inject.Provider<GetAccountsByIbanUseCase> modelProvider,
                                  javax.inject.Provider<MainView> contextProvider,
                                  javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        this.nameProvider = nameProvider;
        this.titleProvider = titleProvider;
        this.productProvider = productProvider;
        this.serviceProvider = serviceProvider;
        this.modelProvider = modelProvider;
        this.contextProvider = contextProvider;
        this.runtimeProvider = runtimeProvider;
    }

    public static ProductFormFactory create(javax.inject.Provider<String> nameProvider,
                                                javax.inject.Provider<String> titleProvider, javax.inject.Provider<TransactionsFetcher> productProvider,
                                                javax.inject.Provider<BlockedAmountsFetcher> serviceProvider, javax.inject.Provider<GetAccountsByIbanUseCase> modelProvider,
                                                javax.inject.Provider<MainView> contextProvider,
                                                javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        return new ProductFormFactory(nameProvider, titleProvider, productProvider, serviceProvider, modelProvider, contextProvider, runtimeProvider);
    }

    /**
     * Constructor-level build only: the RuntimeDataProvider is not set here, so a presenter
     * obtained directly through this method lacks it unless the caller injects it.
     */
    public static AccountTransactionsPresenter provideProductForm(String name, String title, TransactionsFetcher product,
                                                                  BlockedAmountsFetcher service,
                                                                  GetAccountsByIbanUseCase model,
                                                                  MainView context) {
        return new AccountTransactionsPresenter(name, title, product, service, model, context);
    }

    @Override
    public AccountTransactionsPresenter get() {
        // Providers are resolved left to right as name, title, product, service, model, context,
        // which is also the order the presenter constructor takes them.
        AccountTransactionsPresenter instance = provideProductForm(nameProvider.get(), titleProvider.get(),
                productProvider.get(), serviceProvider.get(),
                modelProvider.get(), contextProvider.get());
        // Runs only after the constructor has returned, so the RuntimeDataProvider reaches the
        // presenter later than its constructor-supplied dependencies.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
        return instance;
    }
}
