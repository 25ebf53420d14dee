/*
 * Provides a String by passing the Bundle from bundleProvider to GPayArgsReader.getSessionId. No
 * value is kept between calls, so each get() re-resolves the bundle and re-reads the id, and a
 * null session id raises NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AmountFromBundleFactory implements Factory<String> {
    private final GPayArgsReader module;

    private final Provider<Bundle> bundleProvider;

    public AmountFromBundleFactory(GPayArgsReader module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static AmountFromBundleFactory create(GPayArgsReader module, Provider<Bundle> bundleProvider) {
        return new AmountFromBundleFactory(module, bundleProvider);
    }

    /**
     * Returns the getSessionId result as is; only null is refused, not an empty value.
     */
    public static String provideAmount(GPayArgsReader instance, Bundle bundle) {
        String sessionId = instance.getSessionId(bundle);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(sessionId);
    }

    @Override
    public String get() {
        return provideAmount(module, bundleProvider.get());
    }
}
