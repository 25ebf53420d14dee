package ge.lb.mobilebank.presentation.main.injection2;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetAccountsUseCase;
import app.creditinfo.api.CreditInfoCheck;
import app.creditinfo.api.DeactivateCreditInfo;
import app.deposit.usecases.GetDepositEnabledList;
import app.loan.LoanOffersUseCase;
import app.feature.base.RuntimeMembersInjector;

import e.b.c_2;

/**
 * Builds a LoanPresenter, then sets its runtime provider through member injection.
 */
public final class MainStateFactory implements c_2<LoanPresenter> {
  private final h.a.a<GetDepositEnabledList> dataProvider;

  private final h.a.a<CreditInfoCheck> serviceProvider;

  private final h.a.a<DeactivateCreditInfo> clientProvider;

  private final h.a.a<LoanOffersUseCase> loanOffersProvider;

  private final h.a.a<GetAccountsUseCase> tokenProvider;

  private final h.a.a<LocalDataProvider> cacheProvider;

  private final h.a.a<Integer> indexProvider;

  private final h.a.a<RuntimeDataProvider> runtimeProvider;

  public MainStateFactory(h.a.a<GetDepositEnabledList> dataProvider,
      h.a.a<CreditInfoCheck> serviceProvider,
      h.a.a<DeactivateCreditInfo> clientProvider,
      h.a.a<LoanOffersUseCase> loanOffersProvider, h.a.a<GetAccountsUseCase> tokenProvider,
      h.a.a<LocalDataProvider> cacheProvider, h.a.a<Integer> indexProvider,
      h.a.a<RuntimeDataProvider> runtimeProvider) {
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
    // Every constructor dependency is resolved before the presenter exists. The runtime provider
    // is set only afterwards, so LoanPresenter's constructor cannot see it.
    LoanPresenter instance = newInstance(dataProvider.get(), serviceProvider.get(), clientProvider.get(), loanOffersProvider.get(), tokenProvider.get(), cacheProvider.get(), indexProvider.get());
    // Member injection has to follow construction, because it writes into the finished instance.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static MainStateFactory create(h.a.a<GetDepositEnabledList> dataProvider,
      h.a.a<CreditInfoCheck> serviceProvider,
      h.a.a<DeactivateCreditInfo> clientProvider,
      h.a.a<LoanOffersUseCase> loanOffersProvider, h.a.a<GetAccountsUseCase> tokenProvider,
      h.a.a<LocalDataProvider> cacheProvider, h.a.a<Integer> indexProvider,
      h.a.a<RuntimeDataProvider> runtimeProvider) {
    return new MainStateFactory(dataProvider, serviceProvider, clientProvider, loanOffersProvider, tokenProvider, cacheProvider, indexProvider, runtimeProvider);
  }

  /**
   * The arguments are positional and must follow the order of LoanPresenter's constructor. Each
   * provider field feeds the parameter with the same name.
   */
  public static LoanPresenter newInstance(GetDepositEnabledList dataProvider,
      CreditInfoCheck serviceProvider, DeactivateCreditInfo clientProvider,
      LoanOffersUseCase loanOffersProvider, GetAccountsUseCase tokenProvider, LocalDataProvider cacheProvider,
      Integer indexProvider) {
    return new LoanPresenter(dataProvider, serviceProvider, clientProvider, loanOffersProvider, tokenProvider, cacheProvider, indexProvider);
  }
}
