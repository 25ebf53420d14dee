/*
 * Builds the income step's IncomeDetailsPresenter from a RuntimeDataProvider, a file-upload use
 * case, the loan request model, the revenue type and a ParcelUuid. Only the static create works,
 * because get throws UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income;

import android.os.ParcelUuid;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.loan.UploadLoanFileUseCase;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueTypes;

public final class LoanRevenueFlowFactory implements Factory<IncomeDetailsPresenter> {
    @Override
    public IncomeDetailsPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    public static IncomeDetailsPresenter create(
            RuntimeDataProvider runtimeProvider,
            UploadLoanFileUseCase uploadInteractor,
            MBLoanRequestModel requestModel,
            MBLoanRevenueTypes types,
            ParcelUuid uuid
    ) {
        // Arguments are forwarded in declaration order, and none of them is null-checked here.
        return new IncomeDetailsPresenter(runtimeProvider, uploadInteractor, requestModel, types, uuid);
    }
}
