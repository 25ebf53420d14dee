/*
 * Supplies a title String by reading it through DetailModule.getTitle from the Bundle that
 * bundleProvider returns. Each get() repeats both steps, and a null title is turned into a
 * NullPointerException instead of being injected.
 */
package ge.lb.mobilebank.presentation.main.gpay.bind;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TitleFactory implements Factory<String> {
    private final DetailModule module;

    private final Provider<Bundle> bundleProvider;

    public TitleFactory(DetailModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static TitleFactory create(DetailModule module, Provider<Bundle> bundleProvider) {
        return new TitleFactory(module, bundleProvider);
    }

    /**
     * Only null is rejected; any non-null title, empty included, is returned as the module gave
     * it.
     */
    public static String provideTitle(DetailModule instance, Bundle bundle) {
        String title = instance.getTitle(bundle);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(title);
    }

    @Override
    public String get() {
        return provideTitle(module, bundleProvider.get());
    }
}
