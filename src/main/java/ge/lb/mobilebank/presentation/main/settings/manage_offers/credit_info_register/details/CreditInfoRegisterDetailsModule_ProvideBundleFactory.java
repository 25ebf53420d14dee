/*
 * Produces the details screen `Bundle` by having `DetailsArgumentsReader` read the extras of the
 * activity returned by `activityProvider`. The `Integer` factory in this package takes its info id
 * from a `Provider<Bundle>` of this kind.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditInfoRegisterDetailsModule_ProvideBundleFactory implements Factory<Bundle> {
    /**
     * Both fields are set once in the constructor. The activity is resolved on every `get()`, so
     * the extras always come from whatever activity the provider returns at that moment.
     */
    private final DetailsArgumentsReader module;
    private final Provider<CreditInfoRegisterDetailsActivity> activityProvider;

    public CreditInfoRegisterDetailsModule_ProvideBundleFactory(DetailsArgumentsReader module, Provider<CreditInfoRegisterDetailsActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static CreditInfoRegisterDetailsModule_ProvideBundleFactory create(DetailsArgumentsReader module, Provider<CreditInfoRegisterDetailsActivity> activityProvider) {
        return new CreditInfoRegisterDetailsModule_ProvideBundleFactory(module, activityProvider);
    }

    public static Bundle provideBundle(DetailsArgumentsReader module, CreditInfoRegisterDetailsActivity activity) {
        // The readExtras result is passed through Preconditions.checkNotNullFromProvides before it becomes the provided Bundle.
        return Preconditions.checkNotNullFromProvides(module.readExtras(activity));
    }

    @Override
    public Bundle get() {
        return provideBundle(module, activityProvider.get());
    }
}
