package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add;

import app.shared.core.domain.interactor.billing.BillingInteractor;
import app.shared.core.domain.interactor.billing.CreateTemplateInteractor;
import app.shared.core.domain.interactor.billing.ProviderInfoInteractor;
import app.shared.core.domain.interactor.billing.TemplateListInteractor;
import app.shared.core.domain.interactor.billing.TemplateTagsInteractor;

import ge.lb.mobilebank.data.models.business.billing.ProviderModel;
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateCallbacks;

/**
 * Holds only a static builder for CreateTemplatePresenter and never implements Factory itself.
 */
public final class ProviderModelMutatorFactory {
  public static CreateTemplatePresenter proxyCreateTemplatePresenter(ProviderModel model,
      CreateTemplateInteractor createTemplateInteractor,
      ProviderInfoInteractor providerInfoInteractor, CreateUtilityTemplateCallbacks callbacks,
      BillingInteractor billingInteractor, TemplateTagsInteractor templateTagsInteractor,
      TemplateListInteractor templateListInteractor) {
    // The arguments go to the constructor in the same order as the parameters: model first, then
    // the interactors with the callbacks placed between the provider-info and billing interactors.
    return new CreateTemplatePresenter(model, createTemplateInteractor, providerInfoInteractor,
        callbacks, billingInteractor, templateTagsInteractor, templateListInteractor);
  }
}
