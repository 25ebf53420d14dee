/*
 * Builds CreateUtilityTemplatePresenter from an ArrayList<Integer> provider and a
 * RuntimeDataProvider provider. get() resolves the list, constructs a new presenter with it, then
 * injects the runtime provider through RuntimeMembersInjector before returning it; newInstance on
 * its own only constructs the presenter.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create;

import dagger.internal.Factory;

import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import java.util.ArrayList;

public final class CreateUtilityTemplateListFactory implements Factory<CreateUtilityTemplatePresenter> {
  /**
   * Sole constructor input for the presenter; nothing here checks it, so a null list is passed on
   * unchanged.
   */
  private final javax.inject.Provider<ArrayList<Integer>> indexProvider;

  private final javax.inject.Provider<RuntimeDataProvider> membersInjectorProvider;

  public CreateUtilityTemplateListFactory(javax.inject.Provider<ArrayList<Integer>> indexProvider,
      javax.inject.Provider<RuntimeDataProvider> membersInjectorProvider) {
    this.indexProvider = indexProvider;
    this.membersInjectorProvider = membersInjectorProvider;
  }

  @Override
  public CreateUtilityTemplatePresenter get() {
    CreateUtilityTemplatePresenter instance = newInstance(indexProvider.get());
    // Injection follows construction, so the presenter constructor sees only the list, not the
    // runtime provider.
    RuntimeMembersInjector.injectRuntimeProvider(instance, membersInjectorProvider.get());
    return instance;
  }

  public static CreateUtilityTemplateListFactory create(
      javax.inject.Provider<ArrayList<Integer>> indexProvider,
      javax.inject.Provider<RuntimeDataProvider> membersInjectorProvider) {
    return new CreateUtilityTemplateListFactory(indexProvider, membersInjectorProvider);
  }

  public static CreateUtilityTemplatePresenter newInstance(ArrayList<Integer> index) {
    return new CreateUtilityTemplatePresenter(index);
  }
}
