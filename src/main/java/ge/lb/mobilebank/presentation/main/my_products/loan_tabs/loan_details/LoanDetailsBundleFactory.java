/*
 * Dagger factory that supplies the loan-details Bundle. On each get it obtains a
 * LoanDetailsFragment from its provider and passes it to LoanDetailsArguments.fragmentArguments.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanDetailsBundleFactory implements Factory<Bundle> {
  private final LoanDetailsArguments arguments;

  private final javax.inject.Provider<LoanDetailsFragment> fragmentProvider;

  public LoanDetailsBundleFactory(LoanDetailsArguments arguments,
      javax.inject.Provider<LoanDetailsFragment> fragmentProvider) {
    this.arguments = arguments;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return proxyProvideBundle(arguments, fragmentProvider.get());
  }

  public static LoanDetailsBundleFactory create(LoanDetailsArguments arguments,
      javax.inject.Provider<LoanDetailsFragment> fragmentProvider) {
    return new LoanDetailsBundleFactory(arguments, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if fragmentArguments returns null. A
   * fragment without arguments therefore fails here rather than in a later consumer of the Bundle.
   */
  public static Bundle proxyProvideBundle(LoanDetailsArguments instance,
      LoanDetailsFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.fragmentArguments(fragment));
  }
}
