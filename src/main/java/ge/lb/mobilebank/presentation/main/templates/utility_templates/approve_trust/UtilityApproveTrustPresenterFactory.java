/*
 * Builds UtilityApproveTrustPresenter on demand from nine providers. get() pulls eight values,
 * hands them to newInstance in the constructor's parameter order, then sets the
 * RuntimeDataProvider through RuntimeMembersInjector before returning. The presenter's runtime
 * provider is therefore set only after construction. Each get() call resolves every provider again
 * and yields a new presenter, while create() and the constructor only store the providers.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust;

import dagger.internal.Factory;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.billing.payments.UpdateUtilityTemplateTrustStatus;
import app.billing.payments.UpdateTemplateTrustStatus;
import app.billing.payments.UtilityTemplateTrustStatusUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;

public final class UtilityApproveTrustPresenterFactory implements Factory<UtilityApproveTrustPresenter> {
  /**
   * Source of the template id; it is unboxed to int when passed to newInstance, so a null from
   * this provider would throw NullPointerException.
   */
  private final javax.inject.Provider<Integer> templateIdProvider;

  /**
   * Boolean flag, likewise unboxed to boolean before it reaches the presenter constructor, so null
   * here also throws NullPointerException.
   */
  private final javax.inject.Provider<Boolean> approveTrustProvider;

  /**
   * Supplies the ApproveValidationSignatureUseCase passed third to the presenter constructor; each
   * provider is matched to its argument by position in get().
   */
  private final javax.inject.Provider<ApproveValidationSignatureUseCase> templateStatusProvider;

  private final javax.inject.Provider<ValidationSignatureInfoUseCase> trustLimitInfoProvider;

  private final javax.inject.Provider<UpdateUtilityTemplateTrustStatus> updateTrustLimitUseCaseProvider;

  private final javax.inject.Provider<UpdateTemplateTrustStatus> getTrustLimitUseCaseProvider;

  private final javax.inject.Provider<UtilityTemplateTrustStatusUseCase> sessionRepositoryProvider;

  private final javax.inject.Provider<GetUserCredentialsInteractor> resourceServiceProvider;

  /**
   * Not passed to the constructor; its value is set on the finished presenter by
   * RuntimeMembersInjector.injectRuntimeProvider.
   */
  private final javax.inject.Provider<RuntimeDataProvider> membersInjectorProvider;

  public UtilityApproveTrustPresenterFactory(javax.inject.Provider<Integer> templateIdProvider,
      javax.inject.Provider<Boolean> approveTrustProvider,
      javax.inject.Provider<ApproveValidationSignatureUseCase> templateStatusProvider,
      javax.inject.Provider<ValidationSignatureInfoUseCase> trustLimitInfoProvider,
      javax.inject.Provider<UpdateUtilityTemplateTrustStatus> updateTrustLimitUseCaseProvider,
      javax.inject.Provider<UpdateTemplateTrustStatus> getTrustLimitUseCaseProvider,
      javax.inject.Provider<UtilityTemplateTrustStatusUseCase> sessionRepositoryProvider,
      javax.inject.Provider<GetUserCredentialsInteractor> resourceServiceProvider,
      javax.inject.Provider<RuntimeDataProvider> membersInjectorProvider) {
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
    // Providers are resolved left to right in argument order, so any provider with side effects
    // runs in this order on each call.
    UtilityApproveTrustPresenter instance = newInstance(templateIdProvider.get(), approveTrustProvider.get(), templateStatusProvider.get(), trustLimitInfoProvider.get(), updateTrustLimitUseCaseProvider.get(), getTrustLimitUseCaseProvider.get(), sessionRepositoryProvider.get(), resourceServiceProvider.get());
    // Runs after construction, so the presenter constructor cannot rely on the runtime provider
    // already being set.
    RuntimeMembersInjector.injectRuntimeProvider(instance, membersInjectorProvider.get());
    return instance;
  }

  /**
   * Static entry point for wiring code; it only stores the providers, so no dependency is resolved
   * until get() is called.
   */
  public static UtilityApproveTrustPresenterFactory create(
      javax.inject.Provider<Integer> templateIdProvider, javax.inject.Provider<Boolean> approveTrustProvider,
      javax.inject.Provider<ApproveValidationSignatureUseCase> templateStatusProvider,
      javax.inject.Provider<ValidationSignatureInfoUseCase> trustLimitInfoProvider,
      javax.inject.Provider<UpdateUtilityTemplateTrustStatus> updateTrustLimitUseCaseProvider,
      javax.inject.Provider<UpdateTemplateTrustStatus> getTrustLimitUseCaseProvider,
      javax.inject.Provider<UtilityTemplateTrustStatusUseCase> sessionRepositoryProvider,
      javax.inject.Provider<GetUserCredentialsInteractor> resourceServiceProvider,
      javax.inject.Provider<RuntimeDataProvider> membersInjectorProvider) {
    return new UtilityApproveTrustPresenterFactory(templateIdProvider, approveTrustProvider, templateStatusProvider, trustLimitInfoProvider, updateTrustLimitUseCaseProvider, getTrustLimitUseCaseProvider, sessionRepositoryProvider, resourceServiceProvider, membersInjectorProvider);
  }

  /**
   * Constructs the presenter directly from already resolved values and skips the runtime provider
   * injection that get() adds.
   */
  public static UtilityApproveTrustPresenter newInstance(int templateId, boolean approveTrust,
      ApproveValidationSignatureUseCase templateStatus, ValidationSignatureInfoUseCase trustLimitInfo,
      UpdateUtilityTemplateTrustStatus updateTrustLimitUseCase,
      UpdateTemplateTrustStatus getTrustLimitUseCase, UtilityTemplateTrustStatusUseCase sessionRepository,
      GetUserCredentialsInteractor resourceService) {
    return new UtilityApproveTrustPresenter(templateId, approveTrust, templateStatus, trustLimitInfo, updateTrustLimitUseCase, getTrustLimitUseCase, sessionRepository, resourceService);
  }
}
