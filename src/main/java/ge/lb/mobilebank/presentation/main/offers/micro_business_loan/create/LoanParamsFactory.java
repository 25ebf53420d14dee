/*
 * Builds the create step's LoanCreatePresenter from the request model, an operation id and the
 * config. Only the static create works, because get throws UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.create;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

public final class LoanParamsFactory implements Factory<LoanCreatePresenter> {
    @Override
    public LoanCreatePresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    public static LoanCreatePresenter create(MBLoanRequestModel model, Long operationId, LoanRequestConfigModel config) {
        // operationId is a boxed Long and is passed on unchecked, so null can reach the presenter.
        return new LoanCreatePresenter(model, operationId, config);
    }
}
