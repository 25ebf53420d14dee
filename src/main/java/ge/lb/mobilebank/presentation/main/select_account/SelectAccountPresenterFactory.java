/*
 * Builds a SelectAccountPresenter for Dagger from twenty-seven providers: eight supply account,
 * deposit and product use cases, seventeen supply screen arguments and options, one the local data
 * store and one runtime data. get() resolves the first twenty-six, passes their values in fixed
 * order to provideAccountPresenter, which forwards them to the presenter's constructor, and only
 * then injects the runtime data into the new instance through RuntimeMembersInjector. The static
 * create and provideAccountPresenter let callers build the factory, or a presenter from values in
 * hand, without going through get().
 */
package ge.lb.mobilebank.presentation.main.select_account;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetAccountsByIbanUseCase;
import app.account.usecase.GetAccountsUseCase;
import app.account.usecase.GetPrimaryAccountUseCase;
import app.account.usecase.GetRemoteAccountsUseCase;
import app.account.usecase.RefreshAccountsUseCase;
import app.account.usecase.SetPrimaryAccountUseCase;
import app.deposit.usecases.RemainingDepositsUseCase;
import app.priterix.usecase.PriteRixProductsUseCase;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel;
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;

public final class SelectAccountPresenterFactory implements Factory<SelectAccountPresenter> {
  /**
   * Several field names differ from the use case type they hold, for example this one yields
   * GetAccountsUseCase and downloadAccountsInteractorProvider yields RefreshAccountsUseCase; go by
   * the type when rewiring.
   */
  private final Provider<GetAccountsUseCase> getAccountsPerCurrencyFlowableInteractorProvider;

  private final Provider<GetAccountsByIbanUseCase> getAccountsByIbanInteractorProvider;

  private final Provider<RefreshAccountsUseCase> downloadAccountsInteractorProvider;

  private final Provider<GetPrimaryAccountUseCase> getFavoriteAccountInteractorProvider;

  private final Provider<SetPrimaryAccountUseCase> primaryAccountInteractorProvider;

  private final Provider<RemainingDepositsUseCase> getRemoteDepositsInteractorProvider;

  private final Provider<GetRemoteAccountsUseCase> getRemoteAccountsInteractorProvider;

  private final Provider<PriteRixProductsUseCase> getPriteRixProductsInteractorProvider;

  /**
   * Unboxed to a primitive boolean in get(), so a null from this provider would throw a
   * NullPointerException. The same holds for selectableProvider, allowsTransferProvider,
   * allowsCardProductsProvider and isFromMainProvider.
   */
  private final Provider<Boolean> selectModeProvider;

  private final Provider<AccountModel> currentAccountProvider;

  private final Provider<TransferAccountModel> transferAccountProvider;

  /**
   * Unlike runtimeDataProvider, the local data store reaches the presenter through its
   * constructor.
   */
  private final Provider<LocalDataProvider> localDataProvider;

  /**
   * productCodeProvider and accountCodeProvider are both Provider<String>, so swapping their
   * positions in a constructor or create call still compiles.
   */
  private final Provider<String> productCodeProvider;

  /**
   * The amount stays a boxed Double all the way to the presenter, so a null value is passed on
   * rather than throwing.
   */
  private final Provider<Double> amountProvider;

  /**
   * productIdsProvider and excludedProductIdsProvider share the type Provider<ArrayList<Integer>>;
   * exchanging them compiles silently, so keep their positions matched with the parameter list.
   */
  private final Provider<ArrayList<Integer>> productIdsProvider;

  private final Provider<ArrayList<String>> currenciesProvider;

  private final Provider<Boolean> selectableProvider;

  private final Provider<Boolean> allowsTransferProvider;

  private final Provider<ArrayList<PenaltyModel>> penaltiesProvider;

  private final Provider<ArrayList<Integer>> excludedProductIdsProvider;

  /**
   * requestCode remains an Integer and loadDeposits a Boolean in provideAccountPresenter, so
   * unlike the other flags their nulls reach the presenter without unboxing.
   */
  private final Provider<Integer> requestCodeProvider;

  private final Provider<Boolean> loadDepositsProvider;

  private final Provider<String> accountCodeProvider;

  private final Provider<Boolean> allowsCardProductsProvider;

  private final Provider<Boolean> isFromMainProvider;

  private final Provider<List<String>> restrictedAccountsProvider;

  /**
   * Used only after construction, through RuntimeMembersInjector; it is not passed to the
   * constructor.
   */
  private final Provider<RuntimeDataProvider> runtimeDataProvider;

