/*
 * Resolves the Twilio client and the navigation callbacks from their providers on every get and
 * passes them to the static provide. Other code can also call provide directly with those
 * instances in hand.
 */
package ge.lb.mobilebank.presentation.digipass.requests;

import com.twilio.auth.TwilioAuth;

import javax.inject.Provider;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.digipass.RalriVelPresenterCallbacks;

/**
 * Creates a new RalriVelRequestsPresenter on each get, wired to the Twilio client and the
 * navigation callbacks.
 */
public final class ApprovalPresenterModule_ProvideFactory implements Factory<RalriVelRequestsPresenter> {
  private final Provider<TwilioAuth> twilioAuthProvider;

  private final Provider<RalriVelPresenterCallbacks> navigatorProvider;

  public ApprovalPresenterModule_ProvideFactory(Provider<TwilioAuth> twilioAuthProvider,
      Provider<RalriVelPresenterCallbacks> navigatorProvider) {
    this.twilioAuthProvider = twilioAuthProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RalriVelRequestsPresenter get() {
    return provide(twilioAuthProvider.get(), navigatorProvider.get());
  }

  public static RalriVelRequestsPresenter provide(TwilioAuth twilioAuth,
      RalriVelPresenterCallbacks navigator) {
    // Nothing is injected after construction, so the presenter gets from this factory only the two
    // objects passed to its constructor.
    return new RalriVelRequestsPresenter(twilioAuth, navigator);
  }
}
