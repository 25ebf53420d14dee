package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Supplies the infoId that the details presenter receives.
 */
public final class CreditInfoRegisterDetailsModule_ProvideIntegerFactory implements c_2<Integer> {
    private final DetailsArgumentsReader module;
    private final a<Bundle> bundleProvider;

    public CreditInfoRegisterDetailsModule_ProvideIntegerFactory(DetailsArgumentsReader module, a<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    public static CreditInfoRegisterDetailsModule_ProvideIntegerFactory create(DetailsArgumentsReader module, a<Bundle> bundleProvider) {
        return new CreditInfoRegisterDetailsModule_ProvideIntegerFactory(module, bundleProvider);
    }

    /**
     * This is a primitive int return, so the boxed Integer from get is never null.
     */
    public static int provideInteger(DetailsArgumentsReader module, Bundle bundle) {
        return module.readInfoId(bundle);
    }

    @Override
    public Integer get() {
        return provideInteger(module, bundleProvider.get());
    }
}
