/*
 * Dagger factory for AtmListPresenter that builds the presenter in two steps: constructor
 * injection of the AtmListInteractor and LocalDataProvider, then field injection of a
 * RuntimeDataProvider through RuntimeMembersInjector. get() performs both steps and returns the
 * presenter only after the second.
 */
package app.mobile.bank.feature.atm;

import app.injection.android.AtmListPresenter;
import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.atm.AtmListInteractor;
import app.feature.base.RuntimeMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AtmListPresenter_Factory implements Factory<AtmListPresenter> {
    private final Provider<AtmListInteractor> interactorProvider;
    private final Provider<LocalDataProvider> clientProvider;
    /**
     * Not passed to the constructor; get() uses it only for the injection after construction.
     */
    private final Provider<RuntimeDataProvider> helperProvider;

    public AtmListPresenter_Factory(
            Provider<AtmListInteractor> interactorProvider,
            Provider<LocalDataProvider> clientProvider,
            Provider<RuntimeDataProvider> helperProvider) {
        this.interactorProvider = interactorProvider;
        this.clientProvider = clientProvider;
        this.helperProvider = helperProvider;
    }

    public static AtmListPresenter_Factory create(
            Provider<AtmListInteractor> interactorProvider,
            Provider<LocalDataProvider> clientProvider,
            Provider<RuntimeDataProvider> helperProvider) {
        return new AtmListPresenter_Factory(interactorProvider, clientProvider, helperProvider);
    }

    /**
     * A presenter built here lacks the runtime provider until injectRuntimeProvider is called on
     * it, as get() does.
     */
    public static AtmListPresenter newInstance(AtmListInteractor interactor, LocalDataProvider cd) {
        return new AtmListPresenter(interactor,cd);
    }

    @Override
    public AtmListPresenter get() {
        AtmListPresenter instance = newInstance(interactorProvider.get(), clientProvider.get());
        // the runtime provider is field-injected after construction
        RuntimeMembersInjector.injectRuntimeProvider(instance, helperProvider.get());
        // The presenter is returned only after the runtime provider is set.
        return instance;
    }
}
