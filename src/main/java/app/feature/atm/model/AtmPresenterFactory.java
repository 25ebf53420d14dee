/*
 * Builds AtmPresenter from a list presenter contract and an ATMModel, then sets its
 * runtimeProvider field. Each get resolves both constructor dependencies, constructs the presenter
 * and injects the runtime provider. Nothing is cached between calls, so every call returns a new
 * presenter.
 */
package app.feature.atm.model;

import app.runtime.RuntimeDataProvider;
import app.injection.android.AtmListPresenterContract;
import app.feature.base.RuntimeMembersInjector;
import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.atm.ATMModel;

public final class AtmPresenterFactory implements Factory<AtmPresenter> {
    /**
     * Supplies AtmListPresenterContract, the same contract type that SessionFactory passes to
     * AtmListPresenter.
     */
    private final javax.inject.Provider<AtmListPresenterContract> sessionSource;

    private final javax.inject.Provider<ATMModel> modelSource;

    private final javax.inject.Provider<RuntimeDataProvider> runtimeSource;

    public AtmPresenterFactory(javax.inject.Provider<AtmListPresenterContract> sessionProvider, javax.inject.Provider<ATMModel> modelProvider, javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        sessionSource = sessionProvider;
        modelSource = modelProvider;
        runtimeSource = runtimeProvider;

    }

    public static AtmPresenterFactory create(javax.inject.Provider<AtmListPresenterContract> sessionProvider, javax.inject.Provider<ATMModel> modelProvider, javax.inject.Provider<RuntimeDataProvider> runtimeProvider) {
        return new AtmPresenterFactory(sessionProvider, modelProvider, runtimeProvider);
    }

    public static AtmPresenter newInstance(AtmListPresenterContract contract, ATMModel model) {
        return new AtmPresenter(contract, model);
    }

    @Override
    public AtmPresenter get() {
        // The presenter is constructed before the field is injected, so the AtmPresenter
        // constructor runs without runtimeProvider.
        AtmPresenter instance = newInstance(sessionSource.get(), modelSource.get());
        RuntimeMembersInjector.injectRuntimeProvider(instance, runtimeSource.get());
        return instance;
    }

}
