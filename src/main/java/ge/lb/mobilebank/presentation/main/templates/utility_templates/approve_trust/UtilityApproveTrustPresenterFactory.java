package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust;

import e.b.c_2;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.billing.payments.UpdateUtilityTemplateTrustStatus;
import app.billing.payments.UpdateTemplateTrustStatus;
import app.billing.payments.UtilityTemplateTrustStatusUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;

/**
 * Builds UtilityApproveTrustPresenter from eight constructor dependencies, then injects the
 * runtime data provider.
 */
public final class UtilityApproveTrustPresenterFactory implements c_2<UtilityApproveTrustPresenter> {
  private final h.a.a<Integer> templateIdProvider;

  private final h.a.a<Boolean> approveTrustProvider;

  private final h.a.a<ApproveValidationSignatureUseCase> templateStatusProvider;

  private final h.a.a<ValidationSignatureInfoUseCase> trustLimitInfoProvider;

  private final h.a.a<UpdateUtilityTemplateTrustStatus> updateTrustLimitUseCaseProvider;

  private final h.a.a<UpdateTemplateTrustStatus> getTrustLimitUseCaseProvider;

  private final h.a.a<UtilityTemplateTrustStatusUseCase> sessionRepositoryProvider;

  private final h.a.a<GetUserCredentialsInteractor> resourceServiceProvider;

  private final h.a.a<RuntimeDataProvider> membersInjectorProvider;

  public UtilityApproveTrustPresenterFactory(h.a.a<Integer> templateIdProvider,
      h.a.a<Boolean> approveTrustProvider,
      h.a.a<ApproveValidationSignatureUseCase> templateStatusProvider,
      h.a.a<ValidationSignatureInfoUseCase> trustLimitInfoProvider,
      h.a.a<UpdateUtilityTemplateTrustStatus> updateTrustLimitUseCaseProvider,
      h.a.a<UpdateTemplateTrustStatus> getTrustLimitUseCaseProvider,
      h.a.a<UtilityTemplateTrustStatusUseCase> sessionRepositoryProvider,
      h.a.a<GetUserCredentialsInteractor> resourceServiceProvider,
      h.a.a<RuntimeDataProvider> membersInjectorProvider) {
    this.templateIdProvider = templateIdProvider;
    this.approveTrustProvider = approveTrustProvider;
    this.templateStatusProvider = templateStatusProvider;
    this.trustLimitInfoProvider = trustLimitInfoProvider;
    this.updateTrustLimitUseCaseProvider = updateTrustLimitUseCaseProvider;
    this.getTrustLimitUseCaseProvider = getTrustLimitUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.resourceServiceProvider = resourceServiceProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public UtilityApproveTrustPresenter get() {
    // Argument order must match the presenter constructor exactly; the field names do not describe
    // the types they hold, so go by the types.
    UtilityApproveTrustPresenter instance = newInstance(templateIdProvider.get(), approveTrustProvider.get(), templateStatusProvider.get(), trustLimitInfoProvider.get(), updateTrustLimitUseCaseProvider.get(), getTrustLimitUseCaseProvider.get(), sessionRepositoryProvider.get(), resourceServiceProvider.get());
    // Runtime provider is set after construction, so the presenter constructor cannot rely on it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, membersInjectorProvider.get());
    return instance;
  }

  public static UtilityApproveTrustPresenterFactory create(
      h.a.a<Integer> templateIdProvider, h.a.a<Boolean> approveTrustProvider,
      h.a.a<ApproveValidationSignatureUseCase> templateStatusProvider,
      h.a.a<ValidationSignatureInfoUseCase> trustLimitInfoProvider,
      h.a.a<UpdateUtilityTemplateTrustStatus> updateTrustLimitUseCaseProvider,
      h.a.a<UpdateTemplateTrustStatus> getTrustLimitUseCaseProvider,
      h.a.a<UtilityTemplateTrustStatusUseCase> sessionRepositoryProvider,
      h.a.a<GetUserCredentialsInteractor> resourceServiceProvider,
      h.a.a<RuntimeDataProvider> membersInjectorProvider) {
    return new UtilityApproveTrustPresenterFactory(templateIdProvider, approveTrustProvider, templateStatusProvider, trustLimitInfoProvider, updateTrustLimitUseCaseProvider, getTrustLimitUseCaseProvider, sessionRepositoryProvider, resourceServiceProvider, membersInjectorProvider);
  }

  /**
   * Builds the presenter without the runtime provider; callers using this directly must inject it
   * themselves.
   */
  public static UtilityApproveTrustPresenter newInstance(int templateId, boolean approveTrust,
      ApproveValidationSignatureUseCase templateStatus, ValidationSignatureInfoUseCase trustLimitInfo,
      UpdateUtilityTemplateTrustStatus updateTrustLimitUseCase,
      UpdateTemplateTrustStatus getTrustLimitUseCase, UtilityTemplateTrustStatusUseCase sessionRepository,
      GetUserCredentialsInteractor resourceService) {
    return new UtilityApproveTrustPresenter(templateId, approveTrust, templateStatus, trustLimitInfo, updateTrustLimitUseCase, getTrustLimitUseCase, sessionRepository, resourceService);
  }
}
