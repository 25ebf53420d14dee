package ge.lb.mobilebank.presentation.main.gpay.bind;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the subtitle read from the bind argument Bundle through DetailModule.getSubtitle.
 */
public final class SubtitleFactory implements c_2<String> {
    private final DetailModule module;

    private final a<Bundle> bundleProvider;

    public SubtitleFactory(DetailModule module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static SubtitleFactory create(DetailModule module, a<Bundle> bundleProvider) {
        return new SubtitleFactory(module, bundleProvider);
    }

    /**
     * A null subtitle is not passed on to callers.
     */
    public static String provideSubtitle(DetailModule instance, Bundle bundle) {
        String subtitle = instance.getSubtitle(bundle);
        // rejects a null result from the module
        return e_2.e(subtitle);
    }

    @Override
    public String get() {
        // The Bundle is fetched anew on each call.
        return provideSubtitle(module, bundleProvider.get());
    }
}
