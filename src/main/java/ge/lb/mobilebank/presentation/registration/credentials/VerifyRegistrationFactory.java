/*
 * Turns a Bundle into RegistrationData for the credentials step: get() asks the Bundle Provider
 * for a Bundle on every call and hands it, with the held UserRegistrationArgs, to
 * provideRegistration, which extracts the data through that module's registrationData method.
 */
package ge.lb.mobilebank.presentation.registration.credentials;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

import javax.inject.Provider;

public final class VerifyRegistrationFactory implements Factory<RegistrationData> {
    private final UserRegistrationArgs module;
    private final Provider<Bundle> bundle;

    public VerifyRegistrationFactory(UserRegistrationArgs userRegModule, Provider<Bundle> provider) {
        this.module = userRegModule;
        this.bundle = provider;
    }

    public static VerifyRegistrationFactory create(UserRegistrationArgs userRegModule, Provider<Bundle> provider) {
        return new VerifyRegistrationFactory(userRegModule, provider);
    }

    public static RegistrationData provideRegistration(UserRegistrationArgs userRegModule, Bundle bundle) {
        // The extracted RegistrationData passes through Preconditions.checkNotNullFromProvides before this method returns it.
        return Preconditions.checkNotNullFromProvides(userRegModule.registrationData(bundle));
    }

    @Override
    public RegistrationData get() {
        // Nothing is cached, so each call re-reads whatever Bundle the Provider returns; a null
        // from registrationData ends in a NullPointerException from checkNotNullFromProvides.
        return provideRegistration(this.module, this.bundle.get());
    }
}
