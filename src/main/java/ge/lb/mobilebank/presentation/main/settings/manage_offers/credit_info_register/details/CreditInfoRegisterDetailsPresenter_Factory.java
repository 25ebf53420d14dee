/*
 * Constructs the registration details presenter from an int info id, the session interactor and
 * the registration-initiating use case. `get()` throws `UnsupportedOperationException`, so callers
 * build it through `newInstance`, which keeps the argument order unchanged.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers.credit_info_register.details;

import dagger.internal.Factory;

import app.creditinfo.api.InitiateCreditInfoRegister;
import f.a.a.e.a.session.GetSessionInteractor;

public final class CreditInfoRegisterDetailsPresenter_Factory implements Factory<CreditInfoRegisterDetailsPresenter> {
    @Override
    public CreditInfoRegisterDetailsPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    public static CreditInfoRegisterDetailsPresenter newInstance(int infoId, GetSessionInteractor getSessionInteractor, InitiateCreditInfoRegister initiateCreditInfoRegister) {
        return new CreditInfoRegisterDetailsPresenter(infoId, getSessionInteractor, initiateCreditInfoRegister);
    }
}
