/*
 * Reads a non-null String from the Bundle its Provider supplies, through
 * CreditDebtArguments.getIban, for injection as a plain String.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.ui;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StateStringFactory implements Factory<String> {
  private final CreditDebtArguments mapper;

  private final Provider<Bundle> provider;

  public StateStringFactory(CreditDebtArguments mapper,
      Provider<Bundle> provider) {
    this.mapper = mapper;
    this.provider = provider;
  }

  public static StateStringFactory create(CreditDebtArguments mapper,
      Provider<Bundle> provider) {
    return new StateStringFactory(mapper, provider);
  }

  /**
   * A null from getIban makes checkNotNullFromProvides throw a NullPointerException, so a missing
   * value fails here rather than inside a consumer of the String.
   */
  public static String provide(CreditDebtArguments mapper, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(mapper.getIban(bundle));
  }

  @Override
  public String get() {
    return provide(mapper, provider.get());
  }
}
