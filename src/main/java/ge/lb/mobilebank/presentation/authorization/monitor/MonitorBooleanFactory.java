/*
 * Supplies the remember-me flag for the monitor flow by asking MonitorIntentReader about the
 * activity from its provider, once per get call.
 */
package ge.lb.mobilebank.presentation.authorization.monitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorBooleanFactory implements Factory<Boolean> {
  private final MonitorIntentReader component;

  private final Provider<MonitorAuthorisationActivity> activity;

  public MonitorBooleanFactory(MonitorIntentReader component,
      Provider<MonitorAuthorisationActivity> activity) {
    this.component = component;
    this.activity = activity;
  }

  @Override
  public Boolean get() {
    return provideBoolean(component, activity.get());
  }

  public static MonitorBooleanFactory create(MonitorIntentReader component,
      Provider<MonitorAuthorisationActivity> activity) {
    return new MonitorBooleanFactory(component, activity);
  }

  /**
   * Returns a primitive, so no null comes out of here; get boxes it into the Boolean that the
   * presenter factory later unboxes.
   */
  public static boolean provideBoolean(MonitorIntentReader component,
      MonitorAuthorisationActivity activity) {
    return component.isRememberMe(activity);
  }
}
