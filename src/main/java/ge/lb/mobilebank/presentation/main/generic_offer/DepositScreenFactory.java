/*
 * Builds a LoanProductsPresenter for Dagger from five Providers: a credit info check, a loan
 * offers use case, an accounts use case, an offer type and a deposit-enabled list. get() calls
 * every Provider once per call, in that order, then passes the values to newInstance, which hands
 * them to the presenter constructor in the same order. No instance is kept, so each get() yields a
 * new presenter.
 */
package ge.lb.mobilebank.presentation.main.generic_offer;

import app.account.usecase.GetAccountsUseCase;
import app.creditinfo.api.CreditInfoCheck;
import app.loan.LoanOffersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.deposit.DepositEnabledListModel;

public final class DepositScreenFactory implements Factory<LoanProductsPresenter> {
  private final Provider<CreditInfoCheck> creditInfoCheckProvider;
  private final Provider<LoanOffersUseCase> loanOffersUseCaseProvider;
  private final Provider<GetAccountsUseCase> getAccountsUseCaseProvider;
  private final Provider<Integer> offerTypeProvider;
  private final Provider<DepositEnabledListModel> depositEnabledListProvider;

  public DepositScreenFactory(Provider<CreditInfoCheck> creditInfoCheckProvider, Provider<LoanOffersUseCase> loanOffersUseCaseProvider,
      Provider<GetAccountsUseCase> getAccountsUseCaseProvider, Provider<Integer> offerTypeProvider,
      Provider<DepositEnabledListModel> depositEnabledListProvider) {
    this.creditInfoCheckProvider = creditInfoCheckProvider;
    this.loanOffersUseCaseProvider = loanOffersUseCaseProvider;
    this.getAccountsUseCaseProvider = getAccountsUseCaseProvider;
    this.offerTypeProvider = offerTypeProvider;
    this.depositEnabledListProvider = depositEnabledListProvider;
  }

  @Override
  public LoanProductsPresenter get() {
    // offerTypeProvider.get().intValue() unboxes the Integer, so a null offer type throws
    // NullPointerException before the presenter is built.
    return newInstance(creditInfoCheckProvider.get(), loanOffersUseCaseProvider.get(), getAccountsUseCaseProvider.get(),
        offerTypeProvider.get().intValue(), depositEnabledListProvider.get());
  }

  /**
   * Static entry point that takes ready values instead of Providers.
   */
  public static LoanProductsPresenter newInstance(CreditInfoCheck creditInfoCheck, LoanOffersUseCase loanOffersUseCase,
      GetAccountsUseCase getAccountsUseCase, int offerType, DepositEnabledListModel depositEnabledList) {
    return new LoanProductsPresenter(creditInfoCheck, loanOffersUseCase, getAccountsUseCase, offerType, depositEnabledList);
  }
}
