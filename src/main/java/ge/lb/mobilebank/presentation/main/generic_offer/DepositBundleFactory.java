/*
 * Supplies the argument Bundle of a GenericOfferFragment as a Dagger Factory. get() takes the
 * fragment from its Provider on each call and passes it, with the OfferArgsReader, to the static
 * provideBundle, which asks the reader to extract the arguments.
 */
package ge.lb.mobilebank.presentation.main.generic_offer;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositBundleFactory implements Factory<Bundle> {
  private final OfferArgsReader module;

  private final javax.inject.Provider<GenericOfferFragment> provider;

  public DepositBundleFactory(OfferArgsReader module,
      javax.inject.Provider<GenericOfferFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, provider.get());
  }

  public static DepositBundleFactory create(OfferArgsReader module,
      javax.inject.Provider<GenericOfferFragment> provider) {
    return new DepositBundleFactory(module, provider);
  }

  /**
   * When extractArguments returns null, the check throws NullPointerException instead of
   * returning, so no null Bundle leaves this method.
   */
  public static Bundle provideBundle(OfferArgsReader module, GenericOfferFragment offersFragment) {
    // The extracted arguments pass through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(module.extractArguments(offersFragment));
  }
}
