package ge.lb.mobilebank.presentation.main.currency_priority;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Reads the account IBAN out of the screen's Bundle for the presenter's String argument.
 */
public final class CurrencyPriorityStringFactory
  implements c_2<String>
{
  private final a<Bundle> bundleProvider;
  private final CurrencyPriorityExtras module;
  
  public CurrencyPriorityStringFactory(CurrencyPriorityExtras paramCurrencyPriorityExtras, a<Bundle> paramA)
  {
    module = paramCurrencyPriorityExtras;
    bundleProvider = paramA;
  }
  
  public static CurrencyPriorityStringFactory create(CurrencyPriorityExtras paramCurrencyPriorityExtras, a<Bundle> paramA)
  {
    return new CurrencyPriorityStringFactory(paramCurrencyPriorityExtras, paramA);
  }
  
  public static String provideString(CurrencyPriorityExtras paramCurrencyPriorityExtras, Bundle paramBundle)
  {
    // A missing IBAN fails at this call instead of reaching the presenter as null.
    return e_2.e(paramCurrencyPriorityExtras.getAccountIban(paramBundle));
  }
  
  @Override
  public String get()
  {
    return provideString(module, bundleProvider.get());
  }
}
