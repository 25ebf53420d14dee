package ge.lb.mobilebank.presentation.registration.reviewfactories;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

import h.a.a;

/**
 * Supplies the RegistrationData held in the secret word screen's Bundle, reading the Bundle afresh
 * on each get().
 */
public final class ReviewRegistrationFactory implements c_2<RegistrationData> {
    private final SecretWordArgs module;
    private final a<Bundle> bundle;

    public ReviewRegistrationFactory(SecretWordArgs secArgsModule, a<Bundle> provider) {
        this.module = secArgsModule;
        this.bundle = provider;
    }

    public static ReviewRegistrationFactory create(SecretWordArgs secArgsModule, a<Bundle> provider) {
        return new ReviewRegistrationFactory(secArgsModule, provider);
    }

    public static RegistrationData provideRegistration(SecretWordArgs secArgsModule, Bundle bundle) {
        // The extracted RegistrationData passes through e_2.e, so the result is whatever that call
        // yields for it.
        return e_2.e(secArgsModule.extractRegistrationData(bundle));
    }

    @Override
    public RegistrationData get() {
        return provideRegistration(this.module, this.bundle.get());
    }
}
