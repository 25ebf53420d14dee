/*
 * Returns, for injection, the String GPayArgsReader.getWalletProvider extracts from the Bundle
 * that bundleProvider supplies. Nothing is cached between calls, and a null wallet provider makes
 * get() throw NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NameFromBundleFactory implements Factory<String> {
    private final GPayArgsReader module;

    private final Provider<Bundle> bundleProvider;

    public NameFromBundleFactory(GPayArgsReader module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static NameFromBundleFactory create(GPayArgsReader module, Provider<Bundle> bundleProvider) {
        return new NameFromBundleFactory(module, bundleProvider);
    }

    /**
     * Only null is rejected here; the string is otherwise passed on exactly as the reader returned
     * it.
     */
    public static String provideName(GPayArgsReader instance, Bundle bundle) {
        String walletProvider = instance.getWalletProvider(bundle);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(walletProvider);
    }

    @Override
    public String get() {
        return provideName(module, bundleProvider.get());
    }
}
