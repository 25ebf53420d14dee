package ge.lb.mobilebank.presentation.main.notifications.must_read;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.notification.NotificationModel;

import h.a.a;

/**
 * Second step of a chain: activity to Bundle to NotificationModel, each resolved on get().
 */
public final class MustReadModelFactory implements c_2<NotificationModel> {
    private final MustReadExtras extras;
    private final a<Bundle> bundleProvider;

    public MustReadModelFactory(MustReadExtras mustReadExtras, a<Bundle> bundleProvider) {
        this.extras = mustReadExtras;
        this.bundleProvider = bundleProvider;
    }

    public static MustReadModelFactory create(MustReadExtras mustReadExtras, a<Bundle> bundleProvider) {
        return new MustReadModelFactory(mustReadExtras, bundleProvider);
    }

    /**
     * The notification read from the Bundle goes through e_2.e before it is returned.
     */
    public static NotificationModel provideModel(MustReadExtras mustReadExtras, Bundle bundle) {
        return e_2.e(mustReadExtras.getNotification(bundle));
    }

    @Override
    public NotificationModel get() {
        return provideModel(this.extras, this.bundleProvider.get());
    }
}
