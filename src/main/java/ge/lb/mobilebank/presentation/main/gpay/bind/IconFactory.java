/*
 * Yields the String that DetailModule.getIcon reads from the Bundle supplied by bundleProvider.
 * Each get() re-resolves the bundle and asks the module again, and a null icon causes a
 * NullPointerException instead of a null injection.
 */
package ge.lb.mobilebank.presentation.main.gpay.bind;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IconFactory implements Factory<String> {
    private final DetailModule module;

    private final Provider<Bundle> bundleProvider;

    public IconFactory(DetailModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static IconFactory create(DetailModule module, Provider<Bundle> bundleProvider) {
        return new IconFactory(module, bundleProvider);
    }

    /**
     * Only a null result fails; an empty string is passed through unchanged.
     */
    public static String provideIcon(DetailModule instance, Bundle bundle) {
        String icon = instance.getIcon(bundle);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(icon);
    }

    @Override
    public String get() {
        return provideIcon(module, bundleProvider.get());
    }
}
