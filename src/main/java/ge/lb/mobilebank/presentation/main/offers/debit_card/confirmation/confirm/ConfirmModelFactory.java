/*
 * Reads DebitCardData out of a Bundle. get() takes the Bundle from its provider, and provideModel
 * extracts the data through ConfirmArgs.Companion.getCardData.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData;

import javax.inject.Provider;

public final class ConfirmModelFactory implements Factory<DebitCardData> {
  private final Provider<Bundle> argumentsProvider;

  public ConfirmModelFactory(Provider<Bundle> argumentsProvider) {
    this.argumentsProvider = argumentsProvider;
  }

  public static ConfirmModelFactory create(Provider<Bundle> argumentsProvider) {
    return new ConfirmModelFactory(argumentsProvider);
  }

  public static DebitCardData provideModel(Bundle bundle) {
    // If getCardData returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(ConfirmArgs.Companion.getCardData(bundle));
  }

  @Override
  public DebitCardData get() {
    return provideModel(argumentsProvider.get());
  }
}
