/*
 * Turns a Bundle into DebitCardData for Dagger. get() takes the Bundle from its provider and
 * decode asks CardDetailsArguments to read the card out of it. The provider is called on every
 * get(), so nothing is cached here.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.details;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

public final class CardArgumentsFactory implements dagger.internal.Factory<DebitCardData> {
  private final CardDetailsArguments source;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public CardArgumentsFactory(CardDetailsArguments source, javax.inject.Provider<Bundle> bundleProvider) {
    this.source = source;
    this.bundleProvider = bundleProvider;
  }

  public static CardArgumentsFactory create(CardDetailsArguments source,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new CardArgumentsFactory(source, bundleProvider);
  }

  /**
   * A null result from getCardData becomes a NullPointerException, so a missing card fails when it
   * is injected instead of later.
   */
  public static DebitCardData decode(CardDetailsArguments instance, Bundle bundle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getCardData(bundle));
  }

  @Override
  public DebitCardData get() {
    return decode(source, bundleProvider.get());
  }
}
