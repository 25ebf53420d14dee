/*
 * Supplies the AccountModel for the remittance graph by passing the Bundle from its provider to
 * RemittanceModule.provideAccountModel whenever get() runs. create() and the constructor only
 * store the two.
 */
package ge.lb.mobilebank.presentation.main.remittance;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class RemittanceAccountModelFactory implements Factory<AccountModel> {
    private final RemittanceModule module;

    private final Provider<Bundle> bundleProvider;

    public RemittanceAccountModelFactory(RemittanceModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public AccountModel get() {
        return provideAccountModel(module, bundleProvider.get());
    }

    public static RemittanceAccountModelFactory create(RemittanceModule module,
            Provider<Bundle> bundleProvider) {
        return new RemittanceAccountModelFactory(module, bundleProvider);
    }

    public static AccountModel provideAccountModel(RemittanceModule instance, Bundle bundle) {
        // There is no null check here, unlike the penalty account factory, so an absent account is
        // returned as null to whatever injects it.
        return instance.provideAccountModel(bundle);
    }
}
