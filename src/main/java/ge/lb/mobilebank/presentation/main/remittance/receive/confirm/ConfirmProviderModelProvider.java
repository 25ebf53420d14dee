/*
 * Supplies the RemittanceProviderModel stored in the injected Bundle, reading it through
 * ReceiveRemittanceArgs.getRemittanceProvider. get asks bundleProvider for the Bundle on each call
 * and hands it to the static method, which refuses a null model.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel;

import javax.inject.Provider;

public final class ConfirmProviderModelProvider implements Factory<RemittanceProviderModel> {
    private final ReceiveRemittanceArgs source;
    private final Provider<Bundle> bundleProvider;

    public ConfirmProviderModelProvider(ReceiveRemittanceArgs source, Provider<Bundle> bundleProvider) {
        this.source = source;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmProviderModelProvider create(ReceiveRemittanceArgs source, Provider<Bundle> bundleProvider) {
        return new ConfirmProviderModelProvider(source, bundleProvider);
    }

    @Override
    public RemittanceProviderModel get() {
        // The Bundle is resolved at call time, and the static method performs both the read and
        // the null check.
        return provideConfirmProviderModel(source, bundleProvider.get());
    }

    public static RemittanceProviderModel provideConfirmProviderModel(ReceiveRemittanceArgs source,
        Bundle bundle) {
        // checkNotNullFromProvides throws NullPointerException when getRemittanceProvider returns
        // null, so a Bundle without a provider model fails during injection.
        return Preconditions.checkNotNullFromProvides(source.getRemittanceProvider(bundle));
    }
}
