/*
 * Injects the String that GPayArgsReader.getValidationId reads from the Bundle provided by
 * bundleProvider. Each get() repeats the bundle resolution and the read, and a null validation id
 * ends in NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CurrencyFromBundleFactory implements Factory<String> {
    private final GPayArgsReader module;

    private final Provider<Bundle> bundleProvider;

    public CurrencyFromBundleFactory(GPayArgsReader module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static CurrencyFromBundleFactory create(GPayArgsReader module, Provider<Bundle> bundleProvider) {
        return new CurrencyFromBundleFactory(module, bundleProvider);
    }

    /**
     * The result is the getValidationId value unchanged; any non-null string, empty included, is
     * returned.
     */
    public static String provideCurrency(GPayArgsReader instance, Bundle bundle) {
        String validationId = instance.getValidationId(bundle);
        // rejects a null result from the module
        return Preconditions.checkNotNullFromProvides(validationId);
    }

    @Override
    public String get() {
        return provideCurrency(module, bundleProvider.get());
    }
}
