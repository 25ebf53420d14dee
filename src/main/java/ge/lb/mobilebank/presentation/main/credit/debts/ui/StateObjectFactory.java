/*
 * Builds a CreditCardPresenter from a string and the credit and account fetchers, passing them
 * straight to its constructor.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.ui;

import app.credit.AccountByIbanFetcher;
import app.credit.CreditByIbanFetcher;

public final class StateObjectFactory {
  public static CreditCardPresenter newInstance(String stateString,
      CreditByIbanFetcher stateUseCase, AccountByIbanFetcher accountUseCase) {
    return new CreditCardPresenter(stateString, stateUseCase, accountUseCase);
  }
}
