/*
 * Builds an EditTemplatePresenter from a user lookup use case, a transfer submission use case and
 * an IDPhoneTransferTModel, then sets its runtime data through RuntimeMembersInjector. Each get
 * call resolves all four providers and returns a new presenter, while newInstance constructs one
 * without the runtime step.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.edit;

import app.runtime.RuntimeDataProvider;
import app.idphone.IdPhoneUserLookupUseCase;
import app.idphone.SubmitIdPhoneTransferUseCase;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel;

import javax.inject.Provider;

public final class EditPresenterFactory implements Factory<EditTemplatePresenter> {
  private final Provider<IdPhoneUserLookupUseCase> idPhoneUserLookupProvider;

  private final Provider<SubmitIdPhoneTransferUseCase> submitTransferProvider;

  /**
   * Supplies the model passed as the presenter's third argument, and no null check is made on it
   * here.
   */
  private final Provider<IDPhoneTransferTModel> templateProvider;

  private final Provider<RuntimeDataProvider> runtimeProvider;

  public EditPresenterFactory(
      Provider<IdPhoneUserLookupUseCase> idPhoneUserLookupProvider,
      Provider<SubmitIdPhoneTransferUseCase> submitTransferProvider,
      Provider<IDPhoneTransferTModel> templateProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    this.idPhoneUserLookupProvider = idPhoneUserLookupProvider;
    this.submitTransferProvider = submitTransferProvider;
    this.templateProvider = templateProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public EditTemplatePresenter get() {
    // The providers are called left to right in argument order, so if one throws, no presenter is
    // built and the runtime provider is never resolved.
    EditTemplatePresenter instance = newInstance(idPhoneUserLookupProvider.get(), submitTransferProvider.get(), templateProvider.get());
    // Comes after construction, so the constructor runs before the runtime provider is set.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static EditPresenterFactory create(
      Provider<IdPhoneUserLookupUseCase> idPhoneUserLookupProvider,
      Provider<SubmitIdPhoneTransferUseCase> submitTransferProvider,
      Provider<IDPhoneTransferTModel> templateProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new EditPresenterFactory(idPhoneUserLookupProvider, submitTransferProvider, templateProvider, runtimeProvider);
  }

  public static EditTemplatePresenter newInstance(
      IdPhoneUserLookupUseCase idPhoneUserLookupUseCase,
      SubmitIdPhoneTransferUseCase submitIdPhoneTransferUseCase,
      IDPhoneTransferTModel model) {
    return new EditTemplatePresenter(idPhoneUserLookupUseCase, submitIdPhoneTransferUseCase, model);
  }
}
