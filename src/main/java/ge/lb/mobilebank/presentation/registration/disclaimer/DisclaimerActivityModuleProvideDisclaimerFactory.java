/*
 * Resolves the ActivityRegistrationDisclaimer from its provider on each get and passes it, with
 * the reader, to the static provideDisclaimer, which asks RegistrationDataReader.getIntentExtras
 * for the activity's Bundle.
 */
package ge.lb.mobilebank.presentation.registration.disclaimer;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the intent extras of ActivityRegistrationDisclaimer, passed through Preconditions.checkNotNullFromProvides before it is
 * returned.
 */
public final class DisclaimerActivityModuleProvideDisclaimerFactory implements Factory<Bundle> {

	private final RegistrationDataReader reader;
	private final Provider<ActivityRegistrationDisclaimer> activity;

	public DisclaimerActivityModuleProvideDisclaimerFactory(RegistrationDataReader reader, Provider<ActivityRegistrationDisclaimer> activity) {
		this.reader = reader;
		this.activity = activity;
	}

	@Override
	public Bundle get() {
		return provideDisclaimer(reader, activity.get());
	}

	public static DisclaimerActivityModuleProvideDisclaimerFactory create(RegistrationDataReader reader, Provider<ActivityRegistrationDisclaimer> activity) {
		return new DisclaimerActivityModuleProvideDisclaimerFactory(reader, activity);
	}

	public static Bundle provideDisclaimer(RegistrationDataReader instance, ActivityRegistrationDisclaimer activity) {
		// A null Bundle makes checkNotNullFromProvides throw a NullPointerException, so the
		// failure appears at injection instead of in later reads of the extras.
		return Preconditions.checkNotNullFromProvides(instance.getIntentExtras(activity));
	}
}
