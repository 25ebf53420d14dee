/*
 * Builds RiskCategoryPresenter objects for the restriction-operations screen, only through the
 * static create method. It forwards the card, a Twilio authenticator, the risk-category change use
 * case, the RalriVelService, Twilio approval, runtime and local data, a risk-category two-factor
 * fetcher, and validation status, signature info, user credentials and signature approval use
 * cases. The instance get() throws.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.credit.ChangeRiskCategoryUseCase;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.credit.RiskCategoryTwoFactorFetcher;
import app.validation.usecase.ValidationStatusUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.repository.RalriVelService;

import ge.lb.mobilebank.data.models.business.CardModel;

public final class RestrictionOperationsPresenterFactory implements Factory<RiskCategoryPresenter> {
    @Override
    public RiskCategoryPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }


    /**
     * The twelve arguments pass by position. The approval use case comes last, after user
     * credentials, unlike the other presenter factories here. Each type appears only once, so a
     * mismatched order is a compile error, not a silent swap.
     */
    public static RiskCategoryPresenter create(CardModel card, TwilioAuth authenticator, ChangeRiskCategoryUseCase riskCategoryChanges, RalriVelService ralriVelRepository, TwilioApprovalUseCase twilioApprovalInteractor, RuntimeDataProvider runtimeDataProvider, RiskCategoryTwoFactorFetcher riskCategoryTwoFactorFetcher, LocalDataProvider localDataProvider, ValidationStatusUseCase validationStatusInteractor, ValidationSignatureInfoUseCase getValidationSignatureInfoInteractor, GetUserCredentialsInteractor getUserCredentialsInteractor, ApproveValidationSignatureUseCase approveValidationSignatureInfoInteractor) {
        return new RiskCategoryPresenter(card, authenticator, riskCategoryChanges, ralriVelRepository, twilioApprovalInteractor, runtimeDataProvider, riskCategoryTwoFactorFetcher, localDataProvider, validationStatusInteractor, getValidationSignatureInfoInteractor, getUserCredentialsInteractor, approveValidationSignatureInfoInteractor);
    }
}
