package ge.lb.mobilebank.presentation.main.gpay.bind;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the label read from the bind argument Bundle through DetailModule.getLabel.
 */
public final class LabelFactory implements c_2<String> {
    private final DetailModule module;

    private final a<Bundle> bundleProvider;

    public LabelFactory(DetailModule module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static LabelFactory create(DetailModule module, a<Bundle> bundleProvider) {
        return new LabelFactory(module, bundleProvider);
    }

    /**
     * A null label is not passed on to callers.
     */
    public static String provideLabel(DetailModule instance, Bundle bundle) {
        String label = instance.getLabel(bundle);
        // rejects a null result from the module
        return e_2.e(label);
    }

    @Override
    public String get() {
        // The Bundle is fetched anew on each call.
        return provideLabel(module, bundleProvider.get());
    }
}
