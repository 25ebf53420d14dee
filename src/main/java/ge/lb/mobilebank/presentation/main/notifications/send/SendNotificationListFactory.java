/*
 * Reads an ArrayList of NotificationModel from a Bundle with
 * NotificationExtras.getNotificationList and supplies it as a Factory of that list type.
 */
package ge.lb.mobilebank.presentation.main.notifications.send;

import android.os.Bundle;

import dagger.internal.Factory;

import ge.lb.mobilebank.data.models.business.notification.NotificationModel;

import javax.inject.Provider;

import java.util.ArrayList;

/**
 * Declares the concrete ArrayList type, so a binding requested as List or Collection does not
 * match this factory's key.
 */
public final class SendNotificationListFactory implements Factory<ArrayList<NotificationModel>> {
    /**
     * A fixed extras reader shared by every call.
     */
    private final NotificationExtras extras;
    private final Provider<Bundle> bundleProvider;

    public SendNotificationListFactory(NotificationExtras notificationExtras, Provider<Bundle> bundleProvider) {
        this.extras = notificationExtras;
        this.bundleProvider = bundleProvider;
    }

    public static SendNotificationListFactory create(NotificationExtras notificationExtras, Provider<Bundle> bundleProvider) {
        return new SendNotificationListFactory(notificationExtras, bundleProvider);
    }

    /**
     * The list is returned directly without Preconditions.checkNotNullFromProvides, so the presenter receives getNotificationList's
     * result as it is.
     */
    public static ArrayList<NotificationModel> provideList(NotificationExtras notificationExtras, Bundle bundle) {
        return notificationExtras.getNotificationList(bundle);
    }

    @Override
    public ArrayList<NotificationModel> get() {
        // The Bundle is fetched from bundleProvider on every call and passed straight to
        // provideList.
        return provideList(this.extras, this.bundleProvider.get());
    }
}
