package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.info;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;

/**
 * Builds the mortgage info presenter. Its only input is the local data provider.
 */
public final class MortgageInfoPresenterFactory implements Factory<MortgageLoanInfoPresenter> {
  public static MortgageLoanInfoPresenter create(LocalDataProvider localDataProvider) {
    return new MortgageLoanInfoPresenter(localDataProvider);
  }
}
