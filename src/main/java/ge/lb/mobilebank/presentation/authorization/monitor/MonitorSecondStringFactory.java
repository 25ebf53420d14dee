/*
 * Supplies the phone number String for the monitor flow, reading it through MonitorIntentReader
 * from the activity its provider returns at each get.
 */
package ge.lb.mobilebank.presentation.authorization.monitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorSecondStringFactory implements Factory<String> {
  private final MonitorIntentReader component;

  private final Provider<MonitorAuthorisationActivity> activity;

  public MonitorSecondStringFactory(MonitorIntentReader component,
      Provider<MonitorAuthorisationActivity> activity) {
    this.component = component;
    this.activity = activity;
  }

  @Override
  public String get() {
    // The activity is fetched per call rather than stored, so the number comes from the activity
    // current at that moment.
    return provideString(component, activity.get());
  }

  public static MonitorSecondStringFactory create(MonitorIntentReader component,
      Provider<MonitorAuthorisationActivity> activity) {
    return new MonitorSecondStringFactory(component, activity);
  }

  /**
   * A null phone number fails at once with NullPointerException instead of reaching the presenter.
   */
  public static String provideString(MonitorIntentReader component,
      MonitorAuthorisationActivity activity) {
    // The phone number is read from the activity and passed through dagger.internal.Preconditions.checkNotNullFromProvides; it becomes the
    // second String argument of the presenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getPhoneNumber(activity));
  }
}
