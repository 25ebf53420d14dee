/*
 * Turns an argument Bundle into DebitCardData. get() takes a Bundle from its provider, and
 * provideDebitCard asks the stored DebitCardConfirmationArgs to readCardData from it, throwing on
 * null. The Provider<Bundle> it needs has the type ArgumentsFactory produces, so the two can chain
 * from fragment to Bundle to card data.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

import javax.inject.Provider;

public final class DebitCardFactory implements Factory<DebitCardData> {
  private final DebitCardConfirmationArgs module;

  private final Provider<Bundle> bundleProvider;

  public DebitCardFactory(DebitCardConfirmationArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static DebitCardFactory create(DebitCardConfirmationArgs module,
      Provider<Bundle> bundleProvider) {
    return new DebitCardFactory(module, bundleProvider);
  }

  public static DebitCardData provideDebitCard(DebitCardConfirmationArgs instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.readCardData(bundle));
  }

  @Override
  public DebitCardData get() {
    return provideDebitCard(module, bundleProvider.get());
  }
}
