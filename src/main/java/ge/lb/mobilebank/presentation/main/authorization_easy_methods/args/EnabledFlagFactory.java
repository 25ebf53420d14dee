/*
 * Supplies a boolean read by ArgumentsReader.getIsFromSettings from a PinCodeFragment; the
 * fragment provider is queried again on every get().
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.args;

public final class EnabledFlagFactory implements dagger.internal.Factory<Boolean> {
  private final ArgumentsReader resolver;

  private final javax.inject.Provider<PinCodeFragment> source;

  public EnabledFlagFactory(ArgumentsReader resolver, javax.inject.Provider<PinCodeFragment> source) {
    this.resolver = resolver;
    this.source = source;
  }

  public static EnabledFlagFactory create(ArgumentsReader resolver,
      javax.inject.Provider<PinCodeFragment> source) {
    return new EnabledFlagFactory(resolver, source);
  }

  public static boolean provideEnabled(ArgumentsReader resolver, PinCodeFragment source) {
    return resolver.getIsFromSettings(source);
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed on return, so this Boolean is never null and later unboxing of
    // it cannot fail.
    return provideEnabled(resolver, source.get());
  }
}
