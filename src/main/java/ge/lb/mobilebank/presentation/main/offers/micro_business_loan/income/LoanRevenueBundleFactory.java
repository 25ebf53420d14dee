/*
 * Supplies the income step's argument Bundle. get takes a CreateRevenueFragment from the held
 * provider and reads its arguments through provideBundle with RevenueArguments.getArguments.
 * Nothing is cached between calls.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoanRevenueBundleFactory implements Factory<Bundle> {
    private final RevenueArguments module;
    /**
     * Asked for a fragment on every get call.
     */
    private final Provider<CreateRevenueFragment> provider;

    public LoanRevenueBundleFactory(RevenueArguments module, Provider<CreateRevenueFragment> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LoanRevenueBundleFactory create(RevenueArguments module, Provider<CreateRevenueFragment> provider) {
        return new LoanRevenueBundleFactory(module, provider);
    }

    public static Bundle provideBundle(RevenueArguments module, CreateRevenueFragment fragment) {
        // The result of getArguments goes through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.getArguments(fragment));
    }

    @Override
    public Bundle get() {
        // A fragment whose arguments come back null makes this call throw NullPointerException
        // during injection.
        return provideBundle(module, provider.get());
    }
}
