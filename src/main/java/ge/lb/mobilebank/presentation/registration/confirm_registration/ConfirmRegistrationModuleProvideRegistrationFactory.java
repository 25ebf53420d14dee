/*
 * Turns a Bundle from the Bundle provider into RegistrationData via
 * ConfirmRegistrationModule.getRegistrationData, delegating from get to the static
 * provideRegistration on every call with no caching.
 */
package ge.lb.mobilebank.presentation.registration.confirm_registration;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the RegistrationData read from the extras Bundle, passed through Preconditions.checkNotNullFromProvides before it is
 * returned.
 */
public final class ConfirmRegistrationModuleProvideRegistrationFactory implements Factory<RegistrationData> {

	private final ConfirmRegistrationModule module;
	private final Provider<Bundle> bundle;

	public ConfirmRegistrationModuleProvideRegistrationFactory(ConfirmRegistrationModule module, Provider<Bundle> bundle) {
		this.module = module;
		this.bundle = bundle;
	}

	@Override
	public RegistrationData get() {
		return provideRegistration(module, bundle.get());
	}

	public static ConfirmRegistrationModuleProvideRegistrationFactory create(ConfirmRegistrationModule module, Provider<Bundle> bundle) {
		return new ConfirmRegistrationModuleProvideRegistrationFactory(module, bundle);
	}

	public static RegistrationData provideRegistration(ConfirmRegistrationModule instance, Bundle bundle) {
		// With this check, consumers of RegistrationData can count on a non-null value; a null
		// from the module throws a NullPointerException at this point instead.
		return Preconditions.checkNotNullFromProvides(instance.getRegistrationData(bundle));
	}
}
