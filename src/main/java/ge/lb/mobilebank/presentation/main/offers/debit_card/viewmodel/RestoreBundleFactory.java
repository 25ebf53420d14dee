/*
 * Provides the Bundle of a RenewalFragment for Dagger. get() fetches the fragment, and encode asks
 * DebitCardArgs.readArguments for its Bundle.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel;

import android.os.Bundle;

public final class RestoreBundleFactory implements dagger.internal.Factory<Bundle> {
  private final DebitCardArgs source;

  private final javax.inject.Provider<RenewalFragment> bundleProvider;

  public RestoreBundleFactory(DebitCardArgs source, javax.inject.Provider<RenewalFragment> bundleProvider) {
    this.source = source;
    this.bundleProvider = bundleProvider;
  }

  public static RestoreBundleFactory create(DebitCardArgs source,
      javax.inject.Provider<RenewalFragment> bundleProvider) {
    return new RestoreBundleFactory(source, bundleProvider);
  }

  /**
   * A null from readArguments becomes a NullPointerException, so callers never receive a null
   * Bundle from this factory.
   */
  public static Bundle encode(DebitCardArgs instance, RenewalFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.readArguments(fragment));
  }

  @Override
  public Bundle get() {
    return encode(source, bundleProvider.get());
  }
}
