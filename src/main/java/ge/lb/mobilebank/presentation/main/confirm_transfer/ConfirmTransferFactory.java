/*
 * Assembles a ConfirmTransferPresenter and then performs member injection of a
 * RuntimeDataProvider. get() reads all seventeen constructor providers in one pass, in the exact
 * order of provideConfirmTransfer's parameters, and only then fetches injectorProvider.
 * provideConfirmTransfer is static and takes plain values, so it can build a presenter without any
 * Provider. create() and get() add the Provider layer around it. Each get() call yields a new
 * presenter.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.account.usecase.GetAccountsByIbanUseCase;
import app.account.usecase.GetRemoteAccountsUseCase;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import transfer.usecase.ConfirmTransferUseCase;
import transfer.usecase.CountriesUseCase;
import transfer.usecase.SendTwoFactorCodeUseCase;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;
import app.repository.RalriVelService;
import app.feature.base.RuntimeMembersInjector;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.TemplateModel;
import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel;

import javax.inject.Provider;

/**
 * Builds ConfirmTransferPresenter from four Bundle-derived values (response, label, flag,
 * template) plus thirteen services, then injects the runtime provider as a member. Field names do
 * not all match their types: for example, clockProvider holds RalriVelService and
 * paymentsProvider holds LocalDataProvider, so go by type when rewiring.
 */
public final class ConfirmTransferFactory implements Factory<ConfirmTransferPresenter> {
  private final Provider<TransferResponseModel> transferResponseProvider;

  private final Provider<String> labelProvider;

  /**
   * This provider yields a Boolean, but the value is passed to a boolean parameter, so a null from
   * it throws a NullPointerException on unboxing inside get().
   */
  private final Provider<Boolean> confirmedProvider;

  /**
   * Nothing in this factory checks the template for null. A provider of this type such as
   * ConfirmTransferTemplateFactory, which skips checkNotNullFromProvides, can therefore hand the
   * presenter null.
   */
  private final Provider<TemplateModel> templateProvider;

  private final Provider<ConfirmTransferUseCase> dataProvider;

  private final Provider<SendTwoFactorCodeUseCase> sessionProvider;

  private final Provider<GetAccountsByIbanUseCase> stateProvider;

  private final Provider<CountriesUseCase> walletProvider;

  private final Provider<TwilioApprovalUseCase> detailsProvider;

  private final Provider<TwilioAuth> authProvider;

  private final Provider<RalriVelService> clockProvider;

  private final Provider<ValidationStatusUseCase> resultsProvider;

  private final Provider<LocalDataProvider> paymentsProvider;

  private final Provider<GetRemoteAccountsUseCase> dispatcherProvider;

  private final Provider<ValidationSignatureInfoUseCase> repositoryProvider;

  private final Provider<GetUserCredentialsInteractor> messagesProvider;

  private final Provider<ApproveValidationSignatureUseCase> storageProvider;

  /**
   * Used only in get(), after construction. It is not a constructor argument of the presenter.
   */
  private final Provider<RuntimeDataProvider> injectorProvider;

  /**
   * Each parameter is stored in the field of the same name. All eighteen parameter types are
   * distinct, so an argument passed in the wrong position fails to compile rather than silently
   * swapping two services.
   */
  public ConfirmTransferFactory(Provider<TransferResponseModel> transferResponseProvider,
      Provider<String> labelProvider, Provider<Boolean> confirmedProvider,
      Provider<TemplateModel> templateProvider,
      Provider<ConfirmTransferUseCase> dataProvider,
      Provider<SendTwoFactorCodeUseCase> sessionProvider,
      Provider<GetAccountsByIbanUseCase> stateProvider, Provider<CountriesUseCase> walletProvider,
      Provider<TwilioApprovalUseCase> detailsProvider, Provider<TwilioAuth> authProvider,
      Provider<RalriVelService> clockProvider,
      Provider<ValidationStatusUseCase> resultsProvider,
      Provider<LocalDataProvider> paymentsProvider,
      Provider<GetRemoteAccountsUseCase> dispatcherProvider,
      Provider<ValidationSignatureInfoUseCase> repositoryProvider,
      Provider<GetUserCredentialsInteractor> messagesProvider,
      Provider<ApproveValidationSignatureUseCase> storageProvider,
      Provider<RuntimeDataProvider> injectorProvider) {
    this.transferResponseProvider = transferResponseProvider;
    this.labelProvider = labelProvider;
    this.confirmedProvider = confirmedProvider;
    this.templateProvider = templateProvider;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.stateProvider = stateProvider;
    this.walletProvider = walletProvider;
    this.detailsProvider = detailsProvider;
    this.authProvider = authProvider;
    this.clockProvider = clockProvider;
    this.resultsProvider = resultsProvider;
    this.paymentsProvider = paymentsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.messagesProvider = messagesProvider;
    this.storageProvider = storageProvider;
    this.injectorProvider = injectorProvider;
  }

