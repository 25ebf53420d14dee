/*
 * Builds an AutomaticPaymentDetailsPresenter from ten providers. get() resolves nine of them in
 * field order and passes them positionally to the presenter constructor through newInstance. It
 * then injects the RuntimeDataProvider from viewProvider into the new instance with
 * RuntimeMembersInjector. The first three inputs are a String, a DirectDebitModel and a
 * StandingOrderModel; the other six are use cases passed through unchanged. Every get() call
 * re-queries all providers and returns a new presenter.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.details;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetAccountsByIbanUseCase;
import app.billing.payments.DeleteDirectDebitUseCase;
import app.billing.payments.UtilityBalanceUseCase;
import app.billing.payments.UtilityTemplateRemoveUseCase;
import transfer.usecase.DeleteStandingOrderUseCase;
import transfer.usecase.TransferCleanupUseCase;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel;
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel;

public final class AutomaticPaymentDetailsPresenter_Factory implements Factory<AutomaticPaymentDetailsPresenter> {
  private final Provider<String> stringProvider;

  private final Provider<DirectDebitModel> directDebitModelProvider;

  /**
   * Like directDebitModelProvider, this is resolved on every get(), so the presenter always
   * receives both models together.
   */
  private final Provider<StandingOrderModel> standingOrderModelProvider;

  /**
   * Supplies GetAccountsByIbanUseCase, the fourth constructor argument. Providers map to
   * parameters by position, not by field name.
   */
  private final Provider<GetAccountsByIbanUseCase> mapperProvider;

  /**
   * Supplies DeleteStandingOrderUseCase, the fifth argument.
   */
  private final Provider<DeleteStandingOrderUseCase> ledgerProvider;

  /**
   * Supplies DeleteDirectDebitUseCase, the sixth argument.
   */
  private final Provider<DeleteDirectDebitUseCase> repositoryProvider;

  /**
   * Supplies UtilityBalanceUseCase, the seventh argument.
   */
  private final Provider<UtilityBalanceUseCase> validatorProvider;

  /**
   * Supplies UtilityTemplateRemoveUseCase, the eighth argument.
   */
  private final Provider<UtilityTemplateRemoveUseCase> resultProvider;

  /**
   * Supplies TransferCleanupUseCase, the ninth and last constructor argument.
   */
  private final Provider<TransferCleanupUseCase> serviceProvider;

  /**
   * This is not a constructor argument; it is read only after construction and injected through
   * RuntimeMembersInjector.
   */
  private final Provider<RuntimeDataProvider> viewProvider;

  public AutomaticPaymentDetailsPresenter_Factory(Provider<String> stringProvider,
      Provider<DirectDebitModel> directDebitModelProvider,
      Provider<StandingOrderModel> standingOrderModelProvider,
      Provider<GetAccountsByIbanUseCase> mapperProvider,
      Provider<DeleteStandingOrderUseCase> ledgerProvider,
      Provider<DeleteDirectDebitUseCase> repositoryProvider,
      Provider<UtilityBalanceUseCase> validatorProvider,
      Provider<UtilityTemplateRemoveUseCase> resultProvider,
      Provider<TransferCleanupUseCase> serviceProvider,
      Provider<RuntimeDataProvider> viewProvider) {
    this.stringProvider = stringProvider;
    this.directDebitModelProvider = directDebitModelProvider;
    this.standingOrderModelProvider = standingOrderModelProvider;
    this.mapperProvider = mapperProvider;
    this.ledgerProvider = ledgerProvider;
    this.repositoryProvider = repositoryProvider;
    this.validatorProvider = validatorProvider;
    this.resultProvider = resultProvider;
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
  }

  public static AutomaticPaymentDetailsPresenter_Factory create(
      Provider<String> stringProvider, Provider<DirectDebitModel> directDebitModelProvider,
      Provider<StandingOrderModel> standingOrderModelProvider,
      Provider<GetAccountsByIbanUseCase> mapperProvider,
      Provider<DeleteStandingOrderUseCase> ledgerProvider,
      Provider<DeleteDirectDebitUseCase> repositoryProvider,
      Provider<UtilityBalanceUseCase> validatorProvider,
      Provider<UtilityTemplateRemoveUseCase> resultProvider,
      Provider<TransferCleanupUseCase> serviceProvider, Provider<RuntimeDataProvider> viewProvider) {
    return new AutomaticPaymentDetailsPresenter_Factory(stringProvider, directDebitModelProvider, standingOrderModelProvider, mapperProvider, ledgerProvider, repositoryProvider, validatorProvider, resultProvider, serviceProvider, viewProvider);
  }

  /**
   * Applies no member injection, so a presenter built only through this method lacks the runtime
   * provider that get() sets.
   */
  public static AutomaticPaymentDetailsPresenter newInstance(String string,
      DirectDebitModel directDebitModel, StandingOrderModel standingOrderModel,
      GetAccountsByIbanUseCase getAccountsUseCase,
      DeleteStandingOrderUseCase standingOrderUseCase,
      DeleteDirectDebitUseCase debitUseCase,
      UtilityBalanceUseCase utilityUseCase,
      UtilityTemplateRemoveUseCase utilityRemoveUseCase,
      TransferCleanupUseCase transferCleanupUseCase) {
    return new AutomaticPaymentDetailsPresenter(string, directDebitModel, standingOrderModel, getAccountsUseCase, standingOrderUseCase, debitUseCase, utilityUseCase, utilityRemoveUseCase, transferCleanupUseCase);
  }

  @Override
  public AutomaticPaymentDetailsPresenter get() {
    // Providers are resolved before construction. If one throws, no presenter is built and the
    // injection step is skipped.
    AutomaticPaymentDetailsPresenter instance = newInstance(stringProvider.get(), directDebitModelProvider.get(), standingOrderModelProvider.get(), mapperProvider.get(), ledgerProvider.get(), repositoryProvider.get(), validatorProvider.get(), resultProvider.get(), serviceProvider.get());
    // members are injected after construction
    RuntimeMembersInjector.injectRuntimeProvider(instance, viewProvider.get());
    return instance;
  }
}
