/*
 * Supplies the argument Bundle for the liabilities screen. Each call to get takes the current
 * LiabilitiesFragment from the provider and passes it to LiabilitiesArguments.getArgumentsBundle.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummaryBundleProvider implements Factory<Bundle> {
  private final LiabilitiesArguments component;

  private final Provider<LiabilitiesFragment> requestProvider;

  public SummaryBundleProvider(LiabilitiesArguments component,
      Provider<LiabilitiesFragment> requestProvider) {
    this.component = component;
    this.requestProvider = requestProvider;
  }

  public static SummaryBundleProvider create(LiabilitiesArguments component,
      Provider<LiabilitiesFragment> requestProvider) {
    return new SummaryBundleProvider(component, requestProvider);
  }

  public static Bundle provideBundle(LiabilitiesArguments component,
      LiabilitiesFragment request) {
    // Throws NullPointerException if getArgumentsBundle returns null, so consumers of this Bundle
    // never receive null.
    return Preconditions.checkNotNullFromProvides(component.getArgumentsBundle(request));
  }

  @Override
  public Bundle get() {
    return provideBundle(component, requestProvider.get());
  }
}
