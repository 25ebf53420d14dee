/*
 * Builds a ConfirmTransferPresenter from sixteen providers. get() reads fifteen of them, from the
 * by-mobile flag through the signature approval use case, and passes the values by position to the
 * static provideConfirmPresenter. It then injects the RuntimeDataProvider through
 * RuntimeMembersInjector, so that value is set only after the constructor returns. Every get()
 * call builds a new presenter and calls each provider exactly once.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer;

import com.twilio.auth.TwilioAuth;

import app.data.local.LocalDataProvider;

import app.ralrivel.usecase.TwilioApprovalUseCase;

import app.feature.base.RuntimeMembersInjector;

import app.idphone.ConfirmIdPhoneTransferUseCase;

import app.idphone.InitIdPhoneTransferUseCase;

import app.runtime.RuntimeDataProvider;

import f.a.a.e.a.session.GetUserCredentialsInteractor;

import app.validation.usecase.ApproveValidationSignatureUseCase;

import app.validation.usecase.ValidationSignatureInfoUseCase;

import app.validation.usecase.ValidationStatusUseCase;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel;
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel;
import ge.lb.mobilebank.data.models.network.id_phone_transfer.InitIDPhoneTransferRequest;

import javax.inject.Provider;

import transfer.usecase.SendTwoFactorCodeUseCase;

/**
 * Adding a dependency means editing the fields, the constructor, create, get and
 * provideConfirmPresenter together, and keeping one order in all of them.
 */
public final class ConfirmPresenterFactory implements Factory<ConfirmTransferPresenter> {
  /**
   * A boxed Boolean passed through unchanged, so a null here reaches the presenter as null.
   */
  private final Provider<Boolean> byMobile;

  private final Provider<InitIDPhoneTransferRequest> initRequest;

  private final Provider<IDPhoneTransferTModel> transferModel;

  private final Provider<TransferAccountModel> transferAccount;

  private final Provider<ConfirmIdPhoneTransferUseCase> confirmUseCase;

  private final Provider<SendTwoFactorCodeUseCase> sendCodeUseCase;

  private final Provider<TwilioApprovalUseCase> approvalUseCase;

  private final Provider<TwilioAuth> twilioAuth;

  /**
   * Written with its full package name because it is not imported.
   */
  private final Provider<app.repository.RalriVelService> ralriVel;

  private final Provider<LocalDataProvider> localData;

  private final Provider<ValidationStatusUseCase> validationStatus;

  private final Provider<InitIdPhoneTransferUseCase> initTransfer;

  private final Provider<ValidationSignatureInfoUseCase> signatureInfo;

  private final Provider<GetUserCredentialsInteractor> userCredentials;

  private final Provider<ApproveValidationSignatureUseCase> approveSignature;

  /**
   * This is not a constructor argument; get() injects it into the finished presenter.
   */
  private final Provider<RuntimeDataProvider> runtimeData;

  /**
   * Only stores the providers; nothing is fetched until get() is called.
   */
  public ConfirmPresenterFactory(Provider<Boolean> byMobile,
      Provider<InitIDPhoneTransferRequest> initRequest,
      Provider<IDPhoneTransferTModel> transferModel,
      Provider<TransferAccountModel> transferAccount,
      Provider<ConfirmIdPhoneTransferUseCase> confirmUseCase,
      Provider<SendTwoFactorCodeUseCase> sendCodeUseCase,
      Provider<TwilioApprovalUseCase> approvalUseCase, Provider<TwilioAuth> twilioAuth,
      Provider<app.repository.RalriVelService> ralriVel,
      Provider<LocalDataProvider> localData,
      Provider<ValidationStatusUseCase> validationStatus,
      Provider<InitIdPhoneTransferUseCase> initTransfer,
      Provider<ValidationSignatureInfoUseCase> signatureInfo,
      Provider<GetUserCredentialsInteractor> userCredentials,
      Provider<ApproveValidationSignatureUseCase> approveSignature,
      Provider<RuntimeDataProvider> runtimeData) {
    this.byMobile = byMobile;
    this.initRequest = initRequest;
    this.transferModel = transferModel;
    this.transferAccount = transferAccount;
    this.confirmUseCase = confirmUseCase;
    this.sendCodeUseCase = sendCodeUseCase;
    this.approvalUseCase = approvalUseCase;
    this.twilioAuth = twilioAuth;
    this.ralriVel = ralriVel;
    this.localData = localData;
    this.validationStatus = validationStatus;
    this.initTransfer = initTransfer;
    this.signatureInfo = signatureInfo;
    this.userCredentials = userCredentials;
    this.approveSignature = approveSignature;
    this.runtimeData = runtimeData;
  }

