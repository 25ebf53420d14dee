/*
 * Builds a LoansPresenter directly from seven ready dependencies through the static create method,
 * which passes them to the constructor in the same order.
 */
package ge.lb.mobilebank.presentation.main.loans;

import app.deposit.usecases.LocalDataFlagUseCase;
import app.deposit.usecases.LocalDepositInfoFlagWriter;
import app.loan.LocalLoansUseCase;
import app.loan.LoanListStore;
import app.loan.RemoteLoansUseCase;
import app.repository.factory.ProductCalculationUseCase;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.main.MainView;

public abstract class SettingsPresenterFactory implements Factory<LoansPresenter> {
    /**
     * Unlike the provider-based factories, this method holds no providers and calls no injector
     * after construction. The presenter is returned exactly as its constructor leaves it.
     */
    public static LoansPresenter create(final LocalLoansUseCase localLoansUseCase, final RemoteLoansUseCase remoteLoansUseCase, final LoanListStore loanListStore, final ProductCalculationUseCase productCalculationUseCase, final LocalDataFlagUseCase localDataFlagUseCase, final LocalDepositInfoFlagWriter localFlagWriterP4, final MainView mainView) {
        return new LoansPresenter(localLoansUseCase, remoteLoansUseCase, loanListStore, productCalculationUseCase, localDataFlagUseCase, localFlagWriterP4, mainView);
    }
}
