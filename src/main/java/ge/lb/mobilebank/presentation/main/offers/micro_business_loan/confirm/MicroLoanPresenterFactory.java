/*
 * Builds the confirm step's MicroLoanApprovalPresenter from twelve ready-made dependencies: the
 * loan request, Twilio authentication, a repository, runtime and local data providers, and use
 * cases for the security check, the loan request, Twilio approval, validation status, signature
 * info, user credentials and signature approval. The instance get method throws
 * UnsupportedOperationException, so the static newInstance is the only working path.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.repository.RalriVelService;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.loan.MbLoanRequestUseCase;
import app.loan.MbLoanLbSecurityCheckUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel;

public final class MicroLoanPresenterFactory implements Factory<MicroLoanApprovalPresenter> {
    @Override
    public MicroLoanApprovalPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    public static MicroLoanApprovalPresenter newInstance(
            MBLoanRequestModel request,
            TwilioAuth twilioAuth,
            RalriVelService digitalRepository,
            RuntimeDataProvider runtimeProvider,
            LocalDataProvider localProvider,
            MbLoanLbSecurityCheckUseCase securityInteractor,
            MbLoanRequestUseCase requestInteractor,
            TwilioApprovalUseCase twilioInteractor,
            ValidationStatusUseCase validationStatus,
            ValidationSignatureInfoUseCase signatureInfo,
            GetUserCredentialsInteractor credentials,
            ApproveValidationSignatureUseCase approveInteractor
    ) {
        // Arguments are forwarded in the order they are declared, so a change to the presenter's
        // constructor order must be made here as well. None of the twelve arguments is
        // null-checked on the way through.
        return new MicroLoanApprovalPresenter(request, twilioAuth, digitalRepository, runtimeProvider, localProvider, securityInteractor, requestInteractor, twilioInteractor, validationStatus, signatureInfo, credentials, approveInteractor);
    }
}
