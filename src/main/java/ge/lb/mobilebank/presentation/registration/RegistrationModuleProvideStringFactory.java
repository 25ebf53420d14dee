/*
 * Supplies the String that RegistrationIntentReader.getAppClientId reads from the current Bundle,
 * which is fetched from the Bundle provider on each get and routed through the static
 * provideString.
 */
package ge.lb.mobilebank.presentation.registration;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModuleProvideStringFactory implements Factory<String> {

	private final RegistrationIntentReader module;
	private final Provider<Bundle> savedStateProvider;

	public RegistrationModuleProvideStringFactory(RegistrationIntentReader module, Provider<Bundle> savedStateProvider) {
		this.module = module;
		this.savedStateProvider = savedStateProvider;
	}

	@Override
	public String get() {
		// Because the null check sits in provideString, a missing client id surfaces as a
		// NullPointerException at the first get, not when create builds this factory.
		return provideString(module, savedStateProvider.get());
	}

	public static RegistrationModuleProvideStringFactory create(RegistrationIntentReader module, Provider<Bundle> savedStateProvider) {
		return new RegistrationModuleProvideStringFactory(module, savedStateProvider);
	}

	// the provided value must not be null
	public static String provideString(RegistrationIntentReader instance, Bundle savedState) {
		// The reader's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
		return Preconditions.checkNotNullFromProvides(instance.getAppClientId(savedState));
	}
}
