/*
 * Builds OfferConfirmPresenter for confirming a pre-approved loan. The response, request, payment
 * date, IBAN and loan-due values come from the bundle-reading factories in this package. The rest
 * are services and use cases for Twilio authentication, disbursal, SMS, local and runtime data,
 * validation signatures and user credentials. The instance get always throws, so all sixteen
 * values must be passed to create.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.repository.RalriVelService;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.loan.DisburseLoanOfferUseCase;
import app.loan.LoanOfferSmsUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest;
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterResponse;

public final class ConfirmLoanStateFactory implements Factory<OfferConfirmPresenter> {
    @Override
    public OfferConfirmPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }


    /**
     * paymentDate, iban and loanDue are all plain Strings, so swapping two of them compiles
     * without error. They must match, in order, what the payment-day, IBAN and loan-due factories
     * provide.
     */
    public static OfferConfirmPresenter create(
            LoanOfferRegisterResponse response,
            LoanOfferRegisterRequest request,
            String paymentDate,
            String iban,
            String loanDue,
            TwilioAuth auth,
            RalriVelService service,
            RuntimeDataProvider provider,
            DisburseLoanOfferUseCase useCase,
            LoanOfferSmsUseCase smsInteractor,
            LocalDataProvider localDataProvider,
            TwilioApprovalUseCase approvalUseCase,
            ValidationStatusUseCase validationStatusInteractor,
            ValidationSignatureInfoUseCase signatureInfoUseCase,
            GetUserCredentialsInteractor getUserCredentialsInteractor,
            ApproveValidationSignatureUseCase approveValidationSignatureInteractor) {

        // Each argument is forwarded to the constructor in the same position. The constructor and
        // this signature must stay aligned when either one changes.
        return new OfferConfirmPresenter(
                response,
                request,
                paymentDate,
                iban,
                loanDue,
                auth,
                service,
                provider,
                useCase,
                smsInteractor,
                localDataProvider,
                approvalUseCase,
                validationStatusInteractor,
                signatureInfoUseCase,
                getUserCredentialsInteractor,
                approveValidationSignatureInteractor
        );
    }
}
