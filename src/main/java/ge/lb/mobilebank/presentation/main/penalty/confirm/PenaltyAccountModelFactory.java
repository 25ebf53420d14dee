/*
 * Supplies the AccountModel for the penalty confirmation graph. get() takes the current Bundle
 * from its provider and passes it to PenaltyModule.provideAccountModel. create() and the
 * constructor only store the module and provider, so no Bundle is read until get() runs.
 */
package ge.lb.mobilebank.presentation.main.penalty.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class PenaltyAccountModelFactory implements Factory<AccountModel> {
    private final PenaltyModule module;

    private final Provider<Bundle> bundleProvider;

    public PenaltyAccountModelFactory(PenaltyModule module, Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public AccountModel get() {
        return provideAccountModel(module, bundleProvider.get());
    }

    public static PenaltyAccountModelFactory create(PenaltyModule module,
            Provider<Bundle> bundleProvider) {
        return new PenaltyAccountModelFactory(module, bundleProvider);
    }

    /**
     * Dagger's checkNotNullFromProvides throws a NullPointerException when the module returns
     * null, so a Bundle without an account fails here rather than later in the presenter.
     */
    public static AccountModel provideAccountModel(PenaltyModule instance, Bundle bundle) {
        return Preconditions.checkNotNullFromProvides(instance.provideAccountModel(bundle));
    }
}
