/*
 * Exposes a String for injection by reading GPayArgsReader.getDeviceId from the Bundle that
 * bundleProvider yields. The bundle and the lookup are redone on every get(), and a null device id
 * makes get() throw NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountFromBundleFactory implements Factory<String> {
    private final GPayArgsReader module;

    private final Provider<Bundle> bundleProvider;

    public AccountFromBundleFactory(GPayArgsReader module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static AccountFromBundleFactory create(GPayArgsReader module, Provider<Bundle> bundleProvider) {
        return new AccountFromBundleFactory(module, bundleProvider);
    }

    /**
     * The value returned is whatever getDeviceId reads for this bundle; an empty string passes the
     * null check unchanged.
     */
    public static String provideAccount(GPayArgsReader instance, Bundle bundle) {
        String deviceId = instance.getDeviceId(bundle);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(deviceId);
    }

    @Override
    public String get() {
        return provideAccount(module, bundleProvider.get());
    }
}
