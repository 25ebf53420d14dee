/*
 * Supplies the extras Bundle of a MustReadNotificationActivity: get() fetches the activity from
 * its provider and asks MustReadExtras for that activity's extras.
 */
package ge.lb.mobilebank.presentation.main.notifications.must_read;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MustReadBundleFactory implements Factory<Bundle> {
    /**
     * One MustReadExtras instance serves every call, and only the activity is fetched each time.
     */
    private final MustReadExtras extras;
    private final Provider<MustReadNotificationActivity> activityProvider;

    public MustReadBundleFactory(MustReadExtras mustReadExtras, Provider<MustReadNotificationActivity> activityProvider) {
        this.extras = mustReadExtras;
        this.activityProvider = activityProvider;
    }

    public static MustReadBundleFactory create(MustReadExtras mustReadExtras, Provider<MustReadNotificationActivity> activityProvider) {
        return new MustReadBundleFactory(mustReadExtras, activityProvider);
    }

    /**
     * The extras pass through Preconditions.checkNotNullFromProvides before they are returned, as the other Bundle providers here
     * do.
     */
    public static Bundle provideBundle(MustReadExtras mustReadExtras, MustReadNotificationActivity mustReadNotificationActivity) {
        // A null from getExtras becomes a NullPointerException here, so a Bundle injected from
        // this provider is never null.
        return Preconditions.checkNotNullFromProvides(mustReadExtras.getExtras(mustReadNotificationActivity));
    }

    @Override
    public Bundle get() {
        return provideBundle(this.extras, this.activityProvider.get());
    }
}
