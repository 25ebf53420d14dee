/*
 * Builds SwiftTransferPresenter in two steps. First, the constructor receives the template, the
 * save interactor and the download interactor. Second, the runtime data provider is set through
 * RuntimeMembersInjector. Every get() call creates a new presenter and asks each provider for its
 * value anew. The static newInstance performs only the first step, so callers that use it must
 * inject the runtime provider themselves; SwiftTransferPresenter_MembersInjector does this with
 * the same helper.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.templates.interactor.DownloadTemplatesInteractor;
import app.templates.interactor.SaveTemplateInteractor;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.data.models.business.TemplateModel;

import javax.inject.Provider;

public final class SwiftTransferPresenter_Factory implements Factory<SwiftTransferPresenter> {
  private final Provider<TemplateModel> templateModelProvider;

  private final Provider<SaveTemplateInteractor> saveTemplateInteractorProvider;

  private final Provider<DownloadTemplatesInteractor> downloadTemplatesInteractorProvider;

  private final Provider<RuntimeDataProvider> runtimeProvider;

  public SwiftTransferPresenter_Factory(Provider<TemplateModel> templateModelProvider,
      Provider<SaveTemplateInteractor> saveTemplateInteractorProvider,
      Provider<DownloadTemplatesInteractor> downloadTemplatesInteractorProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    this.templateModelProvider = templateModelProvider;
    this.saveTemplateInteractorProvider = saveTemplateInteractorProvider;
    this.downloadTemplatesInteractorProvider = downloadTemplatesInteractorProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public SwiftTransferPresenter get() {
    // The runtime provider is set only after the constructor returns, so the presenter's
    // constructor cannot rely on it being present yet.
    SwiftTransferPresenter instance = newInstance(templateModelProvider.get(), saveTemplateInteractorProvider.get(), downloadTemplatesInteractorProvider.get());
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  /**
   * Holds the providers without resolving them; nothing is fetched until get() is called.
   */
  public static SwiftTransferPresenter_Factory create(
      Provider<TemplateModel> templateModelProvider,
      Provider<SaveTemplateInteractor> saveTemplateInteractorProvider,
      Provider<DownloadTemplatesInteractor> downloadTemplatesInteractorProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new SwiftTransferPresenter_Factory(templateModelProvider, saveTemplateInteractorProvider, downloadTemplatesInteractorProvider, runtimeProvider);
  }

  public static SwiftTransferPresenter newInstance(TemplateModel templateModel,
      SaveTemplateInteractor saveTemplateInteractor,
      DownloadTemplatesInteractor downloadTemplatesInteractor) {
    return new SwiftTransferPresenter(templateModel, saveTemplateInteractor, downloadTemplatesInteractor);
  }
}
