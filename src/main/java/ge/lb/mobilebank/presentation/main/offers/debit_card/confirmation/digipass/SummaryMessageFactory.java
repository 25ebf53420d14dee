/*
 * Reads the validation id String from a Bundle through FragmentArgs.getValidationId, fetching the
 * Bundle from its provider on each get().
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryMessageFactory implements Factory<String> {
  private final FragmentArgs module;

  private final Provider<Bundle> bundleProvider;

  public SummaryMessageFactory(FragmentArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static SummaryMessageFactory create(FragmentArgs module,
      Provider<Bundle> bundleProvider) {
    return new SummaryMessageFactory(module, bundleProvider);
  }

  public static String provideMessage(FragmentArgs instance, Bundle bundle) {
    // A null id makes checkNotNullFromProvides throw a NullPointerException. SummaryTitleFactory
    // also yields a String, so the types alone cannot keep these two providers apart.
    return Preconditions.checkNotNullFromProvides(instance.getValidationId(bundle));
  }

  @Override
  public String get() {
    return provideMessage(module, bundleProvider.get());
  }
}
