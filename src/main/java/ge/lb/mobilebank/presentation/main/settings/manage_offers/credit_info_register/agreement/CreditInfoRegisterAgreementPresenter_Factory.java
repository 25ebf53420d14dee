/*
 * Builds the registration agreement presenter, typed here as `AgreementPresenter`, from an int id,
 * a two-factor type string and eleven service and use-case objects. No providers are stored, so
 * `get()` throws and construction goes only through `newInstance`.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.creditinfo.api.CompleteCreditInfoRegister;
import app.creditinfo.api.CreditInfoRegistrationAgreement;
import app.creditinfo.api.SendTwoFactorCreditInfoRegister;
import app.data.local.LocalDataProvider;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.repository.RalriVelService;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

public final class CreditInfoRegisterAgreementPresenter_Factory implements Factory<AgreementPresenter> {
    @Override
    public AgreementPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * `tpInfoId` and `twoFactorType` come first, matching the constructor, and the other eleven
     * arguments are forwarded in received order. The constructor and this signature must therefore
     * change together.
     */
    public static AgreementPresenter newInstance(int tpInfoId, String twoFactorType, CreditInfoRegistrationAgreement creditInfoRegistrationAgreement, SendTwoFactorCreditInfoRegister sendTwoFactorCreditInfoRegister, ValidationStatusUseCase validationStatusUseCase, CompleteCreditInfoRegister completeCreditInfoRegister, TwilioAuth twilioAuth, LocalDataProvider localDataProvider, RalriVelService ralriVelService, TwilioApprovalUseCase twilioApprovalUseCase,
            ValidationSignatureInfoUseCase validationSignatureInfoUseCase, GetUserCredentialsInteractor getUserCredentialsInteractor, ApproveValidationSignatureUseCase approveValidationSignatureUseCase) {
        return new AgreementPresenter(tpInfoId, twoFactorType, creditInfoRegistrationAgreement, sendTwoFactorCreditInfoRegister, validationStatusUseCase, completeCreditInfoRegister, twilioAuth, localDataProvider, ralriVelService, twilioApprovalUseCase, validationSignatureInfoUseCase, getUserCredentialsInteractor, approveValidationSignatureUseCase);
    }
}
