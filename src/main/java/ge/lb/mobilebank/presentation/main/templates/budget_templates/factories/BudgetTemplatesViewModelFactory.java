/*
 * Builds a TemplatesPresenter from the get and delete template interactors, a
 * BudgetTemplatesPresenterContract and a boolean flag, then sets its runtime data through
 * RuntimeMembersInjector. Each get call resolves all five providers and returns a new presenter.
 * newInstance constructs the presenter without the runtime step.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates.factories;

import app.runtime.RuntimeDataProvider;
import app.templates.interactor.DeleteTemplatesInteractor;
import app.templates.interactor.GetTemplatesInteractor;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import ge.lb.mobilebank.presentation.main.templates.budget_templates.BudgetTemplatesPresenterContract;

import javax.inject.Provider;

public final class BudgetTemplatesViewModelFactory implements Factory<TemplatesPresenter> {
  private final Provider<GetTemplatesInteractor> getTemplatesInteractorProvider;

  private final Provider<DeleteTemplatesInteractor> deleteTemplatesInteractorProvider;

  /**
   * Supplies the contract passed as the third constructor argument, which is separate from the
   * TemplatesPresenter being built.
   */
  private final Provider<BudgetTemplatesPresenterContract> presenterProvider;

  /**
   * Its value is unboxed when passed to newInstance, so a null Boolean from this provider throws
   * NullPointerException in get.
   */
  private final Provider<Boolean> forMyselfProvider;

  private final Provider<RuntimeDataProvider> runtimeProvider;

  public BudgetTemplatesViewModelFactory(
      Provider<GetTemplatesInteractor> getTemplatesInteractorProvider,
      Provider<DeleteTemplatesInteractor> deleteTemplatesInteractorProvider,
      Provider<BudgetTemplatesPresenterContract> presenterProvider,
      Provider<Boolean> forMyselfProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    this.getTemplatesInteractorProvider = getTemplatesInteractorProvider;
    this.deleteTemplatesInteractorProvider = deleteTemplatesInteractorProvider;
    this.presenterProvider = presenterProvider;
    this.forMyselfProvider = forMyselfProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public TemplatesPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order of the
    // TemplatesPresenter constructor's parameters.
    TemplatesPresenter instance = newInstance(getTemplatesInteractorProvider.get(), deleteTemplatesInteractorProvider.get(), presenterProvider.get(), forMyselfProvider.get());
    // Injection happens after construction, so code in the TemplatesPresenter constructor cannot
    // see the runtime provider set by this step.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static BudgetTemplatesViewModelFactory create(
      Provider<GetTemplatesInteractor> getTemplatesInteractorProvider,
      Provider<DeleteTemplatesInteractor> deleteTemplatesInteractorProvider,
      Provider<BudgetTemplatesPresenterContract> presenterProvider,
      Provider<Boolean> forMyselfProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new BudgetTemplatesViewModelFactory(getTemplatesInteractorProvider, deleteTemplatesInteractorProvider, presenterProvider, forMyselfProvider, runtimeProvider);
  }

  public static TemplatesPresenter newInstance(
      GetTemplatesInteractor getTemplatesInteractor,
      DeleteTemplatesInteractor deleteTemplatesInteractor,
      BudgetTemplatesPresenterContract presenter, boolean forMyself) {
    return new TemplatesPresenter(getTemplatesInteractor, deleteTemplatesInteractor, presenter, forMyself);
  }
}
