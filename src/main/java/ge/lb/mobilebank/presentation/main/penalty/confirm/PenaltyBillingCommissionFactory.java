/*
 * Supplies the BillingCommissionResponse that PenaltyModule reads from the screen Bundle. get()
 * asks the Bundle provider on each call and delegates to the module. Unlike the account and String
 * factories in this package, the result is passed on without a null check, so consumers must
 * accept null.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.network.billing.BillingCommissionResponse;

import javax.inject.Provider;

public final class PenaltyBillingCommissionFactory implements Factory<BillingCommissionResponse> {
    private final PenaltyModule module;

    private final Provider<Bundle> bundleProvider;

    public PenaltyBillingCommissionFactory(PenaltyModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public BillingCommissionResponse get() {
        return provideBillingCommissionResponse(module, bundleProvider.get());
    }

    public static PenaltyBillingCommissionFactory create(PenaltyModule module,
            Provider<Bundle> bundleProvider) {
        return new PenaltyBillingCommissionFactory(module, bundleProvider);
    }

    // May return null
    public static BillingCommissionResponse provideBillingCommissionResponse(PenaltyModule instance,
            Bundle bundle) {
        // There is no Preconditions check, so a Bundle without a commission yields null at the
        // injection site.
        return instance.provideBillingCommissionResponse(bundle);
    }
}
