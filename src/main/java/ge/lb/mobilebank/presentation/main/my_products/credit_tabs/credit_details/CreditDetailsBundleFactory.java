/*
 * Dagger factory that supplies the credit-details Bundle by having CreditDetailsArguments read it
 * from a CreditDetailsFragment. The fragment is fetched from its provider on each get call. A null
 * Bundle is rejected before it leaves the factory.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditDetailsBundleFactory implements Factory<Bundle> {
  private final CreditDetailsArguments arguments;

  /**
   * Resolved only inside get, so creating the factory does not require the fragment.
   */
  private final javax.inject.Provider<CreditDetailsFragment> fragmentProvider;

  public CreditDetailsBundleFactory(CreditDetailsArguments arguments,
      javax.inject.Provider<CreditDetailsFragment> fragmentProvider) {
    this.arguments = arguments;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return proxyProvideBundle(arguments, fragmentProvider.get());
  }

  public static CreditDetailsBundleFactory create(CreditDetailsArguments arguments,
      javax.inject.Provider<CreditDetailsFragment> fragmentProvider) {
    return new CreditDetailsBundleFactory(arguments, fragmentProvider);
  }

  /**
   * If getArguments returns null, checkNotNullFromProvides throws NullPointerException instead of
   * passing the null on.
   */
  public static Bundle proxyProvideBundle(CreditDetailsArguments instance,
      CreditDetailsFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.getArguments(fragment));
  }
}
