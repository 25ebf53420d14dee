/*
 * Reads DebitCardData out of a Bundle for Dagger, using a DebitCardArgsReader module object. get()
 * asks the Bundle provider each time and passes the Bundle to decode.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.restored;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

public final class CardFactory implements dagger.internal.Factory<DebitCardData> {
  private final DebitCardArgsReader source;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public CardFactory(DebitCardArgsReader source, javax.inject.Provider<Bundle> bundleProvider) {
    this.source = source;
    this.bundleProvider = bundleProvider;
  }

  public static CardFactory create(DebitCardArgsReader source,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new CardFactory(source, bundleProvider);
  }

  /**
   * If readCardData returns null, checkNotNullFromProvides throws a NullPointerException, so this
   * factory never hands out null.
   */
  public static DebitCardData decode(DebitCardArgsReader instance, Bundle bundle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.readCardData(bundle));
  }

  @Override
  public DebitCardData get() {
    return decode(source, bundleProvider.get());
  }
}
