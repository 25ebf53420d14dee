/*
 * Declares a Dagger Android member injector for NotificationsFragment, with the nested Factory
 * type that creates that injector.
 */
package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.notifications.NotificationsFragment;

public interface NotificationsSubcomponent extends AndroidInjector<NotificationsFragment> {

  interface Factory extends AndroidInjector.Factory<NotificationsFragment> {
  }
}
