/*
 * Extracts the argument Bundle from a LanguageFragment through LanguageArguments.requireArgs. The
 * fragment is taken from its provider on each get.
 */
package app.feature.state;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateBundleFactory implements Factory<Bundle> {
    private final LanguageArguments storeSource;

    /**
     * Despite its name, this provider supplies the LanguageFragment, not a Bundle.
     */
    private final javax.inject.Provider<LanguageFragment> bundleSource;

    public StateBundleFactory(LanguageArguments dagger_Module, javax.inject.Provider<LanguageFragment> fragmentProvider) {
        storeSource = dagger_Module;
        bundleSource = fragmentProvider;
    }

    public static StateBundleFactory create(LanguageArguments dagger_Module, javax.inject.Provider<LanguageFragment> fragmentProvider) {
        return new StateBundleFactory(dagger_Module, fragmentProvider);
    }

    public static Bundle newInstance(LanguageArguments storeArguments, LanguageFragment fragment) {
        // checkNotNullFromProvides throws when requireArgs returns null, so a missing bundle fails
        // here instead of inside a consumer.
        return Preconditions.checkNotNullFromProvides(storeArguments.requireArgs(fragment));
    }

    @Override public Bundle get() {
        return newInstance(storeSource, bundleSource.get());
    }

}
