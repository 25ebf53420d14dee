package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the extras Bundle of the info activity, read through InfoArgumentsReader.
 */
public final class CreditInfoRegisterInfoModule_ProvideBundleFactory implements c_2<Bundle> {
    private final InfoArgumentsReader module;
    private final a<CreditInfoRegisterInfoActivity> activityProvider;

    public CreditInfoRegisterInfoModule_ProvideBundleFactory(InfoArgumentsReader module, a<CreditInfoRegisterInfoActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CreditInfoRegisterInfoModule_ProvideBundleFactory create(InfoArgumentsReader module, a<CreditInfoRegisterInfoActivity> activityProvider) {
        return new CreditInfoRegisterInfoModule_ProvideBundleFactory(module, activityProvider);
    }

    public static Bundle provideBundle(InfoArgumentsReader module, CreditInfoRegisterInfoActivity activity) {
        // The readExtras result is passed through e_2.e before it is provided.
        return e_2.e(module.readExtras(activity));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
