/*
 * Assembles a ProductDetailsPresenter from a ProductModel and seven further collaborators. get()
 * resolves all eight constructor providers, builds the presenter through provideProductPresenter,
 * and then injects a RuntimeDataProvider into the finished instance. Nothing is stored between
 * calls, so each get() resolves every provider again and yields a new presenter. One argument
 * order ties together the constructor, create(), provideProductPresenter and the presenter's
 * constructor, with the product first and the renewal check last.
 */
package ge.lb.mobilebank.presentation.main.product.presenter;

import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetAccountsByIbanUseCase;
import app.account.usecase.GetAccountsUseCase;
import app.account.usecase.GetDebitAccountUseCase;
import app.account.usecase.GetRemoteAccountsUseCase;
import f.a.a.e.a.debitcard.CheckRenewalAllowed;
import app.deposit.usecases.DeletePiggyBankDeposit;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.ProductModel;
import ge.lb.mobilebank.presentation.main.injection.ProductsActions;

public final class ProductPresenterFactory implements Factory<ProductDetailsPresenter> {
    /**
     * Field declaration order differs from the constructor's parameter order; only the constructor
     * order matters to callers.
     */
    private final javax.inject.Provider<CheckRenewalAllowed> checkRenewalAllowedProvider;

    private final javax.inject.Provider<GetAccountsByIbanUseCase> getAccountsByIbanProvider;

    private final javax.inject.Provider<GetAccountsUseCase> getAccountsProvider;

    private final javax.inject.Provider<ProductsActions> productsActionsProvider;

    private final javax.inject.Provider<DeletePiggyBankDeposit> deletePiggyBankDepositProvider;

    private final javax.inject.Provider<GetRemoteAccountsUseCase> getRemoteAccountsProvider;

    private final javax.inject.Provider<GetDebitAccountUseCase> getDebitAccountProvider;

    /**
     * The product is the first argument wherever it appears: the constructor, create(),
     * provideProductPresenter and the presenter constructor.
     */
    private final javax.inject.Provider<ProductModel> productProvider;

    /**
     * Not passed to provideProductPresenter; it is used only in get(), for the injection that
     * follows construction.
     */
    private final javax.inject.Provider<RuntimeDataProvider> runtimeProvider;

    /**
     * Every parameter is a Provider of a distinct type. Because generic types are invariant, a
     * misordered call fails to compile rather than silently wiring the wrong dependency, unlike
     * the two String providers of the account-transactions presenter.
     */
    public ProductPresenterFactory(javax.inject.Provider<ProductModel> productProvider, javax.inject.Provider<GetAccountsUseCase> getAccountsProvider,
                                           javax.inject.Provider<GetAccountsByIbanUseCase> getAccountsByIbanProvider, javax.inject.Provider<ProductsActions> productsActionsProvider,
                                           javax.inject.Provider<DeletePiggyBankDeposit> deletePiggyBankDepositProvider, javax.inject.Provider<GetRemoteAccountsUseCase> getRemoteAccountsProvider,
                                           javax.inject.Provider<GetDebitAccountUseCase> getDebitAccountProvider,
                                           javax.inject.Provider<CheckRenewalAllowed> checkRenewalAllowedProvider,
                                           javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        this.productProvider = productProvider;
        this.getAccountsProvider = getAccountsProvider;
        this.getAccountsByIbanProvider = getAccountsByIbanProvider;
        this.productsActionsProvider = productsActionsProvider;
        this.deletePiggyBankDepositProvider = deletePiggyBankDepositProvider;
        this.getRemoteAccountsProvider = getRemoteAccountsProvider;
        this.getDebitAccountProvider = getDebitAccountProvider;
        this.checkRenewalAllowedProvider = checkRenewalAllowedProvider;
        this.runtimeProvider = runtimeProvider;
    }

    public static ProductPresenterFactory create(javax.inject.Provider<ProductModel> productProvider,
                                                 javax.inject.Provider<GetAccountsUseCase> getAccountsProvider,
                                                 javax.inject.Provider<GetAccountsByIbanUseCase> getAccountsByIbanProvider,
                                                 javax.inject.Provider<ProductsActions> productsActionsProvider,
                                                 javax.inject.Provider<DeletePiggyBankDeposit> deletePiggyBankDepositProvider,
                                                 javax.inject.Provider<GetRemoteAccountsUseCase> getRemoteAccountsProvider,
                                                 javax.inject.Provider<GetDebitAccountUseCase> getDebitAccountProvider,
                                                 javax.inject.Provider<CheckRenewalAllowed> checkRenewalAllowedProvider,
                                                 javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        // Forwards all nine providers in constructor order and adds no other behaviour.
        return new ProductPresenterFactory(productProvider, getAccountsProvider, getAccountsByIbanProvider, productsActionsProvider, deletePiggyBankDepositProvider, getRemoteAccountsProvider, getDebitAccountProvider, checkRenewalAllowedProvider, runtimeProvider);
    }

    /**
     * Performs construction only. A presenter made through this method directly lacks the
     * RuntimeDataProvider unless the caller injects it afterwards.
     */
    public static ProductDetailsPresenter provideProductPresenter(ProductModel product, GetAccountsUseCase getAccounts,
                                                                  GetAccountsByIbanUseCase getAccountsByIbanUseCase,
                                                                  ProductsActions getProductsUseCase, DeletePiggyBankDeposit deletePiggyBankDepositUseCase,
                                                                  GetRemoteAccountsUseCase getRemoteAccountsUseCase,
                                                                  GetDebitAccountUseCase getDebitAccountsUseCase,
                                                                  CheckRenewalAllowed checkRenewalAllowedUseCase) {
        // Arguments pass straight through, in the same order they arrive.
        return new ProductDetailsPresenter(product, getAccounts, getAccountsByIbanUseCase, getProductsUseCase,
                deletePiggyBankDepositUseCase, getRemoteAccountsUseCase,
                getDebitAccountsUseCase, checkRenewalAllowedUseCase);
    }

    @Override
    public ProductDetailsPresenter get() {
        // Java evaluates arguments left to right, so the providers are called in sequence from
        // product to renewal check. Any provider that throws stops the build before the remaining
        // ones are resolved.
        ProductDetailsPresenter instance = provideProductPresenter(productProvider.get(), getAccountsProvider.get(), getAccountsByIbanProvider.get(), productsActionsProvider.get(),
                deletePiggyBankDepositProvider.get(), getRemoteAccountsProvider.get(), getDebitAccountProvider.get(), checkRenewalAllowedProvider.get());
        // Runs only after the constructor has returned, so the runtime provider is absent during
        // construction and set immediately afterwards.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
        // The instance is not kept, so the next get() builds a separate presenter.
        return instance;
    }
}
