/*
 * Assembles a MethodChooserPresenter from four registration interactors, local data, the navigator
 * and RegistrationData, then hands it a RuntimeDataProvider. get() pulls one value from each of
 * the eight Providers. The first seven go, in order, to provideState, which calls the presenter
 * constructor, and the eighth goes to RuntimeMembersInjector.injectRuntimeProvider once the
 * presenter exists. Construction must come before injection because the runtime provider is not a
 * constructor argument. Every get() builds a new presenter, since nothing is stored between calls.
 */
package ge.lb.mobilebank.presentation.registration.method_chooser;

import dagger.internal.Factory;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.interactor.registration.CheckBiometricOperationInteractor;
import app.interactor.registration.GetBiometricTextInteractor;
import app.interactor.registration.SignUpIdentificationInteractor;
import app.interactor.registration.StartVerificationSessionInteractor;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.presentation.registration.RegistrationData;
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator;

import javax.inject.Provider;

public final class SessionHandlerFactory implements Factory<MethodChooserPresenter> {
    /**
     * Source of the GetBiometricTextInteractor, the first constructor argument of the presenter.
     */
    private final Provider<GetBiometricTextInteractor> biometricSessionInteractor;
    private final Provider<StartVerificationSessionInteractor> biometricSessionStartInteractor;
    private final Provider<SignUpIdentificationInteractor> signUpIdentificationInteractor;
    private final Provider<CheckBiometricOperationInteractor> checkBiometricResultInteractor;
    /**
     * Source of the LocalDataProvider, the fifth constructor argument.
     */
    private final Provider<LocalDataProvider> provider;
    private final Provider<RegistrationNavigator> registrationNavigator;
    private final Provider<RegistrationData> registrationData;
    /**
     * Used only after construction, for injectRuntimeProvider; it is not among the parameters of
     * provideState.
     */
    private final Provider<RuntimeDataProvider> runtimeDataProvider;

    public SessionHandlerFactory(
            Provider<GetBiometricTextInteractor> biometricSessionInteractor,
            Provider<StartVerificationSessionInteractor> biometricSessionStartInteractor,
            Provider<SignUpIdentificationInteractor> signUpIdentificationInteractor,
            Provider<CheckBiometricOperationInteractor> checkBiometricResultInteractor,
            Provider<LocalDataProvider> provider,
            Provider<RegistrationNavigator> registrationNavigator,
            Provider<RegistrationData> registrationData,
            Provider<RuntimeDataProvider> runtimeDataProvider) {
        this.biometricSessionInteractor = biometricSessionInteractor;
        this.biometricSessionStartInteractor = biometricSessionStartInteractor;
        this.signUpIdentificationInteractor = signUpIdentificationInteractor;
        this.checkBiometricResultInteractor = checkBiometricResultInteractor;
        this.provider = provider;
        this.registrationNavigator = registrationNavigator;
        this.registrationData = registrationData;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same eight Providers in the same order.
     */
    public static SessionHandlerFactory create(
            Provider<GetBiometricTextInteractor> biometricSessionInteractor,
            Provider<StartVerificationSessionInteractor> biometricSessionStartInteractor,
            Provider<SignUpIdentificationInteractor> signUpIdentificationInteractor,
            Provider<CheckBiometricOperationInteractor> checkBiometricResultInteractor,
            Provider<LocalDataProvider> provider,
            Provider<RegistrationNavigator> registrationNavigator,
            Provider<RegistrationData> registrationData,
            Provider<RuntimeDataProvider> runtimeDataProvider) {
        return new SessionHandlerFactory(biometricSessionInteractor, biometricSessionStartInteractor, signUpIdentificationInteractor, checkBiometricResultInteractor, provider, registrationNavigator, registrationData, runtimeDataProvider);
    }

    /**
     * Builds the presenter without the runtime provider, so a direct caller must inject it as
     * get() does; the parameter order matches the constructor exactly.
     */
    public static MethodChooserPresenter provideState(GetBiometricTextInteractor getBiometricTextInteractor, StartVerificationSessionInteractor startVerificationSessionInteractor, SignUpIdentificationInteractor signUpIdentificationInteractor, CheckBiometricOperationInteractor checkBiometricOperationInteractor, LocalDataProvider localDataProvider, RegistrationNavigator registrationNavigator, RegistrationData registrationData) {
        return new MethodChooserPresenter(getBiometricTextInteractor, startVerificationSessionInteractor, signUpIdentificationInteractor, checkBiometricOperationInteractor, localDataProvider, registrationNavigator, registrationData);
    }

    @Override
    public MethodChooserPresenter get() {
        // The Providers are read in field order, from the first interactor to RegistrationData;
        // the runtime provider is read only after this line.
        MethodChooserPresenter presenter = provideState(this.biometricSessionInteractor.get(), this.biometricSessionStartInteractor.get(), this.signUpIdentificationInteractor.get(), this.checkBiometricResultInteractor.get(), this.provider.get(), this.registrationNavigator.get(), this.registrationData.get());
        // Injection acts on the presenter just built, so the object returned below carries both
        // its constructor values and the runtime provider.
        RuntimeMembersInjector.injectRuntimeProvider(presenter, this.runtimeDataProvider.get());
        return presenter;
    }
}
