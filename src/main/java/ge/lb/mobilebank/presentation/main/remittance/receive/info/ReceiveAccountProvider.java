/*
 * Supplies the AccountModel for the receive-info graph. get takes a Bundle from bundleProvider and
 * has ReceiveRemittanceInfoExtras.provideAccount extract the account, and a null account is
 * rejected.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class ReceiveAccountProvider implements Factory<AccountModel> {
    private final ReceiveRemittanceInfoExtras source;
    private final Provider<Bundle> bundleProvider;

    public ReceiveAccountProvider(ReceiveRemittanceInfoExtras source, Provider<Bundle> bundleProvider) {
        this.source = source;
        this.bundleProvider = bundleProvider;
    }

    public static ReceiveAccountProvider create(
        ReceiveRemittanceInfoExtras source, Provider<Bundle> bundleProvider) {
        return new ReceiveAccountProvider(source, bundleProvider);
    }

    @Override
    public AccountModel get() {
        // A Bundle is fetched from bundleProvider per call rather than stored, so this factory can
        // be built before any Bundle is available.
        return provideReceiveAccount(source, bundleProvider.get());
    }

    public static AccountModel provideReceiveAccount(ReceiveRemittanceInfoExtras source, Bundle bundle) {
        // If provideAccount returns null, checkNotNullFromProvides throws NullPointerException, so
        // the missing account surfaces during injection.
        return Preconditions.checkNotNullFromProvides(source.provideAccount(bundle));
    }
}
