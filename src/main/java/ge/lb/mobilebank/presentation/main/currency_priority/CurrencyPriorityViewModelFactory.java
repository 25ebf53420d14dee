/*
 * Builds CurrencyPriorityPresenter objects only through the static create method. That method
 * hands an IBAN string, the use cases for looking up accounts and setting currency priorities, the
 * ordering interactor and the runtime provider to the presenter's constructor. The instance get()
 * path throws.
 */
package ge.lb.mobilebank.presentation.main.currency_priority;

import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetAccountsByIbanUseCase;
import app.account.usecase.SetAccountCurrencyPrioritiesUseCase;
import app.user.interactor.ChangeOrderingInteractor;

import dagger.internal.Factory;

public final class CurrencyPriorityViewModelFactory
  implements Factory<CurrencyPriorityPresenter>
{
  @Override
  public CurrencyPriorityPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  /**
   * Arguments pass through in the constructor's order with no checks, so null values reach the
   * presenter as they are.
   */
  public static CurrencyPriorityPresenter create(String paramString, GetAccountsByIbanUseCase paramGetAccountsByIbanUseCase, SetAccountCurrencyPrioritiesUseCase paramSetAccountCurrencyPrioritiesUseCase, ChangeOrderingInteractor paramChangeOrderingInteractor, RuntimeDataProvider paramRuntimeDataProvider)
  {
    return new CurrencyPriorityPresenter(paramString, paramGetAccountsByIbanUseCase, paramSetAccountCurrencyPrioritiesUseCase, paramChangeOrderingInteractor, paramRuntimeDataProvider);
  }
}
