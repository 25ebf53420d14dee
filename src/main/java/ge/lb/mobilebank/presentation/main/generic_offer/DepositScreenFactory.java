package ge.lb.mobilebank.presentation.main.generic_offer;

import app.account.usecase.GetAccountsUseCase;
import app.creditinfo.api.CreditInfoCheck;
import app.loan.LoanOffersUseCase;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledListModel;

/**
 * Creates LoanProductsPresenter instances.
 */
public final class DepositScreenFactory implements Factory<LoanProductsPresenter> {
  @Override
  public LoanProductsPresenter get() {
    // get() passes null for every object argument and 0 for offerType. Real dependencies reach the
    // presenter only through newInstance.
    return newInstance(null, null, null, 0, null);
  }

  public static LoanProductsPresenter newInstance(CreditInfoCheck creditInfoCheck, LoanOffersUseCase loanOffersUseCase,
      GetAccountsUseCase getAccountsUseCase, int offerType, DepositEnabledListModel depositEnabledList) {
    return new LoanProductsPresenter(creditInfoCheck, loanOffersUseCase, getAccountsUseCase, offerType, depositEnabledList);
  }
}
