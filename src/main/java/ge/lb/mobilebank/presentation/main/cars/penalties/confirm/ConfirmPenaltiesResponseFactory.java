/*
 * Reads the RegisterCarPaymentsResponse out of a Bundle through ConfirmPenaltiesArgs.readResponse,
 * taking the bundle from a provider on each get call.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse;

import javax.inject.Provider;

public final class ConfirmPenaltiesResponseFactory implements Factory<RegisterCarPaymentsResponse> {
    /**
     * Held directly rather than through a provider, so one module instance answers every call.
     */
    private final ConfirmPenaltiesArgs moduleProvider;
    private final Provider<Bundle> bundleProvider;

    public ConfirmPenaltiesResponseFactory(ConfirmPenaltiesArgs moduleProvider, Provider<Bundle> bundleProvider) {
        this.moduleProvider = moduleProvider;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmPenaltiesResponseFactory create(ConfirmPenaltiesArgs moduleProvider, Provider<Bundle> bundleProvider) {
        return new ConfirmPenaltiesResponseFactory(moduleProvider, bundleProvider);
    }

    public static RegisterCarPaymentsResponse provide(ConfirmPenaltiesArgs instance, Bundle bundle) {
        // A null from readResponse is turned into a NullPointerException by
        // checkNotNullFromProvides, so get never returns null.
        return Preconditions.checkNotNullFromProvides(instance.readResponse(bundle));
    }

    @Override // javax.inject.Provider
    public RegisterCarPaymentsResponse get() {
        return provide(this.moduleProvider, this.bundleProvider.get());
    }
}
