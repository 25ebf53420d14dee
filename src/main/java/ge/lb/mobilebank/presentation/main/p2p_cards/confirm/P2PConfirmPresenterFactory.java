/*
 * Assembles a P2PCardConfirmPresenter from eighteen providers. Seventeen values go into its
 * constructor, and the eighteenth, a RuntimeDataProvider, is set afterwards through
 * RuntimeMembersInjector. The constructor inputs combine the use cases for confirming by card and
 * by PAN, two-factor code, Twilio approval and validation signatures with per-screen data: the
 * transfer response, the source and destination cards, the PAN template and the transfer-by-PAN
 * flag. Each get() resolves every provider again and returns a new presenter, and newPresenter
 * performs only the constructor step.
 */
package ge.lb.mobilebank.presentation.main.p2p_cards.confirm;

import com.twilio.auth.TwilioAuth;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.repository.RalriVelService;
import app.ralrivel.usecase.TwilioApprovalUseCase;
import app.belbevo.usecase.ConfirmP2PTransfer;
import app.belbevo.usecase.ConfirmP2PTransferByPan;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import transfer.usecase.SendTwoFactorCodeUseCase;
import app.validation.usecase.ApproveValidationSignatureUseCase;
import app.validation.usecase.ValidationSignatureInfoUseCase;
import app.validation.usecase.ValidationStatusUseCase;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PCardModel;
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel;
import ge.lb.mobilebank.data.models.network.p2p_cards.P2PTransferResponse;

import javax.inject.Provider;

public final class P2PConfirmPresenterFactory implements Factory<P2PCardConfirmPresenter> {
  private final Provider<ConfirmP2PTransfer> transactionProvider;

  /**
   * Fields are matched to the presenter's constructor by position and type, not by name: this one
   * supplies SendTwoFactorCodeUseCase, the second argument.
   */
  private final Provider<SendTwoFactorCodeUseCase> accountProvider;

  /**
   * Supplies ConfirmP2PTransferByPan, the third argument.
   */
  private final Provider<ConfirmP2PTransferByPan> limitProvider;

  /**
   * Supplies ValidationStatusUseCase, the fourth argument.
   */
  private final Provider<ValidationStatusUseCase> feeProvider;

  private final Provider<TwilioApprovalUseCase> confirmationProvider;

  private final Provider<LocalDataProvider> repositoryProvider;

  /**
   * Supplies P2PTransferResponse, the seventh argument, which is the same type that
   * P2PConfirmTransferResponseFactory reads from the Bundle.
   */
  private final Provider<P2PTransferResponse> transferResponseProvider;

  /**
   * The source and destination cards share the type P2PCardModel, so swapping these two providers,
   * or their arguments in newPresenter, would still compile but hand the presenter the cards in
   * reverse order.
   */
  private final Provider<P2PCardModel> sourceCardProvider;

  private final Provider<P2PCardModel> destinationCardProvider;

  private final Provider<P2PPanTemplateModel> panTemplateProvider;

  /**
   * This Boolean is unboxed for newPresenter's boolean parameter, so a null from this provider
   * would throw NullPointerException inside get().
   */
  private final Provider<Boolean> flagProvider;

  private final Provider<TwilioAuth> authProvider;

  private final Provider<RalriVelService> smsProvider;

  /**
   * The validator and reporter providers share the type RuntimeDataProvider. The validator becomes
   * the fourteenth constructor argument, and the reporter is applied by RuntimeMembersInjector
   * after construction, so mixing them up would compile without any error.
   */
  private final Provider<RuntimeDataProvider> validatorProvider;

  /**
   * Supplies GetUserCredentialsInteractor, the fifteenth argument.
   */
  private final Provider<GetUserCredentialsInteractor> cardProvider;

  private final Provider<ValidationSignatureInfoUseCase> messageProvider;

  /**
   * Supplies ApproveValidationSignatureUseCase, the seventeenth and last constructor argument.
   */
  private final Provider<ApproveValidationSignatureUseCase> analyticsProvider;

  private final Provider<RuntimeDataProvider> reporterProvider;

