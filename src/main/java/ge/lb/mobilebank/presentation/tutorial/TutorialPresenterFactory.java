/*
 * Builds a TutorialPresenter from a maintenance interactor, an Integer and local data storage,
 * then injects a RuntimeDataProvider into it before handing it out. All four inputs come from
 * providers that are queried on every get(), so each call yields a new presenter with the runtime
 * provider already set.
 */
package ge.lb.mobilebank.presentation.tutorial;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.maintenance.interactor.GetMaintenanceInteractor;
import app.feature.base.RuntimeMembersInjector;

public final class TutorialPresenterFactory implements dagger.internal.Factory<TutorialPresenter> {
    private final javax.inject.Provider<GetMaintenanceInteractor> maintenanceInteractorProvider;

    /**
     * get() unboxes this value with intValue(), so a provider that returns null throws a
     * NullPointerException there.
     */
    private final javax.inject.Provider<Integer> indexProvider;

    private final javax.inject.Provider<LocalDataProvider> localDataProvider;

    private final javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider;

    public TutorialPresenterFactory(javax.inject.Provider<GetMaintenanceInteractor> maintenanceInteractorProvider, javax.inject.Provider<Integer> indexProvider, javax.inject.Provider<LocalDataProvider> localDataProvider, javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.maintenanceInteractorProvider = maintenanceInteractorProvider;
        this.indexProvider = indexProvider;
        this.localDataProvider = localDataProvider;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static TutorialPresenterFactory create(javax.inject.Provider<GetMaintenanceInteractor> maintenanceInteractorProvider, javax.inject.Provider<Integer> indexProvider, javax.inject.Provider<LocalDataProvider> localDataProvider, javax.inject.Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new TutorialPresenterFactory(maintenanceInteractorProvider, indexProvider, localDataProvider, runtimeDataProvider);
    }

    /**
     * This only runs the constructor, so a presenter made here lacks the runtime provider that
     * get() injects afterwards. Callers that use this method directly must inject that provider
     * themselves.
     */
    public static TutorialPresenter provideTutorialPresenter(GetMaintenanceInteractor getMaintenanceInteractor, int i, LocalDataProvider localDataProvider) {
        return new TutorialPresenter(getMaintenanceInteractor, i, localDataProvider);
    }

    @Override
    public TutorialPresenter get() {
        TutorialPresenter provideTutorialPresenter = provideTutorialPresenter(this.maintenanceInteractorProvider.get(), this.indexProvider.get().intValue(), this.localDataProvider.get());
        // This runs after construction, so the runtime provider is not yet available inside the
        // presenter's constructor. It is set before the presenter leaves this method.
        RuntimeMembersInjector.injectRuntimeProvider(provideTutorialPresenter, this.runtimeDataProvider.get());
        return provideTutorialPresenter;
    }
}
