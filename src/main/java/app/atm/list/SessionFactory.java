package app.atm.list;

import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.atm.AtmListInteractor;
import app.injection.android.AtmListPresenterContract;
import app.feature.base.RuntimeMembersInjector;
import e.b.Factory;

/**
 * Builds an AtmListPresenter from the interactor and contract providers, then sets its runtime
 * provider field before handing it out.
 */
public final class SessionFactory implements Factory<AtmListPresenter> {
    private final h.a.Provider<AtmListInteractor> sessionSource;

    private final h.a.Provider<AtmListPresenterContract> atmSource;

    private final h.a.Provider<RuntimeDataProvider> runtimeSource;

    public SessionFactory(h.a.Provider<AtmListInteractor> sessionProvider, h.a.Provider<AtmListPresenterContract> atmProvider, h.a.Provider<RuntimeDataProvider> runtimeProvider) {
        sessionSource = sessionProvider;
        atmSource = atmProvider;
        runtimeSource = runtimeProvider;

    }

    public static SessionFactory create(h.a.Provider<AtmListInteractor> sessionProvider, h.a.Provider<AtmListPresenterContract> atmProvider, h.a.Provider<RuntimeDataProvider> runtimeProvider) {
        return new SessionFactory(sessionProvider, atmProvider, runtimeProvider);
    }

    public static AtmListPresenter newInstance(AtmListInteractor interactor, AtmListPresenterContract contract) {
        return new AtmListPresenter(interactor, contract);
    }

    @Override
    public AtmListPresenter get() {
        // Each get() call asks both providers afresh, so every call yields a new presenter.
        AtmListPresenter instance = newInstance(sessionSource.get(), atmSource.get());
        // Field injection runs after construction, so the constructor cannot rely on the runtime
        // provider being set.
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeSource.get());
        return instance;
    }

}
