/*
 * Supplies a String returned by ArgumentsReader.getOperationId for a PinCodeFragment, with the
 * fragment fetched again from its provider on every get().
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.args;

public final class SubtitleFactory implements dagger.internal.Factory<String> {
  private final ArgumentsReader resolver;

  private final javax.inject.Provider<PinCodeFragment> source;

  public SubtitleFactory(ArgumentsReader resolver, javax.inject.Provider<PinCodeFragment> source) {
    this.resolver = resolver;
    this.source = source;
  }

  public static SubtitleFactory create(ArgumentsReader resolver,
      javax.inject.Provider<PinCodeFragment> source) {
    return new SubtitleFactory(resolver, source);
  }

  /**
   * Unlike the pin code mode, no null check is applied here, so a null from the reader is passed
   * on unchanged.
   */
  public static String provideSubtitle(ArgumentsReader resolver, PinCodeFragment source) {
    return resolver.getOperationId(source);
  }

  @Override
  public String get() {
    return provideSubtitle(resolver, source.get());
  }
}
