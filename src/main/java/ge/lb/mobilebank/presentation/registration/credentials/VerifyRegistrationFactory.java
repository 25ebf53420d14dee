package ge.lb.mobilebank.presentation.registration.credentials;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

import h.a.a;

/**
 * Supplies the RegistrationData carried in the credentials screen's Bundle, re-reading the Bundle
 * per call.
 */
public final class VerifyRegistrationFactory implements c_2<RegistrationData> {
    private final UserRegistrationArgs module;
    private final a<Bundle> bundle;

    public VerifyRegistrationFactory(UserRegistrationArgs userRegModule, a<Bundle> provider) {
        this.module = userRegModule;
        this.bundle = provider;
    }

    public static VerifyRegistrationFactory create(UserRegistrationArgs userRegModule, a<Bundle> provider) {
        return new VerifyRegistrationFactory(userRegModule, provider);
    }

    public static RegistrationData provideRegistration(UserRegistrationArgs userRegModule, Bundle bundle) {
        // The extracted RegistrationData passes through e_2.e before this method returns it.
        return e_2.e(userRegModule.extractRegistrationData(bundle));
    }

    @Override
    public RegistrationData get() {
        return provideRegistration(this.module, this.bundle.get());
    }
}
