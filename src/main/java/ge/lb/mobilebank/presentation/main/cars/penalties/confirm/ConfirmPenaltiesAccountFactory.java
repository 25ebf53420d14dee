/*
 * Reads the AccountModel out of a Bundle through ConfirmPenaltiesArgs.readAccount, with the bundle
 * taken from a provider on each get call.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class ConfirmPenaltiesAccountFactory implements Factory<AccountModel> {
    /**
     * Held directly, not through a provider, so the same module instance serves every call.
     */
    private final ConfirmPenaltiesArgs moduleProvider;
    private final Provider<Bundle> bundleProvider;

    public ConfirmPenaltiesAccountFactory(ConfirmPenaltiesArgs moduleProvider, Provider<Bundle> bundleProvider) {
        this.moduleProvider = moduleProvider;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmPenaltiesAccountFactory create(ConfirmPenaltiesArgs moduleProvider, Provider<Bundle> bundleProvider) {
        return new ConfirmPenaltiesAccountFactory(moduleProvider, bundleProvider);
    }

    public static AccountModel provide(ConfirmPenaltiesArgs instance, Bundle bundle) {
        // checkNotNullFromProvides turns a null account into a NullPointerException, so any
        // AccountModel this factory yields is non-null.
        return Preconditions.checkNotNullFromProvides(instance.readAccount(bundle));
    }

    @Override // javax.inject.Provider
    public AccountModel get() {
        return provide(this.moduleProvider, this.bundleProvider.get());
    }
}
