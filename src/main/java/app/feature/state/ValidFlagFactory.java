/*
 * Reads LanguageArguments.isFromForceUpdate for a bundle, in the same shape as ActiveFlagFactory:
 * newInstance returns a primitive boolean and get boxes it for the Provider<Boolean> contract.
 */
package app.feature.state;

import android.os.Bundle;

import dagger.internal.Factory;

public final class ValidFlagFactory implements Factory<Boolean> {
    private final LanguageArguments storeSource;

    /**
     * The bundle is fetched on every get, so each call reads the provider's current bundle.
     */
    private final javax.inject.Provider<Bundle> bundleSource;

    public ValidFlagFactory(LanguageArguments dagger_Module, javax.inject.Provider<Bundle> bundleProvider) {
        storeSource = dagger_Module;
        bundleSource = bundleProvider;
    }

    public static ValidFlagFactory create(LanguageArguments dagger_Module, javax.inject.Provider<Bundle> bundleProvider) {
        return new ValidFlagFactory(dagger_Module, bundleProvider);
    }

    public static boolean newInstance(LanguageArguments storeArguments, Bundle bundle) {
        return storeArguments.isFromForceUpdate(bundle);
    }

    @Override public Boolean get() {
        return newInstance(storeSource, bundleSource.get());
    }

}
