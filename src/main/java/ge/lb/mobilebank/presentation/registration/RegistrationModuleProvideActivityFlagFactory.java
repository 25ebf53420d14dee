/*
 * Supplies a Boolean computed by RegistrationIntentReader.isResetPassword from the current
 * RegistrationActivity, which is fetched from the activity provider on every get call.
 */
package ge.lb.mobilebank.presentation.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationModuleProvideActivityFlagFactory implements Factory<Boolean> {

	private final RegistrationIntentReader module;
	private final Provider<RegistrationActivity> activity;

	public RegistrationModuleProvideActivityFlagFactory(RegistrationIntentReader module, Provider<RegistrationActivity> activity) {
		this.module = module;
		this.activity = activity;
	}

	@Override
	public Boolean get() {
		return provideActivityFlag(module, activity.get());
	}

	public static RegistrationModuleProvideActivityFlagFactory create(RegistrationIntentReader module, Provider<RegistrationActivity> activity) {
		return new RegistrationModuleProvideActivityFlagFactory(module, activity);
	}

	/**
	 * The static form lets other generated code compute the flag without building a factory; get
	 * boxes the primitive boolean, so its result is never null.
	 */
	public static boolean provideActivityFlag(RegistrationIntentReader instance, RegistrationActivity activity) {
		return instance.isResetPassword(activity);
	}
}
