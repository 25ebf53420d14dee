/*
 * Builds a SplashPresenter from seven collaborators: a maintenance interactor, a managed-user
 * reader and writer, local data storage, TwilioAuth, a push registration cleaner and the auth API.
 * The factory stores nothing, so every input arrives through the static create method.
 */
package ge.lb.mobilebank.presentation.splash;

import com.twilio.auth.TwilioAuth;

import app.data.local.LocalDataProvider;
import app.maintenance.interactor.GetMaintenanceInteractor;
import f.a.a.e.a.manageuser.ManageUserReader;
import f.a.a.e.a.manageuser.ManageUserWriter;
import f.a.a.e.a.session.PushRegistrationCleaner;
import app.repository.AuthApi;

public final class SplashPresenterFactory implements dagger.internal.Factory<SplashPresenter> {
    @Override
    public SplashPresenter get() {
        // Holds no providers; presenters are built through the static create method.
        throw new UnsupportedOperationException();
    }

    /**
     * Arguments reach the constructor in the order received, with no null checks made here.
     */
    public static SplashPresenter create(GetMaintenanceInteractor getMaintenanceInteractor, ManageUserReader manageUserReader, ManageUserWriter manageUserWriter, LocalDataProvider localDataProvider, TwilioAuth twilioAuth, PushRegistrationCleaner pushRegistrationCleaner, AuthApi authApi) {
        return new SplashPresenter(getMaintenanceInteractor, manageUserReader, manageUserWriter, localDataProvider, twilioAuth, pushRegistrationCleaner, authApi);
    }
}
