/*
 * Supplies the list of approval methods for the monitor authorisation presenter, reading it
 * through MonitorIntentReader from whatever activity the activity provider returns.
 */
package ge.lb.mobilebank.presentation.authorization.monitor;

import ge.lb.mobilebank.data.models.network.base.ApproveMethods;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.ArrayList;

public final class MonitorApproveMethodsFactory implements Factory<ArrayList<ApproveMethods>> {
  private final MonitorIntentReader component;

  private final Provider<MonitorAuthorisationActivity> activity;

  public MonitorApproveMethodsFactory(MonitorIntentReader component,
      Provider<MonitorAuthorisationActivity> activity) {
    this.component = component;
    this.activity = activity;
  }

  @Override
  public ArrayList<ApproveMethods> get() {
    // The activity provider is queried on each call rather than once at construction, so a
    // recreated activity is the one read.
    return provideApproveMethods(component, activity.get());
  }

  public static MonitorApproveMethodsFactory create(MonitorIntentReader component,
      Provider<MonitorAuthorisationActivity> activity) {
    return new MonitorApproveMethodsFactory(component, activity);
  }

  /**
   * A null list fails here with NullPointerException, so this factory never hands null onward to
   * the presenter.
   */
  public static ArrayList<ApproveMethods> provideApproveMethods(MonitorIntentReader component,
      MonitorAuthorisationActivity activity) {
    // The list is read from the current activity on each call and passed through dagger.internal.Preconditions.checkNotNullFromProvides before
    // being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(component.getApproveMethods(activity));
  }
}