  public P2PConfirmPresenterFactory(Provider<ConfirmP2PTransfer> transactionProvider,
      Provider<SendTwoFactorCodeUseCase> accountProvider,
      Provider<ConfirmP2PTransferByPan> limitProvider,
      Provider<ValidationStatusUseCase> feeProvider,
      Provider<TwilioApprovalUseCase> confirmationProvider,
      Provider<LocalDataProvider> repositoryProvider,
      Provider<P2PTransferResponse> transferResponseProvider,
      Provider<P2PCardModel> sourceCardProvider,
      Provider<P2PCardModel> destinationCardProvider,
      Provider<P2PPanTemplateModel> panTemplateProvider, Provider<Boolean> flagProvider,
      Provider<TwilioAuth> authProvider, Provider<RalriVelService> smsProvider,
      Provider<RuntimeDataProvider> validatorProvider,
      Provider<GetUserCredentialsInteractor> cardProvider,
      Provider<ValidationSignatureInfoUseCase> messageProvider,
      Provider<ApproveValidationSignatureUseCase> analyticsProvider,
      Provider<RuntimeDataProvider> reporterProvider) {
    this.transactionProvider = transactionProvider;
    this.accountProvider = accountProvider;
    this.limitProvider = limitProvider;
    this.feeProvider = feeProvider;
    this.confirmationProvider = confirmationProvider;
    this.repositoryProvider = repositoryProvider;
    this.transferResponseProvider = transferResponseProvider;
    this.sourceCardProvider = sourceCardProvider;
    this.destinationCardProvider = destinationCardProvider;
    this.panTemplateProvider = panTemplateProvider;
    this.flagProvider = flagProvider;
    this.authProvider = authProvider;
    this.smsProvider = smsProvider;
    this.validatorProvider = validatorProvider;
    this.cardProvider = cardProvider;
    this.messageProvider = messageProvider;
    this.analyticsProvider = analyticsProvider;
    this.reporterProvider = reporterProvider;
  }

  public static P2PConfirmPresenterFactory create(Provider<ConfirmP2PTransfer> transactionProvider,
      Provider<SendTwoFactorCodeUseCase> accountProvider,
      Provider<ConfirmP2PTransferByPan> limitProvider,
      Provider<ValidationStatusUseCase> feeProvider,
      Provider<TwilioApprovalUseCase> confirmationProvider,
      Provider<LocalDataProvider> repositoryProvider,
      Provider<P2PTransferResponse> transferResponseProvider,
      Provider<P2PCardModel> sourceCardProvider,
      Provider<P2PCardModel> destinationCardProvider,
      Provider<P2PPanTemplateModel> panTemplateProvider, Provider<Boolean> flagProvider,
      Provider<TwilioAuth> authProvider, Provider<RalriVelService> smsProvider,
      Provider<RuntimeDataProvider> validatorProvider,
      Provider<GetUserCredentialsInteractor> cardProvider,
      Provider<ValidationSignatureInfoUseCase> messageProvider,
      Provider<ApproveValidationSignatureUseCase> analyticsProvider,
      Provider<RuntimeDataProvider> reporterProvider) {
    return new P2PConfirmPresenterFactory(transactionProvider, accountProvider, limitProvider, feeProvider, confirmationProvider, repositoryProvider, transferResponseProvider, sourceCardProvider, destinationCardProvider, panTemplateProvider, flagProvider, authProvider, smsProvider, validatorProvider, cardProvider, messageProvider, analyticsProvider, reporterProvider);
  }

  public static P2PCardConfirmPresenter newPresenter(ConfirmP2PTransfer transaction,
      SendTwoFactorCodeUseCase account, ConfirmP2PTransferByPan limit, ValidationStatusUseCase fee,
      TwilioApprovalUseCase confirmation, LocalDataProvider repository,
      P2PTransferResponse transferResponse, P2PCardModel sourceCard,
      P2PCardModel destinationCard, P2PPanTemplateModel panTemplate, boolean flag,
      TwilioAuth auth, RalriVelService sms, RuntimeDataProvider validator,
      GetUserCredentialsInteractor card, ValidationSignatureInfoUseCase message,
      ApproveValidationSignatureUseCase analytics) {
    // The presenter receives the PAN template, the flag and both cards together, whichever
    // transfer mode applies, so the values must follow the constructor's parameter order exactly.
    return new P2PCardConfirmPresenter(transaction, account, limit, fee, confirmation, repository, transferResponse, sourceCard, destinationCard, panTemplate, flag, auth, sms, validator, card, message, analytics);
  }

  @Override
  public P2PCardConfirmPresenter get() {
    // All seventeen providers are called before any construction, so an exception from any of
    // them, including a null from flagProvider, stops get() before a presenter exists.
    P2PCardConfirmPresenter instance = newPresenter(transactionProvider.get(), accountProvider.get(), limitProvider.get(), feeProvider.get(), confirmationProvider.get(), repositoryProvider.get(), transferResponseProvider.get(), sourceCardProvider.get(), destinationCardProvider.get(), panTemplateProvider.get(), flagProvider.get(), authProvider.get(), smsProvider.get(), validatorProvider.get(), cardProvider.get(), messageProvider.get(), analyticsProvider.get());
    // Runs after construction because injection needs the instance, so the presenter cannot use
    // this RuntimeDataProvider inside its constructor.
    RuntimeMembersInjector.injectRuntimeProvider(instance, reporterProvider.get());
    return instance;
  }
}
