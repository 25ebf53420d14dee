/*
 * Provides the credit info screen's Bundle by having the ConfigBundleHelper module read arguments
 * from the CreditInfoFragment that its provider supplies. A null result throws instead of being
 * injected. CreditInfoRequestConfigFactory uses the same module type to read the config model from
 * a Bundle.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditInfoBundleFactory implements Factory<Bundle> {
  private final ConfigBundleHelper module;

  private final Provider<CreditInfoFragment> fragmentProvider;

  public CreditInfoBundleFactory(ConfigBundleHelper module,
      Provider<CreditInfoFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  public static CreditInfoBundleFactory create(ConfigBundleHelper module,
      Provider<CreditInfoFragment> fragmentProvider) {
    return new CreditInfoBundleFactory(module, fragmentProvider);
  }

  public static Bundle provideBundle(ConfigBundleHelper module, CreditInfoFragment fragment) {
    // The arguments are read from the fragment through the module and pass through dagger.internal.Preconditions.checkNotNullFromProvides
    // before return.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getFragmentArguments(fragment));
  }

  @Override
  public Bundle get() {
    // The fragment is fetched on each call, so the Bundle is read again each time instead of being
    // held.
    return provideBundle(module, fragmentProvider.get());
  }
}
