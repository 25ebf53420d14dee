package ge.lb.mobilebank.presentation.main.automatic_payments.details;

import h.a.a;

import e.b.c_2;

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

/**
 * Builds AutomaticPaymentDetailsPresenter from nine constructor dependencies plus a
 * member-injected RuntimeDataProvider. The field names do not reflect their types; for example,
 * ledgerProvider holds DeleteStandingOrderUseCase.
 */
public final class AutomaticPaymentDetailsPresenter_Factory implements c_2<AutomaticPaymentDetailsPresenter> {
  private final a<String> stringProvider;

  private final a<DirectDebitModel> directDebitModelProvider;

  private final a<StandingOrderModel> standingOrderModelProvider;

  private final a<GetAccountsByIbanUseCase> mapperProvider;

  private final a<DeleteStandingOrderUseCase> ledgerProvider;

  private final a<DeleteDirectDebitUseCase> repositoryProvider;

  private final a<UtilityBalanceUseCase> validatorProvider;

  private final a<UtilityTemplateRemoveUseCase> resultProvider;

  private final a<TransferCleanupUseCase> serviceProvider;

  /**
   * Used only after construction for member injection, and never passed to the constructor.
   */
  private final a<RuntimeDataProvider> viewProvider;

  public AutomaticPaymentDetailsPresenter_Factory(a<String> stringProvider,
      a<DirectDebitModel> directDebitModelProvider,
      a<StandingOrderModel> standingOrderModelProvider,
      a<GetAccountsByIbanUseCase> mapperProvider,
      a<DeleteStandingOrderUseCase> ledgerProvider,
      a<DeleteDirectDebitUseCase> repositoryProvider,
      a<UtilityBalanceUseCase> validatorProvider,
      a<UtilityTemplateRemoveUseCase> resultProvider,
      a<TransferCleanupUseCase> serviceProvider,
      a<RuntimeDataProvider> viewProvider) {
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
      a<String> stringProvider, a<DirectDebitModel> directDebitModelProvider,
      a<StandingOrderModel> standingOrderModelProvider,
      a<GetAccountsByIbanUseCase> mapperProvider,
      a<DeleteStandingOrderUseCase> ledgerProvider,
      a<DeleteDirectDebitUseCase> repositoryProvider,
      a<UtilityBalanceUseCase> validatorProvider,
      a<UtilityTemplateRemoveUseCase> resultProvider,
      a<TransferCleanupUseCase> serviceProvider, a<RuntimeDataProvider> viewProvider) {
    return new AutomaticPaymentDetailsPresenter_Factory(stringProvider, directDebitModelProvider, standingOrderModelProvider, mapperProvider, ledgerProvider, repositoryProvider, validatorProvider, resultProvider, serviceProvider, viewProvider);
  }

  /**
   * Parameter order must match the presenter constructor. Both models are passed together, so the
   * presenter receives the direct debit model and the standing order model side by side.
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
    // Nine providers are called, leaving out viewProvider, which is injected afterwards.
    AutomaticPaymentDetailsPresenter instance = newInstance(stringProvider.get(), directDebitModelProvider.get(), standingOrderModelProvider.get(), mapperProvider.get(), ledgerProvider.get(), repositoryProvider.get(), validatorProvider.get(), resultProvider.get(), serviceProvider.get());
    // members are injected after construction
    RuntimeMembersInjector.injectRuntimeProvider(instance, viewProvider.get());
    // The runtime provider has already been injected at this point, so callers never see a
    // half-initialised presenter.
    return instance;
  }
}
