package ge.lb.mobilebank.presentation.main.notifications.must_read;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import h.a.a;

/**
 * Reads the extras Bundle from the must-read activity; the model factory depends on this Bundle.
 */
public final class MustReadBundleFactory implements c_2<Bundle> {
    private final MustReadExtras extras;
    private final a<MustReadNotificationActivity> activityProvider;

    public MustReadBundleFactory(MustReadExtras mustReadExtras, a<MustReadNotificationActivity> activityProvider) {
        this.extras = mustReadExtras;
        this.activityProvider = activityProvider;
    }

    public static MustReadBundleFactory create(MustReadExtras mustReadExtras, a<MustReadNotificationActivity> activityProvider) {
        return new MustReadBundleFactory(mustReadExtras, activityProvider);
    }

    /**
     * The extras pass through e_2.e before they are returned, as the other Bundle providers here
     * do.
     */
    public static Bundle provideBundle(MustReadExtras mustReadExtras, MustReadNotificationActivity mustReadNotificationActivity) {
        return e_2.e(mustReadExtras.getExtras(mustReadNotificationActivity));
    }

    @Override
    public Bundle get() {
        return provideBundle(this.extras, this.activityProvider.get());
    }
}
