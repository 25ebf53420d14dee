package ge.lb.mobilebank.presentation.main.templates.utility_templates.set_tag;

import app.shared.core.domain.interactor.billing.UpdateTemplateInteractor;
import app.shared.core.domain.interactor.tags.TagsInteractor;
import app.shared.core.presentation.base.PresenterInjector;
import app.shared.core.runtime.common.support.RuntimeProvider;

import e.b.c_2;

import h.a.a;

/**
 * Builds a SetTagPresenter for one template id, then hands it a RuntimeProvider.
 */
public final class SetTagPresenterFactory implements c_2<SetTagPresenter> {
  private final a<Integer> templateId;

  private final a<TagsInteractor> tagsInteractor;

  private final a<UpdateTemplateInteractor> updateInteractor;

  private final a<RuntimeProvider> initializerProvider;

  public SetTagPresenterFactory(a<Integer> templateId, a<TagsInteractor> tagsInteractor,
      a<UpdateTemplateInteractor> updateInteractor, a<RuntimeProvider> initializerProvider) {
    this.templateId = templateId;
    this.tagsInteractor = tagsInteractor;
    this.updateInteractor = updateInteractor;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public SetTagPresenter get() {
    // templateId.get() is unboxed into an int here, so a null Integer from that provider throws a
    // NullPointerException before the presenter exists.
    SetTagPresenter instance = providePresenter(templateId.get(), tagsInteractor.get(), updateInteractor.get());
    // The RuntimeProvider is injected after construction, so the presenter constructor cannot rely
    // on it being present.
    PresenterInjector.injectRuntimeProvider(instance, initializerProvider.get());
    return instance;
  }

  public static SetTagPresenterFactory create(a<Integer> templateId,
      a<TagsInteractor> tagsInteractor, a<UpdateTemplateInteractor> updateInteractor,
      a<RuntimeProvider> initializerProvider) {
    return new SetTagPresenterFactory(templateId, tagsInteractor, updateInteractor, initializerProvider);
  }

  public static SetTagPresenter providePresenter(int templateId, TagsInteractor tagsInteractor,
      UpdateTemplateInteractor updateInteractor) {
    // Builds the presenter without its RuntimeProvider; only get() adds it.
    return new SetTagPresenter(templateId, tagsInteractor, updateInteractor);
  }
}
