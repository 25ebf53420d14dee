/*
 * Reads a non-null String from the Bundle its Provider supplies, through
 * CreditDebtsArguments.readIban, for injection as a plain String.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.mvp;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestStringFactory implements Factory<String> {
  private final CreditDebtsArguments mapper;

  private final Provider<Bundle> provider;

  public RequestStringFactory(CreditDebtsArguments mapper,
      Provider<Bundle> provider) {
    this.mapper = mapper;
    this.provider = provider;
  }

  public static RequestStringFactory create(CreditDebtsArguments mapper,
      Provider<Bundle> provider) {
    return new RequestStringFactory(mapper, provider);
  }

  /**
   * If readIban returns null, checkNotNullFromProvides throws a NullPointerException, so a missing
   * value fails here rather than further on in a consumer of the String.
   */
  public static String provide(CreditDebtsArguments mapper, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(mapper.readIban(bundle));
  }

  @Override
  public String get() {
    return provide(mapper, provider.get());
  }
}
