/*
 * Gets the argument Bundle of a DebitCardFragment through DebitCardArgsReader.getArguments, for
 * Dagger. get() resolves the fragment from its provider each time.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.restored;

import android.os.Bundle;

public final class StateBundleFactory implements dagger.internal.Factory<Bundle> {
  private final DebitCardArgsReader source;

  private final javax.inject.Provider<DebitCardFragment> bundleProvider;

  public StateBundleFactory(DebitCardArgsReader source,
      javax.inject.Provider<DebitCardFragment> bundleProvider) {
    this.source = source;
    this.bundleProvider = bundleProvider;
  }

  public static StateBundleFactory create(DebitCardArgsReader source,
      javax.inject.Provider<DebitCardFragment> bundleProvider) {
    return new StateBundleFactory(source, bundleProvider);
  }

  /**
   * A null Bundle from getArguments becomes a NullPointerException here, so anything that reads
   * DebitCardData from this Bundle can rely on it being non-null.
   */
  public static Bundle encode(DebitCardArgsReader instance, DebitCardFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getArguments(fragment));
  }

  @Override
  public Bundle get() {
    return encode(source, bundleProvider.get());
  }
}
