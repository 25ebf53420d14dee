/*
 * Reads the Twilio client, the navigation callbacks and the RalriVelService from their providers
 * on every get and hands them to the static provide. provide then calls the TokensPresenter
 * constructor with them in that order.
 */
package ge.lb.mobilebank.presentation.digipass.tokens;

import com.twilio.auth.TwilioAuth;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.repository.RalriVelService;

import ge.lb.mobilebank.presentation.digipass.RalriVelPresenterCallbacks;

/**
 * Creates a TokensPresenter from the Twilio client, the navigation callbacks and the
 * RalriVelService.
 */
public final class ReviewPresenterModule_ProvideFactory implements Factory<TokensPresenter> {
  private final Provider<TwilioAuth> twilioAuthProvider;

  private final Provider<RalriVelPresenterCallbacks> navigatorProvider;

  private final Provider<RalriVelService> helperProvider;

  public ReviewPresenterModule_ProvideFactory(Provider<TwilioAuth> twilioAuthProvider,
      Provider<RalriVelPresenterCallbacks> navigatorProvider,
      Provider<RalriVelService> helperProvider) {
    this.twilioAuthProvider = twilioAuthProvider;
    this.navigatorProvider = navigatorProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public TokensPresenter get() {
    return provide(twilioAuthProvider.get(), navigatorProvider.get(), helperProvider.get());
  }

  public static TokensPresenter provide(TwilioAuth twilioAuth,
      RalriVelPresenterCallbacks navigator, RalriVelService helper) {
    // Each call constructs a new TokensPresenter, so presenters from separate get calls share only
    // what the three providers themselves return.
    return new TokensPresenter(twilioAuth, navigator, helper);
  }
}
