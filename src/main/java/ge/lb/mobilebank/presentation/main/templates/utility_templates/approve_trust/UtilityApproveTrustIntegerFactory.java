/*
 * Supplies an Integer taken from the activity: each get() resolves the UtilityApproveTrustActivity
 * and returns ApproveTrustIntentReader.getTemplateId for it, recomputed on every call.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust;

import dagger.internal.Factory;

public final class UtilityApproveTrustIntegerFactory implements Factory<Integer> {
  private final ApproveTrustIntentReader module;

  private final javax.inject.Provider<UtilityApproveTrustActivity> activityProvider;

  public UtilityApproveTrustIntegerFactory(ApproveTrustIntentReader module,
      javax.inject.Provider<UtilityApproveTrustActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return provideTrustLimit(module, activityProvider.get());
  }

  public static UtilityApproveTrustIntegerFactory create(ApproveTrustIntentReader module,
      javax.inject.Provider<UtilityApproveTrustActivity> activityProvider) {
    return new UtilityApproveTrustIntegerFactory(module, activityProvider);
  }

  /**
   * Returns the int from getTemplateId for the given activity; get() boxes it to Integer.
   */
  public static int provideTrustLimit(ApproveTrustIntentReader instance,
      UtilityApproveTrustActivity activity) {
    return instance.getTemplateId(activity);
  }
}
