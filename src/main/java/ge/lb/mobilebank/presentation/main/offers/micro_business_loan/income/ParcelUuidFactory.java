package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income;

import android.os.Bundle;
import android.os.ParcelUuid;

import e.b.c_2;

import h.a.a;

/**
 * Reads the revenue ParcelUuid from the income step's Bundle.
 */
public final class ParcelUuidFactory implements c_2<ParcelUuid> {
    private final RevenueArguments module;
    private final a<Bundle> bundleProvider;

    public ParcelUuidFactory(RevenueArguments module, a<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static ParcelUuidFactory create(RevenueArguments module, a<Bundle> provider) {
        return new ParcelUuidFactory(module, provider);
    }

    public static ParcelUuid provideUuid(RevenueArguments module, Bundle bundle) {
        // Returned as is, without e_2.e, so the presenter receives whatever getRevenueUuid
        // returns.
        return module.getRevenueUuid(bundle);
    }

    @Override
    public ParcelUuid get() {
        return provideUuid(module, bundleProvider.get());
    }
}
