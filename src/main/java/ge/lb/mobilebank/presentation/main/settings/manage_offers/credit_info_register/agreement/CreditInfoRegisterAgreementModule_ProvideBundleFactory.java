/*
 * Supplies a `Bundle` for the registration agreement screen by asking the args module to read the
 * extras of the activity that the provider returns. The `Integer` and `String` factories in this
 * package each take a `Provider<Bundle>` and read single values out of a bundle of this kind.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.agreement;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditInfoRegisterAgreementModule_ProvideBundleFactory implements Factory<Bundle> {
    /**
     * Both fields are fixed at construction, and nothing else is stored. Each `get()` fetches the
     * activity from `activityProvider` again and rereads its extras, so no bundle is cached
     * between calls.
     */
    private final CreditInfoRegisterAgreementArgs module;
    private final Provider<CreditInfoRegisterAgreementActivity> activityProvider;

    public CreditInfoRegisterAgreementModule_ProvideBundleFactory(CreditInfoRegisterAgreementArgs module, Provider<CreditInfoRegisterAgreementActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CreditInfoRegisterAgreementModule_ProvideBundleFactory create(CreditInfoRegisterAgreementArgs module, Provider<CreditInfoRegisterAgreementActivity> activityProvider) {
        return new CreditInfoRegisterAgreementModule_ProvideBundleFactory(module, activityProvider);
    }

    /**
     * Preconditions.checkNotNullFromProvides wraps the extras read from the activity; its result is what every bundle consumer
     * receives.
     */
    public static Bundle provideBundle(CreditInfoRegisterAgreementArgs module, CreditInfoRegisterAgreementActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.getActivityExtras(activity));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
