/*
 * Builds an AuthorizationPresenter from six collaborators: a boolean flag, LocalDataProvider,
 * ClearUserSessionInteractor, RalriVelService, TwilioAuth and GetUserCredentialsInteractor. It
 * then sets the presenter's RuntimeDataProvider through RuntimeMembersInjector. The constructor
 * and create only store the seven providers and fetch nothing. get asks every provider again on
 * each call and returns a new presenter.
 */
package ge.lb.mobilebank.presentation.authorization;

import com.twilio.auth.TwilioAuth;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import f.a.a.e.a.session.GetUserCredentialsInteractor;
import app.user.interactor.ClearUserSessionInteractor;
import app.repository.RalriVelService;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPresenterFactory implements Factory<AuthorizationPresenter> {
    /**
     * The value is unboxed when it is passed to newInstance, so a provider that returns null makes
     * get throw a NullPointerException.
     */
    private final Provider<Boolean> flagProvider;

    private final Provider<LocalDataProvider> repositoryProvider;

    /**
     * Holds the ClearUserSessionInteractor, which fills the presenter's third constructor
     * argument.
     */
    private final Provider<ClearUserSessionInteractor> preferencesProvider;

    /**
     * Holds the RalriVelService, which fills the fourth constructor argument.
     */
    private final Provider<RalriVelService> storageProvider;

    private final Provider<TwilioAuth> twilioProvider;

    /**
     * Holds the GetUserCredentialsInteractor, which fills the last constructor argument.
     */
    private final Provider<GetUserCredentialsInteractor> apiProvider;

    /**
     * Used only after construction, for RuntimeMembersInjector; the presenter never receives it
     * through its constructor.
     */
    private final Provider<RuntimeDataProvider> injectorProvider;

    public AuthPresenterFactory(Provider<Boolean> flagProvider,
                                Provider<LocalDataProvider> repositoryProvider,
                                Provider<ClearUserSessionInteractor> preferencesProvider,
                                Provider<RalriVelService> storageProvider,
                                Provider<TwilioAuth> twilioProvider,
                                Provider<GetUserCredentialsInteractor> apiProvider,
                                Provider<RuntimeDataProvider> injectorProvider) {
        this.flagProvider = flagProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.storageProvider = storageProvider;
        this.twilioProvider = twilioProvider;
        this.apiProvider = apiProvider;
        this.injectorProvider = injectorProvider;
    }

    @Override
    public AuthorizationPresenter get() {
        // Argument order must match the presenter's constructor: flag, repository,
        // session-clearing interactor, RalriVelService, TwilioAuth, then credentials
        // interactor. Several of these share no type, but swapping two with the same type would
        // compile and miswire silently.
        AuthorizationPresenter instance = newInstance(flagProvider.get(), repositoryProvider.get(), preferencesProvider.get(), storageProvider.get(), twilioProvider.get(), apiProvider.get());
        // This runs after the constructor has returned, so the runtime provider is not set while
        // the presenter's constructor executes.
        RuntimeMembersInjector.injectRuntimeProvider(instance, injectorProvider.get());
        return instance;
    }

    public static AuthPresenterFactory create(Provider<Boolean> flagProvider,
                                              Provider<LocalDataProvider> repositoryProvider,
                                              Provider<ClearUserSessionInteractor> preferencesProvider,
                                              Provider<RalriVelService> storageProvider,
                                              Provider<TwilioAuth> twilioProvider,
                                              Provider<GetUserCredentialsInteractor> apiProvider,
                                              Provider<RuntimeDataProvider> injectorProvider) {
        return new AuthPresenterFactory(flagProvider, repositoryProvider, preferencesProvider, storageProvider, twilioProvider, apiProvider, injectorProvider);
    }

    /**
     * Constructs the presenter directly and skips the RuntimeMembersInjector step that get
     * performs.
     */
    public static AuthorizationPresenter newInstance(boolean showFingerprint, LocalDataProvider repository,
                                                     ClearUserSessionInteractor preferences, RalriVelService storage, TwilioAuth twilio, GetUserCredentialsInteractor api) {
        return new AuthorizationPresenter(showFingerprint, repository, preferences, storage, twilio, api);
    }
}
