/*
 * Builds the contact-person step's ContactPersonPresenter from the loan request model and a
 * RuntimeDataProvider. Only the static create works, because get throws
 * UnsupportedOperationException.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

public final class LoanFlowFactory implements Factory<ContactPersonPresenter> {
    @Override
    public ContactPersonPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    public static ContactPersonPresenter create(MBLoanRequestModel model, RuntimeDataProvider provider) {
        // Neither argument is null-checked here.
        return new ContactPersonPresenter(model, provider);
    }
}
