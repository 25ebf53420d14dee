/*
 * Reads a NotificationModel out of a Bundle with MustReadExtras.getNotification and supplies it as
 * a Factory<NotificationModel>.
 */
package ge.lb.mobilebank.presentation.main.notifications.must_read;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.notification.NotificationModel;

import javax.inject.Provider;

public final class MustReadModelFactory implements Factory<NotificationModel> {
    private final MustReadExtras extras;
    private final Provider<Bundle> bundleProvider;

    public MustReadModelFactory(MustReadExtras mustReadExtras, Provider<Bundle> bundleProvider) {
        this.extras = mustReadExtras;
        this.bundleProvider = bundleProvider;
    }

    public static MustReadModelFactory create(MustReadExtras mustReadExtras, Provider<Bundle> bundleProvider) {
        return new MustReadModelFactory(mustReadExtras, bundleProvider);
    }

    /**
     * The notification read from the Bundle goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static NotificationModel provideModel(MustReadExtras mustReadExtras, Bundle bundle) {
        // Rejects a null model with a NullPointerException. The send package's model provider, by
        // contrast, returns getNotification's result unchecked.
        return Preconditions.checkNotNullFromProvides(mustReadExtras.getNotification(bundle));
    }

    @Override
    public NotificationModel get() {
        // The Bundle is pulled from bundleProvider on every call, so the model is read from
        // whatever Bundle that provider yields at that moment.
        return provideModel(this.extras, this.bundleProvider.get());
    }
}
