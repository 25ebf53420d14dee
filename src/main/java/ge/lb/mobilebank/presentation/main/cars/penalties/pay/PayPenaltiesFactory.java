/*
 * Builds a PayPenaltiesPresenter in two steps. First provideGroup constructs it from an
 * AccountModel, a RegisterCarPaymentsUseCase and the list of PenaltyModel values. Then get() hands
 * the new instance and a RuntimeDataProvider to RuntimeMembersInjector.injectRuntimeProvider. Each
 * get() call asks every provider again and creates a new presenter.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.pay;

import app.runtime.RuntimeDataProvider;
import app.billing.payments.RegisterCarPaymentsUseCase;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel;

import javax.inject.Provider;

import java.util.ArrayList;

public final class PayPenaltiesFactory implements Factory<PayPenaltiesPresenter> {
  private final Provider<AccountModel> accountProvider;

  private final Provider<RegisterCarPaymentsUseCase> transferProvider;

  private final Provider<ArrayList<PenaltyModel>> penaltiesProvider;

  private final Provider<RuntimeDataProvider> serviceProvider;

  public PayPenaltiesFactory(Provider<AccountModel> accountProvider,
      Provider<RegisterCarPaymentsUseCase> transferProvider,
      Provider<ArrayList<PenaltyModel>> penaltiesProvider,
      Provider<RuntimeDataProvider> serviceProvider) {
    this.accountProvider = accountProvider;
    this.transferProvider = transferProvider;
    this.penaltiesProvider = penaltiesProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PayPenaltiesPresenter get() {
    // Providers are read in constructor-argument order: account, payment use case, penalties. The
    // runtime provider is fetched only after the presenter exists.
    PayPenaltiesPresenter instance = provideGroup(accountProvider.get(), transferProvider.get(), penaltiesProvider.get());
    // This runs after the constructor returns, so whatever the injector sets on the presenter is
    // absent while the constructor executes.
    RuntimeMembersInjector.injectRuntimeProvider(instance, serviceProvider.get());
    return instance;
  }

  public static PayPenaltiesFactory create(Provider<AccountModel> accountProvider,
      Provider<RegisterCarPaymentsUseCase> transferProvider,
      Provider<ArrayList<PenaltyModel>> penaltiesProvider,
      Provider<RuntimeDataProvider> serviceProvider) {
    return new PayPenaltiesFactory(accountProvider, transferProvider, penaltiesProvider, serviceProvider);
  }

  /**
   * There are no null checks here. The arguments go straight to the constructor, unlike the
   * Bundle-reading factories, which wrap their results in checkNotNullFromProvides.
   */
  public static PayPenaltiesPresenter provideGroup(AccountModel account,
      RegisterCarPaymentsUseCase transfer, ArrayList<PenaltyModel> penalties) {
    return new PayPenaltiesPresenter(account, transfer, penalties);
  }
}
