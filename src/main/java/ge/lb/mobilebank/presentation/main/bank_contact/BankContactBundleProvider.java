/*
 * Turns a BankContactActivity into the Bundle of extras it was started with. The activity comes
 * from the injected provider and is handed to BankContactExtras.extrasOf. The static provideBundle
 * holds the logic, so callers that already have both objects can skip the providers.
 */
package ge.lb.mobilebank.presentation.main.bank_contact;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankContactBundleProvider implements Factory<Bundle> {
    private final BankContactExtras extras;

    private final Provider<BankContactActivity> activity;

    public BankContactBundleProvider(BankContactExtras extras,
                                     Provider<BankContactActivity> activity) {
        this.extras = extras;
        this.activity = activity;
    }

    public static BankContactBundleProvider create(BankContactExtras extras,
                                                   Provider<BankContactActivity> activity) {
        return new BankContactBundleProvider(extras, activity);
    }

    public static Bundle provideBundle(BankContactExtras extras,
                                       BankContactActivity activity) {
        // checkNotNullFromProvides throws NullPointerException when extrasOf returns null, so
        // anything that consumes this Bundle gets a non-null value.
        return Preconditions.checkNotNullFromProvides(extras.extrasOf(activity));
    }

    @Override
    public Bundle get() {
        // The activity is looked up on every call rather than in the constructor, so nothing is
        // resolved until a Bundle is requested.
        return provideBundle(extras, activity.get());
    }
}
