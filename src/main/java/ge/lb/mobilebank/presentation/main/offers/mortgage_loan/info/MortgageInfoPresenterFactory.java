package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.info;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;

/**
 * Builds the mortgage info presenter. Its only input is the local data provider.
 */
public final class MortgageInfoPresenterFactory implements Factory<MortgageLoanInfoPresenter> {
  @Override
  public MortgageLoanInfoPresenter get() {
    // Holds no providers; presenters are built through the static create method.
    throw new UnsupportedOperationException();
  }

  public static MortgageLoanInfoPresenter create(LocalDataProvider localDataProvider) {
    return new MortgageLoanInfoPresenter(localDataProvider);
  }
}
