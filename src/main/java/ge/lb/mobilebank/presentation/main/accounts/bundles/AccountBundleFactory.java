/*
 * Supplies the argument Bundle of an InvestmentDetailsFragment for injection: get() takes the
 * fragment from its Provider and has InvestmentDetailsArguments extract that fragment's arguments.
 */
package ge.lb.mobilebank.presentation.main.accounts.bundles;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountBundleFactory implements Factory<Bundle> {
  private final InvestmentDetailsArguments source;

  private final Provider<InvestmentDetailsFragment> provider;

  public AccountBundleFactory(InvestmentDetailsArguments source,
      Provider<InvestmentDetailsFragment> provider) {
    this.source = source;
    this.provider = provider;
  }

  public static AccountBundleFactory create(InvestmentDetailsArguments source,
      Provider<InvestmentDetailsFragment> provider) {
    return new AccountBundleFactory(source, provider);
  }

  /**
   * Static, so the Bundle can be built from plain objects without a factory instance;
   * checkNotNullFromProvides throws a NullPointerException if extractArguments returns null, so a
   * caller never receives a null Bundle.
   */
  public static Bundle provide(InvestmentDetailsArguments source, InvestmentDetailsFragment provider) {
    return Preconditions.checkNotNullFromProvides(source.extractArguments(provider));
  }

  @Override
  public Bundle get() {
    return provide(source, provider.get());
  }
}
