/*
 * Turns a Bundle into an injectable String by handing it to DetailModule.getHint. The bundle is
 * fetched from bundleProvider on each get(), and a null hint raises NullPointerException instead
 * of being injected.
 */
package ge.lb.mobilebank.presentation.main.gpay.bind;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HintFactory implements Factory<String> {
    private final DetailModule module;

    private final Provider<Bundle> bundleProvider;

    public HintFactory(DetailModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static HintFactory create(DetailModule module, Provider<Bundle> bundleProvider) {
        return new HintFactory(module, bundleProvider);
    }

    /**
     * An empty hint passes the null check and is returned unchanged; only null fails.
     */
    public static String provideHint(DetailModule instance, Bundle bundle) {
        String hint = instance.getHint(bundle);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(hint);
    }

    @Override
    public String get() {
        return provideHint(module, bundleProvider.get());
    }
}
