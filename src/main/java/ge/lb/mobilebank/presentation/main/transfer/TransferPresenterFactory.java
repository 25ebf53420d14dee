/*
 * Assembles a TransferPresenter from thirteen constructor values: two account models, seven use
 * cases, fetchers and interactors, the amount, the flag and two texts. It then passes a
 * RuntimeDataProvider to the finished instance through RuntimeMembersInjector. All dependencies
 * arrive as Providers, so nothing is resolved when the factory is built. get() resolves every one
 * of them on each call. The static create and provideTransferPresenter methods build the factory
 * or the presenter without an existing instance.
 */
package ge.lb.mobilebank.presentation.main.transfer;

import app.runtime.RuntimeDataProvider;

import app.account.usecase.GetPrimaryAccountUseCase;

import app.exchange.AllExchangeRatesFetcher;
import app.exchange.ExchangeCalculatorFetcher;

import app.loan.UploadLoanFileUseCase;

import f.a.a.e.a.session.GetSessionInteractor;

import transfer.usecase.CurrencyLimitUseCase;
import transfer.usecase.TransferUseCase;

import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import javax.inject.Provider;

public final class TransferPresenterFactory implements Factory<TransferPresenter> {
  /**
   * Both account providers share a type, so only their position tells them apart. Swapping them in
   * create or in the constructor still compiles but swaps the presenter's first and second
   * accounts.
   */
  private final Provider<TransferAccountModel> firstAccountProvider;

  private final Provider<TransferAccountModel> secondAccountProvider;

  private final Provider<GetPrimaryAccountUseCase> primaryAccountUseCaseProvider;

  private final Provider<TransferUseCase> transferUseCaseProvider;

  private final Provider<ExchangeCalculatorFetcher> exchangeCalculatorFetcherProvider;

  private final Provider<CurrencyLimitUseCase> currencyLimitUseCaseProvider;

  private final Provider<AllExchangeRatesFetcher> exchangeRatesFetcherProvider;

  private final Provider<GetSessionInteractor> sessionInteractorProvider;

  private final Provider<UploadLoanFileUseCase> uploadLoanFileUseCaseProvider;

  /**
   * The amount stays a boxed Double. provideTransferPresenter also takes Double, so a null amount
   * reaches the presenter without being unboxed.
   */
  private final Provider<Double> amountProvider;

  /**
   * The flag is boxed here but is unboxed when passed to provideTransferPresenter's boolean
   * parameter. A provider that returned null would make get() throw NullPointerException before
   * any presenter exists.
   */
  private final Provider<Boolean> flagProvider;

  /**
   * This has the same type as secondTextProvider. As with the accounts, argument order alone
   * decides which string becomes the presenter's first text.
   */
  private final Provider<String> firstTextProvider;

  private final Provider<String> secondTextProvider;

  /**
   * This provider is used only after construction, for RuntimeMembersInjector, and is not among
   * the constructor arguments.
   */
  private final Provider<RuntimeDataProvider> runtimeDataProvider;

  public TransferPresenterFactory(Provider<TransferAccountModel> firstAccountProvider,
      Provider<TransferAccountModel> secondAccountProvider,
      Provider<GetPrimaryAccountUseCase> primaryAccountUseCaseProvider,
      Provider<TransferUseCase> transferUseCaseProvider,
      Provider<ExchangeCalculatorFetcher> exchangeCalculatorFetcherProvider,
      Provider<CurrencyLimitUseCase> currencyLimitUseCaseProvider,
      Provider<AllExchangeRatesFetcher> exchangeRatesFetcherProvider,
      Provider<GetSessionInteractor> sessionInteractorProvider,
      Provider<UploadLoanFileUseCase> uploadLoanFileUseCaseProvider, Provider<Double> amountProvider,
      Provider<Boolean> flagProvider, Provider<String> firstTextProvider,
      Provider<String> secondTextProvider,
      Provider<RuntimeDataProvider> runtimeDataProvider) {
    this.firstAccountProvider = firstAccountProvider;
    this.secondAccountProvider = secondAccountProvider;
    this.primaryAccountUseCaseProvider = primaryAccountUseCaseProvider;
    this.transferUseCaseProvider = transferUseCaseProvider;
    this.exchangeCalculatorFetcherProvider = exchangeCalculatorFetcherProvider;
    this.currencyLimitUseCaseProvider = currencyLimitUseCaseProvider;
    this.exchangeRatesFetcherProvider = exchangeRatesFetcherProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.uploadLoanFileUseCaseProvider = uploadLoanFileUseCaseProvider;
    this.amountProvider = amountProvider;
    this.flagProvider = flagProvider;
    this.firstTextProvider = firstTextProvider;
    this.secondTextProvider = secondTextProvider;
    this.runtimeDataProvider = runtimeDataProvider;
  }

