/*
 * Builds an IdPhoneTransferTemplatePresenter from an AddIdPhoneTemplateUseCase, an edit-mode flag,
 * three Strings and an IDPhoneTemplateDetailModel, then sets its runtime data through
 * RuntimeMembersInjector. The three String providers share one type, so only their position tells
 * them apart, and swapping two in create or in the constructor still compiles but mixes up the
 * values. Each get call resolves every provider and returns a new presenter.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details;

import app.runtime.RuntimeDataProvider;
import app.idphone.AddIdPhoneTemplateUseCase;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel;

import javax.inject.Provider;

public final class DetailsPresenterFactory implements Factory<IdPhoneTransferTemplatePresenter> {
  private final Provider<AddIdPhoneTemplateUseCase> templateInteractorProvider;

  /**
   * Its value is unboxed into the boolean editMode parameter, so a null from this provider throws
   * NullPointerException in get.
   */
  private final Provider<Boolean> editModeProvider;

  private final Provider<String> receiverMobileProvider;

  private final Provider<String> receiverPersonalNumberProvider;

  private final Provider<String> noteProvider;

  private final Provider<IDPhoneTemplateDetailModel> templateDetailProvider;

  private final Provider<RuntimeDataProvider> runtimeProvider;

  public DetailsPresenterFactory(
      Provider<AddIdPhoneTemplateUseCase> templateInteractorProvider,
      Provider<Boolean> editModeProvider,
      Provider<String> receiverMobileProvider,
      Provider<String> receiverPersonalNumberProvider,
      Provider<String> noteProvider,
      Provider<IDPhoneTemplateDetailModel> templateDetailProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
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
    // The arguments are evaluated left to right, so the providers are queried in field order
    // before construction, and a provider that throws leaves no presenter built.
    IdPhoneTransferTemplatePresenter instance = newInstance(templateInteractorProvider.get(), editModeProvider.get(), receiverMobileProvider.get(), receiverPersonalNumberProvider.get(), noteProvider.get(), templateDetailProvider.get());
    // Runs after the constructor returns, so the runtime provider is not available to the
    // constructor itself.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static DetailsPresenterFactory create(
      Provider<AddIdPhoneTemplateUseCase> templateInteractorProvider,
      Provider<Boolean> editModeProvider,
      Provider<String> receiverMobileProvider,
      Provider<String> receiverPersonalNumberProvider,
      Provider<String> noteProvider,
      Provider<IDPhoneTemplateDetailModel> templateDetailProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new DetailsPresenterFactory(templateInteractorProvider, editModeProvider, receiverMobileProvider, receiverPersonalNumberProvider, noteProvider, templateDetailProvider, runtimeProvider);
  }

  /**
   * Skips runtime injection, so callers using it directly must call
   * RuntimeMembersInjector.injectRuntimeProvider themselves when they need the runtime provider.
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
