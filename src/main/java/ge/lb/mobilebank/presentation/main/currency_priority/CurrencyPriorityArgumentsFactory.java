/*
 * Supplies the extras Bundle of the currency priority activity as an injectable value. get() takes
 * the current CurrencyPriorityActivity from its provider and asks CurrencyPriorityExtras to read
 * the intent extras. A null result is not passed on.
 */
package ge.lb.mobilebank.presentation.main.currency_priority;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CurrencyPriorityArgumentsFactory
  implements Factory<Bundle>
{
  private final Provider<CurrencyPriorityActivity> activityProvider;
  private final CurrencyPriorityExtras module;
  
  public CurrencyPriorityArgumentsFactory(CurrencyPriorityExtras paramCurrencyPriorityExtras, Provider<CurrencyPriorityActivity> paramA)
  {
    module = paramCurrencyPriorityExtras;
    activityProvider = paramA;
  }
  
  public static CurrencyPriorityArgumentsFactory create(CurrencyPriorityExtras paramCurrencyPriorityExtras, Provider<CurrencyPriorityActivity> paramA)
  {
    return new CurrencyPriorityArgumentsFactory(paramCurrencyPriorityExtras, paramA);
  }
  
  public static Bundle provideArguments(CurrencyPriorityExtras paramCurrencyPriorityExtras, CurrencyPriorityActivity paramCurrencyPriorityActivity)
  {
    // checkNotNullFromProvides throws a NullPointerException when getIntentExtras returns null.
    // Consumers of this Bundle therefore never see null.
    return Preconditions.checkNotNullFromProvides(paramCurrencyPriorityExtras.getIntentExtras(paramCurrencyPriorityActivity));
  }
  
  @Override
  public Bundle get()
  {
    // The activity is fetched again on every call, so the result comes from whichever activity the
    // provider returns at that moment.
    return provideArguments(module, activityProvider.get());
  }
}
