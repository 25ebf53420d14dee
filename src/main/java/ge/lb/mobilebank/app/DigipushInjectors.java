/*
 * Registers injectors for three activities (the message-to-the-bank screen, the FAQ question list
 * and the Digipass settings) in the component's map, and offers a second method that puts the
 * Digipass add-user fragment into a map it is given. Each entry is a provider whose factory only
 * null-checks the instance it receives. The injector it returns builds a presenter from the
 * component's providers when it runs. It then passes the presenter, with the activity or fragment,
 * to AuthInjectors. The use cases and presenter are new objects on every injection.
 */
package ge.lb.mobilebank.app;

import android.os.Bundle;

import java.util.Map;

import javax.inject.Provider;

import app.faq.FaqContentByCategoryFetcher;
import app.faq.FaqContentFetcher;
import app.notification.usecase.GetNotificationReplies;
import app.notification.usecase.GetNotificationTypes;
import app.notification.usecase.ReplyNotification;
import app.notification.usecase.SendNotification;
import app.notification.usecase.UploadNotificationAttachment;
import app.ralrivel.usecase.ClearRalriVelUseCase;
import app.ralrivel.usecase.RalriVelConfirmUseCase;
import app.ralrivel.usecase.FaqUseCase;
import app.ralrivel.usecase.SaveFaqUseCase;
import app.repository.FaqService;
import app.repository.NotificationApi;
import app.repository.RalriVelService;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import ge.lb.mobilebank.presentation.digipass.RalriVelActivitySubcomponent;
import ge.lb.mobilebank.presentation.digipass.RalriVelPresenter;
import ge.lb.mobilebank.presentation.digipass.adduser.AddUserFragment;
import ge.lb.mobilebank.presentation.digipass.presenter.ViewPresenterFactory;
import ge.lb.mobilebank.presentation.digipass.settings.DigipassSettingsActivity;
import ge.lb.mobilebank.presentation.digipass.settings.SettingsPresenterFactory;
import ge.lb.mobilebank.presentation.main.faq.questions.FAQArgsReader;
import ge.lb.mobilebank.presentation.main.faq.questions.FAQQuestionsActivity;
import ge.lb.mobilebank.presentation.main.faq.questions.FAQQuestionsModule_ProvideBundleFactory;
import ge.lb.mobilebank.presentation.main.faq.questions.FAQQuestionsModule_ProvideCategoryFactory;
import ge.lb.mobilebank.presentation.main.faq.questions.FAQQuestionsPresenter_Factory;
import ge.lb.mobilebank.presentation.main.notifications.send.NotificationExtras;
import ge.lb.mobilebank.presentation.main.notifications.send.SendNotificationActivity;
import ge.lb.mobilebank.presentation.main.notifications.send.SendNotificationBundleFactory;
import ge.lb.mobilebank.presentation.main.notifications.send.SendNotificationListFactory;
import ge.lb.mobilebank.presentation.main.notifications.send.SendNotificationModelFactory;
import ge.lb.mobilebank.presentation.main.notifications.send.SendNotificationPresenterFactory;

/**
 * Part of DaggerAppComponent, written by hand in the same generated style: the injectors of the Digipass and
 * push area and of the notifications inbox that the other injector files leave out (writing to the bank, the
 * FAQ questions and the settings that Digipass opens).
 */
final class DigipushInjectors {
  /**
   * No instances: the class only groups static registration methods called with the component.
   */
  private DigipushInjectors() {
  }

  /**
   * Adds three entries keyed by activity class, and Map.put replaces any entry already stored for
   * the same class. The lambdas capture the component, so its provider fields are read only when
   * an injector runs, not while registering.
   */
  static void addTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, DaggerAppComponent component) {
    // The cast lets the lambda sit in the map's wildcard value type. Its create gets the activity
    // only to null-check it, and the returned injector works on whatever instance is passed to
    // inject.
    map.put(SendNotificationActivity.class, () -> (AndroidInjector.Factory<SendNotificationActivity>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return activity -> {
        // A fresh NotificationExtras per injection. The bundle, the model and the list all go
        // through this one object, so the model and the list come from the same bundle.
        NotificationExtras extras = new NotificationExtras();
        Bundle bundle = SendNotificationBundleFactory.provideBundle(extras, activity);
        // One NotificationApi is fetched once and shared by all five notification use cases below,
        // rather than one provider call per use case.
        NotificationApi notifications = component.notificationApiProvider.get();
        AuthInjectors.injectActivity(component, activity, SendNotificationPresenterFactory.create(
            new GetNotificationTypes(notifications), new SendNotification(notifications),
            new ReplyNotification(notifications), new GetNotificationReplies(notifications),
            SendNotificationModelFactory.provideModel(extras, bundle), SendNotificationListFactory.provideList(extras, bundle),
            new UploadNotificationAttachment(notifications)));
      };
    });
    // Typed as DigipassSettingsSubcomponent.Builder and DigipassSettingsSubcomponent rather than
    // AndroidInjector.Factory, but shaped the same way. The presenter gets the twilioAuthProvider
    // value, the RalriVel service, the maintenance interactor and the local data store.
    map.put(DigipassSettingsActivity.class, () -> (DigipassSettingsSubcomponent.Builder) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (DigipassSettingsSubcomponent) activity -> AuthInjectors.injectActivity(component, activity,
          SettingsPresenterFactory.provideSettingsPresenter(component.twilioAuthProvider.get(),
              component.ralriVelServiceProvider.get(), component.getMaintenanceInteractor(),
              component.localDataProvider.get()));
    });
    map.put(FAQQuestionsActivity.class, () -> (AndroidInjector.Factory<FAQQuestionsActivity>) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return activity -> {
        // The reader takes the bundle from the activity, and the category is read from that
        // bundle. It becomes the third argument of FAQQuestionsPresenter_Factory.newInstance.
        FAQArgsReader reader = new FAQArgsReader();
        Bundle bundle = FAQQuestionsModule_ProvideBundleFactory.provideBundle(reader, activity);
        FaqService faq = component.faqServiceProvider.get();
        // One RalriVelService backs the save, read and clear use cases, and one FaqService backs
        // both content fetchers.
        RalriVelService pass = component.ralriVelServiceProvider.get();
        AuthInjectors.injectActivity(component, activity, FAQQuestionsPresenter_Factory.newInstance(
            new FaqContentByCategoryFetcher(faq), new FaqContentFetcher(faq),
            FAQQuestionsModule_ProvideCategoryFactory.provideCategory(reader, bundle), new SaveFaqUseCase(pass),
            new FaqUseCase(pass), new ClearRalriVelUseCase(pass)));
      };
    });
  }

  /** The Digipass screen's add-user step (RalriVelFragment, shown as AddUserFragment), navigating through its presenter. */
  static void addDigipassFragmentsTo(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map,
      DaggerAppComponent component, RalriVelPresenter presenter) {
    // The presenter parameter is captured by this lambda, so every AddUserFragment injected
    // through this map gets a view presenter wired to that one RalriVelPresenter. The RalriVel
    // service and local data are still read per injection.
    map.put(AddUserFragment.class, () -> (RalriVelActivitySubcomponent.Factory) arg0 -> {
      Preconditions.checkNotNull(arg0);
      return (RalriVelActivitySubcomponent) fragment -> AuthInjectors.injectFragment(component, fragment,
          ViewPresenterFactory.newInstance(new RalriVelConfirmUseCase(component.ralriVelServiceProvider.get()),
              component.getMaintenanceInteractor(), presenter, component.localDataProvider.get()));
    });
  }
}
