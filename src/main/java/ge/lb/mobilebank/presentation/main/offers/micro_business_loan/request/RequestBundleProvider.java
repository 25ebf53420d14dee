/*
 * Supplies the argument Bundle for the user revenues screen. Each call to get takes the current
 * UserRevenuesFragment from the provider and passes it to UserRevenuesArguments.extractBundle.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.request;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestBundleProvider implements Factory<Bundle> {
  private final UserRevenuesArguments component;

  /**
   * Despite its name, this provider yields the UserRevenuesFragment whose arguments are read, not
   * a Bundle.
   */
  private final Provider<UserRevenuesFragment> bundleProvider;

  public RequestBundleProvider(UserRevenuesArguments component,
      Provider<UserRevenuesFragment> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  public static RequestBundleProvider create(UserRevenuesArguments component,
      Provider<UserRevenuesFragment> bundleProvider) {
    return new RequestBundleProvider(component, bundleProvider);
  }

  public static Bundle provideBundle(UserRevenuesArguments component,
      UserRevenuesFragment request) {
    // Throws NullPointerException rather than returning null when no Bundle is extracted.
    return Preconditions.checkNotNullFromProvides(component.extractBundle(request));
  }

  @Override
  public Bundle get() {
    return provideBundle(component, bundleProvider.get());
  }
}
