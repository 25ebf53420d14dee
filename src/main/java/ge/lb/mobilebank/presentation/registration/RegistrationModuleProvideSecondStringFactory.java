/*
 * Supplies a String that RegistrationIntentReader.getApplicationLocale reads from the Bundle given
 * by the Bundle provider, going through the static provideSecondString on every get.
 */
package ge.lb.mobilebank.presentation.registration;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationModuleProvideSecondStringFactory implements Factory<String> {

	private final RegistrationIntentReader module;
	private final Provider<Bundle> savedStateProvider;

	public RegistrationModuleProvideSecondStringFactory(RegistrationIntentReader module, Provider<Bundle> savedStateProvider) {
		this.module = module;
		this.savedStateProvider = savedStateProvider;
	}

	@Override
	public String get() {
		// Each get reads the Bundle provider once and passes that Bundle straight to the reader.
		return provideSecondString(module, savedStateProvider.get());
	}

	public static RegistrationModuleProvideSecondStringFactory create(RegistrationIntentReader module, Provider<Bundle> savedStateProvider) {
		return new RegistrationModuleProvideSecondStringFactory(module, savedStateProvider);
	}

	public static String provideSecondString(RegistrationIntentReader instance, Bundle savedState) {
		// Unlike the client id factory, the reader's result is returned as is, with no Preconditions.checkNotNullFromProvides step.
		return instance.getApplicationLocale(savedState);
	}
}
