/*
 * Supplies the RegisterCarPaymentsResponse that PenaltyModule reads from the Bundle; get() fetches
 * the Bundle on each call and delegates. The constructor and create() only store their arguments,
 * so a missing entry shows up when get() runs, not when the factory is wired.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse;

import javax.inject.Provider;

public final class PenaltyRegisterCarPaymentsFactory implements Factory<RegisterCarPaymentsResponse> {
    private final PenaltyModule module;

    private final Provider<Bundle> bundleProvider;

    public PenaltyRegisterCarPaymentsFactory(PenaltyModule module,
            Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public RegisterCarPaymentsResponse get() {
        return provideRegisterCarPaymentsResponse(module, bundleProvider.get());
    }

    public static PenaltyRegisterCarPaymentsFactory create(PenaltyModule module,
            Provider<Bundle> bundleProvider) {
        return new PenaltyRegisterCarPaymentsFactory(module, bundleProvider);
    }

    // May return null
    public static RegisterCarPaymentsResponse provideRegisterCarPaymentsResponse(
            PenaltyModule instance, Bundle bundle) {
        // With no Preconditions wrapper, a null result from the module reaches the injection site
        // unchanged, unlike the null-checked factories beside it.
        return instance.provideRegisterCarPaymentsResponse(bundle);
    }
}
