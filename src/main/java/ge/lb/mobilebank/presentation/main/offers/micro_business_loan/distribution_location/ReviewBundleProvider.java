/*
 * Supplies the argument Bundle for the distribution place screen. Each call to get takes the
 * current DistributionPlaceFragment from the injected provider and asks the ArgumentsReader to
 * read that fragment's arguments.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewBundleProvider implements Factory<Bundle> {
  private final ArgumentsReader component;

  private final Provider<DistributionPlaceFragment> requestProvider;

  public ReviewBundleProvider(ArgumentsReader component,
      Provider<DistributionPlaceFragment> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  public static ReviewBundleProvider create(ArgumentsReader component,
      Provider<DistributionPlaceFragment> requestProvider) {
    return new ReviewBundleProvider(component, requestProvider);
  }

  /**
   * Dagger's checkNotNullFromProvides throws NullPointerException when the reader returns null, so
   * anything injected with this Bundle never receives null.
   */
  public static Bundle provideBundle(ArgumentsReader component,
      DistributionPlaceFragment request) {
    return Preconditions.checkNotNullFromProvides(component.getArguments(request));
  }

  @Override
  public Bundle get() {
    return provideBundle(component, requestProvider.get());
  }
}
