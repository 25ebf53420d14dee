/*
 * Provides the String that DetailModule.getLabel derives from a Bundle obtained through
 * bundleProvider. No result is cached: every get() resolves the bundle and calls the module anew,
 * and a null label is rejected with NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.gpay.bind;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LabelFactory implements Factory<String> {
    private final DetailModule module;

    private final Provider<Bundle> bundleProvider;

    public LabelFactory(DetailModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static LabelFactory create(DetailModule module, Provider<Bundle> bundleProvider) {
        return new LabelFactory(module, bundleProvider);
    }

    /**
     * Callable directly with a resolved Bundle; get() merely supplies that bundle from its
     * provider first.
     */
    public static String provideLabel(DetailModule instance, Bundle bundle) {
        String label = instance.getLabel(bundle);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(label);
    }

    @Override
    public String get() {
        return provideLabel(module, bundleProvider.get());
    }
}
