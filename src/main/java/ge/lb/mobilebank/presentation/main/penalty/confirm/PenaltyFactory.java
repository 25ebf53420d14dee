/*
 * Builds PenaltyConfirmPresenter from eighteen caller-supplied values in one static call; the
 * instance get() path throws, so callers must use newInstance directly. The inputs fall into two
 * groups. The first is plain values: three Strings, an account, a commission response and a
 * car-payments response, whose types match what the sibling factories read from the Bundle. The
 * second is services and use cases for payment confirmation, Twilio approval, signature validation
 * and credential lookup. No argument is checked here, so a null passes straight into the
 * presenter.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.repository.RalriVelService;
import app.billing.payments.ConfirmCarPayments;
import app.billing.payments.ConfirmPenaltyPaymentUseCase;
import app.billing.payments.SendBillingCode;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse;
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse;

public final class PenaltyFactory implements Factory<PenaltyConfirmPresenter> {
    @Override
    public PenaltyConfirmPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * Arguments are forwarded by position in the same order as the constructor. text, secondText
     * and thirdText are all String, so swapping two of them still compiles and silently mixes up
     * the values.
     */
    public static PenaltyConfirmPresenter newInstance(String text, AccountModel accountModel, String secondText,
            String thirdText, BillingCommissionResponse commissionResponse,
            RegisterCarPaymentsResponse registerCarPaymentsResponse,
            ConfirmPenaltyPaymentUseCase confirmPenaltyPaymentUseCase, ConfirmCarPayments confirmCarPayments,
            TwilioAuth twilioAuth, RuntimeDataProvider runtimeDataProvider, LocalDataProvider localDataProvider,
            RalriVelService ralriVelService, SendBillingCode sendBillingCode,
            ValidationStatusUseCase validationStatusUseCase, TwilioApprovalUseCase twilioApprovalUseCase,
            ValidationSignatureInfoUseCase validationSignatureInfoUseCase,
            GetUserCredentialsInteractor getUserCredentialsInteractor,
            ApproveValidationSignatureUseCase approveValidationSignatureUseCase) {
        return new PenaltyConfirmPresenter(text, accountModel, secondText, thirdText, commissionResponse,
                registerCarPaymentsResponse, confirmPenaltyPaymentUseCase, confirmCarPayments, twilioAuth,
                runtimeDataProvider, localDataProvider, ralriVelService, sendBillingCode, validationStatusUseCase,
                twilioApprovalUseCase, validationSignatureInfoUseCase, getUserCredentialsInteractor,
                approveValidationSignatureUseCase);
    }
}
