/*
 * Reads the AccountModel for the card selection screen from a Bundle via
 * SelectCardArgs.getAccount, pulling the Bundle from its provider on every get call.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.selectcard;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.account.AccountModel;

import javax.inject.Provider;

public final class PresenterAccountProvider implements Factory<AccountModel> {

    private final SelectCardArgs component;
    private final Provider<Bundle> bundleProvider;

    public PresenterAccountProvider(SelectCardArgs component, Provider<Bundle> bundleProvider) {
        this.component = component;
        this.bundleProvider = bundleProvider;
    }

    public static PresenterAccountProvider create(SelectCardArgs component, Provider<Bundle> bundleProvider) {
        return new PresenterAccountProvider(component, bundleProvider);
    }

    public static AccountModel provideAccountModel(SelectCardArgs component, Bundle bundle) {
        // Unlike the Bundle providers, no Preconditions check wraps this call, so a null from
        // getAccount is returned as is.
        return component.getAccount(bundle);
    }

    @Override
    public AccountModel get() {
        return provideAccountModel(this.component, this.bundleProvider.get());
    }
}
