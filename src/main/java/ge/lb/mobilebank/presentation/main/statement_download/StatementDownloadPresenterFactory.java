/*
 * Builds a StatementDownloadPresenter from a TransferAccountModel, a ProductModel, a
 * GetAccountsByIbanUseCase and a GetDepositsStream, then sets a RuntimeDataProvider on it through
 * RuntimeMembersInjector. Each get() resolves the four constructor providers and calls
 * provideInstance, which always creates a new presenter, and only then injects the runtime
 * provider. The static create wires the five providers into a factory.
 */
package ge.lb.mobilebank.presentation.main.statement_download;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetAccountsByIbanUseCase;
import app.deposit.usecases.GetDepositsStream;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.ProductModel;
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

/**
 * Factory for {@link StatementDownloadPresenter}.
 */
public final class StatementDownloadPresenterFactory implements Factory<StatementDownloadPresenter> {
  /**
   * The four constructor providers are passed by position, so accountProvider through
   * requestProvider must stay in the presenter constructor's argument order.
   */
  private final Provider<TransferAccountModel> accountProvider;

  private final Provider<ProductModel> productProvider;

  private final Provider<GetAccountsByIbanUseCase> limitsProvider;

  private final Provider<GetDepositsStream> requestProvider;

  private final Provider<RuntimeDataProvider> errorHandler;

  public StatementDownloadPresenterFactory(Provider<TransferAccountModel> accountProvider,
      Provider<ProductModel> productProvider,
      Provider<GetAccountsByIbanUseCase> limitsProvider,
      Provider<GetDepositsStream> requestProvider,
      Provider<RuntimeDataProvider> errorHandler) {
    this.accountProvider = accountProvider;
    this.productProvider = productProvider;
    this.limitsProvider = limitsProvider;
    this.requestProvider = requestProvider;
    this.errorHandler = errorHandler;
  }

  @Override
  public StatementDownloadPresenter get() {
    // No null check is made on the resolved values; the account and product pass straight to the
    // constructor exactly as their providers return them.
    StatementDownloadPresenter instance = provideInstance(accountProvider.get(), productProvider.get(), limitsProvider.get(), requestProvider.get());
    // Injection needs the built instance, so it follows construction; provideInstance alone leaves
    // this provider unset.
    RuntimeMembersInjector.injectRuntimeProvider(instance, errorHandler.get());
    return instance;
  }

  public static StatementDownloadPresenterFactory create(
      Provider<TransferAccountModel> accountProvider,
      Provider<ProductModel> productProvider,
      Provider<GetAccountsByIbanUseCase> limitsProvider,
      Provider<GetDepositsStream> requestProvider,
      Provider<RuntimeDataProvider> errorHandler) {
    return new StatementDownloadPresenterFactory(accountProvider, productProvider, limitsProvider, requestProvider, errorHandler);
  }

  public static StatementDownloadPresenter provideInstance(TransferAccountModel accountProvider,
      ProductModel productProvider, GetAccountsByIbanUseCase limitsProvider,
      GetDepositsStream requestProvider) {
    return new StatementDownloadPresenter(accountProvider, productProvider, limitsProvider, requestProvider);
  }
}
