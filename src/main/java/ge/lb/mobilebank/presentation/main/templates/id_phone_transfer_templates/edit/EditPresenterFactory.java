package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit;

import app.runtime.RuntimeDataProvider;
import app.idphone.IdPhoneUserLookupUseCase;
import app.idphone.SubmitIdPhoneTransferUseCase;
import app.feature.base.RuntimeMembersInjector;

import e.b.c_2;

import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel;

import h.a.a;

/**
 * Builds the edit presenter from the lookup and submit use cases and the template model, then
 * injects the runtime provider.
 */
public final class EditPresenterFactory implements c_2<EditTemplatePresenter> {
  private final a<IdPhoneUserLookupUseCase> idPhoneUserLookupProvider;

  private final a<SubmitIdPhoneTransferUseCase> submitTransferProvider;

  private final a<IDPhoneTransferTModel> templateProvider;

  private final a<RuntimeDataProvider> runtimeProvider;

  public EditPresenterFactory(
      a<IdPhoneUserLookupUseCase> idPhoneUserLookupProvider,
      a<SubmitIdPhoneTransferUseCase> submitTransferProvider,
      a<IDPhoneTransferTModel> templateProvider,
      a<RuntimeDataProvider> runtimeProvider) {
    this.idPhoneUserLookupProvider = idPhoneUserLookupProvider;
    this.submitTransferProvider = submitTransferProvider;
    this.templateProvider = templateProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public EditTemplatePresenter get() {
    // The constructor order is lookup, submit, then model; the runtime provider is not a
    // constructor argument.
    EditTemplatePresenter instance = newInstance(idPhoneUserLookupProvider.get(), submitTransferProvider.get(), templateProvider.get());
    // The runtime provider is injected after construction, so the constructor cannot depend on it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static EditPresenterFactory create(
      a<IdPhoneUserLookupUseCase> idPhoneUserLookupProvider,
      a<SubmitIdPhoneTransferUseCase> submitTransferProvider,
      a<IDPhoneTransferTModel> templateProvider,
      a<RuntimeDataProvider> runtimeProvider) {
    return new EditPresenterFactory(idPhoneUserLookupProvider, submitTransferProvider, templateProvider, runtimeProvider);
  }

  /**
   * Builds the presenter without member injection; callers of this method must inject the runtime
   * provider themselves.
   */
  public static EditTemplatePresenter newInstance(
      IdPhoneUserLookupUseCase idPhoneUserLookupUseCase,
      SubmitIdPhoneTransferUseCase submitIdPhoneTransferUseCase,
      IDPhoneTransferTModel model) {
    return new EditTemplatePresenter(idPhoneUserLookupUseCase, submitIdPhoneTransferUseCase, model);
  }
}
