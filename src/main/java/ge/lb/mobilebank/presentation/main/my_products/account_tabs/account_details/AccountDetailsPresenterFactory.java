package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details;

import e.b.c_2;

import app.account.usecase.GetAccountsByIbanUseCase;
import app.account.usecase.GetCurrentAccountUseCase;
import app.account.usecase.GetDebitAccountUseCase;
import app.account.usecase.GetSavingAccountUseCase;
import app.account.usecase.CreateCardSessionUseCase;
import app.account.usecase.GpayCardTokenFilter;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import h.a.a;

/**
 * Builds the account details presenter from two Strings and six use cases, then injects the
 * runtime provider. Field names such as stateProvider or configProvider do not describe their
 * types, so the declared types are the ones to go by.
 */
public final class AccountDetailsPresenterFactory implements c_2<AccountDetailsPresenter> {
  /**
   * This provider carries the account currency, from AccountDetailsFirstStringFactory.
   */
  private final a<String> firstStringProvider;

  /**
   * This provider carries the account IBAN, from AccountDetailsSecondStringFactory.
   */
  private final a<String> secondStringProvider;

  private final a<GetAccountsByIbanUseCase> stateProvider;

  private final a<GetDebitAccountUseCase> configProvider;

  private final a<GetSavingAccountUseCase> typeProvider;

  private final a<GetCurrentAccountUseCase> detailsProvider;

  private final a<CreateCardSessionUseCase> summaryProvider;

  private final a<GpayCardTokenFilter> optionsProvider;

  private final a<RuntimeDataProvider> dependencyProvider;

  public AccountDetailsPresenterFactory(a<String> firstStringProvider,
      a<String> secondStringProvider, a<GetAccountsByIbanUseCase> stateProvider,
      a<GetDebitAccountUseCase> configProvider, a<GetSavingAccountUseCase> typeProvider,
      a<GetCurrentAccountUseCase> detailsProvider, a<CreateCardSessionUseCase> summaryProvider,
      a<GpayCardTokenFilter> optionsProvider,
      a<RuntimeDataProvider> dependencyProvider) {
    this.firstStringProvider = firstStringProvider;
    this.secondStringProvider = secondStringProvider;
    this.stateProvider = stateProvider;
    this.configProvider = configProvider;
    this.typeProvider = typeProvider;
    this.detailsProvider = detailsProvider;
    this.summaryProvider = summaryProvider;
    this.optionsProvider = optionsProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public AccountDetailsPresenter get() {
    // Both leading arguments are String, so the type checker cannot catch a swap: the currency
    // must come first and the IBAN second.
    AccountDetailsPresenter instance =
        newPresenter(firstStringProvider.get(), secondStringProvider.get(), stateProvider.get(), configProvider.get(), typeProvider.get(), detailsProvider.get(), summaryProvider.get(), optionsProvider.get());
    // Injected after construction, so the presenter constructor cannot use the runtime provider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, dependencyProvider.get());
    return instance;
  }

  public static AccountDetailsPresenterFactory create(a<String> firstStringProvider,
      a<String> secondStringProvider, a<GetAccountsByIbanUseCase> stateProvider,
      a<GetDebitAccountUseCase> configProvider,
      a<GetSavingAccountUseCase> typeProvider,
      a<GetCurrentAccountUseCase> detailsProvider,
      a<CreateCardSessionUseCase> summaryProvider,
      a<GpayCardTokenFilter> optionsProvider,
      a<RuntimeDataProvider> dependencyProvider) {
    return new AccountDetailsPresenterFactory(firstStringProvider, secondStringProvider, stateProvider, configProvider, typeProvider, detailsProvider, summaryProvider, optionsProvider, dependencyProvider);
  }

  /**
   * firstString is the account currency and secondString is the IBAN, per the two String
   * factories; keep this order when changing the signature.
   */
  public static AccountDetailsPresenter newPresenter(String firstString, String secondString,
      GetAccountsByIbanUseCase accountsByIban, GetDebitAccountUseCase debitAccount,
      GetSavingAccountUseCase savingAccount, GetCurrentAccountUseCase currentAccount,
      CreateCardSessionUseCase createCardSession, GpayCardTokenFilter cardTokenFilter) {
    return new AccountDetailsPresenter(firstString, secondString, accountsByIban, debitAccount, savingAccount, currentAccount, createCardSession, cardTokenFilter);
  }
}
