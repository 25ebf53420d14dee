/*
 * Builds RenameAutomaticPaymentPresenter instances: get() resolves a DirectDebitModel, a
 * StandingOrderModel, a RenameAutomaticPaymentInteractor and a RenameAutomaticPaymentUseCase,
 * constructs a new presenter from them, and then passes it with a RuntimeDataProvider to
 * RuntimeMembersInjector. The two model providers share their types with the direct debit and
 * standing order factories in this package, neither of which null-checks its result.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.rename_automatic_payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.runtime.RuntimeDataProvider;
import app.billing.payments.RenameAutomaticPaymentInteractor;
import transfer.usecase.RenameAutomaticPaymentUseCase;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel;
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel;

public final class RenameAutomaticPaymentPresenterFactory implements
    Factory<RenameAutomaticPaymentPresenter> {
  private final Provider<DirectDebitModel> directDebit;

  private final Provider<StandingOrderModel> standingOrder;

  private final Provider<RenameAutomaticPaymentInteractor> service;

  private final Provider<RenameAutomaticPaymentUseCase> settings;

  /**
   * Kept out of the constructor arguments because its value is applied only after construction,
   * through RuntimeMembersInjector.
   */
  private final Provider<RuntimeDataProvider> injector;

  public RenameAutomaticPaymentPresenterFactory(Provider<DirectDebitModel> directDebit,
      Provider<StandingOrderModel> standingOrder,
      Provider<RenameAutomaticPaymentInteractor> service,
      Provider<RenameAutomaticPaymentUseCase> settings, Provider<RuntimeDataProvider> injector) {
    this.directDebit = directDebit;
    this.standingOrder = standingOrder;
    this.service = service;
    this.settings = settings;
    this.injector = injector;
  }

  public static RenameAutomaticPaymentPresenterFactory create(
      Provider<DirectDebitModel> directDebit, Provider<StandingOrderModel> standingOrder,
      Provider<RenameAutomaticPaymentInteractor> service,
      Provider<RenameAutomaticPaymentUseCase> settings, Provider<RuntimeDataProvider> injector) {
    return new RenameAutomaticPaymentPresenterFactory(directDebit, standingOrder, service, settings, injector);
  }

  /**
   * Constructs only; presenters built through this method miss the runtime provider injection that
   * get() performs.
   */
  public static RenameAutomaticPaymentPresenter newPresenter(DirectDebitModel directDebit,
      StandingOrderModel standingOrder, RenameAutomaticPaymentInteractor service,
      RenameAutomaticPaymentUseCase settings) {
    return new RenameAutomaticPaymentPresenter(directDebit, standingOrder, service, settings);
  }

  @Override
  public RenameAutomaticPaymentPresenter get() {
    // Providers are resolved left to right, directDebit first, and a fresh presenter is created
    // per call; injection follows because it takes the built instance.
    RenameAutomaticPaymentPresenter instance = newPresenter(directDebit.get(), standingOrder.get(), service.get(), settings.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, injector.get());
    return instance;
  }
}
