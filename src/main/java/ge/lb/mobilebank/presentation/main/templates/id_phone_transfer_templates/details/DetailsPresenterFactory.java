package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import app.runtime.RuntimeDataProvider;
import app.idphone.AddIdPhoneTemplateUseCase;
import app.feature.base.RuntimeMembersInjector;

import e.b.c_2;

import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel;

import h.a.a;

/**
 * Builds the ID/phone template presenter from the use case, flags, strings and detail model, then
 * injects the runtime provider.
 */
public final class DetailsPresenterFactory implements c_2<IdPhoneTransferTemplatePresenter> {
  private final a<AddIdPhoneTemplateUseCase> templateInteractorProvider;

  /**
   * Fed by a Boolean provider, so a null value would fail when unboxed in get().
   */
  private final a<Boolean> editModeProvider;

  /**
   * The three String providers share one type, so only their position tells them apart; their
   * order must match the constructor.
   */
  private final a<String> receiverMobileProvider;

  private final a<String> receiverPersonalNumberProvider;

  private final a<String> noteProvider;

  private final a<IDPhoneTemplateDetailModel> templateDetailProvider;

  private final a<RuntimeDataProvider> runtimeProvider;

  public DetailsPresenterFactory(
      a<AddIdPhoneTemplateUseCase> templateInteractorProvider,
      a<Boolean> editModeProvider,
      a<String> receiverMobileProvider,
      a<String> receiverPersonalNumberProvider,
      a<String> noteProvider,
      a<IDPhoneTemplateDetailModel> templateDetailProvider,
      a<RuntimeDataProvider> runtimeProvider) {
    this.templateInteractorProvider = templateInteractorProvider;
    this.editModeProvider = editModeProvider;
    this.receiverMobileProvider = receiverMobileProvider;
    this.receiverPersonalNumberProvider = receiverPersonalNumberProvider;
    this.noteProvider = noteProvider;
    this.templateDetailProvider = templateDetailProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public IdPhoneTransferTemplatePresenter get() {
    // Argument order must match the constructor: use case, editMode, mobile, personal number,
    // note, details. A reordering of the Strings would still compile but pass the wrong values.
    IdPhoneTransferTemplatePresenter instance = newInstance(templateInteractorProvider.get(), editModeProvider.get(), receiverMobileProvider.get(), receiverPersonalNumberProvider.get(), noteProvider.get(), templateDetailProvider.get());
    // The runtime provider is set after construction, so the constructor cannot use it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static DetailsPresenterFactory create(
      a<AddIdPhoneTemplateUseCase> templateInteractorProvider,
      a<Boolean> editModeProvider,
      a<String> receiverMobileProvider,
      a<String> receiverPersonalNumberProvider,
      a<String> noteProvider,
      a<IDPhoneTemplateDetailModel> templateDetailProvider,
      a<RuntimeDataProvider> runtimeProvider) {
    return new DetailsPresenterFactory(templateInteractorProvider, editModeProvider, receiverMobileProvider, receiverPersonalNumberProvider, noteProvider, templateDetailProvider, runtimeProvider);
  }

  /**
   * Builds the presenter without member injection; the runtime provider must be injected
   * separately.
   */
  public static IdPhoneTransferTemplatePresenter newInstance(
      AddIdPhoneTemplateUseCase templateInteractor,
      boolean editMode,
      String receiverMobile,
      String receiverPersonalNumber,
      String note,
      IDPhoneTemplateDetailModel templateDetails) {
    return new IdPhoneTransferTemplatePresenter(templateInteractor, editMode, receiverMobile, receiverPersonalNumber, note, templateDetails);
  }
}
