/*
 * Supplies the argument Bundle of a DepositStatementFragment for injection: get() takes the
 * fragment from its Provider and has DepositStatementArguments extract that fragment's arguments.
 */
package ge.lb.mobilebank.presentation.main.deposit.statement;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatementBundleFactory implements Factory<Bundle> {
  private final DepositStatementArguments mapper;

  private final Provider<DepositStatementFragment> provider;

  public StatementBundleFactory(DepositStatementArguments mapper,
      Provider<DepositStatementFragment> provider) {
    this.mapper = mapper;
    this.provider = provider;
  }

  public static StatementBundleFactory create(DepositStatementArguments mapper,
      Provider<DepositStatementFragment> provider) {
    return new StatementBundleFactory(mapper, provider);
  }

  /**
   * Static, so the Bundle can be built without a factory instance; checkNotNullFromProvides throws
   * a NullPointerException if extractArguments returns null, so the Bundle handed out is never
   * null.
   */
  public static Bundle provide(DepositStatementArguments mapper, DepositStatementFragment provider) {
    return Preconditions.checkNotNullFromProvides(mapper.extractArguments(provider));
  }

  @Override
  public Bundle get() {
    return provide(mapper, provider.get());
  }
}
