/*
 * Each get fetches the Bundle from its provider and calls the static provideRegistration, which
 * has RegistrationDataReader.getRegistrationData build the RegistrationData; nothing is cached
 * between calls.
 */
package ge.lb.mobilebank.presentation.registration.disclaimer;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.registration.RegistrationData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the RegistrationData that RegistrationDataReader reads from the disclaimer Bundle,
 * passed through Preconditions.checkNotNullFromProvides.
 */
public final class DisclaimerModuleProvideRegistrationFactory implements Factory<RegistrationData> {

	private final RegistrationDataReader reader;
	private final Provider<Bundle> bundle;

	public DisclaimerModuleProvideRegistrationFactory(RegistrationDataReader reader, Provider<Bundle> bundle) {
		this.reader = reader;
		this.bundle = bundle;
	}

	@Override
	public RegistrationData get() {
		return provideRegistration(reader, bundle.get());
	}

	public static DisclaimerModuleProvideRegistrationFactory create(RegistrationDataReader reader, Provider<Bundle> bundle) {
		return new DisclaimerModuleProvideRegistrationFactory(reader, bundle);
	}

	public static RegistrationData provideRegistration(RegistrationDataReader instance, Bundle bundle) {
		// Because of this check, a null result fails here with a NullPointerException, so
		// consumers of RegistrationData never receive null from this factory.
		return Preconditions.checkNotNullFromProvides(instance.getRegistrationData(bundle));
	}
}
