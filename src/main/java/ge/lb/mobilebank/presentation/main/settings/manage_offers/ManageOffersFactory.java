/*
 * Builds the manage-offers presenter from eight collaborators that the caller passes in. The
 * factory stores no providers, so `get()` cannot produce an instance, and construction goes only
 * through the static `newInstance` method.
 */
package ge.lb.mobilebank.presentation.main.settings.manage_offers;

import dagger.internal.Factory;

import app.creditinfo.api.CreditInfoCheck;
import app.creditinfo.api.CreditInfoRegistrationStatus;
import app.creditinfo.api.DeactivateCreditInfo;
import app.data.local.LocalDataProvider;
import app.interactor.push.GetAdvPushStatusInteractor;
import app.interactor.push.SetAdvPushInteractor;
import app.model.factory.EnablePensionsUseCase;
import app.model.factory.GetPensionMembersUseCase;

public final class ManageOffersFactory implements Factory<ManageOffersPresenter> {
    @Override
    public ManageOffersPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * Parameter order differs from constructor order. The first three arguments arrive as check,
     * status, deactivate but are passed on as deactivate, check, status; the other five keep their
     * order.
     */
    public static ManageOffersPresenter newInstance(CreditInfoCheck creditInfoCheck, CreditInfoRegistrationStatus creditInfoRegistrationStatus, DeactivateCreditInfo deactivateCreditInfo, SetAdvPushInteractor setAdvPushInteractor, GetAdvPushStatusInteractor getAdvPushStatusInteractor, LocalDataProvider localDataProvider,
            EnablePensionsUseCase enablePensionsUseCase, GetPensionMembersUseCase getPensionMembersUseCase) {
        return new ManageOffersPresenter(deactivateCreditInfo, creditInfoCheck, creditInfoRegistrationStatus, setAdvPushInteractor, getAdvPushStatusInteractor, localDataProvider, enablePensionsUseCase, getPensionMembersUseCase);
    }
}
