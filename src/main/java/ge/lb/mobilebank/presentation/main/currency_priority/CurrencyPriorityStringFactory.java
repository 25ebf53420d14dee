/*
 * Provides the account IBAN string for the currency priority screen. get() takes a Bundle from its
 * provider and has CurrencyPriorityExtras read the IBAN from it, rejecting a null result.
 */
package ge.lb.mobilebank.presentation.main.currency_priority;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CurrencyPriorityStringFactory
  implements Factory<String>
{
  private final Provider<Bundle> bundleProvider;
  private final CurrencyPriorityExtras module;
  
  public CurrencyPriorityStringFactory(CurrencyPriorityExtras paramCurrencyPriorityExtras, Provider<Bundle> paramA)
  {
    module = paramCurrencyPriorityExtras;
    bundleProvider = paramA;
  }
  
  public static CurrencyPriorityStringFactory create(CurrencyPriorityExtras paramCurrencyPriorityExtras, Provider<Bundle> paramA)
  {
    return new CurrencyPriorityStringFactory(paramCurrencyPriorityExtras, paramA);
  }
  
  public static String provideString(CurrencyPriorityExtras paramCurrencyPriorityExtras, Bundle paramBundle)
  {
    // When getAccountIban returns null, checkNotNullFromProvides throws a NullPointerException, so
    // a null IBAN string never leaves this method.
    return Preconditions.checkNotNullFromProvides(paramCurrencyPriorityExtras.getAccountIban(paramBundle));
  }
  
  @Override
  public String get()
  {
    return provideString(module, bundleProvider.get());
  }
}
