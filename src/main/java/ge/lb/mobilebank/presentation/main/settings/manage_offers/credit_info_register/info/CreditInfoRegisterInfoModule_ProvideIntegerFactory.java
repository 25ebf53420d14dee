/*
 * Reads the info screen id as an int from the `Bundle` returned by `bundleProvider`, using
 * `InfoArgumentsReader`. `get()` then boxes the int into an `Integer`.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditInfoRegisterInfoModule_ProvideIntegerFactory implements Factory<Integer> {
    private final InfoArgumentsReader module;
    private final Provider<Bundle> bundleProvider;

    public CreditInfoRegisterInfoModule_ProvideIntegerFactory(InfoArgumentsReader module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static CreditInfoRegisterInfoModule_ProvideIntegerFactory create(InfoArgumentsReader module, Provider<Bundle> bundleProvider) {
        return new CreditInfoRegisterInfoModule_ProvideIntegerFactory(module, bundleProvider);
    }

    public static int provideInteger(InfoArgumentsReader module, Bundle bundle) {
        // The result is a primitive int, so no null check applies. Each `get()` fetches the
        // `Bundle` again instead of reusing an earlier id.
        return module.readInfoId(bundle);
    }

    @Override
    public Integer get() {
        return provideInteger(module, bundleProvider.get());
    }
}
