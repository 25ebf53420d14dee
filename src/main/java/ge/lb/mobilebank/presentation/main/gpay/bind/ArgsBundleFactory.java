package ge.lb.mobilebank.presentation.main.gpay.bind;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the argument Bundle of an OtpFragment. The bind factories read their values from this
 * Bundle.
 */
public final class ArgsBundleFactory implements c_2<Bundle> {
    private final DetailModule module;

    private final a<OtpFragment> stateProvider;

    public ArgsBundleFactory(DetailModule module, a<OtpFragment> stateProvider) {
        this.module = module;
        this.stateProvider = stateProvider;
    }

    public static ArgsBundleFactory create(DetailModule module, a<OtpFragment> stateProvider) {
        return new ArgsBundleFactory(module, stateProvider);
    }

    /**
     * The module reads the arguments from the given fragment. A null Bundle is not passed on to
     * callers.
     */
    public static Bundle provideArgsBundle(DetailModule instance, OtpFragment target) {
        Bundle argsBundle = instance.getArgsBundle(target);
        // rejects a null result from the module
        return e_2.e(argsBundle);
    }

    @Override
    public Bundle get() {
        // The fragment is fetched on every call, so each call reads the current arguments.
        return provideArgsBundle(module, stateProvider.get());
    }
}
