package ge.lb.mobilebank.presentation.registration.method_chooser;

import e.b.c_2;

import app.data.local.LocalDataProvider;
import app.runtime.RuntimeDataProvider;
import app.interactor.registration.CheckBiometricOperationInteractor;
import app.interactor.registration.GetBiometricTextInteractor;
import app.interactor.registration.SignUpIdentificationInteractor;
import app.interactor.registration.StartVerificationSessionInteractor;
import app.feature.base.RuntimeMembersInjector;

import ge.lb.mobilebank.presentation.registration.RegistrationData;
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator;

import h.a.a;

/**
 * Builds a MethodChooserPresenter from eight dependency sources; seven go to the constructor and
 * the eighth is injected into the result afterwards.
 */
public final class SessionHandlerFactory implements c_2<MethodChooserPresenter> {
    private final a<GetBiometricTextInteractor> biometricSessionInteractor;
    private final a<StartVerificationSessionInteractor> biometricSessionStartInteractor;
    private final a<SignUpIdentificationInteractor> signUpIdentificationInteractor;
    private final a<CheckBiometricOperationInteractor> checkBiometricResultInteractor;
    private final a<LocalDataProvider> provider;
    private final a<RegistrationNavigator> registrationNavigator;
    private final a<RegistrationData> registrationData;
    private final a<RuntimeDataProvider> runtimeDataProvider;

    /**
     * Only stores the sources; nothing is fetched until get(), so the order of parameters here
     * must match the order used in get() and provideState.
     */
    public SessionHandlerFactory(
            a<GetBiometricTextInteractor> biometricSessionInteractor,
            a<StartVerificationSessionInteractor> biometricSessionStartInteractor,
            a<SignUpIdentificationInteractor> signUpIdentificationInteractor,
            a<CheckBiometricOperationInteractor> checkBiometricResultInteractor,
            a<LocalDataProvider> provider,
            a<RegistrationNavigator> registrationNavigator,
            a<RegistrationData> registrationData,
            a<RuntimeDataProvider> runtimeDataProvider) {
        this.biometricSessionInteractor = biometricSessionInteractor;
        this.biometricSessionStartInteractor = biometricSessionStartInteractor;
        this.signUpIdentificationInteractor = signUpIdentificationInteractor;
        this.checkBiometricResultInteractor = checkBiometricResultInteractor;
        this.provider = provider;
        this.registrationNavigator = registrationNavigator;
        this.registrationData = registrationData;
        this.runtimeDataProvider = runtimeDataProvider;
    }

    public static SessionHandlerFactory create(
            a<GetBiometricTextInteractor> biometricSessionInteractor,
            a<StartVerificationSessionInteractor> biometricSessionStartInteractor,
            a<SignUpIdentificationInteractor> signUpIdentificationInteractor,
            a<CheckBiometricOperationInteractor> checkBiometricResultInteractor,
            a<LocalDataProvider> provider,
            a<RegistrationNavigator> registrationNavigator,
            a<RegistrationData> registrationData,
            a<RuntimeDataProvider> runtimeDataProvider) {
        return new SessionHandlerFactory(biometricSessionInteractor, biometricSessionStartInteractor, signUpIdentificationInteractor, checkBiometricResultInteractor, provider, registrationNavigator, registrationData, runtimeDataProvider);
    }

    /**
     * Builds the presenter without its runtime provider; callers using this directly must inject
     * one themselves or the presenter lacks it.
     */
    public static MethodChooserPresenter provideState(GetBiometricTextInteractor getBiometricTextInteractor, StartVerificationSessionInteractor startVerificationSessionInteractor, SignUpIdentificationInteractor signUpIdentificationInteractor, CheckBiometricOperationInteractor checkBiometricOperationInteractor, LocalDataProvider localDataProvider, RegistrationNavigator registrationNavigator, RegistrationData registrationData) {
        return new MethodChooserPresenter(getBiometricTextInteractor, startVerificationSessionInteractor, signUpIdentificationInteractor, checkBiometricOperationInteractor, localDataProvider, registrationNavigator, registrationData);
    }

    @Override
    public MethodChooserPresenter get() {
        // Each source is asked once per call, in field order, so every get() yields a new
        // presenter with freshly obtained collaborators.
        MethodChooserPresenter presenter = provideState(this.biometricSessionInteractor.get(), this.biometricSessionStartInteractor.get(), this.signUpIdentificationInteractor.get(), this.checkBiometricResultInteractor.get(), this.provider.get(), this.registrationNavigator.get(), this.registrationData.get());
        // The runtime provider is set after construction, not passed to the constructor; it must
        // happen before the presenter is returned so it is never seen without one.
        RuntimeMembersInjector.injectRuntimeProvider(presenter, this.runtimeDataProvider.get());
        return presenter;
    }
}
