/*
 * Obtains the Bundle for an ATM detail screen by passing the fragment from the provider to
 * AtmModule.provideAtmBundle. The module is held as a plain instance given at creation, while the
 * fragment is resolved again on each get.
 */
package app.feature.atm.model;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AtmBundleFactory implements Factory<Bundle> {
    private final AtmModule moduleSource;

    private final javax.inject.Provider<AtmDetailFragment> stateSource;

    public AtmBundleFactory(AtmModule dagger_Module, javax.inject.Provider<AtmDetailFragment> fragmentProvider) {
        moduleSource = dagger_Module;
        stateSource = fragmentProvider;
    }

    public static AtmBundleFactory create(AtmModule dagger_Module, javax.inject.Provider<AtmDetailFragment> fragmentProvider) {
        return new AtmBundleFactory(dagger_Module, fragmentProvider);
    }

    public static Bundle newInstance(AtmModule atmModule, AtmDetailFragment fragment) {
        // checkNotNullFromProvides throws when the module returns null, so a null bundle fails at
        // this point instead of inside a later consumer.
        return Preconditions.checkNotNullFromProvides(atmModule.provideAtmBundle(fragment));
    }

    @Override public Bundle get() {
        return newInstance(moduleSource, stateSource.get());
    }

}
