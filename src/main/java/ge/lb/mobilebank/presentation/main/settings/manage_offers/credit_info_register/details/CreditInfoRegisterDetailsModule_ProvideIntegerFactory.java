/*
 * Supplies the details screen info id. `get()` takes a `Bundle` from `bundleProvider`, lets
 * `DetailsArgumentsReader` read the int, and boxes it to `Integer`.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditInfoRegisterDetailsModule_ProvideIntegerFactory implements Factory<Integer> {
    private final DetailsArgumentsReader module;
    private final Provider<Bundle> bundleProvider;

    public CreditInfoRegisterDetailsModule_ProvideIntegerFactory(DetailsArgumentsReader module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static CreditInfoRegisterDetailsModule_ProvideIntegerFactory create(DetailsArgumentsReader module, Provider<Bundle> bundleProvider) {
        return new CreditInfoRegisterDetailsModule_ProvideIntegerFactory(module, bundleProvider);
    }

    public static int provideInteger(DetailsArgumentsReader module, Bundle bundle) {
        // The id is returned as a primitive int, so unlike the `Bundle` factory there is no null
        // check that could throw. Each `get()` fetches the bundle again instead of caching the id.
        return module.readInfoId(bundle);
    }

    @Override
    public Integer get() {
        return provideInteger(module, bundleProvider.get());
    }
}
