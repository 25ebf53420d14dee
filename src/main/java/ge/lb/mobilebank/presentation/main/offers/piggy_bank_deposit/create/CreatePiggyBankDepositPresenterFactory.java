/*
 * Builds a CreatePiggyBankDepositPresenter in two steps: the four constructor inputs come from
 * their providers, then the value from analyticsProvider is set on the finished instance through
 * RuntimeMembersInjector. Each get() reads every provider afresh and constructs a new presenter,
 * so nothing is shared between calls unless the providers themselves hand out the same objects.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.deposit.usecases.AccumulationServiceUseCase;
import app.deposit.usecases.CheckOpenAccountLimit;
import app.deposit.usecases.RemainingDepositsUseCase;
import app.feature.base.RuntimeMembersInjector;

import javax.inject.Provider;

public final class CreatePiggyBankDepositPresenterFactory implements Factory<CreatePiggyBankDepositPresenter> {
  /**
   * Supplies the int passed as the presenter's first constructor argument; its Integer is unboxed
   * on the way, so a null from this provider would throw NullPointerException before any presenter
   * exists.
   */
  private final Provider<Integer> positionProvider;

  private final Provider<AccumulationServiceUseCase> modelProvider;

  private final Provider<CheckOpenAccountLimit> gatewayProvider;

  private final Provider<RemainingDepositsUseCase> settingsProvider;

  private final Provider<RuntimeDataProvider> analyticsProvider;

  public CreatePiggyBankDepositPresenterFactory(Provider<Integer> positionProvider,
      Provider<AccumulationServiceUseCase> modelProvider,
      Provider<CheckOpenAccountLimit> gatewayProvider,
      Provider<RemainingDepositsUseCase> settingsProvider,
      Provider<RuntimeDataProvider> analyticsProvider) {
    this.positionProvider = positionProvider;
    this.modelProvider = modelProvider;
    this.gatewayProvider = gatewayProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static CreatePiggyBankDepositPresenterFactory create(
      Provider<Integer> positionProvider, Provider<AccumulationServiceUseCase> modelProvider,
      Provider<CheckOpenAccountLimit> gatewayProvider,
      Provider<RemainingDepositsUseCase> settingsProvider,
      Provider<RuntimeDataProvider> analyticsProvider) {
    return new CreatePiggyBankDepositPresenterFactory(positionProvider, modelProvider, gatewayProvider, settingsProvider, analyticsProvider);
  }

  /**
   * Only constructs the presenter; it skips the runtime-provider injection, so a presenter made by
   * calling this directly lacks what get() adds afterward.
   */
  public static CreatePiggyBankDepositPresenter newPresenter(int index,
      AccumulationServiceUseCase model, CheckOpenAccountLimit gateway,
      RemainingDepositsUseCase userSettings) {
    return new CreatePiggyBankDepositPresenter(index, model, gateway, userSettings);
  }

  @Override
  public CreatePiggyBankDepositPresenter get() {
    CreatePiggyBankDepositPresenter instance =     newPresenter(positionProvider.get(), modelProvider.get(), gatewayProvider.get(), settingsProvider.get());
    // Runs after construction, so the injected runtime value is not available while the
    // presenter's constructor executes.
    RuntimeMembersInjector.injectRuntimeProvider(instance, analyticsProvider.get());
    return instance;
  }
}
