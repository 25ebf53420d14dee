/*
 * Builds a PenaltiesPresenter from a car id, a list of penalty ids and a GetPenalties interactor.
 * It then injects a RuntimeDataProvider into the new instance through RuntimeMembersInjector. Each
 * get() call fetches all four providers again and returns a fresh presenter.
 */
package ge.lb.mobilebank.presentation.main.cars.penaltylist;

import ge.lb.mobilebank.presentation.main.cars.penalties.PenaltiesPresenter;
import app.runtime.RuntimeDataProvider;
import app.billing.payments.GetPenalties;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

public final class PenaltiesPresenterFactory implements Factory<PenaltiesPresenter> {
  private final Provider<Integer> carIdProvider;

  private final Provider<List<Integer>> penaltyIdsProvider;

  private final Provider<GetPenalties> penaltiesInteractorProvider;

  private final Provider<RuntimeDataProvider> runtimeProvider;

  public PenaltiesPresenterFactory(Provider<Integer> carIdProvider,
      Provider<List<Integer>> penaltyIdsProvider,
      Provider<GetPenalties> penaltiesInteractorProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    this.carIdProvider = carIdProvider;
    this.penaltyIdsProvider = penaltyIdsProvider;
    this.penaltiesInteractorProvider = penaltiesInteractorProvider;
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public PenaltiesPresenter get() {
    // carIdProvider yields an Integer that is unboxed to int for providePresenter, so a null from
    // that provider throws a NullPointerException here, before any presenter is built.
    PenaltiesPresenter instance = providePresenter(carIdProvider.get(), penaltyIdsProvider.get(), penaltiesInteractorProvider.get());
    // Injection happens after construction, so the runtime provider is not yet set while the
    // PenaltiesPresenter constructor runs.
    RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeProvider.get());
    return instance;
  }

  public static PenaltiesPresenterFactory create(Provider<Integer> carIdProvider,
      Provider<List<Integer>> penaltyIdsProvider,
      Provider<GetPenalties> penaltiesInteractorProvider,
      Provider<RuntimeDataProvider> runtimeProvider) {
    return new PenaltiesPresenterFactory(carIdProvider, penaltyIdsProvider, penaltiesInteractorProvider, runtimeProvider);
  }

  public static PenaltiesPresenter providePresenter(int carId, List<Integer> penaltyIds,
      GetPenalties penaltiesInteractor) {
    return new PenaltiesPresenter(carId, penaltyIds, penaltiesInteractor);
  }
}
