/*
 * Supplies the argument Bundle for the revenue selection screen. Each call to get takes the
 * current SelectRevenueFragment from the injected provider and passes it to
 * SelectRevenueArguments.extractBundle.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubmissionBundleProvider implements Factory<Bundle> {
  private final SelectRevenueArguments component;

  /**
   * Resolved again on every get, so the Bundle always comes from whichever fragment the provider
   * returns at that moment.
   */
  private final Provider<SelectRevenueFragment> requestProvider;

  public SubmissionBundleProvider(SelectRevenueArguments component,
      Provider<SelectRevenueFragment> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  public static SubmissionBundleProvider create(SelectRevenueArguments component,
      Provider<SelectRevenueFragment> requestProvider) {
    return new SubmissionBundleProvider(component, requestProvider);
  }

  public static Bundle provideBundle(SelectRevenueArguments component,
      SelectRevenueFragment request) {
    // A null Bundle from extractBundle raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(component.extractBundle(request));
  }

  @Override
  public Bundle get() {
    return provideBundle(component, requestProvider.get());
  }
}
