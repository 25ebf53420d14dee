/*
 * Supplies the argument Bundle of a CreditDebtsFragment through
 * CreditDebtArguments.getFragmentArguments: get() takes the fragment from its Provider and returns
 * that fragment's arguments for injection.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.ui;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StateBundleFactory implements Factory<Bundle> {
  private final CreditDebtArguments mapper;

  private final Provider<CreditDebtsFragment> provider;

  public StateBundleFactory(CreditDebtArguments mapper,
      Provider<CreditDebtsFragment> provider) {
    this.mapper = mapper;
    this.provider = provider;
  }

  public static StateBundleFactory create(CreditDebtArguments mapper,
      Provider<CreditDebtsFragment> provider) {
    return new StateBundleFactory(mapper, provider);
  }

  /**
   * Static, so the Bundle can be built without a factory instance; checkNotNullFromProvides throws
   * a NullPointerException when getFragmentArguments returns null, so null never reaches a caller.
   */
  public static Bundle provide(CreditDebtArguments mapper, CreditDebtsFragment provider) {
    return Preconditions.checkNotNullFromProvides(mapper.getFragmentArguments(provider));
  }

  @Override
  public Bundle get() {
    return provide(mapper, provider.get());
  }
}
