/*
 * Provides the info screen `Bundle` by letting `InfoArgumentsReader` read the extras of the
 * activity that `activityProvider` yields. The `Integer` factory alongside it reads its id from a
 * `Provider<Bundle>`.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditInfoRegisterInfoModule_ProvideBundleFactory implements Factory<Bundle> {
    /**
     * The fields are assigned once in the constructor, and nothing is cached. Every `get()`
     * fetches the activity and rereads the extras.
     */
    private final InfoArgumentsReader module;
    private final Provider<CreditInfoRegisterInfoActivity> activityProvider;

    public CreditInfoRegisterInfoModule_ProvideBundleFactory(InfoArgumentsReader module, Provider<CreditInfoRegisterInfoActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CreditInfoRegisterInfoModule_ProvideBundleFactory create(InfoArgumentsReader module, Provider<CreditInfoRegisterInfoActivity> activityProvider) {
        return new CreditInfoRegisterInfoModule_ProvideBundleFactory(module, activityProvider);
    }

    public static Bundle provideBundle(InfoArgumentsReader module, CreditInfoRegisterInfoActivity activity) {
        // The readExtras result is passed through Preconditions.checkNotNullFromProvides before it is provided.
        return Preconditions.checkNotNullFromProvides(module.readExtras(activity));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
