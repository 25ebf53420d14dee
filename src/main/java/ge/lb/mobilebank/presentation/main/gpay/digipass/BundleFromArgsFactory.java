package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the argument Bundle of a GPayDigipassFragment. The other digipass factories read their
 * values from this Bundle.
 */
public final class BundleFromArgsFactory implements c_2<Bundle> {
    private final GPayArgsReader module;

    private final a<GPayDigipassFragment> stateProvider;

    public BundleFromArgsFactory(GPayArgsReader module, a<GPayDigipassFragment> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    public static BundleFromArgsFactory create(GPayArgsReader module, a<GPayDigipassFragment> stateProvider) {
        return new BundleFromArgsFactory(module, stateProvider);
    }

    /**
     * The module reads the arguments from the given fragment. A null Bundle is not passed on to
     * callers.
     */
    public static Bundle provideBundle(GPayArgsReader instance, GPayDigipassFragment target) {
        Bundle bundle = instance.getArguments(target);
        // rejects a null result from the module
        return e_2.e(bundle);
    }

    @Override
    public Bundle get() {
        // The fragment is fetched on every call, so each call reads the current arguments.
        return provideBundle(module, stateProvider.get());
    }
}
