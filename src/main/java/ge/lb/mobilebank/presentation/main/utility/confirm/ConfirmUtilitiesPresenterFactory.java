/*
 * Builds a UtilityConfirmPresenter from sixteen constructor values: an account, commissions, a
 * template id, a flag, and twelve use cases, services and data providers. It then hands one more
 * RuntimeDataProvider to the finished presenter through RuntimeMembersInjector. Each get()
 * resolves every provider again and calls new, so this factory never reuses a presenter. The
 * static create and provideConfirmPresenter methods build the factory or the presenter without an
 * existing instance.
 */
package ge.lb.mobilebank.presentation.main.utility.confirm;

import com.twilio.auth.TwilioAuth;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;

import app.repository.RalriVelService;

import app.billing.payments.ConfirmPaymentValidationUseCase;
import app.billing.payments.SendBillingCode;
import app.billing.payments.UtilityTemplateGetUseCase;

import app.ralrivel.usecase.TwilioApprovalUseCase;

import f.a.a.e.a.session.GetUserCredentialsInteractor;

import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.network.billing.UtilityCommissionsResponse;

import javax.inject.Provider;

public final class ConfirmUtilitiesPresenterFactory implements Factory<UtilityConfirmPresenter> {
  /**
   * Only providers are held, not values, so nothing is resolved until get() runs.
   */
  private final Provider<AccountModel> accountProvider;

  private final Provider<UtilityCommissionsResponse> commissionsProvider;

  /**
   * The template id stays a boxed Integer all the way to the presenter. provideConfirmPresenter
   * also takes Integer, so a null id is passed on without being unboxed.
   */
  private final Provider<Integer> templateIdProvider;

  /**
   * The flag is boxed here, but provideConfirmPresenter takes a boolean, so get() unboxes it. A
   * provider that returned null would throw NullPointerException before the presenter is built.
   */
  private final Provider<Boolean> flagProvider;

  private final Provider<ConfirmPaymentValidationUseCase> confirmPaymentValidationUseCaseProvider;

  private final Provider<UtilityTemplateGetUseCase> utilityTemplateGetUseCaseProvider;

  private final Provider<TwilioApprovalUseCase> twilioApprovalUseCaseProvider;

  private final Provider<TwilioAuth> twilioAuthProvider;

  private final Provider<RalriVelService> ralriVelServiceProvider;

  private final Provider<ValidationStatusUseCase> validationStatusUseCaseProvider;

  private final Provider<SendBillingCode> sendBillingCodeProvider;

  /**
   * This one goes into the constructor. memberRuntimeDataProvider is a separate Provider used only
   * after construction, and the code does not require the two to yield the same object.
   */
  private final Provider<RuntimeDataProvider> runtimeDataProvider;

  private final Provider<LocalDataProvider> localDataProvider;

  private final Provider<ValidationSignatureInfoUseCase> validationSignatureInfoUseCaseProvider;

  private final Provider<GetUserCredentialsInteractor> userCredentialsInteractorProvider;

  private final Provider<ApproveValidationSignatureUseCase> approveValidationSignatureUseCaseProvider;

  /**
   * Used only by the RuntimeMembersInjector call in get(), after the presenter has been
   * constructed.
   */
  private final Provider<RuntimeDataProvider> memberRuntimeDataProvider;

  public ConfirmUtilitiesPresenterFactory(Provider<AccountModel> accountProvider,
      Provider<UtilityCommissionsResponse> commissionsProvider, Provider<Integer> templateIdProvider,
      Provider<Boolean> flagProvider,
      Provider<ConfirmPaymentValidationUseCase> confirmPaymentValidationUseCaseProvider,
      Provider<UtilityTemplateGetUseCase> utilityTemplateGetUseCaseProvider,
      Provider<TwilioApprovalUseCase> twilioApprovalUseCaseProvider,
      Provider<TwilioAuth> twilioAuthProvider,
      Provider<RalriVelService> ralriVelServiceProvider,
      Provider<ValidationStatusUseCase> validationStatusUseCaseProvider,
      Provider<SendBillingCode> sendBillingCodeProvider,
      Provider<RuntimeDataProvider> runtimeDataProvider,
      Provider<LocalDataProvider> localDataProvider,
      Provider<ValidationSignatureInfoUseCase> validationSignatureInfoUseCaseProvider,
      Provider<GetUserCredentialsInteractor> userCredentialsInteractorProvider,
      Provider<ApproveValidationSignatureUseCase> approveValidationSignatureUseCaseProvider,
      Provider<RuntimeDataProvider> memberRuntimeDataProvider) {
    this.accountProvider = accountProvider;
    this.commissionsProvider = commissionsProvider;
    this.templateIdProvider = templateIdProvider;
    this.flagProvider = flagProvider;
    this.confirmPaymentValidationUseCaseProvider = confirmPaymentValidationUseCaseProvider;
    this.utilityTemplateGetUseCaseProvider = utilityTemplateGetUseCaseProvider;
    this.twilioApprovalUseCaseProvider = twilioApprovalUseCaseProvider;
    this.twilioAuthProvider = twilioAuthProvider;
    this.ralriVelServiceProvider = ralriVelServiceProvider;
    this.validationStatusUseCaseProvider = validationStatusUseCaseProvider;
    this.sendBillingCodeProvider = sendBillingCodeProvider;
    this.runtimeDataProvider = runtimeDataProvider;
    this.localDataProvider = localDataProvider;
    this.validationSignatureInfoUseCaseProvider = validationSignatureInfoUseCaseProvider;
    this.userCredentialsInteractorProvider = userCredentialsInteractorProvider;
    this.approveValidationSignatureUseCaseProvider = approveValidationSignatureUseCaseProvider;
    this.memberRuntimeDataProvider = memberRuntimeDataProvider;
  }

