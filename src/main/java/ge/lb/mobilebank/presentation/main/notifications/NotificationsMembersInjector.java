/*
 * Sets the fragmentInjector field of a NotificationsFragment through a static method. The instance
 * method injectMembers throws instead.
 */
package ge.lb.mobilebank.presentation.main.notifications;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

public final class NotificationsMembersInjector implements MembersInjector<NotificationsFragment> {
    @Override
    public void injectMembers(NotificationsFragment instance) {
        // Only the static inject method is in use.
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the given dispatcher straight into the fragment's field, so that field cannot be
     * private to NotificationsFragment.
     */
    public static void injectDispatchingAndroidInjector(NotificationsFragment notificationsFragment, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        notificationsFragment.fragmentInjector = dispatchingAndroidInjector;
    }
}
