/*
 * Supplies the argument Bundle of a DebitCardConfirmationFragment. get() takes the fragment from
 * its provider, and provideArguments asks the stored DebitCardConfirmationArgs to requireArguments
 * from it. Nothing is cached, so each get() goes through the provider and the module again.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArgumentsFactory implements Factory<Bundle> {
  private final DebitCardConfirmationArgs module;

  /**
   * This yields the fragment itself, not a Bundle; the Bundle is read from that fragment in
   * provideArguments.
   */
  private final Provider<DebitCardConfirmationFragment> argumentsProvider;

  public ArgumentsFactory(DebitCardConfirmationArgs module,
      Provider<DebitCardConfirmationFragment> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  public static ArgumentsFactory create(DebitCardConfirmationArgs module,
      Provider<DebitCardConfirmationFragment> argumentsProvider) {
    return new ArgumentsFactory(module, argumentsProvider);
  }

  public static Bundle provideArguments(DebitCardConfirmationArgs instance,
      DebitCardConfirmationFragment fragment) {
    // A null from requireArguments makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.requireArguments(fragment));
  }

  @Override
  public Bundle get() {
    return provideArguments(module, argumentsProvider.get());
  }
}
