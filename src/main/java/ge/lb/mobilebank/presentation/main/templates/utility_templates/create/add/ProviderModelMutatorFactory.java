/*
 * Builds a CreateTemplatePresenter from a ProviderModel, a callbacks object and five use cases in
 * one static call, with no Provider lookups and no checks of its own.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add;

import app.billing.payments.CreateUtilityTemplateUseCase;
import app.billing.payments.UtilityTemplatesUseCase;
import app.billing.payments.UtilityBalanceUseCase;
import app.billing.payments.ResendTemplateOperation;
import app.billing.payments.ValidateOperationUseCase;

import ge.lb.mobilebank.data.models.business.billing.ProviderModel;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateCallbacks;

/**
 * Holds only a static builder for CreateTemplatePresenter and never implements Factory itself.
 */
public final class ProviderModelMutatorFactory {
  /**
   * Passes every argument unchanged, in the order received, to the CreateTemplatePresenter
   * constructor; nothing is null-checked here, so a null use case reaches the presenter as is.
   */
  public static CreateTemplatePresenter proxyCreateTemplatePresenter(ProviderModel model,
      UtilityTemplatesUseCase createTemplateInteractor,
      UtilityBalanceUseCase providerInfoInteractor, CreateUtilityTemplateCallbacks callbacks,
      CreateUtilityTemplateUseCase billingInteractor, ValidateOperationUseCase templateTagsInteractor,
      ResendTemplateOperation templateListInteractor) {
    return new CreateTemplatePresenter(model, createTemplateInteractor, providerInfoInteractor,
        callbacks, billingInteractor, templateTagsInteractor, templateListInteractor);
  }
}
