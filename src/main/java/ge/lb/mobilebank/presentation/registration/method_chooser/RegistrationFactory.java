/*
 * Provides RegistrationData for the method chooser screen: each get() takes a fresh Bundle from
 * its Provider and lets provideRegistration read the data out of it with the held
 * MethodChooserArgsReader.
 */
package ge.lb.mobilebank.presentation.registration.method_chooser;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

import javax.inject.Provider;

public final class RegistrationFactory implements Factory<RegistrationData> {
    private final MethodChooserArgsReader module;
    private final Provider<Bundle> bundle;

    public RegistrationFactory(MethodChooserArgsReader regChooserModule, Provider<Bundle> provider) {
        this.module = regChooserModule;
        this.bundle = provider;
    }

    public static RegistrationFactory create(MethodChooserArgsReader regChooserModule, Provider<Bundle> provider) {
        return new RegistrationFactory(regChooserModule, provider);
    }

    public static RegistrationData provideRegistration(MethodChooserArgsReader regChooserModule, Bundle bundle) {
        // The RegistrationData read from the Bundle is returned only after passing through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(regChooserModule.readRegistrationData(bundle));
    }

    @Override
    public RegistrationData get() {
        // Nothing is cached, so a different Bundle from the Provider yields different data; a null
        // from readRegistrationData ends in a NullPointerException from checkNotNullFromProvides.
        return provideRegistration(this.module, this.bundle.get());
    }
}
