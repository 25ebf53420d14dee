package ge.lb.mobilebank.presentation.main.templates.utility_templates.create;

import e.b.c_2;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import java.util.ArrayList;

/**
 * Builds CreateUtilityTemplatePresenter from the integer list, then injects the runtime provider.
 */
public final class CreateUtilityTemplateListFactory implements c_2<CreateUtilityTemplatePresenter> {
  private final h.a.a<ArrayList<Integer>> indexProvider;

  private final h.a.a<RuntimeDataProvider> membersInjectorProvider;

  public CreateUtilityTemplateListFactory(h.a.a<ArrayList<Integer>> indexProvider,
      h.a.a<RuntimeDataProvider> membersInjectorProvider) {
    this.indexProvider = indexProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public CreateUtilityTemplatePresenter get() {
    // The list comes from the bundle-backed factory, so it reflects the activity extras.
    CreateUtilityTemplatePresenter instance = newInstance(indexProvider.get());
    // Set after construction; the presenter constructor cannot use it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, membersInjectorProvider.get());
    return instance;
  }

  public static CreateUtilityTemplateListFactory create(
      h.a.a<ArrayList<Integer>> indexProvider,
      h.a.a<RuntimeDataProvider> membersInjectorProvider) {
    return new CreateUtilityTemplateListFactory(indexProvider, membersInjectorProvider);
  }

  public static CreateUtilityTemplatePresenter newInstance(ArrayList<Integer> index) {
    return new CreateUtilityTemplatePresenter(index);
  }
}
