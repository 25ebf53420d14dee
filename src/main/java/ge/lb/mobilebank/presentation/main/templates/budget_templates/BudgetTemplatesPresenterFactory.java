/*
 * Builds a BudgetTemplatesPresenter in two steps: constructs it from a
 * DownloadTemplatesInteractor, then sets its runtime data through RuntimeMembersInjector. Each get
 * call queries both providers and constructs a new presenter. The static create and newInstance
 * methods build the factory itself or the bare presenter.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates;

import app.runtime.RuntimeDataProvider;
import app.templates.interactor.DownloadTemplatesInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BudgetTemplatesPresenterFactory implements Factory<BudgetTemplatesPresenter> {
  private final Provider<DownloadTemplatesInteractor> dependencyProvider;

  private final Provider<RuntimeDataProvider> useCaseProvider;

  public BudgetTemplatesPresenterFactory(Provider<DownloadTemplatesInteractor> dependencyProvider,
      Provider<RuntimeDataProvider> useCaseProvider) {
    this.dependencyProvider = dependencyProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BudgetTemplatesPresenter get() {
    BudgetTemplatesPresenter instance = newInstance(dependencyProvider.get());
    // Runtime injection follows construction, so the presenter's constructor cannot rely on the
    // runtime provider being set.
    RuntimeMembersInjector.injectRuntimeProvider(instance, useCaseProvider.get());
    return instance;
  }

  public static BudgetTemplatesPresenterFactory create(
      Provider<DownloadTemplatesInteractor> dependencyProvider,
      Provider<RuntimeDataProvider> useCaseProvider) {
    return new BudgetTemplatesPresenterFactory(dependencyProvider, useCaseProvider);
  }

  /**
   * Does not perform runtime injection, so callers using it directly must call
   * RuntimeMembersInjector themselves if they need it.
   */
  public static BudgetTemplatesPresenter newInstance(
      DownloadTemplatesInteractor downloadTemplatesInteractor) {
    return new BudgetTemplatesPresenter(downloadTemplatesInteractor);
  }
}