  @Override
  public ConfirmTransferPresenter get() {
    // Arguments are evaluated left to right, so the providers are called in parameter order. If
    // one throws, the later ones are not called and no presenter is built.
    ConfirmTransferPresenter instance = provideConfirmPresenter(byMobile.get(), initRequest.get(), transferModel.get(), transferAccount.get(), confirmUseCase.get(), sendCodeUseCase.get(), approvalUseCase.get(), twilioAuth.get(), ralriVel.get(), localData.get(), validationStatus.get(), initTransfer.get(), signatureInfo.get(), userCredentials.get(), approveSignature.get());
    // Runs after construction, so the runtime provider is not yet set while the constructor
    // executes.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeData.get());
    return instance;
  }

  /**
   * Equivalent to the constructor, taking the same sixteen providers in the same order.
   */
  public static ConfirmPresenterFactory create(Provider<Boolean> byMobile,
      Provider<InitIDPhoneTransferRequest> initRequest,
      Provider<IDPhoneTransferTModel> transferModel,
      Provider<TransferAccountModel> transferAccount,
      Provider<ConfirmIdPhoneTransferUseCase> confirmUseCase,
      Provider<SendTwoFactorCodeUseCase> sendCodeUseCase,
      Provider<TwilioApprovalUseCase> approvalUseCase, Provider<TwilioAuth> twilioAuth,
      Provider<app.repository.RalriVelService> ralriVel,
      Provider<LocalDataProvider> localData,
      Provider<ValidationStatusUseCase> validationStatus,
      Provider<InitIdPhoneTransferUseCase> initTransfer,
      Provider<ValidationSignatureInfoUseCase> signatureInfo,
      Provider<GetUserCredentialsInteractor> userCredentials,
      Provider<ApproveValidationSignatureUseCase> approveSignature,
      Provider<RuntimeDataProvider> runtimeData) {
    return new ConfirmPresenterFactory(byMobile, initRequest, transferModel, transferAccount, confirmUseCase, sendCodeUseCase, approvalUseCase, twilioAuth, ralriVel, localData, validationStatus, initTransfer, signatureInfo, userCredentials, approveSignature, runtimeData);
  }

  /**
   * Builds the presenter from fifteen plain values without the runtime injection that get() adds,
   * so callers using it directly skip that step.
   */
  public static ConfirmTransferPresenter provideConfirmPresenter(Boolean byMobile,
      InitIDPhoneTransferRequest initRequest, IDPhoneTransferTModel transferModel,
      TransferAccountModel transferAccount, ConfirmIdPhoneTransferUseCase confirmUseCase,
      SendTwoFactorCodeUseCase sendCodeUseCase, TwilioApprovalUseCase approvalUseCase,
      TwilioAuth twilioAuth, app.repository.RalriVelService ralriVel,
      LocalDataProvider localData, ValidationStatusUseCase validationStatus,
      InitIdPhoneTransferUseCase initTransfer, ValidationSignatureInfoUseCase signatureInfo,
      GetUserCredentialsInteractor userCredentials, ApproveValidationSignatureUseCase approveSignature) {
    return new ConfirmTransferPresenter(byMobile, initRequest, transferModel, transferAccount, confirmUseCase, sendCodeUseCase, approvalUseCase, twilioAuth, ralriVel, localData, validationStatus, initTransfer, signatureInfo, userCredentials, approveSignature);
  }
}
