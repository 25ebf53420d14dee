package ge.lb.mobilebank.presentation.authorization.monitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorStringFactory implements Factory<String> {
  private final MonitorIntentReader component;

  private final Provider<MonitorAuthorisationActivity> activity;

  public MonitorStringFactory(MonitorIntentReader component,
      Provider<MonitorAuthorisationActivity> activity) {
    this.component = component;
    this.activity = activity;
  }

  @Override
  public String get() {
    return provideString(component, activity.get());
  }

  public static MonitorStringFactory create(MonitorIntentReader component,
      Provider<MonitorAuthorisationActivity> activity) {
    return new MonitorStringFactory(component, activity);
  }

  public static String provideString(MonitorIntentReader component,
      MonitorAuthorisationActivity activity) {
    // The operation id is read from the activity and passed through dagger.internal.Preconditions.checkNotNullFromProvides; it is the first
    // String given to the monitor presenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getOperationId(activity));
  }
}
