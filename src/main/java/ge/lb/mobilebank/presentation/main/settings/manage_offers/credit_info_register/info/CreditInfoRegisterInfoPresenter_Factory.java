/*
 * Creates the registration info presenter from an int info id and a `LocalDataProvider`. `get()`
 * throws `UnsupportedOperationException`, so construction goes through `newInstance`, which passes
 * both arguments in order.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;

public final class CreditInfoRegisterInfoPresenter_Factory implements Factory<CreditInfoRegisterInfoPresenter> {
    @Override
    public CreditInfoRegisterInfoPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    public static CreditInfoRegisterInfoPresenter newInstance(int infoId, LocalDataProvider localDataProvider) {
        return new CreditInfoRegisterInfoPresenter(infoId, localDataProvider);
    }
}