  /**
   * Stores the providers without calling any of them; nothing is resolved until get().
   */
  public SelectAccountPresenterFactory(
      Provider<GetAccountsUseCase> getAccountsPerCurrencyFlowableInteractorProvider,
      Provider<GetAccountsByIbanUseCase> getAccountsByIbanInteractorProvider,
      Provider<RefreshAccountsUseCase> downloadAccountsInteractorProvider,
      Provider<GetPrimaryAccountUseCase> getFavoriteAccountInteractorProvider,
      Provider<SetPrimaryAccountUseCase> primaryAccountInteractorProvider,
      Provider<RemainingDepositsUseCase> getRemoteDepositsInteractorProvider,
      Provider<GetRemoteAccountsUseCase> getRemoteAccountsInteractorProvider,
      Provider<PriteRixProductsUseCase> getPriteRixProductsInteractorProvider,
      Provider<Boolean> selectModeProvider, Provider<AccountModel> currentAccountProvider,
      Provider<TransferAccountModel> transferAccountProvider,
      Provider<LocalDataProvider> localDataProvider, Provider<String> productCodeProvider,
      Provider<Double> amountProvider, Provider<ArrayList<Integer>> productIdsProvider,
      Provider<ArrayList<String>> currenciesProvider, Provider<Boolean> selectableProvider,
      Provider<Boolean> allowsTransferProvider, Provider<ArrayList<PenaltyModel>> penaltiesProvider,
      Provider<ArrayList<Integer>> excludedProductIdsProvider,
      Provider<Integer> requestCodeProvider, Provider<Boolean> loadDepositsProvider,
      Provider<String> accountCodeProvider, Provider<Boolean> allowsCardProductsProvider,
      Provider<Boolean> isFromMainProvider, Provider<List<String>> restrictedAccountsProvider,
      Provider<RuntimeDataProvider> runtimeDataProvider) {
    this.getAccountsPerCurrencyFlowableInteractorProvider = getAccountsPerCurrencyFlowableInteractorProvider;
    this.getAccountsByIbanInteractorProvider = getAccountsByIbanInteractorProvider;
    this.downloadAccountsInteractorProvider = downloadAccountsInteractorProvider;
    this.getFavoriteAccountInteractorProvider = getFavoriteAccountInteractorProvider;
    this.primaryAccountInteractorProvider = primaryAccountInteractorProvider;
    this.getRemoteDepositsInteractorProvider = getRemoteDepositsInteractorProvider;
    this.getRemoteAccountsInteractorProvider = getRemoteAccountsInteractorProvider;
    this.getPriteRixProductsInteractorProvider = getPriteRixProductsInteractorProvider;
    this.selectModeProvider = selectModeProvider;
    this.currentAccountProvider = currentAccountProvider;
    this.transferAccountProvider = transferAccountProvider;
    this.localDataProvider = localDataProvider;
    this.productCodeProvider = productCodeProvider;
    this.amountProvider = amountProvider;
    this.productIdsProvider = productIdsProvider;
    this.currenciesProvider = currenciesProvider;
    this.selectableProvider = selectableProvider;
    this.allowsTransferProvider = allowsTransferProvider;
    this.penaltiesProvider = penaltiesProvider;
    this.excludedProductIdsProvider = excludedProductIdsProvider;
    this.requestCodeProvider = requestCodeProvider;
    this.loadDepositsProvider = loadDepositsProvider;
    this.accountCodeProvider = accountCodeProvider;
    this.allowsCardProductsProvider = allowsCardProductsProvider;
    this.isFromMainProvider = isFromMainProvider;
    this.restrictedAccountsProvider = restrictedAccountsProvider;
    this.runtimeDataProvider = runtimeDataProvider;
  }

  public static SelectAccountPresenterFactory create(
      Provider<GetAccountsUseCase> getAccountsPerCurrencyFlowableInteractorProvider,
      Provider<GetAccountsByIbanUseCase> getAccountsByIbanInteractorProvider,
      Provider<RefreshAccountsUseCase> downloadAccountsInteractorProvider,
      Provider<GetPrimaryAccountUseCase> getFavoriteAccountInteractorProvider,
      Provider<SetPrimaryAccountUseCase> primaryAccountInteractorProvider,
      Provider<RemainingDepositsUseCase> getRemoteDepositsInteractorProvider,
      Provider<GetRemoteAccountsUseCase> getRemoteAccountsInteractorProvider,
      Provider<PriteRixProductsUseCase> getPriteRixProductsInteractorProvider,
      Provider<Boolean> selectModeProvider, Provider<AccountModel> currentAccountProvider,
      Provider<TransferAccountModel> transferAccountProvider,
      Provider<LocalDataProvider> localDataProvider, Provider<String> productCodeProvider,
      Provider<Double> amountProvider, Provider<ArrayList<Integer>> productIdsProvider,
      Provider<ArrayList<String>> currenciesProvider, Provider<Boolean> selectableProvider,
      Provider<Boolean> allowsTransferProvider, Provider<ArrayList<PenaltyModel>> penaltiesProvider,
      Provider<ArrayList<Integer>> excludedProductIdsProvider,
      Provider<Integer> requestCodeProvider, Provider<Boolean> loadDepositsProvider,
      Provider<String> accountCodeProvider, Provider<Boolean> allowsCardProductsProvider,
      Provider<Boolean> isFromMainProvider, Provider<List<String>> restrictedAccountsProvider,
      Provider<RuntimeDataProvider> runtimeDataProvider) {
    // Passes every provider in the constructor's order; with several same-typed neighbours among
    // the Boolean, String and ArrayList<Integer> providers, a misordering here still compiles.
    return new SelectAccountPresenterFactory(getAccountsPerCurrencyFlowableInteractorProvider, getAccountsByIbanInteractorProvider, downloadAccountsInteractorProvider, getFavoriteAccountInteractorProvider, primaryAccountInteractorProvider, getRemoteDepositsInteractorProvider, getRemoteAccountsInteractorProvider, getPriteRixProductsInteractorProvider, selectModeProvider, currentAccountProvider, transferAccountProvider, localDataProvider, productCodeProvider, amountProvider, productIdsProvider, currenciesProvider, selectableProvider, allowsTransferProvider, penaltiesProvider, excludedProductIdsProvider, requestCodeProvider, loadDepositsProvider, accountCodeProvider, allowsCardProductsProvider, isFromMainProvider, restrictedAccountsProvider, runtimeDataProvider);
  }

