/*
 * Supplies the AccountModel for the debit card flow by reading the selected account out of an
 * argument Bundle, which get fetches from the injected provider on every call.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class AccountModelProvider implements Factory<AccountModel> {
    private final Provider<Bundle> bundleProvider;

    public AccountModelProvider(Provider<Bundle> bundleProvider) {
        this.bundleProvider = bundleProvider;
    }

    public static AccountModelProvider create(Provider<Bundle> bundleProvider) {
        return new AccountModelProvider(bundleProvider);
    }

    /**
     * Usable without an instance when a Bundle is already at hand; no null check wraps the lookup,
     * so a null account is returned as is.
     */
    public static AccountModel provideAccountModel(Bundle bundle) {
        return DebitCardArgs.Companion.getSelectedAccount(bundle);
    }

    @Override
    public AccountModel get() {
        return provideAccountModel(this.bundleProvider.get());
    }
}
