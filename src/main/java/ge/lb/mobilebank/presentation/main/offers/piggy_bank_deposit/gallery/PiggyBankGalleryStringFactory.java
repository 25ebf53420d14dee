/*
 * Reads the gallery image address as a String out of the screen's Bundle using
 * PiggyBankGalleryExtras.getImageUrl; get() fetches the Bundle each time and returns the checked
 * result.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PiggyBankGalleryStringFactory implements Factory<String> {
  private final PiggyBankGalleryExtras factory;

  private final Provider<Bundle> bundleProvider;

  public PiggyBankGalleryStringFactory(PiggyBankGalleryExtras factory,
      Provider<Bundle> bundleProvider) {
    this.factory = factory;
    this.bundleProvider = bundleProvider;
  }

  public static PiggyBankGalleryStringFactory create(PiggyBankGalleryExtras factory,
      Provider<Bundle> bundleProvider) {
    return new PiggyBankGalleryStringFactory(factory, bundleProvider);
  }

  /**
   * A null from getImageUrl throws NullPointerException here, so a String supplied by this factory
   * is never null; an empty string is not rejected.
   */
  public static String readString(PiggyBankGalleryExtras instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.getImageUrl(bundle));
  }

  @Override
  public String get() {
    return readString(factory, bundleProvider.get());
  }
}
