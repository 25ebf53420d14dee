/*
 * Supplies the SendRemittanceModel that RemittanceModule extracts from the current Bundle. get()
 * fetches the Bundle on each call and delegates, while create() and the constructor only capture
 * the module and provider.
 */
package ge.lb.mobilebank.presentation.main.remittance;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel;

import javax.inject.Provider;

public final class RemittanceSendModelFactory implements Factory<SendRemittanceModel> {
    private final RemittanceModule module;

    private final Provider<Bundle> bundleProvider;

    public RemittanceSendModelFactory(RemittanceModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public SendRemittanceModel get() {
        return provideSendRemittanceModel(module, bundleProvider.get());
    }

    public static RemittanceSendModelFactory create(RemittanceModule module,
            Provider<Bundle> bundleProvider) {
        return new RemittanceSendModelFactory(module, bundleProvider);
    }

    public static SendRemittanceModel provideSendRemittanceModel(RemittanceModule instance,
            Bundle bundle) {
        // No null check is applied, so when the Bundle carries no send model the consumer receives
        // whatever the module returns, including null.
        return instance.provideSendRemittanceModel(bundle);
    }
}
