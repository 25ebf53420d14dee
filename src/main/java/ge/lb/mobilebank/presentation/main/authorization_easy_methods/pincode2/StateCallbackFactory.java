/*
 * Supplies the pin code mode by asking PinCodeArgs.pinCodeMode to read it from a PinCodeFragment.
 * The PinCodeArgs object is fixed at construction, while the fragment provider is queried again on
 * every get().
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;

public final class StateCallbackFactory implements dagger.internal.Factory<AuthorizationEasyMethodsActivity.PinCodeMode> {
  private final PinCodeArgs resolver;

  private final javax.inject.Provider<PinCodeFragment> source;

  /**
   * Keeps the PinCodeArgs instance itself rather than a provider, so every get() uses the same
   * reader.
   */
  public StateCallbackFactory(PinCodeArgs resolver, javax.inject.Provider<PinCodeFragment> source) {
    this.resolver = resolver;
    this.source = source;
  }

  public static StateCallbackFactory create(PinCodeArgs resolver,
      javax.inject.Provider<PinCodeFragment> source) {
    return new StateCallbackFactory(resolver, source);
  }

  /**
   * A null mode makes this throw NullPointerException as soon as the mode is requested.
   */
  public static AuthorizationEasyMethodsActivity.PinCodeMode provideCallback(PinCodeArgs resolver,
      PinCodeFragment source) {
    // The mode passes through dagger.internal.Preconditions.checkNotNullFromProvides before being returned, as in the first pin code flow.
    return dagger.internal.Preconditions.checkNotNullFromProvides(resolver.pinCodeMode(source));
  }

  @Override
  public AuthorizationEasyMethodsActivity.PinCodeMode get() {
    return provideCallback(resolver, source.get());
  }
}
