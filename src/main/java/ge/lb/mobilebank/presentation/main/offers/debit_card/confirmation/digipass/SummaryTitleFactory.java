/*
 * Reads the operation id String from a Bundle through FragmentArgs.getOperationId, fetching the
 * Bundle from its provider on each get().
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryTitleFactory implements Factory<String> {
  private final FragmentArgs module;

  private final Provider<Bundle> bundleProvider;

  public SummaryTitleFactory(FragmentArgs module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static SummaryTitleFactory create(FragmentArgs module, Provider<Bundle> bundleProvider) {
    return new SummaryTitleFactory(module, bundleProvider);
  }

  public static String provideTitle(FragmentArgs instance, Bundle bundle) {
    // A null from getOperationId makes checkNotNullFromProvides throw a NullPointerException
    // instead of handing null on.
    return Preconditions.checkNotNullFromProvides(instance.getOperationId(bundle));
  }

  @Override
  public String get() {
    return provideTitle(module, bundleProvider.get());
  }
}
