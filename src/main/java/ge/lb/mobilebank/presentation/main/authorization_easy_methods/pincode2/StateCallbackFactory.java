package ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity;

/**
 * Supplies the pin code mode for the second pin code screen, read through PinCodeArgs.
 */
public final class StateCallbackFactory implements e.b.c_2<AuthorizationEasyMethodsActivity.PinCodeMode> {
  private final PinCodeArgs resolver;

  private final h.a.a<PinCodeFragment> source;

  public StateCallbackFactory(PinCodeArgs resolver, h.a.a<PinCodeFragment> source) {
    this.resolver = resolver;
    this.source = source;
  }

  public static StateCallbackFactory create(PinCodeArgs resolver,
      h.a.a<PinCodeFragment> source) {
    return new StateCallbackFactory(resolver, source);
  }

  public static AuthorizationEasyMethodsActivity.PinCodeMode provideCallback(PinCodeArgs resolver,
      PinCodeFragment source) {
    // The mode passes through e.b.e_2.e before being returned, as in the first pin code flow.
    return e.b.e_2.e(resolver.getPinCodeMode(source));
  }

  @Override
  public AuthorizationEasyMethodsActivity.PinCodeMode get() {
    return provideCallback(resolver, source.get());
  }
}
