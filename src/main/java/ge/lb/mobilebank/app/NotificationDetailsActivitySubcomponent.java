/*
 * Dagger injector for NotificationDetailsActivity, created through a nested Builder that acts as
 * the AndroidInjector factory for this activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.notifications.details.NotificationDetailsActivity;

public interface NotificationDetailsActivitySubcomponent extends
        AndroidInjector<NotificationDetailsActivity> {
    interface Builder extends AndroidInjector.Factory<NotificationDetailsActivity> {
    }
}
