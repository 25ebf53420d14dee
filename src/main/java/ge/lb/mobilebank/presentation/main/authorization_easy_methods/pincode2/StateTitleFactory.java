package ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2;

/**
 * Supplies the title for the second pin code screen via PinCodeArgs.getTitle on the fragment.
 */
public final class StateTitleFactory implements e.b.c_2<String> {
  private final PinCodeArgs resolver;

  private final h.a.a<PinCodeFragment> source;

  public StateTitleFactory(PinCodeArgs resolver, h.a.a<PinCodeFragment> source) {
    this.resolver = resolver;
    this.source = source;
  }

  public static StateTitleFactory create(PinCodeArgs resolver,
      h.a.a<PinCodeFragment> source) {
    return new StateTitleFactory(resolver, source);
  }

  public static String provideTitle(PinCodeArgs resolver, PinCodeFragment source) {
    return resolver.getTitle(source);
  }

  @Override
  public String get() {
    // The fragment is taken from its provider on each call.
    return provideTitle(resolver, source.get());
  }
}
