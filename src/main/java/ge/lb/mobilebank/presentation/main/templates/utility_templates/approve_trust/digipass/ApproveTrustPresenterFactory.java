/*
 * Builds the digipass ApproveTrustPresenter from eight providers. The constructor and create()
 * take the operation id provider before the validation id provider, but get() resolves the
 * validation id first and passes the two to newInstance in that order. Two providers share the
 * RuntimeDataProvider type: analyticsProvider feeds the constructor, while membersInjectorProvider
 * is injected into the finished presenter afterwards. Each get() resolves every provider again and
 * returns a new presenter.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass;

import dagger.internal.Factory;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.repository.RalriVelService;
import app.validation.usecase.ValidationStatusUseCase;

import com.twilio.auth.TwilioAuth;

/**
 * Builds ApproveTrustPresenter; both ids are plain Strings, so get() and newInstance must hand
 * them on in the constructor's validation-then-operation order.
 */
public final class ApproveTrustPresenterFactory implements Factory<ApproveTrustPresenter> {
  /**
   * Operation id source; the constructor and create() take it first, yet get() resolves it second.
   */
  private final javax.inject.Provider<String> operationIdProvider;

  private final javax.inject.Provider<String> validationIdProvider;

  /**
   * Goes into the presenter constructor; it is separate from membersInjectorProvider even though
   * both hold RuntimeDataProvider.
   */
  private final javax.inject.Provider<RuntimeDataProvider> analyticsProvider;

  private final javax.inject.Provider<RalriVelService> ralriVelServiceProvider;

  private final javax.inject.Provider<TwilioAuth> twilioAuthProvider;

  private final javax.inject.Provider<TwilioApprovalUseCase> approveUseCaseProvider;

  private final javax.inject.Provider<ValidationStatusUseCase> validationStatusUseCaseProvider;

  /**
   * Resolved last and applied through RuntimeMembersInjector once the presenter exists.
   */
  private final javax.inject.Provider<RuntimeDataProvider> membersInjectorProvider;

  public ApproveTrustPresenterFactory(javax.inject.Provider<String> operationIdProvider,
      javax.inject.Provider<String> validationIdProvider, javax.inject.Provider<RuntimeDataProvider> analyticsProvider,
      javax.inject.Provider<RalriVelService> ralriVelServiceProvider,
      javax.inject.Provider<TwilioAuth> twilioAuthProvider,
      javax.inject.Provider<TwilioApprovalUseCase> approveUseCaseProvider,
      javax.inject.Provider<ValidationStatusUseCase> validationStatusUseCaseProvider,
      javax.inject.Provider<RuntimeDataProvider> membersInjectorProvider) {
    this.operationIdProvider = operationIdProvider;
    this.validationIdProvider = validationIdProvider;
    this.analyticsProvider = analyticsProvider;
    this.ralriVelServiceProvider = ralriVelServiceProvider;
    this.twilioAuthProvider = twilioAuthProvider;
    this.approveUseCaseProvider = approveUseCaseProvider;
    this.validationStatusUseCaseProvider = validationStatusUseCaseProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public ApproveTrustPresenter get() {
    // Example: if validationIdProvider gives "v1" and operationIdProvider gives "o1", newInstance
    // receives ("v1", "o1", ...), so the presenter's first argument is the validation id.
    ApproveTrustPresenter instance = newInstance(validationIdProvider.get(), operationIdProvider.get(), analyticsProvider.get(), ralriVelServiceProvider.get(), twilioAuthProvider.get(), approveUseCaseProvider.get(), validationStatusUseCaseProvider.get());
    // Runs after construction, so the constructor cannot depend on the injected runtime provider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, membersInjectorProvider.get());
    return instance;
  }

  /**
   * Argument order matches the constructor, with the operation id before the validation id, which
   * is the reverse of the order newInstance uses.
   */
  public static ApproveTrustPresenterFactory create(javax.inject.Provider<String> operationIdProvider,
      javax.inject.Provider<String> validationIdProvider, javax.inject.Provider<RuntimeDataProvider> analyticsProvider,
      javax.inject.Provider<RalriVelService> ralriVelServiceProvider,
      javax.inject.Provider<TwilioAuth> twilioAuthProvider,
      javax.inject.Provider<TwilioApprovalUseCase> approveUseCaseProvider,
      javax.inject.Provider<ValidationStatusUseCase> validationStatusUseCaseProvider,
      javax.inject.Provider<RuntimeDataProvider> membersInjectorProvider) {
    return new ApproveTrustPresenterFactory(operationIdProvider, validationIdProvider, analyticsProvider, ralriVelServiceProvider, twilioAuthProvider, approveUseCaseProvider, validationStatusUseCaseProvider, membersInjectorProvider);
  }

  /**
   * Takes already resolved values and skips the RuntimeMembersInjector step that get() performs.
   */
  public static ApproveTrustPresenter newInstance(String validationId, String operationId,
      RuntimeDataProvider analytics, RalriVelService ralriVelService, TwilioAuth twilioAuth,
      TwilioApprovalUseCase approveUseCase,
      ValidationStatusUseCase validationStatusUseCase) {
    return new ApproveTrustPresenter(validationId, operationId, analytics, ralriVelService, twilioAuth, approveUseCase, validationStatusUseCase);
  }
}
