/*
 * Supplies a String returned by PinCodeArgs.operationId for a PinCodeFragment, fetching the
 * fragment again on every get().
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2;

public final class StateTitleFactory implements dagger.internal.Factory<String> {
  private final PinCodeArgs resolver;

  private final javax.inject.Provider<PinCodeFragment> source;

  public StateTitleFactory(PinCodeArgs resolver, javax.inject.Provider<PinCodeFragment> source) {
    this.resolver = resolver;
    this.source = source;
  }

  public static StateTitleFactory create(PinCodeArgs resolver,
      javax.inject.Provider<PinCodeFragment> source) {
    return new StateTitleFactory(resolver, source);
  }

  /**
   * Unlike the pin code mode, this value is not null-checked, so a null from PinCodeArgs passes
   * straight through to the injection site.
   */
  public static String provideTitle(PinCodeArgs resolver, PinCodeFragment source) {
    return resolver.operationId(source);
  }

  @Override
  public String get() {
    return provideTitle(resolver, source.get());
  }
}
