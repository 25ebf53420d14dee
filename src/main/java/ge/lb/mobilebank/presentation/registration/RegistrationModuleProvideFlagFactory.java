/*
 * Supplies a Boolean that RegistrationIntentReader.isFromOutside derives from the Bundle
 * provider's current value, which is fetched anew on each get call.
 */
package ge.lb.mobilebank.presentation.registration;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationModuleProvideFlagFactory implements Factory<Boolean> {

	private final RegistrationIntentReader module;
	private final Provider<Bundle> savedStateProvider;

	public RegistrationModuleProvideFlagFactory(RegistrationIntentReader module, Provider<Bundle> savedStateProvider) {
		this.module = module;
		this.savedStateProvider = savedStateProvider;
	}

	@Override
	public Boolean get() {
		return provideFlag(module, savedStateProvider.get());
	}

	public static RegistrationModuleProvideFlagFactory create(RegistrationIntentReader module, Provider<Bundle> savedStateProvider) {
		return new RegistrationModuleProvideFlagFactory(module, savedStateProvider);
	}

	/**
	 * The primitive return type means the flag can't be null; get boxes it into a Boolean to
	 * satisfy Factory<Boolean>.
	 */
	public static boolean provideFlag(RegistrationIntentReader instance, Bundle savedState) {
		return instance.isFromOutside(savedState);
	}
}
