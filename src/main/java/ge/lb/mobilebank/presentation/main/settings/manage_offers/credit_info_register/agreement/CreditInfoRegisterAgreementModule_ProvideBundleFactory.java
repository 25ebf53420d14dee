package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the activity extras Bundle that the integer and string factories in this package read
 * from.
 */
public final class CreditInfoRegisterAgreementModule_ProvideBundleFactory implements c_2<Bundle> {
    private final CreditInfoRegisterAgreementArgs module;
    private final a<CreditInfoRegisterAgreementActivity> activityProvider;

    public CreditInfoRegisterAgreementModule_ProvideBundleFactory(CreditInfoRegisterAgreementArgs module, a<CreditInfoRegisterAgreementActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CreditInfoRegisterAgreementModule_ProvideBundleFactory create(CreditInfoRegisterAgreementArgs module, a<CreditInfoRegisterAgreementActivity> activityProvider) {
        return new CreditInfoRegisterAgreementModule_ProvideBundleFactory(module, activityProvider);
    }

    /**
     * e_2.e wraps the extras read from the activity; its result is what every bundle consumer
     * receives.
     */
    public static Bundle provideBundle(CreditInfoRegisterAgreementArgs module, CreditInfoRegisterAgreementActivity activity) {
        return e_2.e(module.getActivityExtras(activity));
    }

    @Override
    public Bundle get() {
        // Resolves the activity anew on each get, so the bundle reflects whichever activity
        // instance the provider returns.
        return provideBundle(module, activityProvider.get());
    }
}
