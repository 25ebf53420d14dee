/*
 * Supplies a Boolean that UtilityTemplatesModule.isThirdFlag reads from a Bundle, with the Bundle
 * taken from its provider when get runs.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates;

import android.os.Bundle;

import dagger.internal.Factory;

public final class UtilityTemplatesThirdFlagFactory implements Factory<Boolean> {

    private final UtilityTemplatesModule module;

    private final javax.inject.Provider<Bundle> bundleProvider;

    public UtilityTemplatesThirdFlagFactory(UtilityTemplatesModule module,
                                            javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static UtilityTemplatesThirdFlagFactory create(UtilityTemplatesModule module,
                                                          javax.inject.Provider<Bundle> bundleProvider) {
        return new UtilityTemplatesThirdFlagFactory(module, bundleProvider);
    }

    public static boolean provideThirdFlag(UtilityTemplatesModule module, Bundle bundle) {
        // isThirdFlag alone decides the value from the given Bundle, and nothing here defaults or
        // caches it.
        return module.isThirdFlag(bundle);
    }

    @Override
    public Boolean get() {
        // The primitive result is autoboxed to Boolean to satisfy Factory<Boolean>, so get never
        // returns null.
        return provideThirdFlag(module, bundleProvider.get());
    }
}
