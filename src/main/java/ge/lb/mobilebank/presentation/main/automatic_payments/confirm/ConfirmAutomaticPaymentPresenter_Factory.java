/*
 * Builds a ConfirmPaymentPresenter from twenty-two providers. get() resolves twenty-one of them in
 * field order and passes the values positionally to the presenter constructor through newInstance.
 * It then hands the last RuntimeDataProvider to RuntimeMembersInjector.injectRuntimeProvider on
 * the new instance. The first three inputs are a String, a standing-order request model and a
 * direct-debit request model; the other eighteen are services and use cases passed through
 * unchanged. Each get() call re-queries every provider and returns a new presenter.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.confirm;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.repository.RalriVelService;
import app.account.usecase.GetStoredAccountsUseCase;
import app.deposit.usecases.CreateAccumulativeStandingOrder;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.billing.payments.CreateDirectDebitUseCase;
import app.billing.payments.DirectDebitTwoFactorUseCase;
import app.billing.payments.SendDirectDebitCode;
import app.billing.payments.UtilityTemplateGetUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.templates.interactor.GetTemplatesInteractor;
import transfer.usecase.CreateStandingOrderUseCase;
import transfer.usecase.SendStandingOrderCodeUseCase;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel;
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel;

public final class ConfirmAutomaticPaymentPresenter_Factory implements Factory<ConfirmPaymentPresenter> {
  private final Provider<String> stringProvider;

  private final Provider<CreateStandingOrderReqModel> standingOrderReqProvider;

  /**
   * Like standingOrderReqProvider, this is resolved on every get(), so the presenter always
   * receives both request models side by side.
   */
  private final Provider<CreateDirectDebitReqModel> directDebitReqProvider;

  private final Provider<TwilioAuth> twilioAuthProvider;

  /**
   * Feeds the RalriVelService argument, fifth in the constructor. newInstance matches providers to
   * parameters by position, not by field name.
   */
  private final Provider<RalriVelService> ledgerProvider;

  /**
   * Feeds the sixth constructor argument. A second RuntimeDataProvider arrives separately through
   * viewProvider after construction.
   */
  private final Provider<RuntimeDataProvider> repositoryProvider;

  /**
   * Feeds the LocalDataProvider argument, seventh in order.
   */
  private final Provider<LocalDataProvider> cacheProvider;

  /**
   * Supplies GetStoredAccountsUseCase, the eighth argument.
   */
  private final Provider<GetStoredAccountsUseCase> authProvider;

  /**
   * Supplies GetTemplatesInteractor, the ninth argument.
   */
  private final Provider<GetTemplatesInteractor> modelProvider;

  /**
   * Supplies CreateStandingOrderUseCase, the tenth argument.
   */
  private final Provider<CreateStandingOrderUseCase> easyMethodsProvider;

  /**
   * Supplies SendStandingOrderCodeUseCase, the eleventh argument.
   */
  private final Provider<SendStandingOrderCodeUseCase> contextProvider;

  /**
   * Supplies CreateDirectDebitUseCase, the twelfth argument.
   */
  private final Provider<CreateDirectDebitUseCase> paymentProvider;

  /**
   * Supplies UtilityTemplateGetUseCase, the thirteenth argument.
   */
  private final Provider<UtilityTemplateGetUseCase> resultProvider;

  /**
   * Supplies ValidationStatusUseCase, the fourteenth argument.
   */
  private final Provider<ValidationStatusUseCase> executorProvider;

  /**
   * Supplies TwilioApprovalUseCase, the fifteenth argument.
   */
  private final Provider<TwilioApprovalUseCase> serviceProvider;

  /**
   * Supplies CreateAccumulativeStandingOrder, the sixteenth argument.
   */
  private final Provider<CreateAccumulativeStandingOrder> validatorProvider;

  /**
   * Supplies DirectDebitTwoFactorUseCase, the seventeenth argument.
   */
  private final Provider<DirectDebitTwoFactorUseCase> mapperProvider;

  /**
   * Supplies SendDirectDebitCode, the eighteenth argument.
   */
  private final Provider<SendDirectDebitCode> requestProvider;

  /**
   * Supplies ApproveValidationSignatureUseCase, the nineteenth argument.
   */
  private final Provider<ApproveValidationSignatureUseCase> converterProvider;

  /**
   * Supplies GetUserCredentialsInteractor, the twentieth argument.
   */
  private final Provider<GetUserCredentialsInteractor> handlerProvider;

  /**
   * Supplies ValidationSignatureInfoUseCase, the twenty-first and last constructor argument.
   */
  private final Provider<ValidationSignatureInfoUseCase> listenerProvider;

  /**
   * This is not passed to the constructor; get() reads it only after the presenter exists and
   * injects it through RuntimeMembersInjector. It is a separate provider from repositoryProvider,
   * so whether both yield the same RuntimeDataProvider depends on how that binding is scoped.
   */
  private final Provider<RuntimeDataProvider> viewProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependency.
   */
  public ConfirmAutomaticPaymentPresenter_Factory(Provider<String> stringProvider,
      Provider<CreateStandingOrderReqModel> standingOrderReqProvider,
      Provider<CreateDirectDebitReqModel> directDebitReqProvider,
      Provider<TwilioAuth> twilioAuthProvider, Provider<RalriVelService> ledgerProvider,
      Provider<RuntimeDataProvider> repositoryProvider,
      Provider<LocalDataProvider> cacheProvider, Provider<GetStoredAccountsUseCase> authProvider,
      Provider<GetTemplatesInteractor> modelProvider,
      Provider<CreateStandingOrderUseCase> easyMethodsProvider,
      Provider<SendStandingOrderCodeUseCase> contextProvider,
      Provider<CreateDirectDebitUseCase> paymentProvider,
      Provider<UtilityTemplateGetUseCase> resultProvider,
      Provider<ValidationStatusUseCase> executorProvider,
      Provider<TwilioApprovalUseCase> serviceProvider,
      Provider<CreateAccumulativeStandingOrder> validatorProvider,
      Provider<DirectDebitTwoFactorUseCase> mapperProvider,
      Provider<SendDirectDebitCode> requestProvider,
      Provider<ApproveValidationSignatureUseCase> converterProvider,
      Provider<GetUserCredentialsInteractor> handlerProvider,
      Provider<ValidationSignatureInfoUseCase> listenerProvider,
      Provider<RuntimeDataProvider> viewProvider) {
    this.stringProvider = stringProvider;
    this.standingOrderReqProvider = standingOrderReqProvider;
    this.directDebitReqProvider = directDebitReqProvider;
    this.twilioAuthProvider = twilioAuthProvider;
    this.ledgerProvider = ledgerProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.authProvider = authProvider;
    this.modelProvider = modelProvider;
    this.easyMethodsProvider = easyMethodsProvider;
    this.contextProvider = contextProvider;
    this.paymentProvider = paymentProvider;
    this.resultProvider = resultProvider;
    this.executorProvider = executorProvider;
    this.serviceProvider = serviceProvider;
    this.validatorProvider = validatorProvider;
    this.mapperProvider = mapperProvider;
    this.requestProvider = requestProvider;
    this.converterProvider = converterProvider;
    this.handlerProvider = handlerProvider;
    this.listenerProvider = listenerProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Forwards all twenty-two providers to the constructor in the same order. Swapping two providers
   * of the same type, such as the two RuntimeDataProvider ones, would still compile.
   */
  public static ConfirmAutomaticPaymentPresenter_Factory create(
      Provider<String> stringProvider,
      Provider<CreateStandingOrderReqModel> standingOrderReqProvider,
      Provider<CreateDirectDebitReqModel> directDebitReqProvider,
      Provider<TwilioAuth> twilioAuthProvider, Provider<RalriVelService> ledgerProvider,
      Provider<RuntimeDataProvider> repositoryProvider,
      Provider<LocalDataProvider> cacheProvider, Provider<GetStoredAccountsUseCase> authProvider,
      Provider<GetTemplatesInteractor> modelProvider,
      Provider<CreateStandingOrderUseCase> easyMethodsProvider,
      Provider<SendStandingOrderCodeUseCase> contextProvider,
      Provider<CreateDirectDebitUseCase> paymentProvider,
      Provider<UtilityTemplateGetUseCase> resultProvider,
      Provider<ValidationStatusUseCase> executorProvider,
      Provider<TwilioApprovalUseCase> serviceProvider,
      Provider<CreateAccumulativeStandingOrder> validatorProvider,
      Provider<DirectDebitTwoFactorUseCase> mapperProvider,
      Provider<SendDirectDebitCode> requestProvider,
      Provider<ApproveValidationSignatureUseCase> converterProvider,
      Provider<GetUserCredentialsInteractor> handlerProvider, Provider<ValidationSignatureInfoUseCase> listenerProvider,
      Provider<RuntimeDataProvider> viewProvider) {
    return new ConfirmAutomaticPaymentPresenter_Factory(stringProvider, standingOrderReqProvider, directDebitReqProvider, twilioAuthProvider, ledgerProvider, repositoryProvider, cacheProvider, authProvider, modelProvider, easyMethodsProvider, contextProvider, paymentProvider, resultProvider, executorProvider, serviceProvider, validatorProvider, mapperProvider, requestProvider, converterProvider, handlerProvider, listenerProvider, viewProvider);
  }

  /**
   * Builds the presenter without member injection, so a presenter from this method alone has no
   * runtime provider set; get() adds that step. The arguments map to the constructor one-to-one in
   * the listed order.
   */
  public static ConfirmPaymentPresenter newInstance(String string,
      CreateStandingOrderReqModel standingOrderReqModel,
      CreateDirectDebitReqModel directDebitReqModel, TwilioAuth twa,
      RalriVelService ralriVelService, RuntimeDataProvider dataProvider,
      LocalDataProvider localDataProvider, GetStoredAccountsUseCase accountsUseCase,
      GetTemplatesInteractor templatesInteractor,
      CreateStandingOrderUseCase standingOrderUseCase,
      SendStandingOrderCodeUseCase standingOrderCodeUseCase,
      CreateDirectDebitUseCase debitUseCase,
      UtilityTemplateGetUseCase getUseCase,
      ValidationStatusUseCase statusUseCaseValidate,
      TwilioApprovalUseCase twilioApprovalUseCase,
      CreateAccumulativeStandingOrder createAccumulativeStandingOrder,
      DirectDebitTwoFactorUseCase twoFactorAuthUseCaseDD,
      SendDirectDebitCode sendDirectDebitCodeUseCase,
      ApproveValidationSignatureUseCase validationSignatureUseCase, GetUserCredentialsInteractor credentialsInteractor,
      ValidationSignatureInfoUseCase infoUseCase) {
    return new ConfirmPaymentPresenter(string, standingOrderReqModel, directDebitReqModel, twa, ralriVelService, dataProvider, localDataProvider, accountsUseCase, templatesInteractor, standingOrderUseCase, standingOrderCodeUseCase, debitUseCase, getUseCase, statusUseCaseValidate, twilioApprovalUseCase, createAccumulativeStandingOrder, twoFactorAuthUseCaseDD, sendDirectDebitCodeUseCase, validationSignatureUseCase, credentialsInteractor, infoUseCase);
  }

  @Override
  public ConfirmPaymentPresenter get() {
    // Providers are resolved left to right before construction. If one throws, no presenter is
    // created and injectRuntimeProvider is not reached.
    ConfirmPaymentPresenter instance = newInstance(stringProvider.get(), standingOrderReqProvider.get(), directDebitReqProvider.get(), twilioAuthProvider.get(), ledgerProvider.get(), repositoryProvider.get(), cacheProvider.get(), authProvider.get(), modelProvider.get(), easyMethodsProvider.get(), contextProvider.get(), paymentProvider.get(), resultProvider.get(), executorProvider.get(), serviceProvider.get(), validatorProvider.get(), mapperProvider.get(), requestProvider.get(), converterProvider.get(), handlerProvider.get(), listenerProvider.get());
    // members are injected after construction
    RuntimeMembersInjector.injectRuntimeProvider(instance, viewProvider.get());
    return instance;
  }
}
