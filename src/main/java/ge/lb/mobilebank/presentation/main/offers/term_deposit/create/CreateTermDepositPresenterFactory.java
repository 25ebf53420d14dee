/*
 * Builds a TermDepositCreatePresenter in two steps. First the constructor receives the deposit
 * info model, the primary-account use case, the exchange calculator fetcher and the
 * RegisterOpenDeposit use case. Only then is a RuntimeDataProvider set on the finished instance
 * through RuntimeMembersInjector. Each get() asks every provider again and constructs a new
 * presenter, while the static newPresenter lets a caller do the constructor step without
 * providers.
 */
package ge.lb.mobilebank.presentation.main.offers.term_deposit.create;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetPrimaryAccountUseCase;
import app.deposit.usecases.RegisterOpenDeposit;
import app.exchange.ExchangeCalculatorFetcher;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.deposit.OpenDepositInfoModel;

import javax.inject.Provider;

public final class CreateTermDepositPresenterFactory implements Factory<TermDepositCreatePresenter> {
  private final Provider<OpenDepositInfoModel> modelProvider;

  /**
   * Holds the GetPrimaryAccountUseCase source, which becomes the presenter's second constructor
   * argument (called service in newPresenter).
   */
  private final Provider<GetPrimaryAccountUseCase> serviceProvider;

  /**
   * Holds the ExchangeCalculatorFetcher source, the third constructor argument.
   */
  private final Provider<ExchangeCalculatorFetcher> repositoryProvider;

  /**
   * Holds the RegisterOpenDeposit source, the fourth constructor argument.
   */
  private final Provider<RegisterOpenDeposit> flowProvider;

  /**
   * Not a constructor argument: its value is applied after construction, so the presenter's
   * constructor cannot use this RuntimeDataProvider.
   */
  private final Provider<RuntimeDataProvider> validatorProvider;

  public CreateTermDepositPresenterFactory(Provider<OpenDepositInfoModel> modelProvider,
      Provider<GetPrimaryAccountUseCase> serviceProvider,
      Provider<ExchangeCalculatorFetcher> repositoryProvider,
      Provider<RegisterOpenDeposit> flowProvider,
      Provider<RuntimeDataProvider> validatorProvider) {
    this.modelProvider = modelProvider;
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.flowProvider = flowProvider;
    this.validatorProvider = validatorProvider;
  }

  public static CreateTermDepositPresenterFactory create(Provider<OpenDepositInfoModel> modelProvider,
      Provider<GetPrimaryAccountUseCase> serviceProvider,
      Provider<ExchangeCalculatorFetcher> repositoryProvider,
      Provider<RegisterOpenDeposit> flowProvider,
      Provider<RuntimeDataProvider> validatorProvider) {
    return new CreateTermDepositPresenterFactory(modelProvider, serviceProvider, repositoryProvider, flowProvider, validatorProvider);
  }

  public static TermDepositCreatePresenter newPresenter(OpenDepositInfoModel depositInfo,
      GetPrimaryAccountUseCase service, ExchangeCalculatorFetcher repository,
      RegisterOpenDeposit flow) {
    return new TermDepositCreatePresenter(depositInfo, service, repository, flow);
  }

  @Override
  public TermDepositCreatePresenter get() {
    TermDepositCreatePresenter instance = newPresenter(modelProvider.get(), serviceProvider.get(), repositoryProvider.get(), flowProvider.get());
    // Must follow newPresenter because injection needs an existing instance, and this call is the
    // only place in this factory that supplies the RuntimeDataProvider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, validatorProvider.get());
    return instance;
  }
}
