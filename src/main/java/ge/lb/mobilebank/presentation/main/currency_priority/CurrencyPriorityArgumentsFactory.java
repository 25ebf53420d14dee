package ge.lb.mobilebank.presentation.main.currency_priority;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the activity's intent extras as the Bundle that the other factories of this screen read
 * from.
 */
public final class CurrencyPriorityArgumentsFactory
  implements c_2<Bundle>
{
  private final a<CurrencyPriorityActivity> activityProvider;
  private final CurrencyPriorityExtras module;
  
  public CurrencyPriorityArgumentsFactory(CurrencyPriorityExtras paramCurrencyPriorityExtras, a<CurrencyPriorityActivity> paramA)
  {
    module = paramCurrencyPriorityExtras;
    activityProvider = paramA;
  }
  
  public static CurrencyPriorityArgumentsFactory create(CurrencyPriorityExtras paramCurrencyPriorityExtras, a<CurrencyPriorityActivity> paramA)
  {
    return new CurrencyPriorityArgumentsFactory(paramCurrencyPriorityExtras, paramA);
  }
  
  public static Bundle provideArguments(CurrencyPriorityExtras paramCurrencyPriorityExtras, CurrencyPriorityActivity paramCurrencyPriorityActivity)
  {
    // The wrapping call rejects a null result, so launching the activity without extras fails here
    // rather than later.
    return e_2.e(paramCurrencyPriorityExtras.getIntentExtras(paramCurrencyPriorityActivity));
  }
  
  @Override
  public Bundle get()
  {
    return provideArguments(module, activityProvider.get());
  }
}
