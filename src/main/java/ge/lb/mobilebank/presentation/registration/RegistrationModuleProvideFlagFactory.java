package ge.lb.mobilebank.presentation.registration;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Supplies the from-outside flag, read from the saved-state Bundle rather than from the activity.
 */
public final class RegistrationModuleProvideFlagFactory implements c_2<Boolean> {

	private final RegistrationIntentReader module;
	private final a<Bundle> savedStateProvider;

	public RegistrationModuleProvideFlagFactory(RegistrationIntentReader module, a<Bundle> savedStateProvider) {
		this.module = module;
		this.savedStateProvider = savedStateProvider;
	}

	@Override
	public Boolean get() {
		return provideFlag(module, savedStateProvider.get());
	}

	public static RegistrationModuleProvideFlagFactory create(RegistrationIntentReader module, a<Bundle> savedStateProvider) {
		return new RegistrationModuleProvideFlagFactory(module, savedStateProvider);
	}

	public static boolean provideFlag(RegistrationIntentReader instance, Bundle savedState) {
		// The primitive boolean is autoboxed to Boolean in get(), so get() never returns null.
		return instance.isFromOutside(savedState);
	}
}
