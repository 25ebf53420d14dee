/*
 * Turns the Bundle its Provider supplies into the long deposit id through
 * DepositArgumentsReader.getDepositId.
 */
package ge.lb.mobilebank.presentation.main.payments.bundles;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentIdFactory implements Factory<Long> {
  private final DepositArgumentsReader mapper;

  private final Provider<Bundle> provider;

  public PaymentIdFactory(DepositArgumentsReader mapper,
      Provider<Bundle> provider) {
    this.mapper = mapper;
    this.provider = provider;
  }

  public static PaymentIdFactory create(DepositArgumentsReader mapper,
      Provider<Bundle> provider) {
    return new PaymentIdFactory(mapper, provider);
  }

  public static long provide(DepositArgumentsReader mapper, Bundle bundle) {
    return mapper.getDepositId(bundle);
  }

  /**
   * Every call asks the Provider for the Bundle again; the primitive long that provide returns is
   * boxed to satisfy Factory<Long>.
   */
  @Override
  public Long get() {
    return provide(mapper, provider.get());
  }
}
