/*
 * Turns a Bundle into an ATMModel through AtmModule.provideAtmModel. The bundle is taken from its
 * provider on every get, so each call reflects the bundle available at that moment.
 */
package app.feature.atm.model;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.atm.ATMModel;

public final class AtmModelFactory implements Factory<ATMModel> {
    private final AtmModule moduleSource;

    private final javax.inject.Provider<Bundle> bundleSource;

    public AtmModelFactory(AtmModule dagger_Module, javax.inject.Provider<Bundle> bundleProvider) {
        moduleSource = dagger_Module;
        bundleSource = bundleProvider;
    }

    public static AtmModelFactory create(AtmModule dagger_Module, javax.inject.Provider<Bundle> bundleProvider) {
        return new AtmModelFactory(dagger_Module, bundleProvider);
    }

    public static ATMModel newInstance(AtmModule atmModule, Bundle bundle) {
        // No null check wraps this call, unlike the bundle factory, so a null model from the
        // module is passed on as is.
        return atmModule.provideAtmModel(bundle);
    }

    @Override public ATMModel get() {
        return newInstance(moduleSource, bundleSource.get());
    }

}
