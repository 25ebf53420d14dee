/*
 * Builds a RootedPresenter from a maintenance interactor, a user-management interactor and local
 * data storage, all passed to the static create method. The factory keeps no providers of its own.
 */
package ge.lb.mobilebank.presentation.rooted;

import app.data.local.LocalDataProvider;
import app.maintenance.interactor.GetMaintenanceInteractor;
import f.a.a.e.a.user.ManageUserInteractor;

public final class RootedPresenterFactory implements dagger.internal.Factory<RootedPresenter> {
    @Override
    public RootedPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * Each call constructs a separate presenter, and nothing is cached here.
     */
    public static RootedPresenter create(GetMaintenanceInteractor getMaintenanceInteractor, ManageUserInteractor manageUserInteractor, LocalDataProvider localDataProvider) {
        return new RootedPresenter(getMaintenanceInteractor, manageUserInteractor, localDataProvider);
    }
}
