/*
 * Supplies the income step's ParcelUuid. get takes the Bundle from the held provider and reads it
 * through provideUuid with RevenueArguments.getRevenueUuid.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income;

import android.os.Bundle;
import android.os.ParcelUuid;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParcelUuidFactory implements Factory<ParcelUuid> {
    private final RevenueArguments module;
    private final Provider<Bundle> bundleProvider;

    public ParcelUuidFactory(RevenueArguments module, Provider<Bundle> provider) {
        this.module = module;
        this.bundleProvider = provider;
    }

    public static ParcelUuidFactory create(RevenueArguments module, Provider<Bundle> provider) {
        return new ParcelUuidFactory(module, provider);
    }

    public static ParcelUuid provideUuid(RevenueArguments module, Bundle bundle) {
        // Returned as is, without Preconditions.checkNotNullFromProvides, so the presenter receives whatever getRevenueUuid
        // returns.
        return module.getRevenueUuid(bundle);
    }

    @Override
    public ParcelUuid get() {
        // No null check runs on this path, so a null from getRevenueUuid goes back to the caller
        // unchanged. The sibling request-model and revenue-type factories throw in that case
        // instead.
        return provideUuid(module, bundleProvider.get());
    }
}
