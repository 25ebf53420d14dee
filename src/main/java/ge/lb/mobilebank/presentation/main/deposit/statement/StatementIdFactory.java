/*
 * Turns the Bundle its Provider supplies into the long deposit id through
 * DepositStatementArguments.getDepositId.
 */
package ge.lb.mobilebank.presentation.main.deposit.statement;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatementIdFactory implements Factory<Long> {
  private final DepositStatementArguments mapper;

  private final Provider<Bundle> provider;

  public StatementIdFactory(DepositStatementArguments mapper,
      Provider<Bundle> provider) {
    this.mapper = mapper;
    this.provider = provider;
  }

  public static StatementIdFactory create(DepositStatementArguments mapper,
      Provider<Bundle> provider) {
    return new StatementIdFactory(mapper, provider);
  }

  public static long provide(DepositStatementArguments mapper, Bundle bundle) {
    return mapper.getDepositId(bundle);
  }

  /**
   * Every call fetches the Bundle from the Provider again; the primitive long from provide is
   * boxed to fit Factory<Long>.
   */
  @Override
  public Long get() {
    return provide(mapper, provider.get());
  }
}
