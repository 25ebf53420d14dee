package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.info;

import e.b.c_2;

import app.data.local.LocalDataProvider;

public final class CreditInfoRegisterInfoPresenter_Factory implements c_2<CreditInfoRegisterInfoPresenter> {
    /**
     * infoId is passed first, followed by the local data provider.
     */
    public static CreditInfoRegisterInfoPresenter newInstance(int infoId, LocalDataProvider localDataProvider) {
        return new CreditInfoRegisterInfoPresenter(infoId, localDataProvider);
    }
}
