/*
 * Reads DebitCardData from a Bundle through DebitCardArgs.readCardData, for Dagger. get() takes
 * the Bundle from its provider each time, so every call performs a new read.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

public final class RestoreCardFactory implements dagger.internal.Factory<DebitCardData> {
  private final DebitCardArgs source;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public RestoreCardFactory(DebitCardArgs source, javax.inject.Provider<Bundle> bundleProvider) {
    this.source = source;
    this.bundleProvider = bundleProvider;
  }

  public static RestoreCardFactory create(DebitCardArgs source,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new RestoreCardFactory(source, bundleProvider);
  }

  /**
   * When readCardData returns null, checkNotNullFromProvides throws NullPointerException instead
   * of passing the null on.
   */
  public static DebitCardData decode(DebitCardArgs instance, Bundle bundle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.readCardData(bundle));
  }

  @Override
  public DebitCardData get() {
    return decode(source, bundleProvider.get());
  }
}
