/*
 * Provides the gallery screen's Bundle by calling PiggyBankGalleryExtras.getExtras on the activity
 * from activityProvider. The gallery String reader in this package consumes a Provider<Bundle>,
 * and nothing is cached between get() calls.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PiggyBankGalleryBundleFactory implements Factory<Bundle> {
  private final PiggyBankGalleryExtras factory;

  private final Provider<PiggyBankGalleryActivity> activityProvider;

  public PiggyBankGalleryBundleFactory(PiggyBankGalleryExtras factory,
      Provider<PiggyBankGalleryActivity> activityProvider) {
    this.factory = factory;
    this.activityProvider = activityProvider;
  }

  public static PiggyBankGalleryBundleFactory create(PiggyBankGalleryExtras factory,
      Provider<PiggyBankGalleryActivity> activityProvider) {
    return new PiggyBankGalleryBundleFactory(factory, activityProvider);
  }

  /**
   * Throws NullPointerException when getExtras returns null, so no consumer sees a null Bundle.
   */
  public static Bundle provideBundle(PiggyBankGalleryExtras instance,
      PiggyBankGalleryActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideBundle(factory, activityProvider.get());
  }
}
