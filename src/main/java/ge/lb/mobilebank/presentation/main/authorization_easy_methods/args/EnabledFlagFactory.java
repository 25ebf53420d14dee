package ge.lb.mobilebank.presentation.main.authorization_easy_methods.args;

/**
 * Supplies the enabled flag, taken from isFromSettings on the fragment's arguments.
 */
public final class EnabledFlagFactory implements e.b.c_2<Boolean> {
  private final ArgumentsReader resolver;

  private final h.a.a<PinCodeFragment> source;

  public EnabledFlagFactory(ArgumentsReader resolver, h.a.a<PinCodeFragment> source) {
    this.resolver = resolver;
    this.source = source;
  }

  public static EnabledFlagFactory create(ArgumentsReader resolver,
      h.a.a<PinCodeFragment> source) {
    return new EnabledFlagFactory(resolver, source);
  }

  public static boolean provideEnabled(ArgumentsReader resolver, PinCodeFragment source) {
    return resolver.isFromSettings(source);
  }

  @Override
  public Boolean get() {
    return provideEnabled(resolver, source.get());
  }
}
