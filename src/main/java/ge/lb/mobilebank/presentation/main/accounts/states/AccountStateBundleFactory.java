/*
 * Supplies the argument Bundle of an InvestmentStatementsFragment for injection: get() takes the
 * fragment from its Provider and has InvestmentArgsHelper.getArgs read that fragment's arguments.
 */
package ge.lb.mobilebank.presentation.main.accounts.states;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountStateBundleFactory implements Factory<Bundle> {
  private final InvestmentArgsHelper source;

  private final Provider<InvestmentStatementsFragment> provider;

  public AccountStateBundleFactory(InvestmentArgsHelper source,
      Provider<InvestmentStatementsFragment> provider) {
    this.source = source;
    this.provider = provider;
  }

  public static AccountStateBundleFactory create(InvestmentArgsHelper source,
      Provider<InvestmentStatementsFragment> provider) {
    return new AccountStateBundleFactory(source, provider);
  }

  /**
   * Static, so the Bundle can be built without a factory instance; checkNotNullFromProvides throws
   * a NullPointerException when getArgs returns null, so the Bundle handed out is never null.
   */
  public static Bundle provide(InvestmentArgsHelper source,
      InvestmentStatementsFragment provider) {
    return Preconditions.checkNotNullFromProvides(source.getArgs(provider));
  }

  @Override
  public Bundle get() {
    return provide(source, provider.get());
  }
}
