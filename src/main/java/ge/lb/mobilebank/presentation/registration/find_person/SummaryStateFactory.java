/*
 * Creates a PersonRegistrationPresenter and then supplies it with a RuntimeDataProvider. get()
 * reads all seven Providers, unboxes the Boolean flag, and builds the presenter through
 * provideSummary from the first six values. Only after construction does it pass the seventh value
 * to RuntimeMembersInjector.injectRuntimeProvider. That order must hold, because the runtime
 * provider is set on an existing presenter rather than passed to its constructor.
 */
package ge.lb.mobilebank.presentation.registration.find_person;

import dagger.internal.Factory;

import app.runtime.RuntimeDataProvider;
import app.interactor.registration.FindPersonInteractor;
import app.interactor.registration.FindPersonUsernameInteractor;
import app.interactor.registration.GetPhoneIndexesInteractor;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.presentation.registration.RegistrationNavigator;

import javax.inject.Provider;

public final class SummaryStateFactory implements Factory<PersonRegistrationPresenter> {
    private final Provider<RegistrationNavigator> navigator;
    private final Provider<FindPersonInteractor> findPersonInteractor;
    private final Provider<GetPhoneIndexesInteractor> getPhoneIndexesInteractor;
    private final Provider<FindPersonUsernameInteractor> findPersonUsernameInteractor;
    /**
     * Boxed Boolean that get() unboxes with booleanValue(), so a null from this Provider throws
     * NullPointerException before any presenter is created.
     */
    private final Provider<Boolean> usernameLookup;
    /**
     * Becomes the final constructor argument of the presenter, the String str of provideSummary.
     */
    private final Provider<String> clientId;
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    public SummaryStateFactory(
            Provider<RegistrationNavigator> navigator,
            Provider<FindPersonInteractor> findPersonInteractor,
            Provider<GetPhoneIndexesInteractor> getPhoneIndexesInteractor,
            Provider<FindPersonUsernameInteractor> findPersonUsernameInteractor,
            Provider<Boolean> usernameLookup,
            Provider<String> clientId,
            Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.navigator = navigator;
        this.findPersonInteractor = findPersonInteractor;
        this.getPhoneIndexesInteractor = getPhoneIndexesInteractor;
        this.findPersonUsernameInteractor = findPersonUsernameInteractor;
        this.usernameLookup = usernameLookup;
        this.clientId = clientId;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static SummaryStateFactory create(
            Provider<RegistrationNavigator> navigator,
            Provider<FindPersonInteractor> findPersonInteractor,
            Provider<GetPhoneIndexesInteractor> getPhoneIndexesInteractor,
            Provider<FindPersonUsernameInteractor> findPersonUsernameInteractor,
            Provider<Boolean> usernameLookup,
            Provider<String> clientId,
            Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new SummaryStateFactory(navigator, findPersonInteractor, getPhoneIndexesInteractor, findPersonUsernameInteractor, usernameLookup, clientId, runtimeDataProvider);
    }

    /**
     * Builds the presenter without the runtime provider, so a caller using this directly must run
     * injectRuntimeProvider itself to get what get() would return.
     */
    public static PersonRegistrationPresenter provideSummary(RegistrationNavigator registrationNavigator, FindPersonInteractor findPersonInteractor, GetPhoneIndexesInteractor getPhoneIndexesInteractor, FindPersonUsernameInteractor findPersonUsernameInteractor, boolean z, String str) {
        return new PersonRegistrationPresenter(registrationNavigator, findPersonInteractor, getPhoneIndexesInteractor, findPersonUsernameInteractor, z, str);
    }

    @Override
    public PersonRegistrationPresenter get() {
        PersonRegistrationPresenter presenter = provideSummary(this.navigator.get(), this.findPersonInteractor.get(), this.getPhoneIndexesInteractor.get(), this.findPersonUsernameInteractor.get(), this.usernameLookup.get().booleanValue(), this.clientId.get());
        // The runtime provider is fetched last, after every constructor argument, and is injected
        // into the presenter just built, which get() then returns.
        RuntimeMembersInjector.injectRuntimeProvider(presenter, this.runtimeDataProvider.get());
        return presenter;
    }
}
