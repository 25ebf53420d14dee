package ge.lb.mobilebank.presentation.main.injection2;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Supplies the argument Bundle read from an OffersFragment by the OfferArgumentsReader.
 */
public final class MainBundleFactory implements c_2<Bundle> {
  private final OfferArgumentsReader module;

  private final h.a.a<OffersFragment> argsProvider;

  public MainBundleFactory(OfferArgumentsReader module,
      h.a.a<OffersFragment> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Bundle get() {
    // The fragment is fetched again on every call, so the bundle always comes from whichever
    // fragment the provider returns now.
    return provideArgs(module, argsProvider.get());
  }

  public static MainBundleFactory create(OfferArgumentsReader module,
      h.a.a<OffersFragment> argsProvider) {
    return new MainBundleFactory(module, argsProvider);
  }

  /**
   * The reader's result passes through e_2.e before it is returned.
   */
  public static Bundle provideArgs(OfferArgumentsReader module, OffersFragment args) {
    return e_2.e(module.getOfferArguments(args));
  }
}
