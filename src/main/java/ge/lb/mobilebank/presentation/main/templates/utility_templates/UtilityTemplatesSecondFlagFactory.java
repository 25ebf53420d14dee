/*
 * Supplies a Boolean that UtilityTemplatesModule.isSecondFlag reads from a Bundle, with the Bundle
 * taken from its provider when get runs.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates;

import android.os.Bundle;

import dagger.internal.Factory;

public final class UtilityTemplatesSecondFlagFactory implements Factory<Boolean> {

    private final UtilityTemplatesModule module;

    private final javax.inject.Provider<Bundle> bundleProvider;

    public UtilityTemplatesSecondFlagFactory(UtilityTemplatesModule module,
                                             javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static UtilityTemplatesSecondFlagFactory create(UtilityTemplatesModule module,
                                                           javax.inject.Provider<Bundle> bundleProvider) {
        return new UtilityTemplatesSecondFlagFactory(module, bundleProvider);
    }

    public static boolean provideSecondFlag(UtilityTemplatesModule module, Bundle bundle) {
        // isSecondFlag alone decides the value from the given Bundle, and nothing here defaults or
        // caches it.
        return module.isSecondFlag(bundle);
    }

    @Override
    public Boolean get() {
        // The primitive result is autoboxed to Boolean to satisfy Factory<Boolean>, so get never
        // returns null.
        return provideSecondFlag(module, bundleProvider.get());
    }
}
