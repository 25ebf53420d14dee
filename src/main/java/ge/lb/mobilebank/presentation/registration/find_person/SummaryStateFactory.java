package ge.lb.mobilebank.presentation.registration.find_person;

import e.b.c_2;

import app.runtime.RuntimeDataProvider;
import app.interactor.registration.FindPersonInteractor;
import app.interactor.registration.FindPersonUsernameInteractor;
import app.interactor.registration.GetPhoneIndexesInteractor;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.presentation.registration.RegistrationNavigator;

import h.a.a;

/**
 * Builds a PersonRegistrationPresenter from six constructor inputs plus a runtime provider
 * injected afterwards.
 */
public final class SummaryStateFactory implements c_2<PersonRegistrationPresenter> {
    private final a<RegistrationNavigator> navigator;
    private final a<FindPersonInteractor> findPersonInteractor;
    private final a<GetPhoneIndexesInteractor> getPhoneIndexesInteractor;
    private final a<FindPersonUsernameInteractor> findPersonUsernameInteractor;
    /**
     * Read per call and unboxed in get(); this source must never yield null or get() throws
     * NullPointerException.
     */
    private final a<Boolean> usernameLookup;
    /**
     * Passed straight into the presenter; no check is made here, so a null from this source
     * reaches the presenter unchanged.
     */
    private final a<String> clientId;
    private final a<RuntimeDataProvider> runtimeDataProvider;

    public SummaryStateFactory(
            a<RegistrationNavigator> navigator,
            a<FindPersonInteractor> findPersonInteractor,
            a<GetPhoneIndexesInteractor> getPhoneIndexesInteractor,
            a<FindPersonUsernameInteractor> findPersonUsernameInteractor,
            a<Boolean> usernameLookup,
            a<String> clientId,
            a<RuntimeDataProvider> runtimeDataProvider) {
        this.navigator = navigator;
        this.findPersonInteractor = findPersonInteractor;
        this.getPhoneIndexesInteractor = getPhoneIndexesInteractor;
        this.findPersonUsernameInteractor = findPersonUsernameInteractor;
        this.usernameLookup = usernameLookup;
        this.clientId = clientId;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static SummaryStateFactory create(
            a<RegistrationNavigator> navigator,
            a<FindPersonInteractor> findPersonInteractor,
            a<GetPhoneIndexesInteractor> getPhoneIndexesInteractor,
            a<FindPersonUsernameInteractor> findPersonUsernameInteractor,
            a<Boolean> usernameLookup,
            a<String> clientId,
            a<RuntimeDataProvider> runtimeDataProvider) {
        return new SummaryStateFactory(navigator, findPersonInteractor, getPhoneIndexesInteractor, findPersonUsernameInteractor, usernameLookup, clientId, runtimeDataProvider);
    }

    /**
     * Gives a presenter without the runtime provider; whoever calls this directly is responsible
     * for injecting it.
     */
    public static PersonRegistrationPresenter provideSummary(RegistrationNavigator registrationNavigator, FindPersonInteractor findPersonInteractor, GetPhoneIndexesInteractor getPhoneIndexesInteractor, FindPersonUsernameInteractor findPersonUsernameInteractor, boolean z, String str) {
        return new PersonRegistrationPresenter(registrationNavigator, findPersonInteractor, getPhoneIndexesInteractor, findPersonUsernameInteractor, z, str);
    }

    @Override
    public PersonRegistrationPresenter get() {
        // Unboxes the Boolean with booleanValue() because the presenter takes a primitive; each
        // source is queried once per call.
        PersonRegistrationPresenter presenter = provideSummary(this.navigator.get(), this.findPersonInteractor.get(), this.getPhoneIndexesInteractor.get(), this.findPersonUsernameInteractor.get(), this.usernameLookup.get().booleanValue(), this.clientId.get());
        // Injection comes after construction and before return, so the presenter is always handed
        // out with its runtime provider set.
        RuntimeMembersInjector.injectRuntimeProvider(presenter, this.runtimeDataProvider.get());
        return presenter;
    }
}
