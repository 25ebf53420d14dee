/*
 * Supplies a String returned by ArgumentsReader.getBiometricSignature for a PinCodeFragment,
 * fetching the fragment again from its provider on every get().
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.args;

public final class TitleFactory implements dagger.internal.Factory<String> {
  private final ArgumentsReader resolver;

  private final javax.inject.Provider<PinCodeFragment> source;

  public TitleFactory(ArgumentsReader resolver, javax.inject.Provider<PinCodeFragment> source) {
    this.resolver = resolver;
    this.source = source;
  }

  public static TitleFactory create(ArgumentsReader resolver, javax.inject.Provider<PinCodeFragment> source) {
    return new TitleFactory(resolver, source);
  }

  /**
   * Returns the reader's value as it is; there is no null check, so a null result reaches whoever
   * injects it.
   */
  public static String provideTitle(ArgumentsReader resolver, PinCodeFragment source) {
    return resolver.getBiometricSignature(source);
  }

  @Override
  public String get() {
    return provideTitle(resolver, source.get());
  }
}
