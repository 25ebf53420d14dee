package ge.lb.mobilebank.presentation.main.templates.budget_templates.factories;

import app.runtime.RuntimeDataProvider;
import app.templates.interactor.DeleteTemplatesInteractor;
import app.templates.interactor.GetTemplatesInteractor;
import app.feature.base.RuntimeMembersInjector;

import e.b.c_2;

import ge.lb.mobilebank.presentation.main.templates.budget_templates.BudgetTemplatesPresenterContract;

import h.a.a;

/**
 * Builds the TemplatesPresenter from its interactors, the budget presenter contract and the
 * forMyself flag.
 */
public final class BudgetTemplatesViewModelFactory implements c_2<TemplatesPresenter> {
  private final a<GetTemplatesInteractor> getTemplatesInteractorProvider;

  private final a<DeleteTemplatesInteractor> deleteTemplatesInteractorProvider;

  private final a<BudgetTemplatesPresenterContract> presenterProvider;

  /**
   * Supplies the flag that BudgetTemplatesFlagFactory derives from the fragment Bundle.
   */
  private final a<Boolean> forMyselfProvider;

  private final a<RuntimeDataProvider> runtimeProvider;

  public BudgetTemplatesViewModelFactory(
      a<GetTemplatesInteractor> getTemplatesInteractorProvider,
      a<DeleteTemplatesInteractor> deleteTemplatesInteractorProvider,
      a<BudgetTemplatesPresenterContract> presenterProvider,
      a<Boolean> forMyselfProvider,
      a<RuntimeDataProvider> runtimeProvider) {
    this.getTemplatesInteractorProvider = getTemplatesInteractorProvider;
    this.deleteTemplatesInteractorProvider = deleteTemplatesInteractorProvider;
    this.presenterProvider = presenterProvider;
    this.forMyselfProvider = forMyselfProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public TemplatesPresenter get() {
    // Argument order must match the TemplatesPresenter constructor: get, delete, presenter, then
    // forMyself. The Boolean from forMyselfProvider is unboxed here, so a null would throw.
    TemplatesPresenter instance = newInstance(getTemplatesInteractorProvider.get(), deleteTemplatesInteractorProvider.get(), presenterProvider.get(), forMyselfProvider.get());
    // The runtime provider is set only after construction, so the constructor cannot depend on it.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static BudgetTemplatesViewModelFactory create(
      a<GetTemplatesInteractor> getTemplatesInteractorProvider,
      a<DeleteTemplatesInteractor> deleteTemplatesInteractorProvider,
      a<BudgetTemplatesPresenterContract> presenterProvider,
      a<Boolean> forMyselfProvider,
      a<RuntimeDataProvider> runtimeProvider) {
    return new BudgetTemplatesViewModelFactory(getTemplatesInteractorProvider, deleteTemplatesInteractorProvider, presenterProvider, forMyselfProvider, runtimeProvider);
  }

  /**
   * Builds the presenter without member injection; callers of this method must inject the runtime
   * provider themselves.
   */
  public static TemplatesPresenter newInstance(
      GetTemplatesInteractor getTemplatesInteractor,
      DeleteTemplatesInteractor deleteTemplatesInteractor,
      BudgetTemplatesPresenterContract presenter, boolean forMyself) {
    return new TemplatesPresenter(getTemplatesInteractor, deleteTemplatesInteractor, presenter, forMyself);
  }
}
