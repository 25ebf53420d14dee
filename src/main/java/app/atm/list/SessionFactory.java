/*
 * Builds AtmListPresenter instances for the injection graph. get pulls an interactor and a
 * contract from the stored providers, constructs the presenter through newInstance, and then
 * writes its runtimeProvider field through RuntimeMembersInjector. Each call asks every provider
 * again, so whether objects are shared depends on the providers passed in.
 */
package app.atm.list;

import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.atm.AtmListInteractor;
import app.injection.android.AtmListPresenterContract;
import app.feature.base.RuntimeMembersInjector;
import dagger.internal.Factory;

public final class SessionFactory implements Factory<AtmListPresenter> {
    /**
     * Providers are kept instead of resolved values, so each dependency is looked up at get time
     * rather than when the factory is built.
     */
    private final javax.inject.Provider<AtmListInteractor> sessionSource;

    private final javax.inject.Provider<AtmListPresenterContract> atmSource;

    private final javax.inject.Provider<RuntimeDataProvider> runtimeSource;

    public SessionFactory(javax.inject.Provider<AtmListInteractor> sessionProvider, javax.inject.Provider<AtmListPresenterContract> atmProvider, javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        sessionSource = sessionProvider;
        atmSource = atmProvider;
        runtimeSource = runtimeProvider;

    }

    public static SessionFactory create(javax.inject.Provider<AtmListInteractor> sessionProvider, javax.inject.Provider<AtmListPresenterContract> atmProvider, javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        return new SessionFactory(sessionProvider, atmProvider, runtimeProvider);
    }

    public static AtmListPresenter newInstance(AtmListInteractor interactor, AtmListPresenterContract contract) {
        return new AtmListPresenter(interactor, contract);
    }

    @Override
    public AtmListPresenter get() {
        // The constructor runs before the field is written, so the presenter's constructor always
        // sees runtimeProvider unset; it is assigned before get returns.
        AtmListPresenter instance = newInstance(sessionSource.get(), atmSource.get());
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeSource.get());
        return instance;
    }

}
