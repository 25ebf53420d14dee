/*
 * Builds a CreditDebtPresenter from a string and the credit and account fetchers, passing them
 * straight to its constructor.
 */
package ge.lb.mobilebank.presentation.main.credit.debts.mvp;

import app.credit.AccountByIbanFetcher;
import app.credit.CreditByIbanFetcher;

public final class RequestObjectFactory {
  public static CreditDebtPresenter newInstance(String requestString,
      CreditByIbanFetcher requestUseCase, AccountByIbanFetcher accountUseCase) {
    return new CreditDebtPresenter(requestString, requestUseCase, accountUseCase);
  }
}
