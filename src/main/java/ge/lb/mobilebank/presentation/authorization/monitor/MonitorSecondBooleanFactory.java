/*
 * Supplies the pin code reset flag for the monitor flow by asking MonitorIntentReader about the
 * activity, which is fetched anew from its provider on each get.
 */
package ge.lb.mobilebank.presentation.authorization.monitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorSecondBooleanFactory implements Factory<Boolean> {
  private final MonitorIntentReader component;

  private final Provider<MonitorAuthorisationActivity> activity;

  public MonitorSecondBooleanFactory(MonitorIntentReader component,
      Provider<MonitorAuthorisationActivity> activity) {
    this.component = component;
    this.activity = activity;
  }

  @Override
  public Boolean get() {
    return provideBoolean(component, activity.get());
  }

  public static MonitorSecondBooleanFactory create(MonitorIntentReader component,
      Provider<MonitorAuthorisationActivity> activity) {
    return new MonitorSecondBooleanFactory(component, activity);
  }

  /**
   * Mirrors the remember-me factory but calls isResetPincode; both bind Boolean, so only their
   * wiring position keeps the two flags apart.
   */
  public static boolean provideBoolean(MonitorIntentReader component,
      MonitorAuthorisationActivity activity) {
    return component.isResetPincode(activity);
  }
}
