package ge.lb.mobilebank.presentation.main.authorization_easy_methods.args;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;

/**
 * Supplies the pin code mode read from the fragment's arguments.
 */
public final class CallbackFactory implements e.b.c_2<AuthorizationEasyMethodsActivity.PinCodeMode> {
  private final ArgumentsReader resolver;

  private final h.a.a<PinCodeFragment> source;

  public CallbackFactory(ArgumentsReader resolver, h.a.a<PinCodeFragment> source) {
    this.resolver = resolver;
    this.source = source;
  }

  public static CallbackFactory create(ArgumentsReader resolver,
      h.a.a<PinCodeFragment> source) {
    return new CallbackFactory(resolver, source);
  }

  public static AuthorizationEasyMethodsActivity.PinCodeMode provideCallback(ArgumentsReader resolver,
      PinCodeFragment source) {
    // The mode is passed through e.b.e_2.e before being returned, so every value handed out goes
    // through that call.
    return e.b.e_2.e(resolver.getPinCodeMode(source));
  }

  @Override
  public AuthorizationEasyMethodsActivity.PinCodeMode get() {
    return provideCallback(resolver, source.get());
  }
}
