/*
 * Supplies the AccountModel for the receive-confirm graph by getting a Bundle from the bundle
 * provider on each get call and reading the account from it through
 * ReceiveRemittanceArgs.getSelectedAccount. A null account is rejected with an exception.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class ConfirmAccountProvider implements Factory<AccountModel> {
    private final ReceiveRemittanceArgs source;
    private final Provider<Bundle> bundleProvider;

    public ConfirmAccountProvider(ReceiveRemittanceArgs source, Provider<Bundle> bundleProvider) {
        this.source = source;
        this.bundleProvider = bundleProvider;
    }

    public static ConfirmAccountProvider create(
        ReceiveRemittanceArgs source, Provider<Bundle> bundleProvider) {
        return new ConfirmAccountProvider(source, bundleProvider);
    }

    @Override
    public AccountModel get() {
        // The Bundle is requested from bundleProvider at call time rather than in the constructor,
        // so it need not exist when this factory is built.
        return provideConfirmAccount(source, bundleProvider.get());
    }

    public static AccountModel provideConfirmAccount(ReceiveRemittanceArgs source, Bundle bundle) {
        // checkNotNullFromProvides throws NullPointerException if getSelectedAccount returns null,
        // so a missing account fails during injection instead of reaching the consumer.
        return Preconditions.checkNotNullFromProvides(source.getSelectedAccount(bundle));
    }
}
