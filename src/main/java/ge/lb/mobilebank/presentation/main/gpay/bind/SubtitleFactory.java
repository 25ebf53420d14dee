/*
 * Resolves a Bundle from bundleProvider and returns whatever DetailModule.getSubtitle produces for
 * it, so a subtitle String can be injected. The lookup repeats on each get(), and a null subtitle
 * ends in NullPointerException rather than reaching the consumer.
 */
package ge.lb.mobilebank.presentation.main.gpay.bind;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubtitleFactory implements Factory<String> {
    private final DetailModule module;

    private final Provider<Bundle> bundleProvider;

    public SubtitleFactory(DetailModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static SubtitleFactory create(DetailModule module, Provider<Bundle> bundleProvider) {
        return new SubtitleFactory(module, bundleProvider);
    }

    /**
     * An empty subtitle is accepted; the check rejects null alone, so callers never receive null
     * from here.
     */
    public static String provideSubtitle(DetailModule instance, Bundle bundle) {
        String subtitle = instance.getSubtitle(bundle);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(subtitle);
    }

    @Override
    public String get() {
        return provideSubtitle(module, bundleProvider.get());
    }
}
