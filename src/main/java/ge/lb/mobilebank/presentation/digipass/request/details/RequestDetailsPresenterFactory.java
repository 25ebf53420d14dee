/*
 * Builds DigipassRequestDetailsPresenter from an approval use case, TwilioAuth, an ApprovalRequest
 * and an approve flag, then injects a RuntimeDataProvider into it. Each get calls every provider
 * once, in parameter order, and returns a new presenter. provideDetailsPresenter is the
 * construction step alone, without the injection.
 */
package ge.lb.mobilebank.presentation.digipass.request.details;

import com.twilio.auth.TwilioAuth;
import com.twilio.auth.external.ApprovalRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.runtime.RuntimeDataProvider;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.feature.base.RuntimeMembersInjector;

public final class RequestDetailsPresenterFactory implements Factory<DigipassRequestDetailsPresenter> {
  /**
   * Despite its name, supplies the TwilioApprovalUseCase passed as the first constructor argument.
   */
  private final Provider<TwilioApprovalUseCase> stateProvider;

  private final Provider<TwilioAuth> authProvider;

  private final Provider<ApprovalRequest> requestProvider;

  /**
   * get unboxes its Boolean and passes it as approve; a null value would throw
   * NullPointerException.
   */
  private final Provider<Boolean> flagProvider;

  /**
   * Read only after the presenter has been constructed.
   */
  private final Provider<RuntimeDataProvider> injectorProvider;

  public RequestDetailsPresenterFactory(Provider<TwilioApprovalUseCase> stateProvider,
      Provider<TwilioAuth> authProvider, Provider<ApprovalRequest> requestProvider,
      Provider<Boolean> flagProvider, Provider<RuntimeDataProvider> injectorProvider) {
    this.stateProvider = stateProvider;
    this.authProvider = authProvider;
    this.requestProvider = requestProvider;
    this.flagProvider = flagProvider;
    this.injectorProvider = injectorProvider;
  }

  public static RequestDetailsPresenterFactory create(
      Provider<TwilioApprovalUseCase> stateProvider, Provider<TwilioAuth> authProvider,
      Provider<ApprovalRequest> requestProvider, Provider<Boolean> flagProvider,
      Provider<RuntimeDataProvider> injectorProvider) {
    return new RequestDetailsPresenterFactory(stateProvider, authProvider, requestProvider, flagProvider, injectorProvider);
  }

  public static DigipassRequestDetailsPresenter provideDetailsPresenter(
      TwilioApprovalUseCase ralriVelUpdateRequestInteractor, TwilioAuth auth,
      ApprovalRequest request, boolean approve) {
    return new DigipassRequestDetailsPresenter(ralriVelUpdateRequestInteractor, auth, request, approve);
  }

  @Override
  public DigipassRequestDetailsPresenter get() {
    DigipassRequestDetailsPresenter instance = provideDetailsPresenter(stateProvider.get(), authProvider.get(), requestProvider.get(), flagProvider.get().booleanValue());
    // Sets the runtime provider after construction, so the presenter has it before get returns.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }
}