  @Override
  public TransferPresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in parameter order. If one
    // throws, the later ones are skipped and no presenter is built.
    TransferPresenter instance = provideTransferPresenter(firstAccountProvider.get(), secondAccountProvider.get(), primaryAccountUseCaseProvider.get(), transferUseCaseProvider.get(), exchangeCalculatorFetcherProvider.get(), currencyLimitUseCaseProvider.get(), exchangeRatesFetcherProvider.get(), sessionInteractorProvider.get(), uploadLoanFileUseCaseProvider.get(), amountProvider.get(), flagProvider.get(), firstTextProvider.get(), secondTextProvider.get());
    // This runs after the constructor, so the TransferPresenter constructor cannot depend on what
    // this call sets.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
    return instance;
  }

  public static TransferPresenterFactory create(Provider<TransferAccountModel> firstAccountProvider,
      Provider<TransferAccountModel> secondAccountProvider,
      Provider<GetPrimaryAccountUseCase> primaryAccountUseCaseProvider,
      Provider<TransferUseCase> transferUseCaseProvider,
      Provider<ExchangeCalculatorFetcher> exchangeCalculatorFetcherProvider,
      Provider<CurrencyLimitUseCase> currencyLimitUseCaseProvider,
      Provider<AllExchangeRatesFetcher> exchangeRatesFetcherProvider,
      Provider<GetSessionInteractor> sessionInteractorProvider,
      Provider<UploadLoanFileUseCase> uploadLoanFileUseCaseProvider, Provider<Double> amountProvider,
      Provider<Boolean> flagProvider, Provider<String> firstTextProvider,
      Provider<String> secondTextProvider,
      Provider<RuntimeDataProvider> runtimeDataProvider) {
    return new TransferPresenterFactory(firstAccountProvider, secondAccountProvider,
        primaryAccountUseCaseProvider, transferUseCaseProvider, exchangeCalculatorFetcherProvider,
        currencyLimitUseCaseProvider, exchangeRatesFetcherProvider, sessionInteractorProvider,
        uploadLoanFileUseCaseProvider, amountProvider, flagProvider, firstTextProvider,
        secondTextProvider, runtimeDataProvider);
  }

  public static TransferPresenter provideTransferPresenter(TransferAccountModel firstAccount,
      TransferAccountModel secondAccount, GetPrimaryAccountUseCase primaryAccountUseCase,
      TransferUseCase transferUseCase, ExchangeCalculatorFetcher exchangeCalculatorFetcher,
      CurrencyLimitUseCase currencyLimitUseCase, AllExchangeRatesFetcher exchangeRatesFetcher,
      GetSessionInteractor sessionInteractor, UploadLoanFileUseCase uploadLoanFileUseCase,
      Double amount, boolean flag, String firstText, String secondText) {
    // The arguments go through in the same order as this method's parameters. new runs on every
    // invocation, so presenters built here are never shared.
    return new TransferPresenter(firstAccount, secondAccount, primaryAccountUseCase,
        transferUseCase, exchangeCalculatorFetcher, currencyLimitUseCase, exchangeRatesFetcher,
        sessionInteractor, uploadLoanFileUseCase, amount, flag, firstText, secondText);
  }
}
