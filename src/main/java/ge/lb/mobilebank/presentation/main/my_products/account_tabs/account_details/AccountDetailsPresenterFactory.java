/*
 * Builds AccountDetailsPresenter from two Strings, five account and card use cases, and a GPay
 * card token filter, then injects the runtime data provider. get() resolves every constructor
 * input from its provider, builds the presenter through newPresenter, and sets the
 * RuntimeDataProvider last. Both Strings come from providers of the same type, so which String
 * plays which role depends only on the order in which the providers are passed and read.
 */
package ge.lb.mobilebank.presentation.main.my_products.account_tabs.account_details;

import dagger.internal.Factory;

import app.account.usecase.GetAccountsByIbanUseCase;
import app.account.usecase.GetCurrentAccountUseCase;
import app.account.usecase.GetDebitAccountUseCase;
import app.account.usecase.GetSavingAccountUseCase;
import app.account.usecase.CreateCardSessionUseCase;
import app.account.usecase.GpayCardTokenFilter;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import javax.inject.Provider;

public final class AccountDetailsPresenterFactory implements Factory<AccountDetailsPresenter> {
  /**
   * Its value goes into newPresenter's second parameter, secondString, not the first.
   */
  private final Provider<String> firstStringProvider;

  /**
   * Its value goes into newPresenter's first parameter, firstString.
   */
  private final Provider<String> secondStringProvider;

  /**
   * stateProvider, configProvider, typeProvider, detailsProvider, summaryProvider and
   * optionsProvider map, in that order, to the accounts-by-IBAN, debit, saving, current-account,
   * card-session and token-filter arguments; the types, not the names, show what each one holds.
   */
  private final Provider<GetAccountsByIbanUseCase> stateProvider;

  private final Provider<GetDebitAccountUseCase> configProvider;

  private final Provider<GetSavingAccountUseCase> typeProvider;

  private final Provider<GetCurrentAccountUseCase> detailsProvider;

  private final Provider<CreateCardSessionUseCase> summaryProvider;

  private final Provider<GpayCardTokenFilter> optionsProvider;

  /**
   * Resolved last, after the presenter exists, and applied by RuntimeMembersInjector rather than
   * through the constructor.
   */
  private final Provider<RuntimeDataProvider> dependencyProvider;

  public AccountDetailsPresenterFactory(Provider<String> firstStringProvider,
      Provider<String> secondStringProvider, Provider<GetAccountsByIbanUseCase> stateProvider,
      Provider<GetDebitAccountUseCase> configProvider, Provider<GetSavingAccountUseCase> typeProvider,
      Provider<GetCurrentAccountUseCase> detailsProvider, Provider<CreateCardSessionUseCase> summaryProvider,
      Provider<GpayCardTokenFilter> optionsProvider,
      Provider<RuntimeDataProvider> dependencyProvider) {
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
    // Both leading arguments are String, so the type checker cannot catch a swap: the IBAN
    // must come first and the currency second.
    AccountDetailsPresenter instance =
        newPresenter(secondStringProvider.get(), firstStringProvider.get(), stateProvider.get(), configProvider.get(), typeProvider.get(), detailsProvider.get(), summaryProvider.get(), optionsProvider.get());
    // Injection after construction means the runtime provider is not set while the presenter's
    // constructor runs; a provider that throws here leaves the built presenter unreturned.
    RuntimeMembersInjector.injectRuntimeProvider(instance, dependencyProvider.get());
    return instance;
  }

  /**
   * create keeps the same order as the constructor, first String provider then second; the two
   * providers change places only inside get().
   */
  public static AccountDetailsPresenterFactory create(Provider<String> firstStringProvider,
      Provider<String> secondStringProvider, Provider<GetAccountsByIbanUseCase> stateProvider,
      Provider<GetDebitAccountUseCase> configProvider,
      Provider<GetSavingAccountUseCase> typeProvider,
      Provider<GetCurrentAccountUseCase> detailsProvider,
      Provider<CreateCardSessionUseCase> summaryProvider,
      Provider<GpayCardTokenFilter> optionsProvider,
      Provider<RuntimeDataProvider> dependencyProvider) {
    return new AccountDetailsPresenterFactory(firstStringProvider, secondStringProvider, stateProvider, configProvider, typeProvider, detailsProvider, summaryProvider, optionsProvider, dependencyProvider);
  }

  /**
   * firstString is the account IBAN and secondString is the currency, in the order of the
   * presenter's constructor; keep this order when changing the signature.
   */
  public static AccountDetailsPresenter newPresenter(String firstString, String secondString,
      GetAccountsByIbanUseCase accountsByIban, GetDebitAccountUseCase debitAccount,
      GetSavingAccountUseCase savingAccount, GetCurrentAccountUseCase currentAccount,
      CreateCardSessionUseCase createCardSession, GpayCardTokenFilter cardTokenFilter) {
    // A plain pass-through: each argument reaches the constructor in the order received, so any
    // reordering of the two Strings must happen in the caller.
    return new AccountDetailsPresenter(firstString, secondString, accountsByIban, debitAccount, savingAccount, currentAccount, createCardSession, cardTokenFilter);
  }
}