  /**
   * Builds a presenter from values already resolved; it does not inject runtime data, so a caller
   * using it directly gets a presenter without that injection unless it calls
   * RuntimeMembersInjector.injectRuntimeProvider itself.
   */
  public static SelectAccountPresenter provideAccountPresenter(
      GetAccountsUseCase getAccountsPerCurrencyFlowableInteractor,
      GetAccountsByIbanUseCase getAccountsByIbanInteractor,
      RefreshAccountsUseCase downloadAccountsInteractor,
      GetPrimaryAccountUseCase getFavoriteAccountInteractor,
      SetPrimaryAccountUseCase primaryAccountInteractor,
      RemainingDepositsUseCase getRemoteDepositsInteractor,
      GetRemoteAccountsUseCase getRemoteAccountsInteractor,
      PriteRixProductsUseCase getPriteRixProductsInteractor, boolean selectMode,
      AccountModel currentAccount, TransferAccountModel transferAccount,
      LocalDataProvider localDataProvider, String productCode, Double amount,
      ArrayList<Integer> productIds, ArrayList<String> currencies, boolean selectable,
      boolean allowsTransfer, ArrayList<PenaltyModel> penalties,
      ArrayList<Integer> excludedProductIds, Integer requestCode, Boolean loadDeposits,
      String accountCode, boolean allowsCardProducts, boolean isFromMain,
      List<String> restrictedAccounts) {
    return new SelectAccountPresenter(getAccountsPerCurrencyFlowableInteractor, getAccountsByIbanInteractor, downloadAccountsInteractor, getFavoriteAccountInteractor, primaryAccountInteractor, getRemoteDepositsInteractor, getRemoteAccountsInteractor, getPriteRixProductsInteractor, selectMode, currentAccount, transferAccount, localDataProvider, productCode, amount, productIds, currencies, selectable, allowsTransfer, penalties, excludedProductIds, requestCode, loadDeposits, accountCode, allowsCardProducts, isFromMain, restrictedAccounts);
  }

  @Override
  public SelectAccountPresenter get() {
    // Each call asks every provider again and returns a new presenter; the five primitive boolean
    // parameters unbox their Boolean values at this point.
    SelectAccountPresenter instance = provideAccountPresenter(getAccountsPerCurrencyFlowableInteractorProvider.get(), getAccountsByIbanInteractorProvider.get(), downloadAccountsInteractorProvider.get(), getFavoriteAccountInteractorProvider.get(), primaryAccountInteractorProvider.get(), getRemoteDepositsInteractorProvider.get(), getRemoteAccountsInteractorProvider.get(), getPriteRixProductsInteractorProvider.get(), selectModeProvider.get(), currentAccountProvider.get(), transferAccountProvider.get(), localDataProvider.get(), productCodeProvider.get(), amountProvider.get(), productIdsProvider.get(), currenciesProvider.get(), selectableProvider.get(), allowsTransferProvider.get(), penaltiesProvider.get(), excludedProductIdsProvider.get(), requestCodeProvider.get(), loadDepositsProvider.get(), accountCodeProvider.get(), allowsCardProductsProvider.get(), isFromMainProvider.get(), restrictedAccountsProvider.get());
    // Runs after the constructor, so the runtime provider is not yet set while the constructor
    // body executes; constructor code must not depend on it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeDataProvider.get());
    // This factory keeps no reference to the returned presenter, so repeated get() calls never
    // share one.
    return instance;
  }
}
