package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Despite the class name, this factory supplies the value returned by GPayArgsReader.getSessionId
 * for the Bundle.
 */
public final class AmountFromBundleFactory implements c_2<String> {
    private final GPayArgsReader module;

    private final a<Bundle> bundleProvider;

    public AmountFromBundleFactory(GPayArgsReader module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static AmountFromBundleFactory create(GPayArgsReader module, a<Bundle> bundleProvider) {
        return new AmountFromBundleFactory(module, bundleProvider);
    }

    /**
     * The session id is returned under this method name. Callers binding by name get the session
     * id.
     */
    public static String provideAmount(GPayArgsReader instance, Bundle bundle) {
        String sessionId = instance.getSessionId(bundle);
        // rejects a null result from the module
        return e_2.e(sessionId);
    }

    @Override
    public String get() {
        // The Bundle is fetched anew on each call.
        return provideAmount(module, bundleProvider.get());
    }
}
