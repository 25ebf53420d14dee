/*
 * Builds StandingOrderParamsPresenter instances from five resolved inputs: a
 * CreateStandingOrderReqModel, a String reference, a GetDepositById, a
 * StandingOrderValidationUseCase and a DepositTwoFactorTypeUseCase. get() resolves them in that
 * order, constructs a new presenter, and then hands it with a RuntimeDataProvider to
 * RuntimeMembersInjector.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.runtime.RuntimeDataProvider;
import app.deposit.usecases.DepositTwoFactorTypeUseCase;
import app.deposit.usecases.GetDepositById;
import transfer.usecase.StandingOrderValidationUseCase;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel;

public final class StandingOrderParamsPresenterFactory implements Factory<StandingOrderParamsPresenter> {
  private final Provider<CreateStandingOrderReqModel> request;

  /**
   * A plain String provider; its type matches StandingOrderParamsReferenceFactory, whose output is
   * null-checked, but any Provider<String> fits this slot, so the binding decides which string
   * arrives.
   */
  private final Provider<String> reference;

  private final Provider<GetDepositById> service;

  private final Provider<StandingOrderValidationUseCase> settings;

  private final Provider<DepositTwoFactorTypeUseCase> repository;

  private final Provider<RuntimeDataProvider> injector;

  public StandingOrderParamsPresenterFactory(Provider<CreateStandingOrderReqModel> request,
      Provider<String> reference, Provider<GetDepositById> service,
      Provider<StandingOrderValidationUseCase> settings,
      Provider<DepositTwoFactorTypeUseCase> repository, Provider<RuntimeDataProvider> injector) {
    this.request = request;
    this.reference = reference;
    this.service = service;
    this.settings = settings;
    this.repository = repository;
    this.injector = injector;
  }

  public static StandingOrderParamsPresenterFactory create(
      Provider<CreateStandingOrderReqModel> request, Provider<String> reference,
      Provider<GetDepositById> service, Provider<StandingOrderValidationUseCase> settings,
      Provider<DepositTwoFactorTypeUseCase> repository, Provider<RuntimeDataProvider> injector) {
    return new StandingOrderParamsPresenterFactory(request, reference, service, settings, repository, injector);
  }

  /**
   * Constructs only; instances made here miss the runtime provider injection done in get().
   */
  public static StandingOrderParamsPresenter newPresenter(CreateStandingOrderReqModel request,
      String reference, GetDepositById service, StandingOrderValidationUseCase settings,
      DepositTwoFactorTypeUseCase repository) {
    return new StandingOrderParamsPresenter(request, reference, service, settings, repository);
  }

  @Override
  public StandingOrderParamsPresenter get() {
    // Each call resolves every provider anew and returns a separate presenter; injection comes
    // last because it takes the constructed instance, so the presenter's constructor always runs
    // before RuntimeMembersInjector is called.
    StandingOrderParamsPresenter instance = newPresenter(request.get(), reference.get(), service.get(), settings.get(), repository.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, injector.get());
    return instance;
  }
}
