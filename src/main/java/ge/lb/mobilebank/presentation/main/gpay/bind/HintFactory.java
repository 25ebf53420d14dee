package ge.lb.mobilebank.presentation.main.gpay.bind;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the hint read from the bind argument Bundle through DetailModule.getHint.
 */
public final class HintFactory implements c_2<String> {
    private final DetailModule module;

    private final a<Bundle> bundleProvider;

    public HintFactory(DetailModule module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static HintFactory create(DetailModule module, a<Bundle> bundleProvider) {
        return new HintFactory(module, bundleProvider);
    }

    /**
     * A null hint is not passed on to callers.
     */
    public static String provideHint(DetailModule instance, Bundle bundle) {
        String hint = instance.getHint(bundle);
        // rejects a null result from the module
        return e_2.e(hint);
    }

    @Override
    public String get() {
        // The Bundle is fetched anew on each call.
        return provideHint(module, bundleProvider.get());
    }
}
