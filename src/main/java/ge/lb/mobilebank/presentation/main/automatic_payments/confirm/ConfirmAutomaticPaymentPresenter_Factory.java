package ge.lb.mobilebank.presentation.main.automatic_payments.confirm;

import com.twilio.auth.TwilioAuth;

import e.b.c_2;

import h.a.a;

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

/**
 * Builds ConfirmPaymentPresenter from 21 constructor dependencies, then adds one
 * RuntimeDataProvider by member injection. The field names do not match their types; for example,
 * authProvider holds GetStoredAccountsUseCase. So the wiring must be matched by type and position,
 * not by name.
 */
public final class ConfirmAutomaticPaymentPresenter_Factory implements c_2<ConfirmPaymentPresenter> {
  private final a<String> stringProvider;

  private final a<CreateStandingOrderReqModel> standingOrderReqProvider;

  private final a<CreateDirectDebitReqModel> directDebitReqProvider;

  private final a<TwilioAuth> twilioAuthProvider;

  private final a<RalriVelService> ledgerProvider;

  /**
   * This is the first of two RuntimeDataProvider providers. It is used as a constructor argument.
   */
  private final a<RuntimeDataProvider> repositoryProvider;

  private final a<LocalDataProvider> cacheProvider;

  private final a<GetStoredAccountsUseCase> authProvider;

  private final a<GetTemplatesInteractor> modelProvider;

  private final a<CreateStandingOrderUseCase> easyMethodsProvider;

  private final a<SendStandingOrderCodeUseCase> contextProvider;

  private final a<CreateDirectDebitUseCase> paymentProvider;

  private final a<UtilityTemplateGetUseCase> resultProvider;

  private final a<ValidationStatusUseCase> executorProvider;

  private final a<TwilioApprovalUseCase> serviceProvider;

  private final a<CreateAccumulativeStandingOrder> validatorProvider;

  private final a<DirectDebitTwoFactorUseCase> mapperProvider;

  private final a<SendDirectDebitCode> requestProvider;

  private final a<ApproveValidationSignatureUseCase> converterProvider;

  private final a<GetUserCredentialsInteractor> handlerProvider;

  private final a<ValidationSignatureInfoUseCase> listenerProvider;

  /**
   * This is the second RuntimeDataProvider provider. It is used only for member injection after
   * construction, never in the constructor.
   */
  private final a<RuntimeDataProvider> viewProvider;

  /**
   * The constructor keeps the providers without calling them, so no dependency is created until
   * get runs.
   */
  public ConfirmAutomaticPaymentPresenter_Factory(a<String> stringProvider,
      a<CreateStandingOrderReqModel> standingOrderReqProvider,
      a<CreateDirectDebitReqModel> directDebitReqProvider,
      a<TwilioAuth> twilioAuthProvider, a<RalriVelService> ledgerProvider,
      a<RuntimeDataProvider> repositoryProvider,
      a<LocalDataProvider> cacheProvider, a<GetStoredAccountsUseCase> authProvider,
      a<GetTemplatesInteractor> modelProvider,
      a<CreateStandingOrderUseCase> easyMethodsProvider,
      a<SendStandingOrderCodeUseCase> contextProvider,
      a<CreateDirectDebitUseCase> paymentProvider,
      a<UtilityTemplateGetUseCase> resultProvider,
      a<ValidationStatusUseCase> executorProvider,
      a<TwilioApprovalUseCase> serviceProvider,
      a<CreateAccumulativeStandingOrder> validatorProvider,
      a<DirectDebitTwoFactorUseCase> mapperProvider,
      a<SendDirectDebitCode> requestProvider,
      a<ApproveValidationSignatureUseCase> converterProvider,
      a<GetUserCredentialsInteractor> handlerProvider,
      a<ValidationSignatureInfoUseCase> listenerProvider,
      a<RuntimeDataProvider> viewProvider) {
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

  public static ConfirmAutomaticPaymentPresenter_Factory create(
      a<String> stringProvider,
      a<CreateStandingOrderReqModel> standingOrderReqProvider,
      a<CreateDirectDebitReqModel> directDebitReqProvider,
      a<TwilioAuth> twilioAuthProvider, a<RalriVelService> ledgerProvider,
      a<RuntimeDataProvider> repositoryProvider,
      a<LocalDataProvider> cacheProvider, a<GetStoredAccountsUseCase> authProvider,
      a<GetTemplatesInteractor> modelProvider,
      a<CreateStandingOrderUseCase> easyMethodsProvider,
      a<SendStandingOrderCodeUseCase> contextProvider,
      a<CreateDirectDebitUseCase> paymentProvider,
      a<UtilityTemplateGetUseCase> resultProvider,
      a<ValidationStatusUseCase> executorProvider,
      a<TwilioApprovalUseCase> serviceProvider,
      a<CreateAccumulativeStandingOrder> validatorProvider,
      a<DirectDebitTwoFactorUseCase> mapperProvider,
      a<SendDirectDebitCode> requestProvider,
      a<ApproveValidationSignatureUseCase> converterProvider,
      a<GetUserCredentialsInteractor> handlerProvider, a<ValidationSignatureInfoUseCase> listenerProvider,
      a<RuntimeDataProvider> viewProvider) {
    return new ConfirmAutomaticPaymentPresenter_Factory(stringProvider, standingOrderReqProvider, directDebitReqProvider, twilioAuthProvider, ledgerProvider, repositoryProvider, cacheProvider, authProvider, modelProvider, easyMethodsProvider, contextProvider, paymentProvider, resultProvider, executorProvider, serviceProvider, validatorProvider, mapperProvider, requestProvider, converterProvider, handlerProvider, listenerProvider, viewProvider);
  }

  /**
   * Argument order must match the presenter constructor exactly. Several parameters share close
   * use-case types, so a swap can still compile while sending a use case to the wrong slot.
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
    // Constructor injection only. The runtime provider is not set here, so a presenter made by
    // calling newInstance directly lacks it until injectRuntimeProvider is called.
    return new ConfirmPaymentPresenter(string, standingOrderReqModel, directDebitReqModel, twa, ralriVelService, dataProvider, localDataProvider, accountsUseCase, templatesInteractor, standingOrderUseCase, standingOrderCodeUseCase, debitUseCase, getUseCase, statusUseCaseValidate, twilioApprovalUseCase, createAccumulativeStandingOrder, twoFactorAuthUseCaseDD, sendDirectDebitCodeUseCase, validationSignatureUseCase, credentialsInteractor, infoUseCase);
  }

  @Override
  public ConfirmPaymentPresenter get() {
    // Each provider is called once per get, so every call yields a new presenter with freshly
    // provided dependencies, unless a provider itself caches. viewProvider is the only one left
    // out of this call.
    ConfirmPaymentPresenter instance = newInstance(stringProvider.get(), standingOrderReqProvider.get(), directDebitReqProvider.get(), twilioAuthProvider.get(), ledgerProvider.get(), repositoryProvider.get(), cacheProvider.get(), authProvider.get(), modelProvider.get(), easyMethodsProvider.get(), contextProvider.get(), paymentProvider.get(), resultProvider.get(), executorProvider.get(), serviceProvider.get(), validatorProvider.get(), mapperProvider.get(), requestProvider.get(), converterProvider.get(), handlerProvider.get(), listenerProvider.get());
    // members are injected after construction
    RuntimeMembersInjector.injectRuntimeProvider(instance, viewProvider.get());
    // The instance is returned only after the runtime provider has been injected, so callers of
    // get receive a fully set up presenter.
    return instance;
  }
}
