/*
 * Creates a LoanPresenter for Dagger in two steps. get() asks each of seven Providers for a value
 * and builds the presenter through newInstance. It then sets the presenter's runtime data provider
 * through RuntimeMembersInjector.injectRuntimeProvider and returns it. Go by each Provider's type
 * parameter, not its field name, to see what it supplies: tokenProvider, for example, supplies a
 * GetAccountsUseCase. create and the constructor take the same eight Providers in the same order.
 */
package ge.lb.mobilebank.presentation.main.injection2;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetAccountsUseCase;
import app.creditinfo.api.CreditInfoCheck;
import app.creditinfo.api.DeactivateCreditInfo;
import app.deposit.usecases.GetDepositEnabledList;
import app.loan.LoanOffersUseCase;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

public final class MainStateFactory implements Factory<LoanPresenter> {
  private final javax.inject.Provider<GetDepositEnabledList> dataProvider;

  private final javax.inject.Provider<CreditInfoCheck> serviceProvider;

  private final javax.inject.Provider<DeactivateCreditInfo> clientProvider;

  private final javax.inject.Provider<LoanOffersUseCase> loanOffersProvider;

  private final javax.inject.Provider<GetAccountsUseCase> tokenProvider;

  private final javax.inject.Provider<LocalDataProvider> cacheProvider;

  /**
   * Supplies the boxed Integer passed as the presenter's last constructor argument; newInstance
   * takes it as Integer, so no unboxing happens and a null value reaches the presenter unchanged.
   */
  private final javax.inject.Provider<Integer> indexProvider;

  private final javax.inject.Provider<RuntimeDataProvider> runtimeProvider;

  public MainStateFactory(javax.inject.Provider<GetDepositEnabledList> dataProvider,
      javax.inject.Provider<CreditInfoCheck> serviceProvider,
      javax.inject.Provider<DeactivateCreditInfo> clientProvider,
      javax.inject.Provider<LoanOffersUseCase> loanOffersProvider, javax.inject.Provider<GetAccountsUseCase> tokenProvider,
      javax.inject.Provider<LocalDataProvider> cacheProvider, javax.inject.Provider<Integer> indexProvider,
      javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
    this.dataProvider = dataProvider;
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
    this.loanOffersProvider = loanOffersProvider;
    this.tokenProvider = tokenProvider;
    this.cacheProvider = cacheProvider;
    this.indexProvider = indexProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public LoanPresenter get() {
    // Each get() asks every Provider anew, so whether dependencies are shared between presenters
    // depends on the Providers' own scoping; the presenter itself is new on every call.
    LoanPresenter instance = newInstance(dataProvider.get(), serviceProvider.get(), clientProvider.get(), loanOffersProvider.get(), tokenProvider.get(), cacheProvider.get(), indexProvider.get());
    // Runs after construction, so the presenter's constructor cannot see the runtime data
    // provider; it is set before the instance is returned to callers.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static MainStateFactory create(javax.inject.Provider<GetDepositEnabledList> dataProvider,
      javax.inject.Provider<CreditInfoCheck> serviceProvider,
      javax.inject.Provider<DeactivateCreditInfo> clientProvider,
      javax.inject.Provider<LoanOffersUseCase> loanOffersProvider, javax.inject.Provider<GetAccountsUseCase> tokenProvider,
      javax.inject.Provider<LocalDataProvider> cacheProvider, javax.inject.Provider<Integer> indexProvider,
      javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
    return new MainStateFactory(dataProvider, serviceProvider, clientProvider, loanOffersProvider, tokenProvider, cacheProvider, indexProvider, runtimeProvider);
  }

  public static LoanPresenter newInstance(GetDepositEnabledList dataProvider,
      CreditInfoCheck serviceProvider, DeactivateCreditInfo clientProvider,
      LoanOffersUseCase loanOffersProvider, GetAccountsUseCase tokenProvider, LocalDataProvider cacheProvider,
      Integer indexProvider) {
    return new LoanPresenter(dataProvider, serviceProvider, clientProvider, loanOffersProvider, tokenProvider, cacheProvider, indexProvider);
  }
}
