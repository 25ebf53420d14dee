package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Despite the class name, this factory supplies the value returned by
 * GPayArgsReader.getWalletAccountId for the Bundle.
 */
public final class NumberFromBundleFactory implements c_2<String> {
    private final GPayArgsReader module;

    private final a<Bundle> bundleProvider;

    public NumberFromBundleFactory(GPayArgsReader module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static NumberFromBundleFactory create(GPayArgsReader module, a<Bundle> bundleProvider) {
        return new NumberFromBundleFactory(module, bundleProvider);
    }

    /**
     * The wallet account id is returned under this method name. A null id is not passed on to
     * callers.
     */
    public static String provideNumber(GPayArgsReader instance, Bundle bundle) {
        String walletAccountId = instance.getWalletAccountId(bundle);
        // rejects a null result from the module
        return e_2.e(walletAccountId);
    }

    @Override
    public String get() {
        // The Bundle is fetched anew on each call.
        return provideNumber(module, bundleProvider.get());
    }
}
