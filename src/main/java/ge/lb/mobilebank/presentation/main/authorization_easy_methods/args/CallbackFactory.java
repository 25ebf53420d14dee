/*
 * Supplies the pin code mode by asking ArgumentsReader.getPinCodeMode to read it from a
 * PinCodeFragment. The reader is fixed at construction, while the fragment is fetched again from
 * its provider on every get().
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.args;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;

public final class CallbackFactory implements dagger.internal.Factory<AuthorizationEasyMethodsActivity.PinCodeMode> {
  private final ArgumentsReader resolver;

  private final javax.inject.Provider<PinCodeFragment> source;

  public CallbackFactory(ArgumentsReader resolver, javax.inject.Provider<PinCodeFragment> source) {
    this.resolver = resolver;
    this.source = source;
  }

  public static CallbackFactory create(ArgumentsReader resolver,
      javax.inject.Provider<PinCodeFragment> source) {
    return new CallbackFactory(resolver, source);
  }

  /**
   * If the reader returns null, checkNotNullFromProvides throws NullPointerException, so nothing
   * that injects this mode ever receives null.
   */
  public static AuthorizationEasyMethodsActivity.PinCodeMode provideCallback(ArgumentsReader resolver,
      PinCodeFragment source) {
    // The mode is passed through dagger.internal.Preconditions.checkNotNullFromProvides before being returned, so every value handed out goes
    // through that call.
    return dagger.internal.Preconditions.checkNotNullFromProvides(resolver.getPinCodeMode(source));
  }

  @Override
  public AuthorizationEasyMethodsActivity.PinCodeMode get() {
    return provideCallback(resolver, source.get());
  }
}
