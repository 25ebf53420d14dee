/*
 * Reads the registration info id as an int from the `Bundle` given by `bundleProvider`, with the
 * args module doing the lookup. `get()` then boxes that int into an `Integer` for dagger.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditInfoRegisterAgreementModule_ProvideIntegerFactory implements Factory<Integer> {
    private final CreditInfoRegisterAgreementArgs module;
    private final Provider<Bundle> bundleProvider;

    public CreditInfoRegisterAgreementModule_ProvideIntegerFactory(CreditInfoRegisterAgreementArgs module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static CreditInfoRegisterAgreementModule_ProvideIntegerFactory create(CreditInfoRegisterAgreementArgs module, Provider<Bundle> bundleProvider) {
        return new CreditInfoRegisterAgreementModule_ProvideIntegerFactory(module, bundleProvider);
    }

    public static int provideInteger(CreditInfoRegisterAgreementArgs module, Bundle bundle) {
        // The result is a primitive int, so there is no `Preconditions` null check here as in the
        // `Bundle` and `String` factories. Whatever int the module returns is passed on unchanged.
        return module.getTpInfoId(bundle);
    }

    @Override
    public Integer get() {
        return provideInteger(module, bundleProvider.get());
    }
}
