package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Despite the class name, this factory supplies the value returned by GPayArgsReader.getDeviceId
 * for the Bundle.
 */
public final class AccountFromBundleFactory implements c_2<String> {
    private final GPayArgsReader module;

    private final a<Bundle> bundleProvider;

    public AccountFromBundleFactory(GPayArgsReader module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static AccountFromBundleFactory create(GPayArgsReader module, a<Bundle> bundleProvider) {
        return new AccountFromBundleFactory(module, bundleProvider);
    }

    /**
     * The device id is returned under this method name. A null id is not passed on to callers.
     */
    public static String provideAccount(GPayArgsReader instance, Bundle bundle) {
        String deviceId = instance.getDeviceId(bundle);
        // rejects a null result from the module
        return e_2.e(deviceId);
    }

    @Override
    public String get() {
        // The Bundle is fetched anew on each call.
        return provideAccount(module, bundleProvider.get());
    }
}
