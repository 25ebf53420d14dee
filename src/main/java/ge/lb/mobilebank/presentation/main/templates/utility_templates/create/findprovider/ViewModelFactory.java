/*
 * Creates a FindProviderPresenter and completes it with a RuntimeDataProvider. get() pulls the
 * callbacks, the CategoriesWithProviderUseCase and the provider id list from their providers,
 * builds the presenter through provideViewModel, then passes it to RuntimeMembersInjector along
 * with the runtime provider. No instance is kept, so each get() yields a new presenter with fresh
 * dependency lookups.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider;

import app.billing.payments.CategoriesWithProviderUseCase;
import app.feature.base.RuntimeMembersInjector;
import app.runtime.RuntimeDataProvider;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateCallbacks;

import javax.inject.Provider;

import java.util.ArrayList;

public final class ViewModelFactory implements Factory<FindProviderPresenter> {
  private final Provider<CreateUtilityTemplateCallbacks> dependencyProvider;

  private final Provider<CategoriesWithProviderUseCase> stateProvider;

  private final Provider<ArrayList<Integer>> idListProvider;

  private final Provider<RuntimeDataProvider> initializerProvider;

  public ViewModelFactory(Provider<CreateUtilityTemplateCallbacks> dependencyProvider,
      Provider<CategoriesWithProviderUseCase> stateProvider, Provider<ArrayList<Integer>> idListProvider,
      Provider<RuntimeDataProvider> initializerProvider) {
    this.dependencyProvider = dependencyProvider;
    this.stateProvider = stateProvider;
    this.idListProvider = idListProvider;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public FindProviderPresenter get() {
    FindProviderPresenter instance = provideViewModel(dependencyProvider.get(), stateProvider.get(), idListProvider.get());
    // Injection runs only after construction, so the presenter's constructor cannot rely on the
    // runtime provider being set.
    RuntimeMembersInjector.injectRuntimeProvider(instance, initializerProvider.get());
    return instance;
  }

  public static ViewModelFactory create(
      Provider<CreateUtilityTemplateCallbacks> dependencyProvider,
      Provider<CategoriesWithProviderUseCase> stateProvider, Provider<ArrayList<Integer>> idListProvider,
      Provider<RuntimeDataProvider> initializerProvider) {
    return new ViewModelFactory(dependencyProvider, stateProvider, idListProvider, initializerProvider);
  }

  /**
   * Skips the runtime injection that get() performs, so an instance built only through this method
   * has no RuntimeDataProvider injected.
   */
  public static FindProviderPresenter provideViewModel(CreateUtilityTemplateCallbacks dependency,
      CategoriesWithProviderUseCase state, ArrayList<Integer> idList) {
    return new FindProviderPresenter(dependency, state, idList);
  }
}
