/*
 * Builds a TopupConfirmPresenter from fourteen providers. Four carry the screen's arguments: the
 * sender account, commission, mobile template and provider model. Nine carry the collaborators
 * passed to the constructor. The fourteenth supplies a RuntimeDataProvider that is not a
 * constructor argument. get() draws one value from each of the thirteen constructor providers in
 * parameter order, builds the presenter, and then sets the RuntimeDataProvider on the finished
 * instance through RuntimeMembersInjector. create only wires providers, while newInstance builds
 * from ready values and skips that last injection.
 */
package ge.lb.mobilebank.presentation.main.topup.confirm;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.billing.payments.ConfirmPaymentUseCase;
import app.billing.payments.SendBillingCode;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.repository.RalriVelService;
import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel;
import ge.lb.mobilebank.data.models.business.billing.ProviderModel;
import ge.lb.mobilebank.data.models.network.billing.TopUpsCommissionResponse;

import javax.inject.Provider;

public final class TopupConfirmPresenter_Factory implements Factory<TopupConfirmPresenter> {
  /**
   * These four fields have the same types that the TopupConfirmModule factories in this package
   * return, and they fill the first four constructor parameters in this order.
   */
  private final Provider<AccountModel> accountModelProvider;

  private final Provider<TopUpsCommissionResponse> commissionProvider;

  private final Provider<MobileTemplateModel> templateProvider;

  private final Provider<ProviderModel> providerProvider;

  /**
   * From here, each field is matched to the constructor by its type and position: sessionProvider
   * carries SendBillingCode, paymentProvider carries ConfirmPaymentUseCase, and profileProvider
   * carries TwilioApprovalUseCase.
   */
  private final Provider<SendBillingCode> sessionProvider;

  private final Provider<ConfirmPaymentUseCase> paymentProvider;

  private final Provider<TwilioApprovalUseCase> profileProvider;

  private final Provider<TwilioAuth> twilioAuthProvider;

  /**
   * resourceProvider carries the RalriVelService that fills the constructor's ralriVelRepository
   * parameter.
   */
  private final Provider<RalriVelService> resourceProvider;

  /**
   * gatewayProvider, errorMapperProvider and formatterProvider carry the three validation use
   * cases, and notificationProvider carries GetUserCredentialsInteractor, in the order newInstance
   * lists them.
   */
  private final Provider<ValidationStatusUseCase> gatewayProvider;

  private final Provider<ValidationSignatureInfoUseCase> errorMapperProvider;

  private final Provider<GetUserCredentialsInteractor> notificationProvider;

  private final Provider<ApproveValidationSignatureUseCase> formatterProvider;

  /**
   * Not used by the constructor; its value is set on the presenter only after construction, in
   * get().
   */
  private final Provider<RuntimeDataProvider> navigatorProvider;

  /**
   * Only stores the providers, and no value is requested from any of them until get() runs.
   */
  public TopupConfirmPresenter_Factory(Provider<AccountModel> accountModelProvider,
      Provider<TopUpsCommissionResponse> commissionProvider,
      Provider<MobileTemplateModel> templateProvider,
      Provider<ProviderModel> providerProvider,
      Provider<SendBillingCode> sessionProvider,
      Provider<ConfirmPaymentUseCase> paymentProvider,
      Provider<TwilioApprovalUseCase> profileProvider,
      Provider<TwilioAuth> twilioAuthProvider,
      Provider<RalriVelService> resourceProvider,
      Provider<ValidationStatusUseCase> gatewayProvider,
      Provider<ValidationSignatureInfoUseCase> errorMapperProvider,
      Provider<GetUserCredentialsInteractor> notificationProvider,
      Provider<ApproveValidationSignatureUseCase> formatterProvider,
      Provider<RuntimeDataProvider> navigatorProvider) {
    this.accountModelProvider = accountModelProvider;
    this.commissionProvider = commissionProvider;
    this.templateProvider = templateProvider;
    this.providerProvider = providerProvider;
    this.sessionProvider = sessionProvider;
    this.paymentProvider = paymentProvider;
    this.profileProvider = profileProvider;
    this.twilioAuthProvider = twilioAuthProvider;
    this.resourceProvider = resourceProvider;
    this.gatewayProvider = gatewayProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.notificationProvider = notificationProvider;
    this.formatterProvider = formatterProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static TopupConfirmPresenter_Factory create(
      Provider<AccountModel> accountModelProvider,
      Provider<TopUpsCommissionResponse> commissionProvider,
      Provider<MobileTemplateModel> templateProvider,
      Provider<ProviderModel> providerProvider,
      Provider<SendBillingCode> sessionProvider,
      Provider<ConfirmPaymentUseCase> paymentProvider,
      Provider<TwilioApprovalUseCase> profileProvider,
      Provider<TwilioAuth> twilioAuthProvider,
      Provider<RalriVelService> resourceProvider,
      Provider<ValidationStatusUseCase> gatewayProvider,
      Provider<ValidationSignatureInfoUseCase> errorMapperProvider,
      Provider<GetUserCredentialsInteractor> notificationProvider,
      Provider<ApproveValidationSignatureUseCase> formatterProvider,
      Provider<RuntimeDataProvider> navigatorProvider) {
    return new TopupConfirmPresenter_Factory(accountModelProvider, commissionProvider, templateProvider, providerProvider, sessionProvider, paymentProvider, profileProvider, twilioAuthProvider, resourceProvider, gatewayProvider, errorMapperProvider, notificationProvider, formatterProvider, navigatorProvider);
  }

  /**
   * Passes its thirteen values to the TopupConfirmPresenter constructor in the same order. A
   * presenter made this way has no RuntimeDataProvider until
   * RuntimeMembersInjector.injectRuntimeProvider is called on it.
   */
  public static TopupConfirmPresenter newInstance(AccountModel accountModel,
      TopUpsCommissionResponse commission, MobileTemplateModel template,
      ProviderModel provider, SendBillingCode sendBillingCodeInteractor,
      ConfirmPaymentUseCase confirmMobileOrderInteractor,
      TwilioApprovalUseCase updateRequestInteractor, TwilioAuth twilioAuth,
      RalriVelService ralriVelRepository,
      ValidationStatusUseCase getValidationStatusInteractor,
      ValidationSignatureInfoUseCase getValidationSignatureInfoInteractor,
      GetUserCredentialsInteractor getUserCredentialsInteractor,
      ApproveValidationSignatureUseCase approveValidationSignatureInteractor) {
    return new TopupConfirmPresenter(accountModel, commission, template, provider, sendBillingCodeInteractor, confirmMobileOrderInteractor, updateRequestInteractor, twilioAuth, ralriVelRepository, getValidationStatusInteractor, getValidationSignatureInfoInteractor, getUserCredentialsInteractor, approveValidationSignatureInteractor);
  }

  @Override
  public TopupConfirmPresenter get() {
    // Each provider is queried once per call in parameter order, and every get() constructs a new
    // presenter. Whether its dependencies are shared with other presenters depends on how each
    // provider is scoped.
    TopupConfirmPresenter instance = newInstance(accountModelProvider.get(), commissionProvider.get(), templateProvider.get(), providerProvider.get(), sessionProvider.get(), paymentProvider.get(), profileProvider.get(), twilioAuthProvider.get(), resourceProvider.get(), gatewayProvider.get(), errorMapperProvider.get(), notificationProvider.get(), formatterProvider.get());
    // Runs after the constructor returns, so code inside the TopupConfirmPresenter constructor
    // cannot rely on the runtime provider being set yet.
    RuntimeMembersInjector.injectRuntimeProvider(instance, navigatorProvider.get());
    return instance;
  }
}
