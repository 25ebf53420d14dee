package ge.lb.mobilebank.presentation.main.gpay.digipass;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Despite the class name, this factory supplies the value returned by
 * GPayArgsReader.getValidationId for the Bundle.
 */
public final class CurrencyFromBundleFactory implements c_2<String> {
    private final GPayArgsReader module;

    private final a<Bundle> bundleProvider;

    public CurrencyFromBundleFactory(GPayArgsReader module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static CurrencyFromBundleFactory create(GPayArgsReader module, a<Bundle> bundleProvider) {
        return new CurrencyFromBundleFactory(module, bundleProvider);
    }

    /**
     * The validation id is returned under this method name. A null id is not passed on to callers.
     */
    public static String provideCurrency(GPayArgsReader instance, Bundle bundle) {
        String validationId = instance.getValidationId(bundle);
        // rejects a null result from the module
        return e_2.e(validationId);
    }

    @Override
    public String get() {
        // The Bundle is fetched anew on each call.
        return provideCurrency(module, bundleProvider.get());
    }
}
