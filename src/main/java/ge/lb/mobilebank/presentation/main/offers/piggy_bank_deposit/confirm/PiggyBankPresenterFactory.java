/*
 * Builds ConfirmPiggyBankDepositPresenter instances. Each call to get resolves the deposit model
 * and the registration use case, constructs a new presenter from them, and then injects a
 * RuntimeDataProvider into it through RuntimeMembersInjector before returning it. All three
 * dependencies come from providers, so every call to get resolves them again and yields a new
 * presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.confirm;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.deposit.usecases.RegisterPiggyBankDepositUseCase;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import ge.lb.mobilebank.data.models.business.deposit.PiggyBankModel;

public final class PiggyBankPresenterFactory implements Factory<ConfirmPiggyBankDepositPresenter> {
  private final Provider<PiggyBankModel> modelProvider;

  private final Provider<RegisterPiggyBankDepositUseCase> dataProvider;

  /**
   * Not passed to createPresenter; it is resolved only after the presenter exists and is set on it
   * as a member.
   */
  private final Provider<RuntimeDataProvider> handlerProvider;

  public PiggyBankPresenterFactory(Provider<PiggyBankModel> modelProvider,
      Provider<RegisterPiggyBankDepositUseCase> dataProvider,
      Provider<RuntimeDataProvider> handlerProvider) {
    this.modelProvider = modelProvider;
    this.dataProvider = dataProvider;
    this.handlerProvider = handlerProvider;
  }

  public static PiggyBankPresenterFactory create(Provider<PiggyBankModel> modelProvider,
      Provider<RegisterPiggyBankDepositUseCase> dataProvider,
      Provider<RuntimeDataProvider> handlerProvider) {
    return new PiggyBankPresenterFactory(modelProvider, dataProvider, handlerProvider);
  }

  /**
   * Returns a presenter without the runtime provider set, so a caller using this path alone must
   * inject that member itself.
   */
  public static ConfirmPiggyBankDepositPresenter createPresenter(PiggyBankModel model,
      RegisterPiggyBankDepositUseCase dataProvider) {
    return new ConfirmPiggyBankDepositPresenter(model, dataProvider);
  }

  @Override
  public ConfirmPiggyBankDepositPresenter get() {
    ConfirmPiggyBankDepositPresenter instance = createPresenter(modelProvider.get(), dataProvider.get());
    // Must follow construction, because RuntimeMembersInjector needs an existing instance;
    // returning before this step would hand out a presenter with its runtime provider unset.
    RuntimeMembersInjector.injectRuntimeProvider(instance, handlerProvider.get());
    return instance;
  }
}
