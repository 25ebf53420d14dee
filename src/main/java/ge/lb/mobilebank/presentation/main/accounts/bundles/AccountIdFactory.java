/*
 * Turns the Bundle that its Provider supplies into a long investment id through
 * InvestmentDetailsArguments.getInvestmentId.
 */
package ge.lb.mobilebank.presentation.main.accounts.bundles;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountIdFactory implements Factory<Long> {
  private final InvestmentDetailsArguments source;

  private final Provider<Bundle> provider;

  public AccountIdFactory(InvestmentDetailsArguments source,
      Provider<Bundle> provider) {
    this.source = source;
    this.provider = provider;
  }

  public static AccountIdFactory create(InvestmentDetailsArguments source,
      Provider<Bundle> provider) {
    return new AccountIdFactory(source, provider);
  }

  public static long provide(InvestmentDetailsArguments source, Bundle bundle) {
    return source.getInvestmentId(bundle);
  }

  /**
   * Every call fetches the Bundle from the Provider again; the primitive long from provide is
   * boxed to fit Factory<Long>.
   */
  @Override
  public Long get() {
    return provide(source, provider.get());
  }
}
