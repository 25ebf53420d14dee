package ge.lb.mobilebank.app;

import android.os.Bundle;

import java.util.Map;

import javax.inject.Provider;

import app.notification.usecase.GetNotificationReplies;
import app.notification.usecase.GetNotificationTypes;
import app.notification.usecase.ReplyNotification;
import app.notification.usecase.SendNotification;
import app.notification.usecase.UploadNotificationAttachment;
import app.repository.NotificationApi;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ge.lb.mobilebank.presentation.main.notifications.send.NotificationExtras;
import ge.lb.mobilebank.presentation.main.notifications.send.SendNotificationActivity;
import ge.lb.mobilebank.presentation.main.notifications.send.SendNotificationBundleFactory;
import ge.lb.mobilebank.presentation.main.notifications.send.SendNotificationListFactory;
import ge.lb.mobilebank.presentation.main.notifications.send.SendNotificationModelFactory;
import ge.lb.mobilebank.presentation.main.notifications.send.SendNotificationPresenterFactory;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the injectors of the Digipass and
 * push area and of the notifications inbox that the other injector files leave out (writing to the bank).
 */
final class DigipushInjectors {
  private DigipushInjectors() {
  }

  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    map.put(SendNotificationActivity.class, () -> (AndroidInjector.Factory<SendNotificationActivity>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return activity -> {
        NotificationExtras extras = new NotificationExtras();
        Bundle bundle = SendNotificationBundleFactory.provideBundle(extras, activity);
        NotificationApi notifications = component.notificationApiProvider.get();
        AuthInjectors.injectActivity(component, activity, SendNotificationPresenterFactory.create(
            new GetNotificationTypes(notifications), new SendNotification(notifications),
            new ReplyNotification(notifications), new GetNotificationReplies(notifications),
            SendNotificationModelFactory.provideModel(extras, bundle), SendNotificationListFactory.provideList(extras, bundle),
            new UploadNotificationAttachment(notifications)));
      };
    });
  }
}
