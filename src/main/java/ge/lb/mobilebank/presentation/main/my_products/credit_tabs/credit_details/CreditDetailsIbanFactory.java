/*
 * Dagger factory that derives the credit-details IBAN from a Bundle. Each get fetches the Bundle
 * from its provider and hands it to CreditDetailsArguments.getIban, whose result must be non-null.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.credit_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditDetailsIbanFactory implements Factory<String> {
  private final CreditDetailsArguments arguments;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public CreditDetailsIbanFactory(CreditDetailsArguments arguments,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.arguments = arguments;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    return proxyProvideIban(arguments, bundleProvider.get());
  }

  public static CreditDetailsIbanFactory create(CreditDetailsArguments arguments,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new CreditDetailsIbanFactory(arguments, bundleProvider);
  }

  /**
   * The Bundle is passed through unchanged; a null IBAN from getIban ends in NullPointerException
   * here.
   */
  public static String proxyProvideIban(CreditDetailsArguments instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.getIban(bundle));
  }
}
