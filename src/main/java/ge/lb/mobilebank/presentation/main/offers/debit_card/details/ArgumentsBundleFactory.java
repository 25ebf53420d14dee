/*
 * Supplies a Bundle to Dagger by asking a CardDetailsArguments module object for the arguments of
 * a CardDetailsFragment. get() pulls the fragment from its provider and hands both to encode.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.details;

import android.os.Bundle;

public final class ArgumentsBundleFactory implements dagger.internal.Factory<Bundle> {
  private final CardDetailsArguments source;

  private final javax.inject.Provider<CardDetailsFragment> bundleProvider;

  public ArgumentsBundleFactory(CardDetailsArguments source,
      javax.inject.Provider<CardDetailsFragment> bundleProvider) {
    this.source = source;
    this.bundleProvider = bundleProvider;
  }

  public static ArgumentsBundleFactory create(CardDetailsArguments source,
      javax.inject.Provider<CardDetailsFragment> bundleProvider) {
    return new ArgumentsBundleFactory(source, bundleProvider);
  }

  /**
   * Throws NullPointerException instead of returning null when getArguments yields null, so
   * consumers of this Bundle never receive null.
   */
  public static Bundle encode(CardDetailsArguments instance, CardDetailsFragment fragment) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getArguments(fragment));
  }

  @Override
  public Bundle get() {
    return encode(source, bundleProvider.get());
  }
}
