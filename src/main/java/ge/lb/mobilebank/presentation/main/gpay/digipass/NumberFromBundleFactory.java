/*
 * Supplies a String by reading GPayArgsReader.getWalletAccountId from the Bundle obtained through
 * bundleProvider. The bundle and the read are repeated on each get(), and a null wallet account id
 * raises NullPointerException instead of being injected.
 */
package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NumberFromBundleFactory implements Factory<String> {
    private final GPayArgsReader module;

    private final Provider<Bundle> bundleProvider;

    public NumberFromBundleFactory(GPayArgsReader module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static NumberFromBundleFactory create(GPayArgsReader module, Provider<Bundle> bundleProvider) {
        return new NumberFromBundleFactory(module, bundleProvider);
    }

    /**
     * Returns the getWalletAccountId value unchanged once it is known to be non-null; an empty id
     * still passes.
     */
    public static String provideNumber(GPayArgsReader instance, Bundle bundle) {
        String walletAccountId = instance.getWalletAccountId(bundle);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(walletAccountId);
    }

    @Override
    public String get() {
        return provideNumber(module, bundleProvider.get());
    }
}
