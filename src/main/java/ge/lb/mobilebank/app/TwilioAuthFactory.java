/*
 * Supplies a TwilioAuth that AppModule.provideTwilioAuth creates from a Context. get() takes a
 * fresh Context from its provider and delegates to the static method, so each call reaches the
 * module again.
 */
package ge.lb.mobilebank.app;

import android.content.Context;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwilioAuthFactory implements Factory<TwilioAuth> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public TwilioAuthFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TwilioAuth get() {
    return provideTwilioAuth(module, contextProvider.get());
  }

  public static TwilioAuthFactory create(AppModule module, Provider<Context> contextProvider) {
    return new TwilioAuthFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides throws when the module returns null, so callers never receive a null
   * TwilioAuth.
   */
  public static TwilioAuth provideTwilioAuth(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideTwilioAuth(context));
  }
}
