/*
 * Builds a TransactionDetailsPresenter from twelve providers. Three carry values read from the
 * screen's Bundle: a transaction number, a long and an income flag. Eight carry the fetcher, use
 * cases, APIs and a RuntimeDataProvider that go to the constructor. The twelfth,
 * navigatorProvider, supplies a second RuntimeDataProvider, which RuntimeMembersInjector sets on
 * the presenter after construction. get() pulls every constructor value in parameter order and
 * then performs that injection.
 */
package ge.lb.mobilebank.presentation.main.transaction_details;

import dagger.internal.Factory;

import app.account.usecase.GetAccountsByIbanUseCase;
import app.billing.payments.DirectDebitsUseCase;
import app.feature.base.RuntimeMembersInjector;
import app.repository.BillingApi;
import app.repository.TreasuryTemplateApi;
import app.runtime.RuntimeDataProvider;
import app.templates.interactor.DownloadTemplatesInteractor;
import app.transaction.TransactionDetailsFetcher;
import transfer.usecase.ReceiverAccountInfoUseCase;

import javax.inject.Provider;

public final class TransactionDetailsPresenter_Factory implements Factory<TransactionDetailsPresenter> {
  private final Provider<TransactionDetailsFetcher> repositoryProvider;

  /**
   * transactionNumberProvider, idProvider and flagProvider fill newInstance's id, transactionDate
   * and isIncome parameters, in that order.
   */
  private final Provider<String> transactionNumberProvider;

  private final Provider<Long> idProvider;

  private final Provider<Boolean> flagProvider;

  /**
   * From here, fields are matched to the constructor by position: timeProvider carries
   * GetAccountsByIbanUseCase, resourceProvider carries TreasuryTemplateApi, and historyProvider
   * carries DownloadTemplatesInteractor.
   */
  private final Provider<GetAccountsByIbanUseCase> timeProvider;

  private final Provider<TreasuryTemplateApi> resourceProvider;

  private final Provider<DownloadTemplatesInteractor> historyProvider;

  /**
   * routerProvider and navigatorProvider share a type. routerProvider feeds the constructor and
   * navigatorProvider feeds the member injection, so swapping them would still compile.
   */
  private final Provider<RuntimeDataProvider> routerProvider;

  /**
   * storeProvider, formatterProvider and mapperProvider carry ReceiverAccountInfoUseCase,
   * DirectDebitsUseCase and BillingApi, which fill the last three constructor parameters.
   */
  private final Provider<ReceiverAccountInfoUseCase> storeProvider;

  private final Provider<DirectDebitsUseCase> formatterProvider;

  private final Provider<BillingApi> mapperProvider;

  private final Provider<RuntimeDataProvider> navigatorProvider;

  /**
   * Only stores the providers, and nothing is requested from them until get() runs.
   */
  public TransactionDetailsPresenter_Factory(Provider<TransactionDetailsFetcher> repositoryProvider,
      Provider<String> transactionNumberProvider, Provider<Long> idProvider,
      Provider<Boolean> flagProvider, Provider<GetAccountsByIbanUseCase> timeProvider,
      Provider<TreasuryTemplateApi> resourceProvider,
      Provider<DownloadTemplatesInteractor> historyProvider,
      Provider<RuntimeDataProvider> routerProvider,
      Provider<ReceiverAccountInfoUseCase> storeProvider,
      Provider<DirectDebitsUseCase> formatterProvider,
      Provider<BillingApi> mapperProvider,
      Provider<RuntimeDataProvider> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.transactionNumberProvider = transactionNumberProvider;
    this.idProvider = idProvider;
    this.flagProvider = flagProvider;
    this.timeProvider = timeProvider;
    this.resourceProvider = resourceProvider;
    this.historyProvider = historyProvider;
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.formatterProvider = formatterProvider;
    this.mapperProvider = mapperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static TransactionDetailsPresenter_Factory create(
      Provider<TransactionDetailsFetcher> repositoryProvider,
      Provider<String> transactionNumberProvider, Provider<Long> idProvider,
      Provider<Boolean> flagProvider, Provider<GetAccountsByIbanUseCase> timeProvider,
      Provider<TreasuryTemplateApi> resourceProvider,
      Provider<DownloadTemplatesInteractor> historyProvider,
      Provider<RuntimeDataProvider> routerProvider,
      Provider<ReceiverAccountInfoUseCase> storeProvider,
      Provider<DirectDebitsUseCase> formatterProvider,
      Provider<BillingApi> mapperProvider,
      Provider<RuntimeDataProvider> navigatorProvider) {
    return new TransactionDetailsPresenter_Factory(repositoryProvider, transactionNumberProvider, idProvider, flagProvider, timeProvider, resourceProvider, historyProvider, routerProvider, storeProvider, formatterProvider, mapperProvider, navigatorProvider);
  }

  /**
   * Builds the presenter without the second RuntimeDataProvider. A caller using this method
   * directly must call RuntimeMembersInjector itself to set that provider.
   */
  public static TransactionDetailsPresenter newInstance(
      TransactionDetailsFetcher transactionDetailsInteractor, String id,
      long transactionDate, boolean isIncome,
      GetAccountsByIbanUseCase getAccountByIbanInteractor, TreasuryTemplateApi templatesRepository,
      DownloadTemplatesInteractor downloadTemplatesInteractor,
      RuntimeDataProvider runtimeDataProvider,
      ReceiverAccountInfoUseCase receiverAccountInfoInteractor,
      DirectDebitsUseCase directDebitsInteractor, BillingApi billingRepository) {
    return new TransactionDetailsPresenter(transactionDetailsInteractor, id, transactionDate, isIncome, getAccountByIbanInteractor, templatesRepository, downloadTemplatesInteractor, runtimeDataProvider, receiverAccountInfoInteractor, directDebitsInteractor, billingRepository);
  }

  @Override
  public TransactionDetailsPresenter get() {
    // idProvider.get() and flagProvider.get() return boxed values that are unboxed for
    // newInstance, so a null from either would throw NullPointerException at this line.
    TransactionDetailsPresenter instance = newInstance(repositoryProvider.get(), transactionNumberProvider.get(), idProvider.get(), flagProvider.get(), timeProvider.get(), resourceProvider.get(), historyProvider.get(), routerProvider.get(), storeProvider.get(), formatterProvider.get(), mapperProvider.get());
    // Runs after construction, so during its constructor the presenter holds only the
    // RuntimeDataProvider from routerProvider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, navigatorProvider.get());
    return instance;
  }
}
