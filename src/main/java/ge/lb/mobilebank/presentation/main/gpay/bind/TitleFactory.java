package ge.lb.mobilebank.presentation.main.gpay.bind;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the title read from the bind argument Bundle through DetailModule.getTitle.
 */
public final class TitleFactory implements c_2<String> {
    private final DetailModule module;

    private final a<Bundle> bundleProvider;

    public TitleFactory(DetailModule module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static TitleFactory create(DetailModule module, a<Bundle> bundleProvider) {
        return new TitleFactory(module, bundleProvider);
    }

    /**
     * A null title is not passed on to callers.
     */
    public static String provideTitle(DetailModule instance, Bundle bundle) {
        String title = instance.getTitle(bundle);
        // rejects a null result from the module
        return e_2.e(title);
    }

    @Override
    public String get() {
        // The Bundle is fetched anew on each call.
        return provideTitle(module, bundleProvider.get());
    }
}
