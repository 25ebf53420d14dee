/*
 * Supplies the RemittanceProviderModel kept in the injected Bundle, read through
 * ReceiveRemittanceInfoExtras.provideProvider. get asks bundleProvider for the Bundle on each call
 * and passes it to the static method, which rejects a null model.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel;

import javax.inject.Provider;

public final class ReceiveProviderModelProvider implements Factory<RemittanceProviderModel> {
    private final ReceiveRemittanceInfoExtras source;
    private final Provider<Bundle> bundleProvider;

    public ReceiveProviderModelProvider(ReceiveRemittanceInfoExtras source, Provider<Bundle> bundleProvider) {
        this.source = source;
        this.bundleProvider = bundleProvider;
    }

    public static ReceiveProviderModelProvider create(ReceiveRemittanceInfoExtras source, Provider<Bundle> bundleProvider) {
        return new ReceiveProviderModelProvider(source, bundleProvider);
    }

    @Override
    public RemittanceProviderModel get() {
        // The Bundle is resolved only when get runs, and the static method holds all the logic, so
        // other code can call it directly with a Bundle.
        return provideReceiveProviderModel(source, bundleProvider.get());
    }

    public static RemittanceProviderModel provideReceiveProviderModel(ReceiveRemittanceInfoExtras source,
        Bundle bundle) {
        // When provideProvider returns null, checkNotNullFromProvides throws NullPointerException,
        // so a Bundle lacking the model fails during injection.
        return Preconditions.checkNotNullFromProvides(source.provideProvider(bundle));
    }
}
