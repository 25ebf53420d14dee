/*
 * Constructs the credit-info agreement presenter from thirteen dependencies. Their types cover the
 * agreement text, sending, resending and activating a two-factor code, Twilio approval, validation
 * status and signature steps, and user credentials. No providers are held, so `get()` throws and
 * every instance comes from `newInstance`.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_agreement;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.creditinfo.api.ActivateCreditInfo;
import app.creditinfo.api.CreditInfoAgreementHtml;
import app.creditinfo.api.ResendCreditInfoTwoFactorCode;
import app.creditinfo.api.SendCreditInfoTwoFactorCode;
import app.data.local.LocalDataProvider;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.repository.RalriVelService;
import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

public final class CreditInfoAgreementPresenter_Factory implements Factory<CreditInfoAgreementPresenter> {
    @Override
    public CreditInfoAgreementPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * Arguments are forwarded in the order they are received, so adding or moving a constructor
     * parameter means changing this signature and each caller together. Every call yields a new
     * presenter.
     */
    public static CreditInfoAgreementPresenter newInstance(CreditInfoAgreementHtml creditInfoAgreementHtml, SendCreditInfoTwoFactorCode sendCreditInfoTwoFactorCode, ResendCreditInfoTwoFactorCode resendCreditInfoTwoFactorCode, ActivateCreditInfo activateCreditInfo, TwilioAuth twilioAuth, RuntimeDataProvider runtimeDataProvider, LocalDataProvider localDataProvider, RalriVelService ralriVelService,
            TwilioApprovalUseCase twilioApprovalUseCase, ValidationStatusUseCase validationStatusUseCase, ValidationSignatureInfoUseCase validationSignatureInfoUseCase, GetUserCredentialsInteractor getUserCredentialsInteractor, ApproveValidationSignatureUseCase approveValidationSignatureUseCase) {
        return new CreditInfoAgreementPresenter(creditInfoAgreementHtml, sendCreditInfoTwoFactorCode, resendCreditInfoTwoFactorCode, activateCreditInfo, twilioAuth, runtimeDataProvider, localDataProvider, ralriVelService, twilioApprovalUseCase, validationStatusUseCase, validationSignatureInfoUseCase, getUserCredentialsInteractor, approveValidationSignatureUseCase);
    }
}
