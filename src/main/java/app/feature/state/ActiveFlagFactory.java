/*
 * Each get fetches the bundle from its provider and delegates to LanguageArguments, so the flag
 * follows whatever bundle the provider yields at that moment.
 */
package app.feature.state;

import android.os.Bundle;

import dagger.internal.Factory;

/**
 * Exposes isRalriVelLanguage for the current bundle as a boxed Boolean.
 */
public final class ActiveFlagFactory implements Factory<Boolean> {
    private final LanguageArguments storeSource;

    private final javax.inject.Provider<Bundle> bundleSource;

    public ActiveFlagFactory(LanguageArguments dagger_Module, javax.inject.Provider<Bundle> bundleProvider) {
        storeSource = dagger_Module;
        bundleSource = bundleProvider;
    }

    public static ActiveFlagFactory create(LanguageArguments dagger_Module, javax.inject.Provider<Bundle> bundleProvider) {
        return new ActiveFlagFactory(dagger_Module, bundleProvider);
    }

    public static boolean newInstance(LanguageArguments storeArguments, Bundle bundle) {
        return storeArguments.isRalriVelLanguage(bundle);
    }

    /**
     * The primitive returned by newInstance is autoboxed to Boolean here, so consumers never
     * receive null from this factory.
     */
    @Override public Boolean get() {
        return newInstance(storeSource, bundleSource.get());
    }

}
