package ge.lb.mobilebank.presentation.main.gpay.bind;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the icon string read from the bind argument Bundle through DetailModule.getIcon.
 */
public final class IconFactory implements c_2<String> {
    private final DetailModule module;

    private final a<Bundle> bundleProvider;

    public IconFactory(DetailModule module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static IconFactory create(DetailModule module, a<Bundle> bundleProvider) {
        return new IconFactory(module, bundleProvider);
    }

    /**
     * A null icon value is not passed on to callers.
     */
    public static String provideIcon(DetailModule instance, Bundle bundle) {
        String icon = instance.getIcon(bundle);
        // rejects a null result from the module
        return e_2.e(icon);
    }

    @Override
    public String get() {
        // The Bundle is fetched anew on each call.
        return provideIcon(module, bundleProvider.get());
    }
}
