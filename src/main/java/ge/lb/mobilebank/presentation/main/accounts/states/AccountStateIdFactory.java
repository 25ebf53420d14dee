/*
 * Derives the long investment id for the statements screen from the Bundle its Provider supplies,
 * through InvestmentArgsHelper.getInvestmentId.
 */
package ge.lb.mobilebank.presentation.main.accounts.states;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountStateIdFactory implements Factory<Long> {
  private final InvestmentArgsHelper source;

  private final Provider<Bundle> provider;

  public AccountStateIdFactory(InvestmentArgsHelper source,
      Provider<Bundle> provider) {
    this.source = source;
    this.provider = provider;
  }

  public static AccountStateIdFactory create(InvestmentArgsHelper source,
      Provider<Bundle> provider) {
    return new AccountStateIdFactory(source, provider);
  }

  public static long provide(InvestmentArgsHelper source, Bundle bundle) {
    return source.getInvestmentId(bundle);
  }

  /**
   * Every call asks the Provider for the Bundle again; the primitive result of provide is boxed to
   * satisfy Factory<Long>.
   */
  @Override
  public Long get() {
    return provide(source, provider.get());
  }
}
