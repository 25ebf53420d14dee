package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Despite the class name, this factory supplies the value returned by
 * GPayArgsReader.getWalletProvider for the Bundle.
 */
public final class NameFromBundleFactory implements c_2<String> {
    private final GPayArgsReader module;

    private final a<Bundle> bundleProvider;

    public NameFromBundleFactory(GPayArgsReader module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static NameFromBundleFactory create(GPayArgsReader module, a<Bundle> bundleProvider) {
        return new NameFromBundleFactory(module, bundleProvider);
    }

    /**
     * The wallet provider is returned under this method name. A null value is not passed on to
     * callers.
     */
    public static String provideName(GPayArgsReader instance, Bundle bundle) {
        String walletProvider = instance.getWalletProvider(bundle);
        // rejects a null result from the module
        return e_2.e(walletProvider);
    }

    @Override
    public String get() {
        // The Bundle is fetched anew on each call.
        return provideName(module, bundleProvider.get());
    }
}
