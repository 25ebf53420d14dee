/*
 * Supplies the argument Bundle of a CreditDebtsFragment for injection: get() takes the fragment
 * from its Provider and has CreditDebtsArguments.fragmentArguments read that fragment's arguments.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.mvp;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestBundleFactory implements Factory<Bundle> {
  private final CreditDebtsArguments mapper;

  private final Provider<CreditDebtsFragment> provider;

  public RequestBundleFactory(CreditDebtsArguments mapper,
      Provider<CreditDebtsFragment> provider) {
    this.mapper = mapper;
    this.provider = provider;
  }

  public static RequestBundleFactory create(CreditDebtsArguments mapper,
      Provider<CreditDebtsFragment> provider) {
    return new RequestBundleFactory(mapper, provider);
  }

  /**
   * Static, so the Bundle can be built without a factory instance; a null result from
   * fragmentArguments makes checkNotNullFromProvides throw a NullPointerException instead of
   * returning null.
   */
  public static Bundle provide(CreditDebtsArguments mapper, CreditDebtsFragment provider) {
    return Preconditions.checkNotNullFromProvides(mapper.fragmentArguments(provider));
  }

  @Override
  public Bundle get() {
    return provide(mapper, provider.get());
  }
}
