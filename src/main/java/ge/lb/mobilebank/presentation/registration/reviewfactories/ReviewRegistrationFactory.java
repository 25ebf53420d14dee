/*
 * Yields RegistrationData for the secret word step: get() takes a Bundle from its Provider each
 * time, and provideRegistration reads the data from it through the held SecretWordArgs.
 */
package ge.lb.mobilebank.presentation.registration.reviewfactories;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

import javax.inject.Provider;

public final class ReviewRegistrationFactory implements Factory<RegistrationData> {
    private final SecretWordArgs module;
    private final Provider<Bundle> bundle;

    public ReviewRegistrationFactory(SecretWordArgs secArgsModule, Provider<Bundle> provider) {
        this.module = secArgsModule;
        this.bundle = provider;
    }

    public static ReviewRegistrationFactory create(SecretWordArgs secArgsModule, Provider<Bundle> provider) {
        return new ReviewRegistrationFactory(secArgsModule, provider);
    }

    public static RegistrationData provideRegistration(SecretWordArgs secArgsModule, Bundle bundle) {
        // The extracted RegistrationData passes through Preconditions.checkNotNullFromProvides, so the result is whatever that call
        // yields for it.
        return Preconditions.checkNotNullFromProvides(secArgsModule.registrationData(bundle));
    }

    @Override
    public RegistrationData get() {
        // Each call repeats the read with whatever Bundle the Provider returns; a null from
        // registrationData raises NullPointerException inside checkNotNullFromProvides.
        return provideRegistration(this.module, this.bundle.get());
    }
}
