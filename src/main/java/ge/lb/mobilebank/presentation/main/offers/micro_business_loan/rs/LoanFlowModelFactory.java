/*
 * Builds the rs step's MBLoanCheckPresenter from an agreement use case, a loan check use case and
 * the request config. Only the static create works, because get throws
 * UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs;

import dagger.internal.Factory;

import app.loan.MicroBusinessLoanCheckUseCase;
import app.loan.RsAgreementUseCase;

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel;

public final class LoanFlowModelFactory implements Factory<MBLoanCheckPresenter> {
    @Override
    public MBLoanCheckPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    public static MBLoanCheckPresenter create(
            RsAgreementUseCase agreementInteractor,
            MicroBusinessLoanCheckUseCase checkInteractor,
            LoanRequestConfigModel config
    ) {
        // Arguments are forwarded in declaration order, with no null checks here.
        return new MBLoanCheckPresenter(agreementInteractor, checkInteractor, config);
    }
}
