/*
 * Supplies the argument Bundle of an OffersFragment as a Dagger Factory: get() takes the fragment
 * from its Provider on each call and passes it, with the OfferArgumentsReader, to provideArgs,
 * which returns the result of getOfferArguments after a non-null check.
 */
package ge.lb.mobilebank.presentation.main.injection2;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainBundleFactory implements Factory<Bundle> {
  private final OfferArgumentsReader module;

  private final javax.inject.Provider<OffersFragment> argsProvider;

  public MainBundleFactory(OfferArgumentsReader module,
      javax.inject.Provider<OffersFragment> argsProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
  }

  @Override
  public Bundle get() {
    return provideArgs(module, argsProvider.get());
  }

  public static MainBundleFactory create(OfferArgumentsReader module,
      javax.inject.Provider<OffersFragment> argsProvider) {
    return new MainBundleFactory(module, argsProvider);
  }

  /**
   * The reader's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Bundle provideArgs(OfferArgumentsReader module, OffersFragment args) {
    // A null result makes the check throw NullPointerException, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(module.getOfferArguments(args));
  }
}
