/*
 * Dagger factory that extracts a LoanModel from a Bundle through LoanDetailsArguments.loanModel.
 * The Bundle is resolved from its provider on each get call, and a null model is rejected.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.loan.LoanModel;

public final class LoanModelFactory implements Factory<LoanModel> {
  private final LoanDetailsArguments arguments;

  private final javax.inject.Provider<Bundle> bundleProvider;

  public LoanModelFactory(LoanDetailsArguments arguments,
      javax.inject.Provider<Bundle> bundleProvider) {
    this.arguments = arguments;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public LoanModel get() {
    return proxyProvideLoanModel(arguments, bundleProvider.get());
  }

  public static LoanModelFactory create(LoanDetailsArguments arguments,
      javax.inject.Provider<Bundle> bundleProvider) {
    return new LoanModelFactory(arguments, bundleProvider);
  }

  /**
   * If loanModel returns null, checkNotNullFromProvides throws NullPointerException, so this path
   * never hands out a null model.
   */
  public static LoanModel proxyProvideLoanModel(LoanDetailsArguments instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.loanModel(bundle));
  }
}