  @Override
  public UtilityConfirmPresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order from
    // account to approveValidationSignatureUseCase. If any get() throws, the later providers are
    // never asked and no presenter exists.
    UtilityConfirmPresenter instance = provideConfirmPresenter(accountProvider.get(), commissionsProvider.get(), templateIdProvider.get(), flagProvider.get(), confirmPaymentValidationUseCaseProvider.get(), utilityTemplateGetUseCaseProvider.get(), twilioApprovalUseCaseProvider.get(), twilioAuthProvider.get(), ralriVelServiceProvider.get(), validationStatusUseCaseProvider.get(), sendBillingCodeProvider.get(), runtimeDataProvider.get(), localDataProvider.get(), validationSignatureInfoUseCaseProvider.get(), userCredentialsInteractorProvider.get(), approveValidationSignatureUseCaseProvider.get());
    // This happens only after the UtilityConfirmPresenter constructor has returned, so the
    // constructor sees runtime data only through its own runtimeData argument.
    RuntimeMembersInjector.injectRuntimeProvider(instance, memberRuntimeDataProvider.get());
    return instance;
  }

  public static ConfirmUtilitiesPresenterFactory create(Provider<AccountModel> accountProvider,
      Provider<UtilityCommissionsResponse> commissionsProvider, Provider<Integer> templateIdProvider,
      Provider<Boolean> flagProvider,
      Provider<ConfirmPaymentValidationUseCase> confirmPaymentValidationUseCaseProvider,
      Provider<UtilityTemplateGetUseCase> utilityTemplateGetUseCaseProvider,
      Provider<TwilioApprovalUseCase> twilioApprovalUseCaseProvider,
      Provider<TwilioAuth> twilioAuthProvider,
      Provider<RalriVelService> ralriVelServiceProvider,
      Provider<ValidationStatusUseCase> validationStatusUseCaseProvider,
      Provider<SendBillingCode> sendBillingCodeProvider,
      Provider<RuntimeDataProvider> runtimeDataProvider,
      Provider<LocalDataProvider> localDataProvider,
      Provider<ValidationSignatureInfoUseCase> validationSignatureInfoUseCaseProvider,
      Provider<GetUserCredentialsInteractor> userCredentialsInteractorProvider,
      Provider<ApproveValidationSignatureUseCase> approveValidationSignatureUseCaseProvider,
      Provider<RuntimeDataProvider> memberRuntimeDataProvider) {
    return new ConfirmUtilitiesPresenterFactory(accountProvider, commissionsProvider,
        templateIdProvider, flagProvider, confirmPaymentValidationUseCaseProvider,
        utilityTemplateGetUseCaseProvider, twilioApprovalUseCaseProvider, twilioAuthProvider,
        ralriVelServiceProvider, validationStatusUseCaseProvider, sendBillingCodeProvider,
        runtimeDataProvider, localDataProvider, validationSignatureInfoUseCaseProvider,
        userCredentialsInteractorProvider, approveValidationSignatureUseCaseProvider,
        memberRuntimeDataProvider);
  }

  public static UtilityConfirmPresenter provideConfirmPresenter(AccountModel account,
      UtilityCommissionsResponse commissions, Integer templateId, boolean flag,
      ConfirmPaymentValidationUseCase confirmPaymentValidationUseCase,
      UtilityTemplateGetUseCase utilityTemplateGetUseCase,
      TwilioApprovalUseCase twilioApprovalUseCase, TwilioAuth twilioAuth,
      RalriVelService ralriVelService, ValidationStatusUseCase validationStatusUseCase,
      SendBillingCode sendBillingCode, RuntimeDataProvider runtimeData,
      LocalDataProvider localData, ValidationSignatureInfoUseCase validationSignatureInfoUseCase,
      GetUserCredentialsInteractor userCredentialsInteractor,
      ApproveValidationSignatureUseCase approveValidationSignatureUseCase) {
    // Each argument goes to the constructor in the order received; templateId stays boxed and flag
    // stays primitive.
    return new UtilityConfirmPresenter(account, commissions, templateId, flag,
        confirmPaymentValidationUseCase, utilityTemplateGetUseCase, twilioApprovalUseCase,
        twilioAuth, ralriVelService, validationStatusUseCase, sendBillingCode, runtimeData,
        localData, validationSignatureInfoUseCase, userCredentialsInteractor,
        approveValidationSignatureUseCase);
  }
}
