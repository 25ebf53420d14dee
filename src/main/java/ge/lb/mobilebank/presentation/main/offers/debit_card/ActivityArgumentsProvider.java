/*
 * Turns the DebitCardActivity into the Bundle of its extras, which is the input type the
 * Bundle-based providers in this package take; get resolves the activity from its provider and
 * passes it to the static provideBundle.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityArgumentsProvider implements Factory<Bundle> {
    private final Provider<DebitCardActivity> activityProvider;

    public ActivityArgumentsProvider(Provider<DebitCardActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static ActivityArgumentsProvider create(Provider<DebitCardActivity> activityProvider) {
        return new ActivityArgumentsProvider(activityProvider);
    }

    /**
     * No null check is applied to the Bundle returned here.
     */
    public static Bundle provideBundle(DebitCardActivity debitCardActivity) {
        return DebitCardArgs.Companion.getActivityExtras(debitCardActivity);
    }

    @Override
    public Bundle get() {
        return provideBundle(this.activityProvider.get());
    }
}
