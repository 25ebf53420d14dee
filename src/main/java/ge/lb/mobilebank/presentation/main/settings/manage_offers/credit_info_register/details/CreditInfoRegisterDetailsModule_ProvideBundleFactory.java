package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the extras Bundle of the details activity, read through DetailsArgumentsReader.
 */
public final class CreditInfoRegisterDetailsModule_ProvideBundleFactory implements c_2<Bundle> {
    private final DetailsArgumentsReader module;
    private final a<CreditInfoRegisterDetailsActivity> activityProvider;

    public CreditInfoRegisterDetailsModule_ProvideBundleFactory(DetailsArgumentsReader module, a<CreditInfoRegisterDetailsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CreditInfoRegisterDetailsModule_ProvideBundleFactory create(DetailsArgumentsReader module, a<CreditInfoRegisterDetailsActivity> activityProvider) {
        return new CreditInfoRegisterDetailsModule_ProvideBundleFactory(module, activityProvider);
    }

    public static Bundle provideBundle(DetailsArgumentsReader module, CreditInfoRegisterDetailsActivity activity) {
        // The readExtras result is passed through e_2.e before it becomes the provided Bundle.
        return e_2.e(module.readExtras(activity));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
