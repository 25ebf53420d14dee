package ge.lb.mobilebank.presentation.main.generic_offer;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Supplies the argument Bundle read from a GenericOfferFragment by the OfferArgsReader.
 */
public final class DepositBundleFactory implements c_2<Bundle> {
  private final OfferArgsReader module;

  private final h.a.a<GenericOfferFragment> provider;

  public DepositBundleFactory(OfferArgsReader module,
      h.a.a<GenericOfferFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, provider.get());
  }

  public static DepositBundleFactory create(OfferArgsReader module,
      h.a.a<GenericOfferFragment> provider) {
    return new DepositBundleFactory(module, provider);
  }

  public static Bundle provideBundle(OfferArgsReader module, GenericOfferFragment offersFragment) {
    // The extracted arguments pass through e_2.e before being returned.
    return e_2.e(module.extractArguments(offersFragment));
  }
}
