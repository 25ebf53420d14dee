/*
 * Supplies the argument Bundle of a PiggyBankDepositDetailsFragment for injection: get() takes the
 * fragment from its Provider and has DepositArgumentsReader extract that fragment's arguments.
 */
package ge.lb.mobilebank.presentation.main.payments.bundles;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentBundleFactory implements Factory<Bundle> {
  private final DepositArgumentsReader mapper;

  private final Provider<PiggyBankDepositDetailsFragment> provider;

  public PaymentBundleFactory(DepositArgumentsReader mapper,
      Provider<PiggyBankDepositDetailsFragment> provider) {
    this.mapper = mapper;
    this.provider = provider;
  }

  public static PaymentBundleFactory create(DepositArgumentsReader mapper,
      Provider<PiggyBankDepositDetailsFragment> provider) {
    return new PaymentBundleFactory(mapper, provider);
  }

  /**
   * Static, so the Bundle can be built without a factory instance; checkNotNullFromProvides throws
   * a NullPointerException when extractArguments returns null, so null never reaches a caller.
   */
  public static Bundle provide(DepositArgumentsReader mapper, PiggyBankDepositDetailsFragment provider) {
    return Preconditions.checkNotNullFromProvides(mapper.extractArguments(provider));
  }

  @Override
  public Bundle get() {
    return provide(mapper, provider.get());
  }
}
