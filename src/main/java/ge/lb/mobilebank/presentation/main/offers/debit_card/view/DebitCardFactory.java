/*
 * Decodes DebitCardData from a Bundle with a DebitCardArguments module object, for Dagger. get()
 * takes the Bundle from its provider on every call, and nothing is cached.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.view;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

public final class DebitCardFactory implements dagger.internal.Factory<DebitCardData> {
  private final DebitCardArguments source;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public DebitCardFactory(DebitCardArguments source, javax.inject.Provider<Bundle> bundleProvider) {
    this.source = source;
    this.bundleProvider = bundleProvider;
  }

  public static DebitCardFactory create(DebitCardArguments source, javax.inject.Provider<Bundle> bundleProvider) {
    return new DebitCardFactory(source, bundleProvider);
  }

  /**
   * If readCardData returns null, checkNotNullFromProvides throws a NullPointerException instead
   * of letting a null card reach consumers.
   */
  public static DebitCardData decode(DebitCardArguments instance, Bundle bundle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.readCardData(bundle));
  }

  @Override
  public DebitCardData get() {
    return decode(source, bundleProvider.get());
  }
}