  @Override
  public ConfirmTransferPresenter get() {
    // Java evaluates these calls left to right, so providers run in parameter order starting with
    // transferResponseProvider, and any failure stops the rest. The value from
    // confirmedProvider.get() is unboxed at this point.
    ConfirmTransferPresenter instance = provideConfirmTransfer(transferResponseProvider.get(), labelProvider.get(), confirmedProvider.get(), templateProvider.get(), dataProvider.get(), sessionProvider.get(), stateProvider.get(), walletProvider.get(), detailsProvider.get(), authProvider.get(), clockProvider.get(), resultsProvider.get(), paymentsProvider.get(), dispatcherProvider.get(), repositoryProvider.get(), messagesProvider.get(), storageProvider.get());
    // This runs only after the presenter exists, so the runtime provider is unset while its
    // constructor runs. If this call throws, the caller gets no presenter.
    RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
    return instance;
  }

  /**
   * Only forwards to the constructor. It neither validates nor calls any provider, so no
   * dependency is created until get() runs.
   */
  public static ConfirmTransferFactory create(
      Provider<TransferResponseModel> transferResponseProvider, Provider<String> labelProvider,
      Provider<Boolean> confirmedProvider, Provider<TemplateModel> templateProvider,
      Provider<ConfirmTransferUseCase> dataProvider,
      Provider<SendTwoFactorCodeUseCase> sessionProvider,
      Provider<GetAccountsByIbanUseCase> stateProvider, Provider<CountriesUseCase> walletProvider,
      Provider<TwilioApprovalUseCase> detailsProvider, Provider<TwilioAuth> authProvider,
      Provider<RalriVelService> clockProvider,
      Provider<ValidationStatusUseCase> resultsProvider,
      Provider<LocalDataProvider> paymentsProvider,
      Provider<GetRemoteAccountsUseCase> dispatcherProvider,
      Provider<ValidationSignatureInfoUseCase> repositoryProvider,
      Provider<GetUserCredentialsInteractor> messagesProvider,
      Provider<ApproveValidationSignatureUseCase> storageProvider,
      Provider<RuntimeDataProvider> injectorProvider) {
    return new ConfirmTransferFactory(transferResponseProvider, labelProvider, confirmedProvider, templateProvider, dataProvider, sessionProvider, stateProvider, walletProvider, detailsProvider, authProvider, clockProvider, resultsProvider, paymentsProvider, dispatcherProvider, repositoryProvider, messagesProvider, storageProvider, injectorProvider);
  }

  /**
   * Passes its seventeen arguments unchanged and in the same order to the ConfirmTransferPresenter
   * constructor. Unlike the Bundle factories it applies no null checks, so a null object argument
   * reaches the presenter as is.
   */
  public static ConfirmTransferPresenter provideConfirmTransfer(
      TransferResponseModel transferResponse, String label, boolean confirmed,
      TemplateModel template, ConfirmTransferUseCase confirmTransferInteractor,
      SendTwoFactorCodeUseCase sendTwoFactorCodeInteractor,
      GetAccountsByIbanUseCase getAccountsByIbanInteractor,
      CountriesUseCase getCountriesInteractor, TwilioApprovalUseCase twilioApprovalUseCase,
      TwilioAuth twilioAuth, RalriVelService ralriVelService,
      ValidationStatusUseCase validationStatusUseCase, LocalDataProvider localDataProvider,
      GetRemoteAccountsUseCase getRemoteAccountsUseCase,
      ValidationSignatureInfoUseCase validationSignatureInfoUseCase,
      GetUserCredentialsInteractor getUserCredentialsInteractor,
      ApproveValidationSignatureUseCase approveValidationSignatureUseCase) {
    return new ConfirmTransferPresenter(transferResponse, label, confirmed, template, confirmTransferInteractor, sendTwoFactorCodeInteractor, getAccountsByIbanInteractor, getCountriesInteractor, twilioApprovalUseCase, twilioAuth, ralriVelService, validationStatusUseCase, localDataProvider, getRemoteAccountsUseCase, validationSignatureInfoUseCase, getUserCredentialsInteractor, approveValidationSignatureUseCase);
  }
}
