package ge.lb.mobilebank.presentation.registration.disclaimer;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Supplies the intent extras of ActivityRegistrationDisclaimer, passed through e_2.e before it is
 * returned.
 */
public final class DisclaimerActivityModuleProvideDisclaimerFactory implements c_2<Bundle> {

	private final RegistrationDataReader reader;
	private final a<ActivityRegistrationDisclaimer> activity;

	public DisclaimerActivityModuleProvideDisclaimerFactory(RegistrationDataReader reader, a<ActivityRegistrationDisclaimer> activity) {
		this.reader = reader;
		this.activity = activity;
	}

	@Override
	public Bundle get() {
		// Asks the activity provider again on every call, so the extras come from the activity it
		// supplies at that moment.
		return provideDisclaimer(reader, activity.get());
	}

	public static DisclaimerActivityModuleProvideDisclaimerFactory create(RegistrationDataReader reader, a<ActivityRegistrationDisclaimer> activity) {
		return new DisclaimerActivityModuleProvideDisclaimerFactory(reader, activity);
	}

	public static Bundle provideDisclaimer(RegistrationDataReader instance, ActivityRegistrationDisclaimer activity) {
		return e_2.e(instance.getIntentExtras(activity));
	}
}
