/*
 * Builds a CarPaymentConfirmPresenter from thirteen dependencies: the ConfirmCarPayments use case,
 * an AccountModel, a RegisterCarPaymentsResponse, a TwilioAuth, a RuntimeDataProvider, a
 * LocalDataProvider, a RalriVelService, SendBillingCode, TwilioApprovalUseCase and four validation
 * and credential use cases. create stores fourteen providers. Each get call resolves thirteen of
 * them into the constructor through the static provide, then injects a RuntimeDataProvider from
 * the fourteenth provider into the finished presenter. Two providers therefore have the same type
 * but different roles, so their positions must be kept apart.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.confirm;

import com.twilio.auth.TwilioAuth;

import app.billing.payments.ConfirmCarPayments;
import app.billing.payments.SendBillingCode;
import app.data.local.LocalDataProvider;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.feature.base.RuntimeMembersInjector;
import app.repository.RalriVelService;
import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse;

import javax.inject.Provider;

public final class ConfirmPenaltiesPresenterFactory implements Factory<CarPaymentConfirmPresenter> {
    private final Provider<AccountModel> accountProvider;
    private final Provider<TwilioAuth> authProvider;
    private final Provider<RalriVelService> ralriVelRepository;
    private final Provider<LocalDataProvider> localDataProvider;
    /**
     * Yields the ConfirmCarPayments use case passed first to the presenter.
     */
    private final Provider<ConfirmCarPayments> presenterProvider;
    private final Provider<RegisterCarPaymentsResponse> responseProvider;
    /**
     * Supplies the RuntimeDataProvider given to the constructor in fifth place, where provide
     * names it approvalUseCase.
     */
    private final Provider<RuntimeDataProvider> runtimeDataProvider;
    private final Provider<SendBillingCode> sendBillingCodeInteractor;
    private final Provider<TwilioApprovalUseCase> updateRequestInteractor;
    /**
     * Second RuntimeDataProvider source, used only for injection after construction, not for the
     * constructor.
     */
    private final Provider<RuntimeDataProvider> useCaseProvider;
    /**
     * Holds the ValidationStatusUseCase provider; get passes it tenth, matching provide's
     * validationStatusUseCase parameter.
     */
    private final Provider<ValidationStatusUseCase> validationSignatureInfoInteractor;
    /**
     * Holds the ValidationSignatureInfoUseCase provider, passed eleventh.
     */
    private final Provider<ValidationSignatureInfoUseCase> getUserCredentialsInteractor;
    /**
     * Holds the GetUserCredentialsInteractor provider, passed twelfth.
     */
    private final Provider<GetUserCredentialsInteractor> validationStatusInteractor;
    private final Provider<ApproveValidationSignatureUseCase> approveValidationSignatureInteractor;

    /**
     * Callers follow parameter order, not field order: ConfirmCarPayments comes first, and the
     * trailing RuntimeDataProvider parameter sendBillingCodeInteractor2 is stored as
     * useCaseProvider for the injection step.
     */
    public ConfirmPenaltiesPresenterFactory(Provider<ConfirmCarPayments> presenterProvider, Provider<AccountModel> accountProvider, Provider<RegisterCarPaymentsResponse> responseProvider, Provider<TwilioAuth> authProvider, Provider<RuntimeDataProvider> runtimeDataProvider, Provider<LocalDataProvider> localDataProvider, Provider<RalriVelService> ralriVelRepository, Provider<SendBillingCode> sendBillingCodeInteractor, Provider<TwilioApprovalUseCase> updateRequestInteractor, Provider<ValidationStatusUseCase> validationSignatureInfoInteractor, Provider<ValidationSignatureInfoUseCase> getUserCredentialsInteractor, Provider<GetUserCredentialsInteractor> validationStatusInteractor, Provider<ApproveValidationSignatureUseCase> approveValidationSignatureInteractor, Provider<RuntimeDataProvider> sendBillingCodeInteractor2) {
        this.presenterProvider = presenterProvider;
        this.accountProvider = accountProvider;
        this.responseProvider = responseProvider;
        this.authProvider = authProvider;
        this.runtimeDataProvider = runtimeDataProvider;
        this.localDataProvider = localDataProvider;
        this.ralriVelRepository = ralriVelRepository;
        this.sendBillingCodeInteractor = sendBillingCodeInteractor;
        this.updateRequestInteractor = updateRequestInteractor;
        this.validationSignatureInfoInteractor = validationSignatureInfoInteractor;
        this.getUserCredentialsInteractor = getUserCredentialsInteractor;
        this.validationStatusInteractor = validationStatusInteractor;
        this.approveValidationSignatureInteractor = approveValidationSignatureInteractor;
        this.useCaseProvider = sendBillingCodeInteractor2;
    }

    /**
     * Takes the same fourteen arguments in the same order as the constructor; the fifth and
     * fourteenth are both RuntimeDataProvider providers, so swapping them still compiles but
     * changes which instance goes to the constructor and which is injected.
     */
    public static ConfirmPenaltiesPresenterFactory create(Provider<ConfirmCarPayments> presenterProvider, Provider<AccountModel> accountProvider, Provider<RegisterCarPaymentsResponse> responseProvider, Provider<TwilioAuth> authProvider, Provider<RuntimeDataProvider> runtimeDataProvider, Provider<LocalDataProvider> localDataProvider, Provider<RalriVelService> ralriVelRepository, Provider<SendBillingCode> sendBillingCodeInteractor, Provider<TwilioApprovalUseCase> updateRequestInteractor, Provider<ValidationStatusUseCase> validationSignatureInfoInteractor, Provider<ValidationSignatureInfoUseCase> getUserCredentialsInteractor, Provider<GetUserCredentialsInteractor> validationStatusInteractor, Provider<ApproveValidationSignatureUseCase> approveValidationSignatureInteractor, Provider<RuntimeDataProvider> sendBillingCodeInteractor2) {
        return new ConfirmPenaltiesPresenterFactory(presenterProvider, accountProvider, responseProvider, authProvider, runtimeDataProvider, localDataProvider, ralriVelRepository, sendBillingCodeInteractor, updateRequestInteractor, validationSignatureInfoInteractor, getUserCredentialsInteractor, validationStatusInteractor, approveValidationSignatureInteractor, sendBillingCodeInteractor2);
    }

    /**
     * Thirteen values, with the RuntimeDataProvider fifth as approvalUseCase; the presenter
     * receives one runtime provider here and may receive another through injection in get.
     */
    public static CarPaymentConfirmPresenter provide(ConfirmCarPayments confirmCarPayments, AccountModel account, RegisterCarPaymentsResponse response, TwilioAuth auth, RuntimeDataProvider approvalUseCase, LocalDataProvider localDataProvider, RalriVelService ralriVelRepository, SendBillingCode sendBillingCodeUseCase, TwilioApprovalUseCase twilioApprovalUseCase, ValidationStatusUseCase validationStatusUseCase, ValidationSignatureInfoUseCase validationSignatureInfoUseCase, GetUserCredentialsInteractor getUserCredentialsInteractor, ApproveValidationSignatureUseCase approveValidationSignatureUseCase) {
        return new CarPaymentConfirmPresenter(confirmCarPayments, account, response, auth, approvalUseCase, localDataProvider, ralriVelRepository, sendBillingCodeUseCase, twilioApprovalUseCase, validationStatusUseCase, validationSignatureInfoUseCase, getUserCredentialsInteractor, approveValidationSignatureUseCase);
    }

    @Override // javax.inject.Provider
    public CarPaymentConfirmPresenter get() {
        // Resolves thirteen providers once each, left to right in provide's parameter order; if
        // any get throws, no presenter is built.
        CarPaymentConfirmPresenter instance = provide(this.presenterProvider.get(), this.accountProvider.get(), this.responseProvider.get(), this.authProvider.get(), this.runtimeDataProvider.get(), this.localDataProvider.get(), this.ralriVelRepository.get(), this.sendBillingCodeInteractor.get(), this.updateRequestInteractor.get(), this.validationSignatureInfoInteractor.get(), this.getUserCredentialsInteractor.get(), this.validationStatusInteractor.get(), this.approveValidationSignatureInteractor.get());
        // Uses useCaseProvider, not runtimeDataProvider; both yield a RuntimeDataProvider, and
        // whether they return the same instance depends on their bindings.
        RuntimeMembersInjector.injectRuntimeProvider(instance, this.useCaseProvider.get());
        return instance;
    }
}
