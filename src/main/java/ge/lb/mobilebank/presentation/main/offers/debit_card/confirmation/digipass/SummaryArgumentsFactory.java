/*
 * Supplies the argument Bundle of a TwoFactorDigipassFragment. get() fetches the fragment, and
 * provideArguments asks the stored FragmentArgs to requireArgs from it, throwing on null.
 * SummaryTitleFactory and SummaryMessageFactory each take a Provider<Bundle> of this type and read
 * their Strings from it.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryArgumentsFactory implements Factory<Bundle> {
  private final FragmentArgs module;

  /**
   * Yields the fragment, not a Bundle; the Bundle is read from it in provideArguments.
   */
  private final Provider<TwoFactorDigipassFragment> argumentsProvider;

  public SummaryArgumentsFactory(FragmentArgs module,
      Provider<TwoFactorDigipassFragment> argumentsProvider) {
    this.module = module;
    this.argumentsProvider = argumentsProvider;
  }

  public static SummaryArgumentsFactory create(FragmentArgs module,
      Provider<TwoFactorDigipassFragment> argumentsProvider) {
    return new SummaryArgumentsFactory(module, argumentsProvider);
  }

  public static Bundle provideArguments(FragmentArgs instance,
      TwoFactorDigipassFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.requireArgs(fragment));
  }

  @Override
  public Bundle get() {
    return provideArguments(module, argumentsProvider.get());
  }
}
