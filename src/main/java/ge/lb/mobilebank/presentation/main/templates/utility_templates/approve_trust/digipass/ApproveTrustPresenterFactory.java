package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass;

import e.b.c_2;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.repository.RalriVelService;
import app.validation.usecase.ValidationStatusUseCase;

import com.twilio.auth.TwilioAuth;

/**
 * Builds ApproveTrustPresenter; both ids are plain Strings, so the two String providers must stay
 * in operation-then-validation order.
 */
public final class ApproveTrustPresenterFactory implements c_2<ApproveTrustPresenter> {
  private final h.a.a<String> operationIdProvider;

  private final h.a.a<String> validationIdProvider;

  private final h.a.a<RuntimeDataProvider> analyticsProvider;

  private final h.a.a<RalriVelService> ralriVelServiceProvider;

  private final h.a.a<TwilioAuth> twilioAuthProvider;

  private final h.a.a<TwilioApprovalUseCase> approveUseCaseProvider;

  private final h.a.a<ValidationStatusUseCase> validationStatusUseCaseProvider;

  private final h.a.a<RuntimeDataProvider> membersInjectorProvider;

  public ApproveTrustPresenterFactory(h.a.a<String> operationIdProvider,
      h.a.a<String> validationIdProvider, h.a.a<RuntimeDataProvider> analyticsProvider,
      h.a.a<RalriVelService> ralriVelServiceProvider,
      h.a.a<TwilioAuth> twilioAuthProvider,
      h.a.a<TwilioApprovalUseCase> approveUseCaseProvider,
      h.a.a<ValidationStatusUseCase> validationStatusUseCaseProvider,
      h.a.a<RuntimeDataProvider> membersInjectorProvider) {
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
    // RuntimeDataProvider is requested twice: once as a constructor argument and once for member
    // injection.
    ApproveTrustPresenter instance = newInstance(operationIdProvider.get(), validationIdProvider.get(), analyticsProvider.get(), ralriVelServiceProvider.get(), twilioAuthProvider.get(), approveUseCaseProvider.get(), validationStatusUseCaseProvider.get());
    // Member injection runs after the constructor, so the runtime field is unset during
    // construction.
    RuntimeMembersInjector.injectRuntimeProvider(instance, membersInjectorProvider.get());
    return instance;
  }

  public static ApproveTrustPresenterFactory create(h.a.a<String> operationIdProvider,
      h.a.a<String> validationIdProvider, h.a.a<RuntimeDataProvider> analyticsProvider,
      h.a.a<RalriVelService> ralriVelServiceProvider,
      h.a.a<TwilioAuth> twilioAuthProvider,
      h.a.a<TwilioApprovalUseCase> approveUseCaseProvider,
      h.a.a<ValidationStatusUseCase> validationStatusUseCaseProvider,
      h.a.a<RuntimeDataProvider> membersInjectorProvider) {
    return new ApproveTrustPresenterFactory(operationIdProvider, validationIdProvider, analyticsProvider, ralriVelServiceProvider, twilioAuthProvider, approveUseCaseProvider, validationStatusUseCaseProvider, membersInjectorProvider);
  }

  public static ApproveTrustPresenter newInstance(String operationId, String validationId,
      RuntimeDataProvider analytics, RalriVelService ralriVelService, TwilioAuth twilioAuth,
      TwilioApprovalUseCase approveUseCase,
      ValidationStatusUseCase validationStatusUseCase) {
    return new ApproveTrustPresenter(operationId, validationId, analytics, ralriVelService, twilioAuth, approveUseCase, validationStatusUseCase);
  }
}
