package ge.lb.mobilebank.presentation.digipass.request.details;

import com.twilio.auth.TwilioAuth;
import com.twilio.auth.external.ApprovalRequest;

import e.b.c_2;

import h.a.a;

import app.runtime.RuntimeDataProvider;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.feature.base.RuntimeMembersInjector;

/**
 * Builds a DigipassRequestDetailsPresenter and then injects its runtime provider; each get() makes
 * a new presenter.
 */
public final class RequestDetailsPresenterFactory implements c_2<DigipassRequestDetailsPresenter> {
  private final a<TwilioApprovalUseCase> stateProvider;

  private final a<TwilioAuth> authProvider;

  private final a<ApprovalRequest> requestProvider;

  private final a<Boolean> flagProvider;

  private final a<RuntimeDataProvider> injectorProvider;

  public RequestDetailsPresenterFactory(a<TwilioApprovalUseCase> stateProvider,
      a<TwilioAuth> authProvider, a<ApprovalRequest> requestProvider,
      a<Boolean> flagProvider, a<RuntimeDataProvider> injectorProvider) {
    this.stateProvider = stateProvider;
    this.authProvider = authProvider;
    this.requestProvider = requestProvider;
    this.flagProvider = flagProvider;
    this.injectorProvider = injectorProvider;
  }

  public static RequestDetailsPresenterFactory create(
      a<TwilioApprovalUseCase> stateProvider, a<TwilioAuth> authProvider,
      a<ApprovalRequest> requestProvider, a<Boolean> flagProvider,
      a<RuntimeDataProvider> injectorProvider) {
    return new RequestDetailsPresenterFactory(stateProvider, authProvider, requestProvider, flagProvider, injectorProvider);
  }

  /**
   * The argument order must match the presenter constructor: use case, auth, request, then the
   * approve flag.
   */
  public static DigipassRequestDetailsPresenter provideDetailsPresenter(
      TwilioApprovalUseCase ralriVelUpdateRequestInteractor, TwilioAuth auth,
      ApprovalRequest request, boolean approve) {
    return new DigipassRequestDetailsPresenter(ralriVelUpdateRequestInteractor, auth, request, approve);
  }

  @Override
  public DigipassRequestDetailsPresenter get() {
    // booleanValue() unboxes the flag, so a null Boolean from flagProvider would throw
    // NullPointerException here.
    DigipassRequestDetailsPresenter instance = provideDetailsPresenter(stateProvider.get(), authProvider.get(), requestProvider.get(), flagProvider.get().booleanValue());
    // Injection runs after construction, so the presenter's constructor cannot use the runtime
    // provider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}
