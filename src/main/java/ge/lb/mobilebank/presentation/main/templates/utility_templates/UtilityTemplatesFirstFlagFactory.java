/*
 * Supplies a Boolean that UtilityTemplatesModule.isFirstFlag reads from a Bundle, with the Bundle
 * taken from its provider when get runs.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates;

import android.os.Bundle;

import dagger.internal.Factory;

public final class UtilityTemplatesFirstFlagFactory implements Factory<Boolean> {

    private final UtilityTemplatesModule module;

    private final javax.inject.Provider<Bundle> bundleProvider;

    public UtilityTemplatesFirstFlagFactory(UtilityTemplatesModule module,
                                            javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static UtilityTemplatesFirstFlagFactory create(UtilityTemplatesModule module,
                                                          javax.inject.Provider<Bundle> bundleProvider) {
        return new UtilityTemplatesFirstFlagFactory(module, bundleProvider);
    }

    public static boolean provideFirstFlag(UtilityTemplatesModule module, Bundle bundle) {
        // isFirstFlag alone decides the value from the given Bundle, and nothing here defaults or
        // caches it.
        return module.isFirstFlag(bundle);
    }

    @Override
    public Boolean get() {
        // The primitive result is autoboxed to Boolean to satisfy Factory<Boolean>, so get never
        // returns null.
        return provideFirstFlag(module, bundleProvider.get());
    }
}
